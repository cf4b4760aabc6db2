// Stand-in for the AIWolf platform's medium player base, written from this project's calls.
package org.aiwolf.client.base.player;

public abstract class AbstractMedium extends AbstractPlayer {
}
