/*
 * Checks end to end that a picked or photographed image becomes a 9:16 crop, a screen-sized
 * wallpaper and one Unity message naming the crop's path. It also checks that a missing Instance,
 * a cancelled pick or a cancelled crop sets nothing. StartApp's answer and crop helpers play the
 * picker, the camera and the crop screen.
 */
package com.lanbetec.myimagesgallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prisanex.ScreenInfo;
import com.prisanex.WallpaperActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	/**
	 * JUnit builds a fresh instance for each test, so each test gets its own activity, and
	 * onCreate sets Instance to it.
	 */
	private final MyImagesActivity activity = Robolectric.buildActivity(MyImagesActivity.class).setup().get();
	private final File photo = new File("src/test/resources/photo.jpg");

	private void start(boolean camera) {
		// The "Wallpaper" name and the 9:16 aspect are what the assertions below expect.
		new MyImagesGallery("Wallpaper", activity.getExternalFilesDir(null) + "/Gallery", 9, 16).startActivity(activity, camera);
	}

	private Bitmap wallpaper() {
		return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	private void assertBecomesWallpaper(boolean camera) throws Exception {
		start(camera);
		assertTrue(StartApp.answer(activity, photo));
		StartApp.crop(activity, true);
		Bitmap cropped = BitmapFactory.decodeFile(WallpaperActivity.FinalImagePath);
		// 9/16 is 0.5625; the 0.01 tolerance absorbs pixel rounding, e.g. 900x1600.
		assertEquals(9 / 16f, cropped.getWidth() / (float) cropped.getHeight(), 0.01);
		ScreenInfo screen = new ScreenInfo(activity);
		assertEquals(screen.getWidth(), wallpaper().getWidth());
		assertEquals(screen.getHeight(), wallpaper().getHeight());
		// UnitySendMessage logs as object.method(message) under the "Unity" tag.
		assertEquals("Wallpaper.OnWallpaperChanged(" + WallpaperActivity.FinalImagePath + ")", ShadowLog.getLogsForTag("Unity").get(0).msg);
	}

	@Test
	public void pickedImageBecomesWallpaper() throws Exception {
		assertBecomesWallpaper(false);
	}

	@Test
	public void cameraShotBecomesWallpaper() throws Exception {
		assertBecomesWallpaper(true);
	}

	@Test
	public void droppedOrCancelledRequestSetsNothing() throws Exception {
		// With no Instance, starting the gallery must start no activity at all.
		MyImagesActivity.Instance = null;
		start(false);
		assertNull(shadowOf(activity).getNextStartedActivity());
		MyImagesActivity.Instance = activity;
		for (boolean camera : new boolean[] {false, true}) {
			start(camera);
			assertFalse(StartApp.answer(activity, new File("")));
			// After a cancel, the next started intent has no component, so it is not one for
			// WallpaperActivity.
			assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
		}
		start(false);
		StartApp.answer(activity, photo);
		// Pressing Cancel in the crop screen must leave no wallpaper and no Unity message.
		StartApp.crop(activity, false);
		assertNull(wallpaper());
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
	}

	@Test
	public void recreatedWallpaperActivityDoesNotCropAgain() {
		// Built without an intent; setup alone must start the crop request.
		ActivityController<WallpaperActivity> controller = Robolectric.buildActivity(WallpaperActivity.class).setup();
		assertNotNull(shadowOf(controller.get()).getNextStartedActivityForResult());
		controller.recreate();
		// After recreation from saved state, no second crop request may start.
		assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
	}
}
