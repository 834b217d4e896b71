/*
 * Runs the whole wallpaper flow under Robolectric, driven by system properties, while playing both
 * Unity and the external apps. It starts a gallery or camera request, answers it with an image
 * file and runs WallpaperActivity and its crop screen with Done. It then prints the wallpaper,
 * screen and crop sizes and the message the game object got, followed by values read through
 * DeviceUtils and TelephonyUtils. WallpaperTest also uses answer and crop, called in that order
 * after a request starts.
 */
package com.lanbetec.myimagesgallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.prisanex.ScreenInfo;
import com.prisanex.WallpaperActivity;
import com.soundcloud.android.crop.CropImageActivity;
import com.soundcloud.android.crop.R;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import utils.device.DeviceUtils;
import utils.telephony.TelephonyUtils;

/** Starts the app and does Unity's part (see the README); not a test. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void run() throws Exception {
		// For example "9:16" gives 9 and 16; a value without a colon makes aspect[1] throw.
		String[] aspect = System.getProperty("aspect", "9:16").split(":");
		MyImagesActivity activity = Robolectric.buildActivity(MyImagesActivity.class).setup().get();
		// Boolean.getBoolean is true only when the "camera" property is "true", ignoring case.
		new MyImagesGallery(System.getProperty("object", "Wallpaper"), activity.getExternalFilesDir(null) + "/Gallery",
				Integer.parseInt(aspect[0]), Integer.parseInt(aspect[1])).startActivity(activity, Boolean.getBoolean("camera"));
		// The crop screen runs only when answer delivered an OK result.
		if (answer(activity, new File(System.getProperty("image", "")))) {
			crop(activity, true);
		}
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		ScreenInfo screen = new ScreenInfo(activity);
		Bitmap cropped = BitmapFactory.decodeFile(WallpaperActivity.FinalImagePath);
		// A null wallpaper means a cancel; otherwise the first entry logged under the "Unity" tag
		// is the game object's message.
		System.out.println(wallpaper == null ? "Cancelled: no wallpaper, messages: " + ShadowLog.getLogsForTag("Unity").size()
				: "Game object got: " + ShadowLog.getLogsForTag("Unity").get(0).msg
				+ "\nWallpaper: " + wallpaper.getWidth() + "x" + wallpaper.getHeight() + ", screen: " + screen.getWidth() + "x" + screen.getHeight()
				+ "\nCropped: " + WallpaperActivity.FinalImagePath + ", " + cropped.getWidth() + "x" + cropped.getHeight());
		DeviceUtils d = new DeviceUtils(activity);
		TelephonyUtils t = new TelephonyUtils(activity);
		// getLatitude(true) yields the longitude, as DeviceTest checks.
		System.out.println("AndroidID=" + d.getAndroidID() + " UUId=" + d.getUUId() + " Mac=" + d.getMac() + " AdvertisingId=" + d.getAdvertisingId()
				+ "\nLatitude=" + d.getLatitude(false) + " Longitude=" + d.getLatitude(true) + " Country=" + d.getCountry()
				+ " CountryFromLocale=" + d.getCountryCodeFromeLocale() + " Vendor=" + d.getVendor()
				+ "\nNetworkType=" + t.getNetworkType() + " OperatorName=" + t.getNetworkOperatorName(true) + " Operator=" + t.getNetworkOperatorName(false)
				+ " MobileCountryCode=" + t.getMobileCountryCode() + " Imei=" + t.getImei() + " TelefoneCountryCode=" + t.getTelefoneCountryCode());
	}

	/** As the picker (a content:// Uri) or the camera (writes the file) would; cancelled with no image. */
	static boolean answer(Activity activity, File image) throws Exception {
		ShadowActivity shadow = shadowOf(activity);
		Intent request = shadow.getNextStartedActivityForResult().intent, result = new Intent();
		// Only the camera request carries EXTRA_OUTPUT, so null here means the gallery.
		Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// When the path names no existing file, the request is cancelled and nothing is copied.
		if (!image.isFile()) {
			shadow.receiveResult(request, Activity.RESULT_CANCELED, null);
			return false;
		} else if (output != null) {
			// Acts as the camera by writing the image where the request asked; Files.copy throws
			// if that file already exists.
			Files.copy(image.toPath(), new File(output.getPath()).toPath());
		} else {
			// Acts as the picker: the shadow content resolver serves the image's bytes for this
			// content Uri when the activity opens it.
			result.setData(Uri.parse("content://media/external/images/media/1"));
			shadowOf(activity.getContentResolver()).registerInputStream(result.getData(), new FileInputStream(image));
		}
		shadow.receiveResult(request, Activity.RESULT_OK, result);
		return true;
	}

	/** Runs the started WallpaperActivity and its crop screen, where it presses Done or Cancel. */
	static void crop(Activity activity, boolean done) throws Exception {
		// Built from the intent MyImagesActivity started; setup runs onCreate, which starts the
		// crop request read below.
		WallpaperActivity wallpaper = Robolectric.buildActivity(WallpaperActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		Intent request = shadowOf(wallpaper).getNextStartedActivityForResult().intent;
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request).setup().get();
		// It loads and saves on background threads: Done does nothing until the image is shown.
		for (int i = 0; i < 500 && !crop.isFinishing(); i++) {
			crop.findViewById(done ? R.id.btn_done : R.id.btn_cancel).performClick();
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		// Hands the crop's result code and intent back to WallpaperActivity as its activity
		// result, for Done and Cancel alike.
		shadowOf(wallpaper).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
	}
}
