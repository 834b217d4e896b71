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

			case 1:  	url = "GPRS"; 		break;   	//TelephonyManager.NETWORK_TYPE_GPRS
			case 2:  	url = "EDGE"; 		break;   	//TelephonyManager.NETWORK_TYPE_EDGE
			case 3: 	url = "UMTS";   	break;   	//TelephonyManager.NETWORK_TYPE_UMTS
			case 8: 	url = "HSDPA";  	break;   	//TelephonyManager.NETWORK_TYPE_HSDPA
			case 9: 	url = "HSUPA";  	break;   	//	TelephonyManager.NETWORK_TYPE_HSUPA
			case 10: 	url = "HSPA";   	break;   	//TelephonyManager.NETWORK_TYPE_HSPA
			case 6: 	url = "EVDO rev. A";break;   //TelephonyManager.NETWORK_TYPE_EVDO_A
			case 5: 	url = "EVDO rev. 0";break;   //TelephonyManager.NETWORK_TYPE_EVDO_0
			case 4: 	url = "CDMA";       break;   //TelephonyManager.NETWORK_TYPE_CDMA
			case 7: 	url = "1xRTT";  	break;   	//TelephonyManager.NETWORK_TYPE_1xRTT
			case 11: 	url = "iDen";   	break;   	//TelephonyManager.NETWORK_TYPE_IDEN
			case 12: 	url = "EVDO rev. B";break;   //TelephonyManager.NETWORK_TYPE_EVDO_B
			case 13: 	url = "LTE";    	break;   	//TelephonyManager.NETWORK_TYPE_LTE
			case 14: 	url = "eHRPD";  	break;   	//	TelephonyManager.NETWORK_TYPE_EHRPD
			case 15: 	url = "HSPA+";  	break;   	//TelephonyManager.NETWORK_TYPE_HSPAP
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
