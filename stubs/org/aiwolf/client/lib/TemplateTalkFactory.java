// Stand-in for the AIWolf platform's TemplateTalkFactory, written from this project's calls: each
// method makes one line of talk, a topic word and its words after it, which Utterance reads back.
package org.aiwolf.client.lib;

import org.aiwolf.common.data.Agent;
import org.aiwolf.common.data.Role;
import org.aiwolf.common.data.Species;

public class TemplateTalkFactory {

	public enum TalkType {
		TALK
	}

	public static String vote(Agent target) {
		return Topic.VOTE + " " + target;
	}

	public static String comingout(Agent target, Role role) {
		return Topic.COMINGOUT + " " + target + " " + role;
	}

	public static String divined(Agent target, Species result) {
		return Topic.DIVINED + " " + target + " " + result;
	}

	public static String inquested(Agent target, Species result) {
		return Topic.INQUESTED + " " + target + " " + result;
	}

	public static String estimate(Agent target, Role role) {
		return Topic.ESTIMATE + " " + target + " " + role;
	}

	public static String guarded(Agent target) {
		return Topic.GUARDED + " " + target;
	}

	/** Agrees with talk number talkID of that day. */
	public static String agree(TalkType talkType, int day, int talkID) {
		return Topic.AGREE + " " + talkType + " day" + day + " ID:" + talkID;
	}

	public static String disagree(TalkType talkType, int day, int talkID) {
		return Topic.DISAGREE + " " + talkType + " day" + day + " ID:" + talkID;
	}

	public static String skip() {
		return "Skip";
	}
}
