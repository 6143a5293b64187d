package unnamed;

import com.belravan.configuration.SystemConfig;
import com.belravan.settings.Settings;
import com.belravan.util.InactivityTimer;

/**
 * A countdown timer that applies the pending locale once it runs out.
 * If the pending locale already matches the system locale, the penlet returns to the default screen instead.
 */
public class LocaleSwitchTimer extends InactivityTimer 
{
	private final Settings settings;
	/**
	 * Counts down one per tick from 9, and the tick that finds 0 acts, so the tenth tick switches.
	 */
	int remainingSeconds;
	/**
	 * Cleared by stopTimer so that a tick already in progress does not re-arm the timer.
	 */
	boolean active;

    
	public LocaleSwitchTimer(Settings settings)
	{
        this.settings = settings;
        this.remainingSeconds = 9;
        this.active = true;
	}
	
	/// Notify inactivity and decide what to do
    protected void notifyNoActivity()
    {
    	// Once the countdown reaches zero, apply the pending locale or return to the default screen
        if(remainingSeconds == 0)
        {
            // settings.locale must be non-null whenever this runs.
            if (!settings.locale.equals(SystemConfig.getInstance().getLocale()))
            {
                settings.getContext().getSystemConfiguration().setLocale(settings.locale);
                settings.locale = null;
                Settings.setInactivityTimer(settings, null);
            }
            else
            {
                settings.getContext().notifyStateChange(false);
                settings.getContext().getDisplay().showDefaultScreen();
            }
        }
        else
        {
            remainingSeconds--;
            if (!settings.locale.equals(SystemConfig.getInstance().getLocale()))
            {
                // Ticks stay silent when the pending locale already matches the system locale.
                settings.playSound(9);
            }
            if (active)
            {
                startTimer(1000);
            }
        }
    }

    @Override
    public void stopTimer() {
        super.stopTimer();
        active = false;
    }
}
