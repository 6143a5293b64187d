// Stand-in for the pen's SDK: enriched text, shown without its markup.
package com.belravan.display;

public class AttributedText {
	private final String text;

	private AttributedText(String text) {
		this.text = text;
	}

	public static AttributedText parseEnriched(String enriched, Font font) {
		return new AttributedText(enriched.replaceAll("<[^<>]*>", "").replace("<<", "<"));
	}

	public int stringWidth() {
		return new Font().stringWidth(text);
	}

	public String toString() {
		return text;
	}
}
