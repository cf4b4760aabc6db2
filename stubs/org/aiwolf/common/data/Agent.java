// Stand-in for the AIWolf platform's Agent, written from this project's calls: one object per
// number, so that agents compare with ==.
package org.aiwolf.common.data;

import java.util.HashMap;
import java.util.Map;

public class Agent {

	private static final Map<Integer, Agent> agentMap = new HashMap<>();

	private final int agentIdx;

	private Agent(int agentIdx) {
		this.agentIdx = agentIdx;
	}

	public static synchronized Agent getAgent(int agentIdx) {
		return agentMap.computeIfAbsent(agentIdx, Agent::new);
	}

	@Override
	public String toString() {
		return String.format("Agent[%02d]", agentIdx);
	}
}
