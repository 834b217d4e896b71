package utils.telephony;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

import utils.Utils;

public class TelephonyUtils {
	
	private TelephonyManager teleMan;

	/**
	 * If this lookup fails, teleMan stays null and every getter returns its default value.
	 */
	public TelephonyUtils(Activity activity) {
		
		try {
			teleMan = (TelephonyManager)activity.getSystemService( Context.TELEPHONY_SERVICE );
		}catch(Exception e) {

			e.printStackTrace();
		}
	}

	public String getNetworkType() {

		String url = "Unknown";
		try {

			// Any code not listed, including network types added later, maps to "Unknown".
			switch(teleMan.getNetworkType()) {

			case TelephonyManager.NETWORK_TYPE_GPRS:	url = "GPRS";	break;
			case TelephonyManager.NETWORK_TYPE_EDGE:	url = "EDGE";	break;
			case TelephonyManager.NETWORK_TYPE_UMTS:	url = "UMTS";	break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:	url = "HSDPA";	break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:	url = "HSUPA";	break;
			case TelephonyManager.NETWORK_TYPE_HSPA:	url = "HSPA";	break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:	url = "EVDO rev. A";	break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:	url = "EVDO rev. 0";	break;
			case TelephonyManager.NETWORK_TYPE_CDMA:	url = "CDMA";	break;
			case TelephonyManager.NETWORK_TYPE_1xRTT:	url = "1xRTT";	break;
			case TelephonyManager.NETWORK_TYPE_IDEN:	url = "iDen";	break;
			case TelephonyManager.NETWORK_TYPE_EVDO_B:	url = "EVDO rev. B";	break;
			case TelephonyManager.NETWORK_TYPE_LTE:	url = "LTE";	break;
			case TelephonyManager.NETWORK_TYPE_EHRPD:	url = "eHRPD";	break;
			case TelephonyManager.NETWORK_TYPE_HSPAP:	url = "HSPA+";	break;
			default:    url = "Unknown"; 	break;   	//Default Network;
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return(url);	
	}
	
	
	public  String getMobileCountryCode() {

		String url = "null";
		try {

			String simCountry = teleMan.getSimCountryIso();
			// Only a two-letter code is accepted. Anything else falls through to the network
			// country, or leaves the result as "null" on CDMA phones.
			if (!simCountry.isEmpty() && simCountry.length() == 2) {

				url = simCountry.toLowerCase(Locale.US);
			}

			// the network country is not used on CDMA devices
			else if (teleMan.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {

				String networkCountry = teleMan.getNetworkCountryIso();
				// A network country that is not two letters also leaves the result as "null".
				if (!networkCountry.isEmpty() && networkCountry.length() == 2) {

					url = networkCountry.toLowerCase(Locale.US);
				}
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		return(url);
	}
	
	public  String getImei() {

		String url = "null";
		try {

			url = teleMan.getDeviceId();

		} catch (Exception e) {

			e.printStackTrace();
		}

		return(url);
	}
	
	public String getTelefoneCountryCode() {

		String url = "null";
		try {

			// Unlike getMobileCountryCode, this passes the SIM country on with no length check and
			// no network fallback.
			url = Utils.LocaleISO3(teleMan.getSimCountryIso());

		} catch (Exception e) {

			e.printStackTrace();
		}

		return(url);	
	}

	public String getNetworkOperatorName(boolean getName) {

		String url = "null";
		try {

			// true gives the operator's display name; false gives the numeric operator code.
			if (getName)
				url = teleMan.getNetworkOperatorName();

			else
				url = teleMan.getNetworkOperator();

		} catch (Exception e) {

			e.printStackTrace();
		}

		return(url);
    }
	
}
