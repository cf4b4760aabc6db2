/*
 * Tests drive tkAIPlayer the way the game server does. dealt hands it a day-1 GameInfo built by
 * day1 and then starts the day. Each test then gives it newer snapshots with added talk or fewer
 * living agents, and checks what talk, vote, divine, guard and attack return. Picks that may be
 * random are asked TRIES times, so a wrong choice is likely to show. One test plays a whole game
 * on GameServer, which runs fifteen tkAIPlayer agents.
 */
package tkAI;

import static org.aiwolf.client.lib.TemplateTalkFactory.comingout;
import static org.aiwolf.client.lib.TemplateTalkFactory.divined;
import static org.aiwolf.client.lib.TemplateTalkFactory.estimate;
import static org.aiwolf.client.lib.TemplateTalkFactory.inquested;
import static org.aiwolf.client.lib.TemplateTalkFactory.vote;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Random;

import org.aiwolf.client.lib.Topic;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;
import org.aiwolf.server.GameServer;
import org.junit.Test;

/**
 * Each role's job through tkAIPlayer, as the game joins it: on day 1 I am Agent[01], alive with
 * Agent[02] to Agent[05], and as a werewolf my fellow is Agent[02].
 */
public class tkAIPlayerTest {

	/**
	 * Agent.getAgent keeps one object per number, so the tests compare agents with assertSame.
	 */
	private static Agent a(int agentIdx) {
		return Agent.getAgent(agentIdx);
	}

	private static Talk said(int agentIdx, String content) {
		return new Talk(a(agentIdx), content);
	}

	/**
	 * The judge reaches divineResult only for a seer and mediumResult only for a medium, as
	 * GameServer.updated does. Only a werewolf gets a non-empty wolf list, of Agent[01] and
	 * Agent[02]. ALL_ALIVE also serves as the full agent list.
	 */
	private static GameInfo day1(Role role, Judge judge, List<Agent> alive, Talk... talks) {
		return new GameInfo(1, a(1), role, ALL_ALIVE, alive, List.of(talks),
				role == Role.SEER ? judge : null, role == Role.MEDIUM ? judge : null,
				role == Role.WEREWOLF ? List.of(a(1), a(2)) : List.of());
	}

	/** Dealt the role, at the start of day 1 with no talk yet. */
	private static tkAIPlayer dealt(Role role, Judge judge, List<Agent> alive) {
		// update must come before dayStart, because dayStart reads the GameInfo that update
		// stored.
		tkAIPlayer player = new tkAIPlayer();
		player.update(day1(role, judge, alive));
		player.dayStart();
		return player;
	}

	private static final List<Agent> ALL_ALIVE = List.of(a(1), a(2), a(3), a(4), a(5));

	/** Random picks are asked this often, so that a wrong one shows. */
	private static final int TRIES = 50;

	@Test
	public void wholeGameEndsWithAWinner() throws ReflectiveOperationException {
		// play loops until winner() names a side, so a non-null result means the game reached an
		// end.
		assertNotNull(new GameServer("tkAI.tkAIPlayer", new Random()).play());
	}

	@Test
	public void seerComesOutTellsAndVotesItsWerewolfAndDivinesNoOneTwice() {
		// Only Agent[01] to Agent[03] live, and Agent[02] is already divined a werewolf. Apart
		// from itself, Agent[03] is then the one agent left to divine.
		tkAIPlayer seer = dealt(Role.SEER, new Judge(a(2), Species.WEREWOLF), List.of(a(1), a(2), a(3)));
		assertEquals(comingout(a(1), Role.SEER), seer.talk());
		assertEquals(divined(a(2), Species.WEREWOLF), seer.talk());
		assertEquals(Talk.OVER, seer.talk());
		for(int i = 0; i < TRIES; i++){
			assertSame(a(2), seer.vote());
			assertSame(a(3), seer.divine());
		}
		// a rival seer claimant Agent[03] has died
		seer.update(day1(Role.SEER, null, List.of(a(1), a(2)), said(3, comingout(a(3), Role.SEER))));
		for(int i = 0; i < TRIES; i++){
			assertSame(a(2), seer.vote());
		}
	}

	@Test
	public void mediumComesOutAfterAWerewolfAndVotesAndNamesARivalMediumWhileItLives() {
		Judge black = new Judge(a(2), Species.WEREWOLF);
		tkAIPlayer medium = dealt(Role.MEDIUM, black, ALL_ALIVE);
		assertEquals(comingout(a(1), Role.MEDIUM), medium.talk());
		// The talk list holds my own coming out as well as Agent[03]'s rival medium claim.
		medium.update(day1(Role.MEDIUM, black, ALL_ALIVE, said(1, comingout(a(1), Role.MEDIUM)),
				said(3, comingout(a(3), Role.MEDIUM))));
		for(int i = 0; i < TRIES; i++){
			assertSame(a(3), medium.vote());
		}
		boolean named = false;
		for(int i = 0; i < TRIES; i++){
			// The assertion passes if any one of the TRIES talks is the inquest line naming
			// Agent[03] a werewolf.
			named |= medium.talk().equals(inquested(a(3), Species.WEREWOLF));
		}
		assertTrue(named);
		// the rival medium Agent[03] has died
		medium.update(day1(Role.MEDIUM, black, List.of(a(1), a(2), a(4), a(5))));
		assertEquals(Talk.OVER, medium.talk());
		for(int i = 0; i < TRIES; i++){
			assertNotEquals(a(3), medium.vote());
		}
	}

