package unnamed;

import com.belravan.penlet.Penlet;
import com.belravan.settings.Settings;
import com.belravan.util.TimerTask;

/**
 * Ends a message once its time is up and returns to the pen's default screen.
 */
public class TimeoutTask extends TimerTask
{
	private final Settings settings;

	public TimeoutTask(Settings settings)
	{
		this.settings = settings;
	}

	/**
	 * settings must also be a Penlet, or the cast throws ClassCastException. The state change is
	 * announced before the default screen is shown.
	 */
	public void run()
	{
		((Penlet) settings).getContext().notifyStateChange(false);
		((Penlet) settings).getContext().getDisplay().showDefaultScreen();
	}
}
