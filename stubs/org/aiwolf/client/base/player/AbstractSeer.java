// Stand-in for the AIWolf platform's seer player base, written from this project's calls.
package org.aiwolf.client.base.player;

import org.aiwolf.common.data.Agent;

public abstract class AbstractSeer extends AbstractPlayer {

	public abstract Agent divine();
}
