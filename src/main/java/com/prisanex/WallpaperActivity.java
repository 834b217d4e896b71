/*
 * Shows a transparent activity that opens the Crop library's cropping screen on a stored source
 * image. When cropping succeeds, it hands the result to MyImagesActivity.Instance to change the
 * wallpaper. SetupParams must be called before this activity starts, because the source path and
 * aspect ratio live in static fields that beginCropImage reads. The activity finishes itself once
 * the crop screen returns.
 */
package com.prisanex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.lanbetec.myimagesgallery.MyImagesActivity;
import com.soundcloud.android.crop.Crop;

import java.io.File;

public class WallpaperActivity extends Activity {

	private static final String CROP_ACTIVITY_CREATED = "crop_activity_state";
	private static String ImageToCropPath ="";
	
	private static int widthAspectRatio = 0, heightAspectRatio = 0;
	
	/**
	 * This is the fixed destination for the cropped image at the root of external storage, so each
	 * crop overwrites the previous file.
	 */
	public static final String FinalImagePath = Environment.getExternalStorageDirectory().getPath() + "/image.jpg";
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The background is transparent so that only the crop screen shows over whatever was
		// behind this activity.
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		boolean isCropActivityCreated = false;
		if (savedInstanceState != null) {
			isCropActivityCreated = savedInstanceState.getBoolean(CROP_ACTIVITY_CREATED);
		}
		// On recreation, for example after rotation, the saved flag is true, so a second crop
		// screen is not launched while the first is still open.
		if (!isCropActivityCreated) {
			beginCropImage();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle out) {
		// Always true, because by the time any state is saved, the crop has already been started
		// from onCreate.
		out.putBoolean(CROP_ACTIVITY_CREATED, true);
		super.onSaveInstanceState(out);
	}

	private void beginCropImage() {
		Uri destination = Uri.fromFile(new File(FinalImagePath));
		Uri source = Uri.fromFile(new File(ImageToCropPath));
		Crop.of(source, destination).withAspect(widthAspectRatio, heightAspectRatio).start(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public static void SetupParams(String imageToCropPath, int widthAR,int heightAR) {
		ImageToCropPath = imageToCropPath;
		widthAspectRatio = widthAR;
		heightAspectRatio = heightAR;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case Crop.REQUEST_CROP:
				try {
					// The Intent from Crop is passed along with this activity's screen info. A
					// missing MyImagesActivity instance or any failure inside changeWallPaper is
					// only logged.
					MyImagesActivity.Instance.changeWallPaper(new ScreenInfo(this),result);
				} catch (Exception e) {
					Log.e("ERROR", "exception", e);
				}

				break;
			}
		}
		// This is reached for cancelled and failed results too, so this activity closes whenever
		// the crop screen returns.
		finish();
	}

}
