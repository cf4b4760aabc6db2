// Stand-in for the AIWolf platform's player base, written from this project's calls: what every
// role's player is told and must answer.
package org.aiwolf.client.base.player;

import java.util.ArrayList;
import java.util.List;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.net.GameInfo;

public abstract class AbstractPlayer {

	private GameInfo latestDayGameInfo;
	private final List<Judge> myJudgeList = new ArrayList<>();

	public void update(GameInfo gameInfo) {
		latestDayGameInfo = gameInfo;
	}

	/** Keeps the newest divine or medium result the day brings, each once, oldest first. */
	public void dayStart() {
		for(Judge judge : new Judge[] {latestDayGameInfo.getDivineResult(), latestDayGameInfo.getMediumResult()}){
			if(judge != null && !myJudgeList.contains(judge)){
				myJudgeList.add(judge);
			}
		}
	}

	public GameInfo getLatestDayGameInfo() {
		return latestDayGameInfo;
	}

	public Agent getMe() {
		return latestDayGameInfo.getAgent();
	}

	public Role getMyRole() {
		return latestDayGameInfo.getRole();
	}

	public List<Judge> getMyJudgeList() {
		return myJudgeList;
	}

	public abstract String talk();

	public abstract Agent vote();

	public abstract void finish();
}
