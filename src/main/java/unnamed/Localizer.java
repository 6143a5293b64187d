package unnamed;

import com.belravan.i18n.ResourceBundle;
import com.belravan.i18n.TextResource;

/**
 * Looks up the penlet's texts: in the bundle, then in the fallback bundle, else the key itself.
 */
public class Localizer
{
	private final ResourceBundle bundle;
	private final ResourceBundle fallback;

	public Localizer(ResourceBundle bundle, ResourceBundle fallback)
	{
		this.bundle = bundle;
		this.fallback = fallback;
	}

	public String lookup(String key)
	{
		TextResource text = bundle.getTextResource(key);
		// With no fallback bundle, a key missing from the bundle goes straight to the key itself.
		if (text == null && fallback != null)
		{
			text = fallback.getTextResource(key);
		}
		// This never returns null: a key found nowhere is shown as written.
		return text != null ? text.getText() : key;
	}
}
