/*
 * Gathers device and network identifiers, location and country for the given activity, each
 * through its own getter. Every getter wraps its lookup in a try block, prints any exception and
 * returns a fallback instead of throwing. The fallback is the string "null" for most getters and
 * an empty string for the two country getters. WifiInfo is read once in the constructor and shared
 * by getMac and getUUId.
 */
package utils.device;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Locale;
import java.util.UUID;

import utils.telephony.TelephonyUtils;

public class DeviceUtils {

	 private WifiInfo wifiInfo;
	private Activity activity;

	public DeviceUtils(Activity activity) {
		 this.activity = activity;
		 try
		 {
			 // If the Wi-Fi service lookup fails, wifiInfo stays null, and the MAC-based getters
			 // then throw inside their try blocks and return "null".
			 WifiManager wifiMan = (WifiManager) this.activity.getApplicationContext().getSystemService( Context.WIFI_SERVICE );
			 wifiInfo = wifiMan.getConnectionInfo(); 
		 }catch(Exception e){
			 
		 }
	}

	public  String getAndroidID() {

		// The fallback here, and in most getters below, is the literal string "null", not a null
		// reference.
		String result = "null";
		try {

			result = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

		} catch (Exception e) {

			e.printStackTrace();
		}

		return (result);

	}

	public  String getUUId() {

		String result = "null";
		try {

			String macAddr = wifiInfo.getMacAddress();
			// Both int hash codes are widened to long and used as the high and low 64 bits.
			// Because getAndroidID returns "null" on failure, the UUID can still be built from
			// that string's hash.
			UUID deviceUuid = new UUID(getAndroidID().hashCode(), macAddr.hashCode());
			result = deviceUuid.toString();

		} catch (Exception e) {

			e.printStackTrace();
		}

		return (result);

	}

	public String getMac() {

		String result = "null";
		try {

			result = wifiInfo.getMacAddress();

		} catch (Exception e) {

			e.printStackTrace();
		}

		return (result);
	}

	public  String getLatitude(boolean getLon) {

		String result = "null";
		try {

			// Get Gps info
			LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
			// The last GPS fix is preferred, and the network provider is tried only when GPS has
			// none. If both are null, the dereference below throws and "null" is returned.
			Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null)
				location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

			// When getLon is true this returns longitude; when false it returns latitude, so one
			// method serves both coordinates.
			if (getLon)
				result = String.valueOf(location.getLongitude());
			else
				result = String.valueOf(location.getLatitude());

		} catch (Exception e) {

			e.printStackTrace();
		}

		return (result);
	}

	public String getAdvertisingId() {

		String result = "null";
		try {

			// getAdvertisingIdInfo blocks on Google Play services and throws if called on the main
			// thread; in that case "null" is returned.
			AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity);
			result = adInfo.getId();

		} catch (Exception e) {

			e.printStackTrace();
		}

		return (result);

	}

	public String getCountry() {

		String result = "";
		try {

			TelephonyUtils telephonyUtils = new TelephonyUtils(activity);
			result = telephonyUtils.getTelefoneCountryCode();

			// Uses the locale's three-letter country, lowercased, only when the telephony code is
			// empty or "null" (its lookup failed).
			if (result.isEmpty() || result.equals("null"))
				result = getCountryCodeFromeLocale();

		} catch (Exception e) {

			e.printStackTrace();
		}

		return (result);

	}

	public String getCountryCodeFromeLocale() {

		String result = "";
		try {

			// Uses the configuration's primary locale, so a device set to en_US gives "usa".
			result = activity.getResources().getConfiguration().locale.getISO3Country().toLowerCase(Locale.US);

		} catch (Exception e) {

			e.printStackTrace();
		}

		return (result);

	}

	public String getVendor() {

		String result = "null";
		try {

			// Make the manufacturer's name nicer
			StringBuffer manufacturer = new StringBuffer(Build.MANUFACTURER.toLowerCase(Locale.US));
			// Only the first letter is capitalised, so "SAMSUNG" becomes "Samsung". An empty
			// manufacturer makes charAt(0) throw, which leaves "null".
			manufacturer.setCharAt(0, Character.toUpperCase(manufacturer.charAt(0)));
			result = manufacturer.toString();

		} catch (Exception e) {

			e.printStackTrace();
		}

		return (result);

	}
}
