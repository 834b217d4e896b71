/*
 * Checks DeviceUtils and TelephonyUtils against values planted in Robolectric's shadows of
 * settings, Wi-Fi, location, telephony and build info. Tests plant values before or between reads,
 * so the order of setters and getters within a test matters. A missing value comes back as the
 * string "null", not as null.
 */
package utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;

import utils.device.DeviceUtils;
import utils.telephony.TelephonyUtils;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * The shadow of the activity's TelephonyManager; tests set SIM, network and phone values on
	 * it.
	 */
	private final ShadowTelephonyManager phone = shadowOf(activity.getSystemService(TelephonyManager.class));

	private static final String ID = "a1b2c3", MAC = "aa:bb:cc:dd:ee:ff";

	@Test
	public void identity() {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, ID);
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress(MAC);
		shadowOf(activity.getApplicationContext().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
		DeviceUtils device = new DeviceUtils(activity);
		assertEquals(ID, device.getAndroidID());
		assertEquals(MAC, device.getMac());
		// The UUID takes its high 64 bits from the ANDROID_ID's hashCode and its low 64 bits from
		// the MAC's, so the same pair always gives the same UUID.
		assertEquals(new UUID(ID.hashCode(), MAC.hashCode()).toString(), device.getUUId());
		// Checks only that some ID comes back, not its value.
		assertNotEquals("null", device.getAdvertisingId());
	}

	@Test
	public void locationFromGpsElseNetworkElseNull() {
		ShadowLocationManager locations = shadowOf(activity.getSystemService(LocationManager.class));
		DeviceUtils device = new DeviceUtils(activity);
		// With no last known location, the result is "null".
		assertEquals("null", device.getLatitude(false));
		Location network = new Location(""), gps = new Location("");
		network.setLatitude(1);
		gps.setLatitude(3);
		gps.setLongitude(4);
		locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network);
		// With only a network fix, its latitude is used.
		assertEquals("1.0", device.getLatitude(false));
		locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
		// Once a GPS fix exists it takes precedence, giving 3.0; getLatitude(true) gives its
		// longitude, 4.0.
		assertEquals("3.0", device.getLatitude(false));
		assertEquals("4.0", device.getLatitude(true));
	}

	@Test
	@Config(qualifiers = "fr-rFR")
	public void countryFromSimElseLocale() {
		DeviceUtils device = new DeviceUtils(activity);
		assertEquals("fra", device.getCountry());
		assertEquals("fra", device.getCountryCodeFromeLocale());
		// A SIM country overrides the locale, and its three-letter code comes back as "deu".
		phone.setSimCountryIso("de");
		assertEquals("deu", device.getCountry());
	}

	@Test
	public void vendorCapitalised() {
		// An all-caps manufacturer comes back with only the first letter upper-case.
		ShadowBuild.setManufacturer("SAMSUNG");
		assertEquals("Samsung", new DeviceUtils(activity).getVendor());
	}

	@Test
	public void network() {
		TelephonyUtils telephony = new TelephonyUtils(activity);
		phone.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		assertEquals("LTE", telephony.getNetworkType());
		phone.setNetworkType(TelephonyManager.NETWORK_TYPE_NR);
		// NR is not mapped to a name, so the result is "Unknown".
		assertEquals("Unknown", telephony.getNetworkType());
		phone.setNetworkOperatorName("Telekom");
		phone.setNetworkOperator("26201");
		// true gives the operator's name, and false gives its numeric operator string.
		assertEquals("Telekom", telephony.getNetworkOperatorName(true));
		assertEquals("26201", telephony.getNetworkOperatorName(false));
	}

	@Test
	public void sim() {
		TelephonyUtils telephony = new TelephonyUtils(activity);
		phone.setDeviceId("356938035643809");
		assertEquals("356938035643809", telephony.getImei());
		phone.setNetworkCountryIso("FR");
		// "FR" comes back lower-cased.
		assertEquals("fr", telephony.getMobileCountryCode());
		phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		// On a CDMA phone the network country is not used, so the result is "null" until a SIM
		// country is set.
		assertEquals("null", telephony.getMobileCountryCode());
		phone.setSimCountryIso("DE");
		assertEquals("de", telephony.getMobileCountryCode());
		// The three-letter code of the SIM country.
		assertEquals("deu", telephony.getTelefoneCountryCode());
	}
}
