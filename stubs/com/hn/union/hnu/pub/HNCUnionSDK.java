/* Stand-in for the union SDK: logs lifecycle calls, logs a guest in, asks before quitting. */
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

public class HNCUnionSDK {
    private static final String TAG = "HNCUnionSDK";

    public static void login(final Activity activity, final IHNELoginResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || activity.isFinishing()) {
                listener.onFailure("no usable activity");
            } else {
                Log.i(TAG, "login: guest");
                listener.onSuccess(new UserInfo());
            }
        });
    }

    public static void quit(Activity activity, final IHNQuitResultListener listener) {
        Log.i(TAG, "quit: asking");
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .setOnCancelListener(dialog -> listener.onCancel())
                .show();
    }

    public static void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode,
                                        Intent data) {
        Log.i(TAG, "onActivityResult");
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode,
                                                  String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult");
    }
}
