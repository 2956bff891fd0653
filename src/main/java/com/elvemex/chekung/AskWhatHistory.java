package com.elvemex.chekung;

/**
 * One row of the history: the stick (第N籤) and the question with its time.
 */
public class AskWhatHistory {

	public String title, detail;

	public AskWhatHistory(String title, String detail) {
		this.title = title;
		this.detail = detail;
	}

	@Override
	public String toString() {
		return title;
	}
}
