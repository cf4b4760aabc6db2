// Stand-in for the AIWolf platform's Role, written from this project's calls.
package org.aiwolf.common.data;

public enum Role {
	BODYGUARD, MEDIUM, SEER, VILLAGER, WEREWOLF, POSSESSED
}
