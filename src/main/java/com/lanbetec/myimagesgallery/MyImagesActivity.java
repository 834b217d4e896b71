/*
 * Lets the Unity side choose a gallery image or take a camera photo, passes that file to
 * WallpaperActivity, and finally sets the cropped result as the wallpaper and reports its path to
 * a Unity game object. StartCameraOrGallery stores the game object name and the image file in
 * fields, and onActivityResult and changeWallPaper read them later, so it must run first. onCreate
 * publishes the live activity in the static Instance.
 */
package com.lanbetec.myimagesgallery;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.prisanex.ScreenInfo;
import com.prisanex.WallpaperActivity;
import com.soundcloud.android.crop.Crop;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyImagesActivity extends UnityPlayerActivity {

	/**
	 * The request code lets onActivityResult tell the two requests apart, and it ignores results
	 * for any other code.
	 */
	private static final int REQUEST_GALLERY = 1, REQUEST_CAMERA = 2;

	/**
	 * Null until onCreate runs, then the most recently created activity; WallpaperTest shows that
	 * while it is null, starting the gallery launches nothing.
	 */
	public static MyImagesActivity Instance;

	private String GameObjectName = "";
	/**
	 * For the camera, the file the camera app is told to write; for the gallery, the cache file
	 * the pick is copied into. Either way, its path goes to WallpaperActivity.
	 */
	private File ImageFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Instance = this;
	}

	public void StartCameraOrGallery(boolean isCameraModeChosen, String gameObjectName, String galleryPath) {
		GameObjectName = gameObjectName;
		if (isCameraModeChosen) {
			// Creates the folder so the camera can write into it; the result is ignored, so a
			// folder that already exists is fine.
			new File(galleryPath).mkdirs();
			// A millisecond timestamp keeps one shot from overwriting an earlier one, unless both
			// fall in the same millisecond.
			ImageFile = new File(galleryPath, "IMG_" + System.currentTimeMillis() + ".jpg");
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(ImageFile)), REQUEST_CAMERA);
		} else {
			// A fixed name, so each pick overwrites the previous one.
			ImageFile = new File(getCacheDir(), "picked_image");
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		// A cancelled or unknown result starts no wallpaper screen and sends Unity nothing.
		if (resultCode != RESULT_OK || (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA)) {
			return;
		}
		try {
			// The picker hands back a content:// Uri, which is no file: copy what it points at.
			if (requestCode == REQUEST_GALLERY) {
				try (InputStream in = getContentResolver().openInputStream(result.getData()); OutputStream out = new FileOutputStream(ImageFile)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0; ) {
						out.write(buffer, 0, n);
					}
				}
			}
			// The path and aspect ratio must be set before WallpaperActivity starts.
			WallpaperActivity.SetupParams(ImageFile.getPath(), MyImagesGallery.GetAspectWidth(), MyImagesGallery.GetAspectHeight());
			startActivity(new Intent(this, WallpaperActivity.class));
		} catch (IOException e) {
			// An I/O failure is only logged: no wallpaper screen opens and Unity gets no message.
			Log.e("ERROR", "exception", e);
		}
	}

	// The cropped image, scaled to the screen, becomes the wallpaper; the game object gets its path.
	public void changeWallPaper(ScreenInfo screenInfo, Intent result) throws IOException {
		String path = Crop.getOutput(result).getPath();
		Bitmap image = BitmapFactory.decodeFile(path);
		// Stretched to the exact screen size without keeping the ratio, so a 9:16 crop fills a
		// 1080x1920 screen with no distortion.
		WallpaperManager.getInstance(this).setBitmap(Bitmap.createScaledBitmap(image, screenInfo.getWidth(), screenInfo.getHeight(), true));
		// Sent only after setBitmap returns; if it throws, Unity is not told.
		UnityPlayer.UnitySendMessage(GameObjectName, "OnWallpaperChanged", path);
	}
}
