// Stand-in for the AIWolf platform's role-assigning player, written from this project's calls: the
// class the game server loads. At a game's start it takes the player registered for the role the
// agent is dealt, and hands it every call of that game.
package org.aiwolf.client.base.player;

import java.util.EnumMap;
import java.util.Map;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.net.GameInfo;

public abstract class AbstractRoleAssignPlayer {

	private final Map<Role, AbstractPlayer> rolePlayerMap = new EnumMap<>(Role.class);
	private AbstractPlayer rolePlayer;

	public void setVillagerPlayer(AbstractVillager villagerPlayer) {
		rolePlayerMap.put(Role.VILLAGER, villagerPlayer);
	}

	public void setWerewolfPlayer(AbstractWerewolf werewolfPlayer) {
		rolePlayerMap.put(Role.WEREWOLF, werewolfPlayer);
	}

	public void setSeerPlayer(AbstractSeer seerPlayer) {
		rolePlayerMap.put(Role.SEER, seerPlayer);
	}

	public void setMediumPlayer(AbstractMedium mediumPlayer) {
		rolePlayerMap.put(Role.MEDIUM, mediumPlayer);
	}

	public void setBodyguardPlayer(AbstractBodyguard bodyguardPlayer) {
		rolePlayerMap.put(Role.BODYGUARD, bodyguardPlayer);
	}

	public void setPossessedPlayer(AbstractPossessed possessedPlayer) {
		rolePlayerMap.put(Role.POSSESSED, possessedPlayer);
	}

	public abstract String getName();

	public void update(GameInfo gameInfo) {
		if(rolePlayer == null){
			rolePlayer = rolePlayerMap.get(gameInfo.getRole());
		}
		rolePlayer.update(gameInfo);
	}

	public void dayStart() {
		rolePlayer.dayStart();
	}

	public String talk() {
		return rolePlayer.talk();
	}

	public Agent vote() {
		return rolePlayer.vote();
	}

	public String whisper() {
		return ((AbstractWerewolf) rolePlayer).whisper();
	}

	public Agent attack() {
		return ((AbstractWerewolf) rolePlayer).attack();
	}

	public Agent divine() {
		return ((AbstractSeer) rolePlayer).divine();
	}

	public Agent guard() {
		return ((AbstractBodyguard) rolePlayer).guard();
	}

	public void finish() {
		rolePlayer.finish();
		rolePlayer = null;
	}
}
