package com.elvemex.chekung;

/**
 * One row of the stick list.
 */
public class ListTitle {

	public String title;

	public ListTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return title;
	}
}
