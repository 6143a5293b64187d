package unnamed;

import com.belravan.configuration.SystemConfig;
import com.belravan.i18n.Locale;
import com.belravan.settings.Settings;

import java.util.Vector;

/**
 * Makes the options menu: one item, the language, which opens the list of the installed
 * languages with the current one focused.  Choosing one asks to switch to it.
 */
public final class OptionsPanelFactory
{
	// prevents instantiation
	private OptionsPanelFactory() {}

	public static Notebook create(final Settings settings, BookmarkTapPlugin plugin)
	{
		Locale current = SystemConfig.getInstance().getLocale();
		final Vector locales = new Vector();
		Vector names = new Vector();
		// Only installed languages are listed, so list positions can differ from Locales indexes.
		// With it-IT not installed, he-IL is list page 4, not 5; the locales Vector keeps that
		// mapping.
		for (int i = 0; i < Locales.count(); i++) {
			if (Locales.isSupported(i)) {
				Locale locale = Locales.localeAt(i);
				locales.addElement(locale);
				names.addElement(locale.getDisplayName(locale));
			}
		}

		ImageNotebook.setDefaultFocusPath("/images/focus.png");
		ImageNotebook.setDefaultPlainPath("/images/plain.png");
		// If the current language is not in the list, indexOf gives -1 as the focus.
		final ImageNotebook languages = new ImageNotebook(names.toArray(), locales.indexOf(current),
				settings.getContext().getDisplay());
		languages.addPageChangeListener(new PageChangeListener() {
			public void onPagesChanged(Notebook notebook, int start, int count, boolean select) {}

			public void onPageSelected(Notebook notebook, int page) {
				// The current language is read at tap time, since an earlier switch may have
				// changed it.
				settings.startLocaleSwitch(SystemConfig.getInstance().getLocale(), (Locale) locales.elementAt(page), languages);
			}

			public void onPagesReset(Notebook notebook) {}
		});

		Notebook options = new Notebook();
		// With no action listener, the item only opens the languages list.
		options.addItem(null, null, settings.lookupString("Language"), null, languages);
		return options;
	}
}
