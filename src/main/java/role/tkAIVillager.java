/*
 * Plays a villager that tracks role claims and accusations from talk. update() records agents
 * claiming seer, medium or bodyguard in COAgent. When someone divines this agent as a werewolf,
 * update() puts the speaker in fakeCOAgent. talk() then keeps accusing a random fakeCOAgent
 * member, and vote() avoids claimants but targets the fake ones. On day 0, talk() chooses the
 * target that vote() returns.
 */
package role;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.aiwolf.client.base.player.AbstractVillager;
import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;

//村人AI
public class tkAIVillager extends AbstractVillager {

	Random randomNum = new Random();
	boolean firstDayTalk = false;
	Agent target;
	Agent voteAgent;
	int readTalkNum;
	List<Agent> COAgent = new ArrayList<Agent>();
	/**
	 * Agents who divined this villager as a werewolf; pruned to the living at the end of each
	 * update().
	 */
	List<Agent> fakeCOAgent = new ArrayList<Agent>();

	@Override
	public void dayStart(){
		//発言に対する読み込み位置の初期化
		readTalkNum = 0;
	}

	@Override
	public void finish() {
	}

	@Override
	public String talk() {
		if(getLatestDayGameInfo().getDay() <=0 && !firstDayTalk){
			firstDayTalk = true;
			target = randomSelect(getLatestDayGameInfo().getAliveAgentList());
			return TemplateTalkFactory.vote(target);
		}
		//偽占いCOがいれば注意発言
		if(0 < fakeCOAgent.size()){
			Agent agent = randomSelect(fakeCOAgent);
			// Gives 0 or 1 with equal odds, choosing between a vote talk and a werewolf-inquest
			// talk about the same agent.
			int talkNum = randomNum.nextInt(2);
			if(talkNum == 0){
				return TemplateTalkFactory.vote(agent);
			}
			else{
				return TemplateTalkFactory.inquested(agent, Species.WEREWOLF);
			}
		}

		return Talk.OVER;
	}

	private Agent randomSelect(List<Agent> agentList){
		int num = (new Random()).nextInt(agentList.size());
		return agentList.get(num);
	}

	@Override
	//投票対象選択
	public Agent vote() {
		if(getLatestDayGameInfo().getDay() <=0){
			return target;
		}

		//生存者すべてを候補とする
		List<Agent> voteList = getLatestDayGameInfo().getAliveAgentList();
		//役職COした者を候補から除外
		if(0 < COAgent.size()){
			// Claimants are excluded here, but an accuser re-enters below through fakeCOAgent. For
			// example, with A, B, C and self alive, where A claimed seer and divined self black:
			// removal gives B, C, self, and the addition gives B, C, self, A.
			voteList.removeAll(COAgent);
		}
		//偽COを候補に追加
		if(0<fakeCOAgent.size()){
			voteList.addAll(fakeCOAgent);
		}

		if(voteList.size() <=0){
			// Falls back to every living agent when the exclusions leave nothing.
			voteList = getLatestDayGameInfo().getAliveAgentList();
		}

		voteAgent = randomSelect(voteList);
		return voteAgent;
	}

	@Override
	public void update(GameInfo gameInfo) {
		super.update(gameInfo);

		//発言を遡って解析
		List<Talk> talkList = gameInfo.getTalkList();

		//発言だけ解析
		for(int i = readTalkNum; i < talkList.size(); i++) {
			Talk talk = talkList.get(i);
			Utterance utterance = new Utterance(talk.getContent());
			switch(utterance.getTopic()){
			//占い，霊能，狩人のCO処理
			case COMINGOUT:
				if(utterance.getRole()== Role.SEER|| utterance.getRole() == Role.BODYGUARD || utterance.getRole() == Role.MEDIUM){
					COAgent.add(utterance.getTarget());
				}
				break;

			case DIVINED:

				if(utterance.getResult() == Species.WEREWOLF && utterance.getTarget() == getMe()){
					fakeCOAgent.add(talk.getAgent());
					// Removes the divined target, which the condition above makes this agent, from
					// COAgent; the speaker stays in COAgent.
					COAgent.remove(utterance.getTarget());
				}
				break;
			default:
				break;

			}
			// Keeps the read position so the next update() only parses new talk.
			readTalkNum++;
		}
		fakeCOAgent.retainAll(gameInfo.getAliveAgentList());
	}
}
