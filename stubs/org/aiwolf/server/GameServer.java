// Stand-in for the AIWolf game server, written from this project's calls, not a rebuild of the
// platform's server: it loads a player class by name, makes 15 agents of it, deals the roles at
// random and plays days and nights until one side wins, printing the game as it goes.
// Run: java -cp target/classes org.aiwolf.server.GameServer tkAI.tkAIPlayer
package org.aiwolf.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.aiwolf.client.base.player.AbstractRoleAssignPlayer;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;

public class GameServer {

	private final Random random;
	private final List<Agent> agentList = new ArrayList<>();
	private final List<Agent> aliveAgentList = new ArrayList<>();
	private final List<Agent> wolfList = new ArrayList<>();
	private final Map<Agent, Role> roleMap = new HashMap<>();
	private final Map<Agent, AbstractRoleAssignPlayer> playerMap = new HashMap<>();
	private List<Talk> talkList = new ArrayList<>();
	private Judge divineResult;
	private Judge mediumResult;
	private int day;

	public GameServer(String playerClassName, Random random) throws ReflectiveOperationException {
		this.random = random;
		List<Role> roles = new ArrayList<>(Collections.nCopies(8, Role.VILLAGER));
		roles.addAll(Collections.nCopies(3, Role.WEREWOLF));
		roles.addAll(List.of(Role.SEER, Role.MEDIUM, Role.BODYGUARD, Role.POSSESSED));
		Collections.shuffle(roles, random);
		Class<?> playerClass = Class.forName(playerClassName);
		for(int i = 0; i < roles.size(); i++){
			Agent agent = Agent.getAgent(i + 1);
			agentList.add(agent);
			roleMap.put(agent, roles.get(i));
			playerMap.put(agent, (AbstractRoleAssignPlayer) playerClass.getDeclaredConstructor().newInstance());
			if(roles.get(i) == Role.WEREWOLF){
				wolfList.add(agent);
			}
		}
		aliveAgentList.addAll(agentList);
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		new GameServer(args[0], new Random()).play();
	}

	/** Plays the game to its end and returns the winning side, "villagers" or "werewolves". */
	public String play() {
		String winner = null;
		for(day = 0; winner == null; day++){
			System.out.println("Day " + day);
			talkList = new ArrayList<>();
			for(Agent agent : aliveAgentList){
				updated(agent).dayStart();
			}
			// talk turns, until a turn in which everyone said Over
			boolean allOver = false;
			for(int turn = 0; turn < 10 && !allOver; turn++){
				allOver = true;
				for(Agent agent : aliveAgentList){
					String content = updated(agent).talk();
					talkList.add(new Talk(agent, content));
					if(!Talk.OVER.equals(content)){
						allOver = false;
						System.out.println(agent + ": " + content);
					}
				}
			}
			List<Agent> votes = new ArrayList<>();
			for(Agent agent : aliveAgentList){
				Agent target = updated(agent).vote();
				System.out.println(agent + " votes for " + target);
				votes.add(target);
			}
			Agent executed = mostNamed(votes, aliveAgentList);
			if(executed != null){
				aliveAgentList.remove(executed);
				mediumResult = new Judge(executed, speciesOf(executed));
				System.out.println(executed + " is executed");
			}
			winner = winner();
			if(winner == null){
				night();
				winner = winner();
			}
		}
		System.out.println("Winner: " + winner);
		for(Agent agent : agentList){
			playerMap.get(agent).finish();
			System.out.println(agent + " " + playerMap.get(agent).getName() + " " + roleMap.get(agent)
					+ (aliveAgentList.contains(agent) ? "" : " (dead)"));
		}
		return winner;
	}

	private void night() {
		Agent guarded = null;
		List<Agent> attacks = new ArrayList<>();
		for(Agent agent : aliveAgentList){
			switch(roleMap.get(agent)){
			case SEER:
				Agent divined = updated(agent).divine();
				divineResult = new Judge(divined, speciesOf(divined));
				System.out.println(agent + " divines " + divined + ": " + divineResult.getResult());
				break;
			case BODYGUARD:
				guarded = updated(agent).guard();
				System.out.println(agent + " guards " + guarded);
				break;
			case WEREWOLF:
				String whisper = updated(agent).whisper();
				if(!Talk.OVER.equals(whisper)){
					System.out.println(agent + " whispers: " + whisper);
				}
				Agent target = playerMap.get(agent).attack();
				System.out.println(agent + " attacks " + target);
				attacks.add(target);
				break;
			default:
				break;
			}
		}
		List<Agent> humans = new ArrayList<>(aliveAgentList);
		humans.removeAll(wolfList);
		Agent attacked = mostNamed(attacks, humans);
		if(attacked != null && attacked == guarded){
			System.out.println(attacked + " is guarded from the attack");
		}else if(attacked != null){
			aliveAgentList.remove(attacked);
			System.out.println(attacked + " is killed by the werewolves");
		}
	}

	/** Gives the agent what it is told now, and returns its player. */
	private AbstractRoleAssignPlayer updated(Agent agent) {
		Role role = roleMap.get(agent);
		AbstractRoleAssignPlayer player = playerMap.get(agent);
		player.update(new GameInfo(day, agent, role, agentList, aliveAgentList, talkList,
				role == Role.SEER ? divineResult : null, role == Role.MEDIUM ? mediumResult : null,
				role == Role.WEREWOLF ? wolfList : List.of()));
		return player;
	}

	/** The candidate named most, a tie at random; null when no candidate is named. */
	private Agent mostNamed(List<Agent> named, List<Agent> candidates) {
		List<Agent> most = new ArrayList<>();
		int mostCount = 1;
		for(Agent candidate : candidates){
			int count = Collections.frequency(named, candidate);
			if(count > mostCount){
				most.clear();
				mostCount = count;
			}
			if(count == mostCount){
				most.add(candidate);
			}
		}
		return most.isEmpty() ? null : most.get(random.nextInt(most.size()));
	}

	private Species speciesOf(Agent agent) {
		return roleMap.get(agent) == Role.WEREWOLF ? Species.WEREWOLF : Species.HUMAN;
	}

	/** The villagers win when no werewolf lives, the werewolves when they are at least half. */
	private String winner() {
		int wolves = 0;
		for(Agent agent : aliveAgentList){
			if(wolfList.contains(agent)){
				wolves++;
			}
		}
		if(wolves == 0){
			return "villagers";
		}
		return wolves >= aliveAgentList.size() - wolves ? "werewolves" : null;
	}
}
