/* Stand-in for Unity's player activity: loads the game's native library (stubs/main.c). */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
    static {
        System.loadLibrary("main");
    }
}
