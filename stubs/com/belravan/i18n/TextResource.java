// Stand-in for the pen's SDK: a text of the penlet's resources.
package com.belravan.i18n;

public class TextResource {
	private final String text;

	TextResource(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
