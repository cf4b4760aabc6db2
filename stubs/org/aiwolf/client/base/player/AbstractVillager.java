// Stand-in for the AIWolf platform's villager player base, written from this project's calls.
package org.aiwolf.client.base.player;

public abstract class AbstractVillager extends AbstractPlayer {
}
