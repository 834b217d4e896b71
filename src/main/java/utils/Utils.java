package utils;

import java.util.Locale;

public class Utils {

	/**
	 * A two-letter country code to the lowercase three-letter one ("de" gives "deu"); "" gives "".
	 */
	public static String LocaleISO3(String country) {
		return new Locale("", country).getISO3Country().toLowerCase(Locale.US);
	}
}
