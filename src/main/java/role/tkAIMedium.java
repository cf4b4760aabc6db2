/*
 * Plays the medium and hunts a suspect list built from talk. update scans new talks from
 * readTalkNum and collects agents named in other agents' medium claims and agents who divined me a
 * werewolf, dropping any who have died. talk comes out as medium after my first werewolf inquest
 * result, then keeps pressing a random suspect. vote uses the day-0 target that talk chose, then a
 * suspect, then any other living agent.
 */
package role;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.aiwolf.client.base.player.AbstractMedium;
import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;

public class tkAIMedium extends AbstractMedium {

	boolean isComingOut = false;
	List<Judge> myToldJudgeList = new ArrayList<>();
	boolean firstDayTalk = false;
	Agent target;
	int readTalkNum = 0;// 現在読み込んでいるアクションの番号
	List<Agent> fakeCOAgent = new ArrayList<>();

	@Override
	public void finish() {
	}

	@Override
	public String talk() {
		// A werewolf result triggers the claim only before isComingOut is set; after that the loop
		// finds nothing to return.
		for(Judge myJudge: getMyJudgeList()){
			if(myJudge.getResult() == Species.WEREWOLF && !isComingOut){
				String comingoutTalk = TemplateTalkFactory.comingout(getMe(), getMyRole());
				isComingOut = true;
				return comingoutTalk;
			}
		}
		// While a suspect lives, every turn either votes for it or reports it as a werewolf by
		// inquest, chosen 50/50, so talk never returns Talk.OVER then.
		if(fakeCOAgent.size()>0){
			Agent agent = randomSelect(fakeCOAgent);
			String talk;
			Random randomNum = new Random();
			int talkNum = randomNum.nextInt(2);
			if(talkNum == 0){
				talk = TemplateTalkFactory.vote(agent);
			}else{
				talk = TemplateTalkFactory.inquested(agent, Species.WEREWOLF);
			}
			return talk;
		}

		if(getLatestDayGameInfo().getDay()<=0 && !firstDayTalk){
			firstDayTalk = true;
			target = randomSelect(getLatestDayGameInfo().getAliveAgentList());
			return TemplateTalkFactory.vote(target);
		}

		return Talk.OVER;
	}

	@Override
	public Agent vote(){
		// On day 0 this returns the agent announced in talk; target is set only when talk has run
		// on day 0.
		if(getLatestDayGameInfo().getDay()<=0){
			return target;
		}
		if(fakeCOAgent.size()>0){
			return randomSelect(fakeCOAgent);
		}
		List<Agent> voteCandidatas = new ArrayList<>();
		voteCandidatas.addAll(getLatestDayGameInfo().getAliveAgentList());
		voteCandidatas.remove(getMe());
		return randomSelect(voteCandidatas);
	}


	// リストからランダムで要素を取得するメソッドの作成（引数にリスト，返り値はAgent）
			private Agent randomSelect(List<Agent> agentList) {
				Random randomNum = new Random();
				//nextIntメソッドは0以上引数未満の乱数を発生させる。例：nextInt(4)→０～３
				int num = randomNum.nextInt(agentList.size());
				//ArrayListから乱数で取得したindexの値を返す。
				return agentList.get(num);
			}


	@Override
	public void dayStart() {
		super.dayStart();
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

			case COMINGOUT:
				if(utterance.getRole() == Role.MEDIUM && !talk.getAgent().equals(getMe())) {
					fakeCOAgent.add(utterance.getTarget());
				}
				break;

			//DivineREsult占いの結果
			case DIVINED:
				if(utterance.getResult() == Species.WEREWOLF && utterance.getTarget() == getMe()) {
					// Agents who divine me a werewolf join the same list as false medium
					// claimants.
					fakeCOAgent.add(talk.getAgent());
				}

			}
			readTalkNum ++;
		}
		// Pruning keeps talk and vote from pressing agents who have already died.
		fakeCOAgent.retainAll(gameInfo.getAliveAgentList());
	}
}
