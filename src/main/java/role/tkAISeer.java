/*
 * Plays the seer: divine() picks a living agent not yet divined, talk() stays quiet until one of
 * its own judges is a werewolf, then comes out and reports each untold judge one per call, and
 * vote() prefers agents found black or who made a rival seer claim. update() scans talk from
 * readTalkNum onward and collects other agents' seer claims into fakeSeerCOAgent, which vote()
 * reads. On day 0, talk() picks a random target and announces it as a vote, and vote() returns
 * that same agent, so talk() must run before vote() that day.
 */
package role;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.aiwolf.client.base.player.AbstractSeer;
import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;

//占い師AI
public class tkAISeer extends AbstractSeer {
	boolean isComingOut = false;
	/**
	 * Judges already spoken in talk(); a judge is reported only while it is absent here, so each
	 * result is told once.
	 */
	List<Judge> myToldJudgeList = new ArrayList<Judge>();
	Agent target;
	boolean firstDayTalk = false;
	int readTalkNum = 0;
	/**
	 * Targets of other agents' seer claims. An agent claiming more than once is added more than
	 * once, which raises its chance in randomSelect.
	 */
	List<Agent> fakeSeerCOAgent = new ArrayList<Agent>();
	@Override
	//占い対象選択
	public Agent divine() {
		List<Agent> divineCandidatas = new ArrayList<Agent>();
		//生存者すべてを候補とする
		divineCandidatas.addAll(getLatestDayGameInfo().getAliveAgentList());
		//自分を候補から除外
		divineCandidatas.remove(getMe());
		//占い済み対象除外
		for (Judge judge: getMyJudgeList()){
			if(divineCandidatas.contains(judge.getTarget())){
				divineCandidatas.remove(judge.getTarget());
			}
		}
		if(0 < divineCandidatas.size()){
			return randomSelect(divineCandidatas);
		}
		// When every other living agent has already been divined, the seer falls back to itself.
		return getMe();
	}

	@Override
	public void finish() {
	}

	@Override
	//COと結果話す
	public String talk() {
		if(getLatestDayGameInfo().getDay() <=0 && !firstDayTalk){
			firstDayTalk = true;
			// The alive list is not filtered, so the random pick may be the seer itself.
			target = randomSelect(getLatestDayGameInfo().getAliveAgentList());
			return TemplateTalkFactory.vote(target);
		}

		//COまだなら
		if(!isComingOut){
			//黒が出ているか確認
			for(Judge judge : getMyJudgeList()){
				// Only a black result triggers the coming-out; with only white results the seer
				// never comes out and never reports.
				if(judge.getResult() == Species.WEREWOLF){
					isComingOut = true;
					String comingoutTalk = TemplateTalkFactory.comingout(getMe(),  getMyRole());
					// Returns the CO talk, so results are first reported on the next talk() call.
					return comingoutTalk;
				}
			}
		}
		else{
			//CO済みなら未報告の占い結果を話す
			for(Judge judge : getMyJudgeList()){
				// Each call reports one untold judge and returns, so repeated talk() calls drain
				// the list in judge order; once all are told, OVER is returned.
				if(!myToldJudgeList.contains(judge)){
					String resultTalk = TemplateTalkFactory.divined(judge.getTarget(), judge.getResult());
					myToldJudgeList.add(judge);
					return resultTalk;
				}
			}
		}
		return Talk.OVER;
	}

	//投票対象選択
	@Override
	public Agent vote() {
		if(getLatestDayGameInfo().getDay() <=0){
			return target;
		}

		//占い済みの結果から投票先決定
		//候補リスト
		List<Agent> whiteAgent = new ArrayList<Agent>();
		List<Agent> blackAgent = new ArrayList<Agent>();
		for(Judge judge: getMyJudgeList()){
			//生きていなければスルー
			if(getLatestDayGameInfo().getAliveAgentList().contains(judge.getTarget()) == false){
				continue;
			}
			switch(judge.getResult()){
			case HUMAN:
				whiteAgent.add(judge.getTarget());
				break;
			case WEREWOLF:
				blackAgent.add(judge.getTarget());
				break;
			default:
				break;
			}
		}
		// Rival seer claimants count as black, and update() has already dropped the dead ones. For
		// example, black=[X] and fakeSeerCOAgent=[Y] gives a 1-in-2 pick.
		blackAgent.addAll(fakeSeerCOAgent);

		//黒が居れば黒に投票
		if(0<blackAgent.size()){
			return randomSelect(blackAgent);
		}

		//上記以外
		//黒が見つかっていないので白以外に投票
		//生存者すべてを候補とする
		List<Agent> voteCandidatas = new ArrayList<Agent>();
		voteCandidatas.addAll(getLatestDayGameInfo().getAliveAgentList());
		//自分を候補から除外
		voteCandidatas.remove(getMe());
		//白い対象を除外
		if(0 < whiteAgent.size()){
			voteCandidatas.removeAll(whiteAgent);
		}
		//白以外に投票
		if(0 < voteCandidatas.size()){
			return randomSelect(voteCandidatas);
		}

		//結果が何もないとき
		return randomSelect(getLatestDayGameInfo().getAliveAgentList());
	}

	private Agent randomSelect(List<Agent> agentList){
		// nextInt throws on size 0, so callers must pass a non-empty list.
		int num = (new Random()).nextInt(agentList.size());
		return agentList.get(num);
	}
	@Override
	public void dayStart(){
		super.dayStart();
		//発言に対する読み込み位置の初期化
		readTalkNum = 0;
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
			//対抗が偽占いをしていると認識される対応
			case COMINGOUT:
				if(utterance.getRole()== Role.SEER && !talk.getAgent().equals(getMe())){
					// Stores the claim's target, while the self check is made on the speaker.
					fakeSeerCOAgent.add(utterance.getTarget());
				}
				break;
			default:
				break;

			}
			// Advances in step with i so the next update() resumes after the last talk read.
			readTalkNum++;
		}
		// Drops claimants who died, so vote() never picks a dead one from this list.
		fakeSeerCOAgent.retainAll(gameInfo.getAliveAgentList());
	}

}
