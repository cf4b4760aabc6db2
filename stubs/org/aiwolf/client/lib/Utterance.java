// Stand-in for the AIWolf platform's Utterance, written from this project's calls: reads back a
// line that TemplateTalkFactory made, or "Over".
package org.aiwolf.client.lib;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;

public class Utterance {

	private final Topic topic;
	private Agent target;
	private Role role;
	private Species result;

	public Utterance(String text) {
		String[] words = text.split(" ");
		topic = Topic.valueOf(words[0].toUpperCase());
		// an agent is written as Agent[03]
		if(words.length > 1 && words[1].startsWith("Agent[")){
			target = Agent.getAgent(Integer.parseInt(words[1].substring(6, words[1].length() - 1)));
		}
		if(topic == Topic.COMINGOUT || topic == Topic.ESTIMATE){
			role = Role.valueOf(words[2]);
		}else if(topic == Topic.DIVINED || topic == Topic.INQUESTED){
			result = Species.valueOf(words[2]);
		}
	}

	public Topic getTopic() {
		return topic;
	}

	public Agent getTarget() {
		return target;
	}

	public Role getRole() {
		return role;
	}

	public Species getResult() {
		return result;
	}
}
