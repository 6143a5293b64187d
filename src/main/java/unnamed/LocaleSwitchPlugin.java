package unnamed;

import com.belravan.display.Displayable;
import com.belravan.event.PenTipEvent;
import com.belravan.i18n.Locale;
import com.belravan.penlet.AbstractPenletPlugin;
import com.belravan.penlet.PenletStateChangeException;
import com.belravan.settings.Settings;

/**
 * While active, this plugin asks to switch the pen to the chosen language; the next pen-down
 * on its question confirms the switch.  Either way it then deactivates.
 */
public class LocaleSwitchPlugin extends AbstractPenletPlugin
{
	private final Settings settings;
	private Locale current;
	private Locale chosen;
	private boolean switched;
	private Displayable question;

	public LocaleSwitchPlugin(Settings settings)
	{
		super(settings, false);
		this.settings = settings;
	}

	public void setLocales(Locale current, Locale chosen)
	{
		this.current = current;
		this.chosen = chosen;
	}

	public void activate() throws PenletStateChangeException
	{
		// This is reset before activating, so wasSwitched reports only this round.
		switched = false;
		super.activate();
		// setLocales must come first; with chosen null this throws NullPointerException.
		if (chosen.equals(current)) {
			settings.showPanel(settings.localizeText("Locale.Already.Current", chosen), null);
			deactivate();
		} else {
			settings.showPanel(settings.localizeText("Locale.Switching", chosen), null);
			// The question panel is kept so that a later tap confirms only while it is still on
			// the display.
			question = getDisplay().getCurrent();
		}
	}

	public boolean onPenTipEvent(PenTipEvent event)
	{
		// Events of any other id pass on unhandled.
		if (event.getId() != 100) {
			return false;
		}
		// A tap confirms only while the question is shown.
		if (getDisplay().getCurrent() == question) {
			settings.getContext().getSystemConfiguration().setLocale(chosen);
			switched = true;
		}
		// Any such pen-down ends the plugin, and the event counts as consumed only when it
		// confirmed the switch.
		deactivate();
		return switched;
	}

	public boolean wasSwitched()
	{
		return switched;
	}
}
