/*
 * Plays a werewolf that targets agents claiming seer, medium or bodyguard. update() collects these
 * claimants into COAgent from talk. attack() first prunes COAgent to living non-wolves and picks
 * among them; with none left, it picks any living non-wolf. vote() follows the same preference.
 * talk() only announces a random day-0 vote target, which vote() returns that day, and whisper()
 * always ends at once.
 */
package role;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.aiwolf.client.base.player.AbstractWerewolf;
import org.aiwolf.client.lib.TemplateTalkFactory;
import org.aiwolf.client.lib.Utterance;
import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Talk;
import org.aiwolf.common.net.GameInfo;

//人狼AI
public class tkAIWerewolf extends AbstractWerewolf {

	Agent target;
	boolean firstDayTalk = false;
	Agent voteAgent;
	boolean isCO = false;
	boolean isCOresult = false;
	Role[] roleCOList;
	Role CORole;
	List<Agent> atackAgent = new ArrayList<Agent>();
	int readTalkNum = 0;
	List<Agent> COAgent = new ArrayList<Agent>();

	public tkAIWerewolf(){
		roleCOList = new Role[2];
		roleCOList[0] = Role.MEDIUM;
		roleCOList[1] = Role.SEER;
	}

	@Override
	//襲撃対象選択
	public Agent attack() {
		//人狼以外の生存者すべてを候補とする
		List<Agent> Agents = new ArrayList<Agent>();

		Agents.addAll(getLatestDayGameInfo().getAliveAgentList());
		// Candidates are every living agent outside the wolf team.
		Agents.removeAll(getWolfList());
		//真占い，霊能COが居るかで襲撃処理を変える。

		// Claimants who died or are wolves are dropped, so the attack never falls on them.
		COAgent.retainAll(Agents);
		//占い師COか霊能COがいたら。
		if(0 < COAgent.size()){
			// Claimants are favored; with none, the fallback below picks any living non-wolf.
			return randomSelect(COAgent);
		}

		//！！！！！　ここは多分修正箇所　！！！！！
		//とりあえず適当に襲撃。
		return randomSelect(Agents);
	}

	@Override
	public void finish() {
	}

	@Override
	//　基本発言しない
	public String talk() {
		if(getLatestDayGameInfo().getDay() <= 0 && !firstDayTalk){
			firstDayTalk = true;
			// The alive list is unfiltered, so the random target may be a fellow wolf or this
			// agent.
			target = randomSelect(getLatestDayGameInfo().getAliveAgentList());
			return TemplateTalkFactory.vote(target);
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
		//基本、人狼以外から投票
		List<Agent> Agents = new ArrayList<Agent>();
		Agents.addAll(getLatestDayGameInfo().getAliveAgentList());
		Agents.removeAll(getWolfList());
		//占い師COか霊能COがいたら。
		if(0 < COAgent.size()){
			// COAgent may still hold dead agents, since only attack() prunes it. A pick outside
			// Agents falls through to a random non-wolf instead of retrying.
			voteAgent = randomSelect(COAgent);
			if(Agents.contains(voteAgent)){
				return voteAgent;
			}
		}

		voteAgent = randomSelect(Agents);
		return voteAgent;
	}

	@Override
	//基本ささやかない
	public String whisper() {
		return Talk.OVER;
	}

	@Override
	public void dayStart(){
		// The read position restarts at 0 at each day start, so update() parses talk from the
		// list's beginning.
		readTalkNum = 0;
		isCO = false;
		isCOresult = false;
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
				//人狼COは除外
				if((utterance.getRole()== Role.SEER|| utterance.getRole() == Role.BODYGUARD || utterance.getRole() == Role.MEDIUM )&&
						utterance.getRole() != Role.WEREWOLF){
					// Stores the claim's target. An agent claiming twice appears twice, doubling
					// its chance in randomSelect.
					COAgent.add(utterance.getTarget());
				}
				break;
			default:
				break;

			}
			// Advances with i so later update() calls only parse new talk.
			readTalkNum++;
		}
	}
}
