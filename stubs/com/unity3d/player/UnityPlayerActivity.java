package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's UnityPlayerActivity, which the Unity engine supplies in a real build: a
 * plain Activity.
 */
public class UnityPlayerActivity extends Activity {
}
