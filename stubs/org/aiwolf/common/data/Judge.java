// Stand-in for the AIWolf platform's Judge, written from this project's calls: the species a
// divination or a medium's reading found.
package org.aiwolf.common.data;

public class Judge {

	private final Agent target;
	private final Species result;

	public Judge(Agent target, Species result) {
		this.target = target;
		this.result = result;
	}

	public Agent getTarget() {
		return target;
	}

	public Species getResult() {
		return result;
	}
}
