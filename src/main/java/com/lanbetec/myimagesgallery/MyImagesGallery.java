/*
 * Holds the settings for a gallery or camera request and forwards them, on the UI thread, to the
 * shared MyImagesActivity instance. The aspect values are kept static, so other classes read them
 * through the static getters without holding an instance.
 */
package com.lanbetec.myimagesgallery;

import android.app.Activity;

public class MyImagesGallery {
	
	private static int aspectWidth = 0;
	private static int aspectHeight = 0;
	private String GameObjectName = "";
	private String GalleryPath = "";
	

	public MyImagesGallery(String gameObjectName,String galleryPath, int aspectWidth, int aspectHeight) {
		this.GameObjectName = gameObjectName;
		this.GalleryPath = galleryPath;
		// These are static fields, so each new instance overwrites the values that GetAspectWidth
		// and GetAspectHeight return to every caller.
		MyImagesGallery.aspectHeight = aspectHeight;
		MyImagesGallery.aspectWidth = aspectWidth;
	}

	public void startActivity(Activity activity, final boolean isCameraModeChosen) {
		
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If no MyImagesActivity instance exists yet, the request is dropped without any
				// error.
				if(MyImagesActivity.Instance!=null){
					MyImagesActivity.Instance.StartCameraOrGallery(isCameraModeChosen, GameObjectName, GalleryPath);
				}
			}
		});
	}

	public static int GetAspectWidth() {
		return aspectWidth;
	}

	public static int GetAspectHeight() {
		return aspectHeight;
	}
}
