// Stand-in for the AIWolf platform's possessed player base, written from this project's calls.
package org.aiwolf.client.base.player;

public abstract class AbstractPossessed extends AbstractPlayer {
}
