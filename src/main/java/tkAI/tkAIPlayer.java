/*
 * Registers a separate player object for each of six werewolf-game roles, so the base class can
 * hand play to the one matching this agent's role.
 */
package tkAI;

import org.aiwolf.client.base.player.AbstractRoleAssignPlayer;

import role.tkAIBodyguard;
import role.tkAIMedium;
import role.tkAIPossessed;
import role.tkAISeer;
import role.tkAIVillager;
import role.tkAIWerewolf;

//this class to apply appropriate role class
public class tkAIPlayer extends AbstractRoleAssignPlayer {

    /**
     * All six role players are built here, one instance per role.
     */
    public tkAIPlayer(){
        setSeerPlayer(new tkAISeer());
        setWerewolfPlayer(new tkAIWerewolf());
        setVillagerPlayer(new tkAIVillager());
        setBodyguardPlayer(new tkAIBodyguard());
        setPossessedPlayer(new tkAIPossessed());
        setMediumPlayer(new tkAIMedium());
    }

    @Override
    public String getName() {
        // Same fixed name whatever role is assigned.
        return "tkAI";
    }
}
