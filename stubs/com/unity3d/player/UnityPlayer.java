package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for Unity's UnityPlayer, which the Unity engine supplies in a real build: it only logs
 * each message under the tag "Unity".
 */
public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
