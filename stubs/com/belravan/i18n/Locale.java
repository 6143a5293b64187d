// Stand-in for the pen's SDK: a language and country, named through java.util.Locale.
package com.belravan.i18n;

import com.belravan.configuration.SystemConfig;

public class Locale {
	private final String language;
	private final String country;

	public Locale(String language, String country) {
		this.language = language;
		this.country = country;
	}

	public String getLanguage() {
		return language;
	}

	public String getCountry() {
		return country;
	}

	public String getDisplayName() {
		return getDisplayName(SystemConfig.getInstance().getLocale());
	}

	public String getDisplayName(Locale in) {
		return new java.util.Locale(language, country).getDisplayName(new java.util.Locale(in.language, in.country));
	}

	public boolean equals(Object o) {
		return o instanceof Locale && language.equals(((Locale) o).language) && country.equals(((Locale) o).country);
	}

	public int hashCode() {
		return language.hashCode() ^ country.hashCode();
	}
}
