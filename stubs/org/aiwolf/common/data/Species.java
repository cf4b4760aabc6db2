// Stand-in for the AIWolf platform's Species, written from this project's calls.
package org.aiwolf.common.data;

public enum Species {
	HUMAN, WEREWOLF
}
