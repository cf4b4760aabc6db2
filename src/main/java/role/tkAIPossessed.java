/*
 * Plays the possessed by filling the day's talk with random statements and voting against claimed
 * special roles. talk draws one of twelve outcomes, builds a fake statement about a random living
 * or dead agent, or ends with Talk.OVER. update reads new talks from readTalkNum and records
 * agents named in seer, bodyguard or medium claims. It drops a claimant who divines me a werewolf
 * and prunes the dead. vote picks at random from those claimants, or from all other living agents
 * when none remain.
 */
package role;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.aiwolf.client.base.player.AbstractPossessed;
import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;

public class tkAIPossessed extends AbstractPossessed {

	int readTalkNum = 0;// 現在読み込んでいるアクションの番号
	/**
	 * May hold duplicates from repeated claims, which raises that agent's chance in randomSelect.
	 */
	List<Agent> COAgent = new ArrayList<>();




	@Override
	public void finish() {
	}

	@Override
	public String talk() {
		List<Agent> Agents = new ArrayList<>();
		Agents.addAll(getLatestDayGameInfo().getAliveAgentList());
		Agents.remove(getMe());
		Agent targetAlive = randomSelect(Agents);
		Agents.clear();
		// Dead agents are all agents minus the living, without me.
		Agents.addAll(getLatestDayGameInfo().getAgentList());
		Agents.removeAll(getLatestDayGameInfo().getAliveAgentList());
		Agents.remove(getMe());
		// No one has died yet on day 0, so there is no target for an inquest then.
		Agent targetDead = Agents.isEmpty() ? null : randomSelect(Agents);

		String randomTalk = Talk.OVER;
		Random randomNum = new Random();

		//まず発話内容を決める（9以上は"Over"）
		int talkNum = randomNum.nextInt(12);
		int teamNum = randomNum.nextInt(2);
		// Gives a day from 0 to today; on day 0 it is always 0, and the agree or disagree points
		// at talk 0 of that day.
		int randomDay = randomNum.nextInt(getLatestDayGameInfo().getDay()+1);

		//idx0~2:能力を持つ村人側の役職
		//idx3~5:村人・人狼・狂人
		Role[] roleList = {Role.BODYGUARD,Role.MEDIUM,Role.SEER,
				Role.VILLAGER,Role.WEREWOLF,Role.POSSESSED};
		// Outcomes 9 to 11 have no case, so randomTalk stays Talk.OVER: 3 of 12, a quarter of
		// calls.
		switch(talkNum) {
		case 0:
			//agree
			randomTalk = TemplateTalkFactory.agree(TemplateTalkFactory.TalkType.TALK, randomDay, 0);
			break;
		case 1:
			//4日目まではidx0~2の役職からCOを生成する
			int roleNum;
			// Through day 4, nextInt(6-3) gives index 0 to 2, so only bodyguard, medium or seer is
			// claimed; later, any of the six.
			if(getLatestDayGameInfo().getDay()<=4){
				roleNum = randomNum.nextInt(roleList.length-3);
			}else{
				roleNum = randomNum.nextInt(roleList.length);
			}
			// The claim names targetAlive as the holder of the role.
			randomTalk = TemplateTalkFactory.comingout(targetAlive, roleList[roleNum]);
			break;
		case 2:
			//disagree
			randomTalk = TemplateTalkFactory.disagree(TemplateTalkFactory.TalkType.TALK, randomDay, 0);
			break;
		case 3:
			if(teamNum == 0){
				randomTalk = TemplateTalkFactory.divined(targetAlive, Species.HUMAN);
			}else{
				randomTalk = TemplateTalkFactory.divined(targetAlive, Species.WEREWOLF);
			}
			break;
		case 4:
			int estimateRoleNum = randomNum.nextInt(roleList.length);
			randomTalk = TemplateTalkFactory.estimate(targetAlive, roleList[estimateRoleNum]);
			break;
		case 5:
			// With no dead agent this leaves randomTalk as Talk.OVER.
			if(targetDead == null){
				break;
			}
			if(teamNum == 0){
				randomTalk = TemplateTalkFactory.inquested(targetDead, Species.HUMAN);
			}else{
				randomTalk = TemplateTalkFactory.inquested(targetDead, Species.WEREWOLF);
			}
			break;
		case 6:
			randomTalk = TemplateTalkFactory.guarded(targetAlive);
			break;
		case 7:
			randomTalk = TemplateTalkFactory.skip();
			break;
		case 8:
			randomTalk = TemplateTalkFactory.vote(targetAlive);
			break;
		}

		//発話内容を指定したうえで、誰に向けて発話するかは
		//ランダムに選ぶ
		return randomTalk;
	}

	@Override
	public Agent vote() {
		List<Agent> Agents = new ArrayList<>();
		Agents.addAll(getLatestDayGameInfo().getAliveAgentList());
		Agents.remove(getMe());
		// Pruning in update keeps only living claimants here, so a non-empty COAgent never yields
		// a dead vote.
		if(COAgent.size()>0){
			return randomSelect(COAgent);
		}else{
			return randomSelect(Agents);
		}
	}

	private Agent randomSelect(List<Agent> agentList) {
		Random randomNum = new Random();
		//nextIntメソッドは0以上引数未満の乱数を発生させる。例：nextInt(4)→０～３
		int num = randomNum.nextInt(agentList.size());
		//ArrayListから乱数で取得したindexの値を返す。
		return agentList.get(num);
	}


	@Override
	public void dayStart() {
		readTalkNum = 0;
	}

	@Override
	public void update(GameInfo gameInfo) {
		super.update(gameInfo);
		List <Talk> talkList = gameInfo.getTalkList();
		for(int i = readTalkNum; i < talkList.size(); i++){
			// 一時的に取ってきたtalkListの中からtalkを取ってきて
			Talk talk = talkList.get(i);
			// 発話内容を解析する
			Utterance utterance = new Utterance(talk.getContent());
			// talkの中身に応じて処理をする
			switch(utterance.getTopic()) {
			case COMINGOUT:
				if(utterance.getRole() == Role.SEER ||
						utterance.getRole() == Role.BODYGUARD ||
						utterance.getRole() == Role.MEDIUM) {
					COAgent.add(utterance.getTarget());}
				break;
			case DIVINED:
				if(utterance.getResult() == Species.WEREWOLF &&
				utterance.getTarget() == getMe()){
					// A claimant who calls me a werewolf is taken off the vote list; remove drops
					// only one occurrence.
					COAgent.remove(talk.getAgent());
				}
				break;
			}
			readTalkNum ++;
		}
		COAgent.retainAll(gameInfo.getAliveAgentList());
	}


}
