// Stand-in for the AIWolf platform's werewolf player base, written from this project's calls.
package org.aiwolf.client.base.player;

import java.util.List;

import org.aiwolf.common.data.Agent;

public abstract class AbstractWerewolf extends AbstractPlayer {

	/** The werewolves of this game, me among them. */
	public List<Agent> getWolfList() {
		return getLatestDayGameInfo().getWolfList();
	}

	public abstract String whisper();

	public abstract Agent attack();
}
