// Stand-in for the AIWolf platform's GameInfo, written from this project's calls: what one agent
// is told of the game at one moment.
package org.aiwolf.common.net;

import java.util.ArrayList;
import java.util.List;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Judge;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Talk;

public class GameInfo {

	private final int day;
	private final Agent agent;
	private final Role role;
	private final List<Agent> agentList;
	private final List<Agent> aliveAgentList;
	private final List<Talk> talkList;
	private final Judge divineResult;
	private final Judge mediumResult;
	private final List<Agent> wolfList;

	/**
	 * divineResult is given to the seer alone, mediumResult to the medium alone, and wolfList
	 * holds the werewolves for a werewolf and no one for the others.
	 */
	public GameInfo(int day, Agent agent, Role role, List<Agent> agentList, List<Agent> aliveAgentList,
			List<Talk> talkList, Judge divineResult, Judge mediumResult, List<Agent> wolfList) {
		this.day = day;
		this.agent = agent;
		this.role = role;
		this.agentList = agentList;
		this.aliveAgentList = new ArrayList<>(aliveAgentList);
		this.talkList = new ArrayList<>(talkList);
		this.divineResult = divineResult;
		this.mediumResult = mediumResult;
		this.wolfList = wolfList;
	}

	public int getDay() {
		return day;
	}

	public Agent getAgent() {
		return agent;
	}

	public Role getRole() {
		return role;
	}

	public List<Agent> getAgentList() {
		return agentList;
	}

	/** A new list at every call: callers change the list they get. */
	public List<Agent> getAliveAgentList() {
		return new ArrayList<>(aliveAgentList);
	}

	public List<Talk> getTalkList() {
		return talkList;
	}

	public Judge getDivineResult() {
		return divineResult;
	}

	public Judge getMediumResult() {
		return mediumResult;
	}

	public List<Agent> getWolfList() {
		return wolfList;
	}
}