	@Test
	public void bodyguardGuardsALivingClaimantVotesALivingRivalAndComesOutWhenSuspected() {
		tkAIPlayer bodyguard = dealt(Role.BODYGUARD, null, ALL_ALIVE);
		// on day 1 it takes more than 6: three estimates as a werewolf count 2 each, a vote 1
		bodyguard.update(day1(Role.BODYGUARD, null, ALL_ALIVE, said(3, comingout(a(3), Role.SEER)),
				said(2, estimate(a(1), Role.WEREWOLF)), said(4, estimate(a(1), Role.WEREWOLF)),
				said(5, estimate(a(1), Role.WEREWOLF)), said(2, vote(a(1))), said(4, comingout(a(4), Role.MEDIUM)),
				said(5, comingout(a(5), Role.BODYGUARD))));
		assertEquals(comingout(a(1), Role.BODYGUARD), bodyguard.talk());
		assertEquals(Talk.OVER, bodyguard.talk());
		// the medium claimant Agent[04] and the rival bodyguard Agent[05] have died
		bodyguard.update(day1(Role.BODYGUARD, null, List.of(a(1), a(2), a(3))));
		// With Agent[01] to Agent[03] alive, the guard must go to the seer claimant Agent[03]. The
		// vote must go to Agent[02], the only other living agent.
		for(int i = 0; i < TRIES; i++){
			assertSame(a(3), bodyguard.guard());
			assertSame(a(2), bodyguard.vote());
		}
	}

	@Test
	public void werewolfAttacksALivingSeerClaimantAndNeverVotesAWerewolf() {
		tkAIPlayer werewolf = dealt(Role.WEREWOLF, null, ALL_ALIVE);
		// Agent[02] is my fellow werewolf, so every vote must fall on Agent[03], Agent[04] or
		// Agent[05].
		werewolf.update(day1(Role.WEREWOLF, null, ALL_ALIVE, said(2, comingout(a(2), Role.SEER)),
				said(3, comingout(a(3), Role.SEER)), said(4, comingout(a(4), Role.MEDIUM))));
		for(int i = 0; i < TRIES; i++){
			Agent voted = werewolf.vote();
			assertTrue(voted == a(3) || voted == a(4) || voted == a(5));
		}
		// the medium claimant Agent[04] has died
		werewolf.update(day1(Role.WEREWOLF, null, List.of(a(1), a(2), a(3), a(5))));
		for(int i = 0; i < TRIES; i++){
			// With the medium claimant dead, the attack must go to Agent[03], the seer claimant
			// who is not a werewolf.
			assertSame(a(3), werewolf.attack());
		}
	}

	@Test
	public void villagerTalksOfItsAccuserAndVotesItOnlyWhileItLives() {
		tkAIPlayer villager = dealt(Role.VILLAGER, null, ALL_ALIVE);
		villager.update(day1(Role.VILLAGER, null, ALL_ALIVE, said(2, divined(a(1), Species.WEREWOLF)),
				said(3, comingout(a(3), Role.SEER))));
		// Agent[02] divined me a werewolf, so my first line of talk must be about Agent[02].
		assertSame(a(2), new Utterance(villager.talk()).getTarget());
		for(int i = 0; i < TRIES; i++){
			assertNotEquals(a(3), villager.vote());
		}
		// the accuser Agent[02] has died
		villager.update(day1(Role.VILLAGER, null, List.of(a(1), a(3), a(4), a(5))));
		for(int i = 0; i < TRIES; i++){
			assertNotEquals(a(2), villager.vote());
		}
	}

	@Test
	public void possessedVotesALivingClaimantButNotOneWhoDivinedItAWerewolfAndTalksOfTheDead() {
		tkAIPlayer possessed = dealt(Role.POSSESSED, null, ALL_ALIVE);
		// Agent[02] claims seer and divined me a werewolf, so the vote must skip it and land on
		// the medium claimant Agent[03].
		possessed.update(day1(Role.POSSESSED, null, ALL_ALIVE, said(2, comingout(a(2), Role.SEER)),
				said(3, comingout(a(3), Role.MEDIUM)), said(2, divined(a(1), Species.WEREWOLF))));
		for(int i = 0; i < TRIES; i++){
			assertSame(a(3), possessed.vote());
		}
		// the medium claimant Agent[03] has died
		possessed.update(day1(Role.POSSESSED, null, List.of(a(1), a(2), a(4), a(5))));
		boolean black = false;
		// TRIES * 20 gives 1000 rounds, so that rarer lines also appear. An "Over" line parses
		// with a null result, so black turns true only on a divined or inquested werewolf result.
		for(int i = 0; i < TRIES * 20; i++){
			assertNotEquals(a(3), possessed.vote());
			Utterance utterance = new Utterance(possessed.talk());
			black |= utterance.getResult() == Species.WEREWOLF;
			if(utterance.getTopic() == Topic.INQUESTED){
				assertSame(a(3), utterance.getTarget());
			}
		}
		assertTrue(black);
	}
}
