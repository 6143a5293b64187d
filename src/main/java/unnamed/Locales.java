package unnamed;

import com.belravan.configuration.SystemConfig;
import com.belravan.i18n.Locale;

/**
 * The languages printed on the paper, one area each from FIRST_AREA on; an area answers
 * only for a language that the pen has installed.
 */
public final class Locales
{
	/**
	 * Areas map in array order: 25 is en-US, 26 fr-FR, and so on to 30, he-IL.
	 */
	private static final int FIRST_AREA = 25;
	private static final Locale[] locales = { new Locale("en", "US"), new Locale("fr", "FR"),
		new Locale("de", "DE"), new Locale("es", "ES"), new Locale("it", "IT"), new Locale("he", "IL") };

	// prevents instantiation
	private Locales() {}

	public static Locale localeForArea(int areaId)
	{
		int i = areaId - FIRST_AREA;
		// The bounds check comes first, so isSupported never indexes past the array. An area out
		// of range or not installed gives null.
		return 0 <= i && i < locales.length && isSupported(i) ? locales[i] : null;
	}

	public static int count()
	{
		return locales.length;
	}

	public static Locale localeAt(int i)
	{
		return locales[i];
	}

	/// Whether the pen has this language installed
	public static boolean isSupported(int i)
	{
		// This asks the newest SystemConfig on every call.
		return SystemConfig.getInstance().isInstalled(locales[i]);
	}
}
