package unnamed;

import com.belravan.configuration.SystemConfig;
import com.belravan.i18n.ResourceBundle;
import com.belravan.settings.Settings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The printed date and time menu: areas 1/2 move the year up/down, 3/4 the month,
 * 5/6 the day, 7/8 the hour and 9/10 the minute of the pen's clock.
 */
public class DateTimeMenu
{
	/**
	 * The order follows the area pairs, because (area - 1) / 2 picks the field: areas 9 and 10
	 * give index 4, MINUTE.
	 */
	private static final int[] fields = { Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
		Calendar.HOUR_OF_DAY, Calendar.MINUTE };

	private final Settings settings;
	private final SystemConfig config;
	private final SimpleDateFormat format;

	public DateTimeMenu(Settings settings, ResourceBundle bundle, SystemConfig config)
	{
		this.settings = settings;
		this.config = config;
		this.format = new SimpleDateFormat(bundle.getTextResource("Date.time.format").getText());
		show();
	}

	public void select(int area)
	{
		Calendar calendar = Calendar.getInstance();
		// This works on the pen's clock from config, not on the system time.
		calendar.setTime(new Date(config.getTime()));
		// Odd areas roll up, even ones down. roll does not carry, so minute 59 rolled up gives 0
		// and the hour stays. Area 11 or more would index past fields.
		calendar.roll(fields[(area - 1) / 2], area % 2 == 1);
		config.setTime(calendar.getTime().getTime());
		show();
	}

	private void show()
	{
		Settings.showMessageFor(settings, format.format(new Date(config.getTime())));
	}
}
