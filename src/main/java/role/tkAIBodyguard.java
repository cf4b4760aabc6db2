/*
 * Plays the bodyguard and chooses guard and vote targets from what other agents say. update reads
 * each new talk once, keeping its place in readTalkNum, which dayStart resets. From those talks it
 * fills two lists: agents named in other agents' bodyguard claims, and agents to protect (seer or
 * medium claimants, and agents who divined me human). guard draws from the protect list, and vote
 * prefers the bodyguard claimants while avoiding the protect list. talk comes out as bodyguard
 * once enough of today's talks vote for or estimate me, and on day 0 it announces a random vote
 * that vote then casts.
 */
package role;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.aiwolf.client.base.player.AbstractBodyguard;
import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;

public class tkAIBodyguard extends AbstractBodyguard {

	boolean isComingOut = false;
	boolean firstDayTalk = false;
	Agent target;
	int readTalkNum = 0;
	/**
	 * Counts today's talks that target me with a vote or an estimate; dayStart clears it and talk
	 * compares it with a threshold.
	 */
	int estimateNum = 0;
	List<Agent> fakeGuardCOAgent = new ArrayList<>();
	List<Agent> GuardTarget = new ArrayList<>();

	/**
	 * Picks a uniformly random element; nextInt throws IllegalArgumentException on an empty list,
	 * so callers must pass at least one agent.
	 */
	private Agent randomSelect(List<Agent> agentList) {
		Random randomNum = new Random();
		//nextIntメソッドは0以上引数未満の乱数を発生させる。例：nextInt(4)→０～３
		int num = randomNum.nextInt(agentList.size());
		//ArrayListから乱数で取得したindexの値を返す。
		return agentList.get(num);
	}

	@Override
	public void finish() {
	}

	@Override
	public Agent guard() {
		List<Agent> Agents = new ArrayList<>();
		Agents.addAll(getLatestDayGameInfo().getAliveAgentList());
		Agents.remove(getMe());
		// Agents who claimed seer or medium, or who divined me as human, are guarded first, while
		// they live.
		GuardTarget.retainAll(Agents);
		if(GuardTarget.size()>0){
			return randomSelect(GuardTarget);
		}
		return randomSelect(Agents);
	}

	@Override
	public String talk() {
		// The threshold grows with the day: day 1 needs more than (1+2)*2 = 6 such talks today,
		// and day 3 more than 10; isComingOut limits the claim to once per game.
		if(estimateNum>(getLatestDayGameInfo().getDay()+2)*2 && !isComingOut){
			String comingoutTalk = TemplateTalkFactory.comingout(getMe(), Role.BODYGUARD);
			isComingOut = true;
			return comingoutTalk;
		}
		if(getLatestDayGameInfo().getDay()<=0 && !firstDayTalk){
			firstDayTalk = true;
			target = randomSelect(getLatestDayGameInfo().getAliveAgentList());
			return TemplateTalkFactory.vote(target);
		}

		return Talk.OVER;
	}

	@Override
	public Agent vote() {
		List<Agent> Agents = new ArrayList<>();
		Agents.addAll(getLatestDayGameInfo().getAliveAgentList());
		Agents.remove(getMe());
		Agents.removeAll(GuardTarget);
		if(getLatestDayGameInfo().getDay()<=0){
			return target;
		}
		if(fakeGuardCOAgent.size()>0){
			return randomSelect(fakeGuardCOAgent);
		}
		if(Agents.size()>0){
			return randomSelect(Agents);
		}else{
			Agents = new ArrayList<>();
			Agents.addAll(getLatestDayGameInfo().getAliveAgentList());
			Agents.remove(getMe());
			return randomSelect(Agents);
		}
	}

	@Override
	public void dayStart() {
		estimateNum = 0;
		readTalkNum = 0;
	}
	@Override
	public void update(GameInfo gameInfo) {
		//時系列に沿ってtalk内容を解析する
		super.update(gameInfo);
		List <Talk> talkList = gameInfo.getTalkList();
		//talkListを取得し、readTalkNumの続きから読む
		for(int i = readTalkNum; i < talkList.size(); i++){
			// 一時的に取ってきたtalkListの中からtalkを取ってきて
			Talk talk = talkList.get(i);
			// 発話内容を解析する
			Utterance utterance = new Utterance(talk.getContent());
			// talkの中身に応じて処理をする
			switch(utterance.getTopic()) {
			case ESTIMATE:
				if(utterance.getTarget() == getMe() && utterance.getRole() == Role.WEREWOLF){
					estimateNum++;
				}
			case VOTE:
				if(utterance.getTarget() == getMe()){
					estimateNum++;
				}
				break;
			case COMINGOUT:
				// A repeated claim adds the same agent again, which raises its chance of being
				// drawn by randomSelect.
				if(utterance.getRole() == Role.BODYGUARD && !talk.getAgent().equals(getMe())) {
					fakeGuardCOAgent.add(utterance.getTarget());
				}else if(utterance.getRole() == Role.SEER || utterance.getRole() == Role.MEDIUM){
					GuardTarget.add(utterance.getTarget());
				}
				break;
			case DIVINED:
				if(utterance.getResult() == Species.HUMAN && utterance.getTarget() == getMe()) {
					GuardTarget.add(talk.getAgent());
				}else if(utterance.getResult() == Species.WEREWOLF &&
						utterance.getTarget() == getMe() &&
						GuardTarget.contains(talk.getAgent())){
					// remove drops only one occurrence, so an agent added twice by repeated
					// reports stays in the list once.
					GuardTarget.remove(talk.getAgent());
				}
			}
			readTalkNum ++;
		}
		// Dead claimants are dropped here so vote cannot pick them; GuardTarget is pruned in guard
		// instead.
		fakeGuardCOAgent.retainAll(gameInfo.getAliveAgentList());
	}
}
