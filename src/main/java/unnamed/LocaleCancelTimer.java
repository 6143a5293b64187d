package unnamed;

import com.belravan.settings.Settings;
import com.belravan.util.InactivityTimer;

public class LocaleCancelTimer extends InactivityTimer 
{
	private final Settings settings;
    
	public LocaleCancelTimer(Settings settings)
	{
		this.settings = settings;
	}
	
	/// Notify inactivity and decide what to do
    protected void notifyNoActivity()
    {
    	// Decrementing before the check means a countdown of 1 cancels on this very call.
    	Settings.decrementCountdown(settings);
    	// Once the countdown reaches zero, cancel the locale switch and show a message
    	if (Settings.getCountdown(settings) == 0)
    	{
    		Settings.setInactivityTimer(settings, null);
    		settings.playSound(10);
    		Settings.showMessageFor(settings, settings.lookupString("Locale.Switch.Canceled"));
    		Settings.setLastAreaIdFor(settings, 0);
    		Settings.startTimeoutFor(settings, 5000);
    	}
    	else
    	{
    		settings.playSound(9);
    		// Re-arm for one more second so each tick lowers the countdown by one.
    		startTimer(1000);
    	}
    }
}
