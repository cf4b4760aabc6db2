// Stand-in for the AIWolf platform's Talk, written from this project's calls: one line of the
// day's talk and who said it.
package org.aiwolf.common.data;

public class Talk {

	public static final String OVER = "Over";

	private final Agent agent;
	private final String content;

	public Talk(Agent agent, String content) {
		this.agent = agent;
		this.content = content;
	}

	public Agent getAgent() {
		return agent;
	}

	public String getContent() {
		return content;
	}
}
