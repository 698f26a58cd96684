/*
 * Stand-in for Unity's player activity: a plain Activity that loads the game's native library
 * (stubs/main.c) as the engine does, so the subclass's native methods resolve.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
    static {
        System.loadLibrary("main");
    }
}
