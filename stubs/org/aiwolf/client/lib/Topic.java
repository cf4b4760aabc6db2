// Stand-in for the AIWolf platform's talk topics, written from this project's calls: one value for
// each kind of line TemplateTalkFactory makes, and OVER.
package org.aiwolf.client.lib;

public enum Topic {
	ESTIMATE, COMINGOUT, DIVINED, INQUESTED, GUARDED, VOTE, AGREE, DISAGREE, SKIP, OVER
}
