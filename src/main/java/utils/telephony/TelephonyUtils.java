/*
 * Reads network type, country, device ID and operator details from the TelephonyManager obtained
 * once in the constructor. Each getter catches its own exceptions and returns a fallback:
 * "Unknown" for the network type and the string "null" for the rest. A null manager therefore only
 * ever yields fallbacks.
 */
package utils.telephony;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

import utils.Utils;

public class TelephonyUtils {
	
	private TelephonyManager teleMan;

	public TelephonyUtils(Activity activity) {
		
		try {
			// If this fails, teleMan stays null and every later call throws inside the getters'
			// try blocks.
			teleMan = (TelephonyManager)activity.getSystemService( Context.TELEPHONY_SERVICE );
		}catch(Exception e) {

			e.printStackTrace();
		}
	}

	public String getNetworkType() {

		String result = "Unknown";
		try {

			// Maps the framework's integer constant to a display label. Any type not listed,
			// including NETWORK_TYPE_UNKNOWN, falls through to "Unknown".
			switch(teleMan.getNetworkType()) {

			case TelephonyManager.NETWORK_TYPE_GPRS:	result = "GPRS";	break;
			case TelephonyManager.NETWORK_TYPE_EDGE:	result = "EDGE";	break;
			case TelephonyManager.NETWORK_TYPE_UMTS:	result = "UMTS";	break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:	result = "HSDPA";	break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:	result = "HSUPA";	break;
			case TelephonyManager.NETWORK_TYPE_HSPA:	result = "HSPA";	break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:	result = "EVDO rev. A";	break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:	result = "EVDO rev. 0";	break;
			case TelephonyManager.NETWORK_TYPE_CDMA:	result = "CDMA";	break;
			case TelephonyManager.NETWORK_TYPE_1xRTT:	result = "1xRTT";	break;
			case TelephonyManager.NETWORK_TYPE_IDEN:	result = "iDen";	break;
			case TelephonyManager.NETWORK_TYPE_EVDO_B:	result = "EVDO rev. B";	break;
			case TelephonyManager.NETWORK_TYPE_LTE:	result = "LTE";	break;
			case TelephonyManager.NETWORK_TYPE_EHRPD:	result = "eHRPD";	break;
			case TelephonyManager.NETWORK_TYPE_HSPAP:	result = "HSPA+";	break;
			default:    result = "Unknown"; 	break;   	//Default Network;
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return(result);	
	}
	
	
	public  String getMobileCountryCode() {

		String result = "null";
		try {

			String simCountry = teleMan.getSimCountryIso();
			// Only a two-letter code is accepted, so a SIM reporting "US" gives "us". An empty or
			// other-length value falls through to the network country.
			if (!simCountry.isEmpty() && simCountry.length() == 2) {

				result = simCountry.toLowerCase(Locale.US);
			}

			// the network country is not used on CDMA devices
			else if (teleMan.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {

				String networkCountry = teleMan.getNetworkCountryIso();
				// This is the same two-letter check. If it also fails, or the phone is CDMA, the
				// result stays "null".
				if (!networkCountry.isEmpty() && networkCountry.length() == 2) {

					result = networkCountry.toLowerCase(Locale.US);
				}
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return(result);
	}
	
	public  String getImei() {

		String result = "null";
		try {

			// getDeviceId needs phone-state permission; a SecurityException here is caught and
			// "null" is returned.
			result = teleMan.getDeviceId();

		} catch (Exception e) {

			e.printStackTrace();
		}

		return(result);
	}
	
	public String getTelefoneCountryCode() {

		String result = "null";
		try {

			// Passes the SIM country ISO through Utils.LocaleISO3. DeviceUtils.getCountry treats
			// an empty or "null" result from here as a failure.
			result = Utils.LocaleISO3(teleMan.getSimCountryIso());

		} catch (Exception e) {

			e.printStackTrace();
		}

		return(result);	
	}

	public String getNetworkOperatorName(boolean getName) {

		String result = "null";
		try {

			// When getName is true this returns the operator's display name; when false it returns
			// getNetworkOperator, the numeric MCC plus MNC string.
			if (getName)
				result = teleMan.getNetworkOperatorName();

			else
				result = teleMan.getNetworkOperator();

		} catch (Exception e) {

			e.printStackTrace();
		}

		return(result);
    }
	
}
