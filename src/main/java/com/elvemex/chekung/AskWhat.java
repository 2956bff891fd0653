package com.elvemex.chekung;

/**
 * One row of the question list: its text and its position as text.
 */
public class AskWhat {

	public String title, id;

	public AskWhat(String title, String id) {
		this.title = title;
		this.id = id;
	}

	@Override
	public String toString() {
		return title;
	}
}
