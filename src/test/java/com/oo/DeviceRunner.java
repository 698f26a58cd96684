/* Stand-in for the device and Unity's scripts, not a test: plays standard input to YdActivity. */
package com.oo;

import android.app.AlertDialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DeviceRunner {

    /**
     * forEach exits with 1 on the first failure, so only that trace is printed, and the run exits
     * with 0 when nothing failed.
     */
    public static void main(String[] args) {
        JUnitCore.runClasses(DeviceRunner.class).getFailures().forEach(f -> {
            System.out.println(f.getTrace());
            System.exit(1);
        });
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        // Sends the game's and the stubs' log lines to standard output, so they appear among the
        // runner's own lines.
        ShadowLog.stream = System.out;
        ActivityController<YdActivity> controller = Robolectric.buildActivity(YdActivity.class).setup();
        YdActivity activity = controller.get();
        // Lets delayed start-up work run first, such as the reward video load that comes a second
        // after launch.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Counts the toasts already printed, so each step prints only the new ones.
        int toasts = 0;
        // Tells which of pause or resume the next line may ask for.
        boolean paused = false;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // The latest dialog can be an old, dismissed one, so it counts only while isShowing.
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            boolean asking = dialog != null && dialog.isShowing();
            if (line.equals("back")) {
                // Both down and up are sent, as a real key press would send them.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (asking && line.matches("quit|cancel")) {
                // Quit presses the positive button and cancel the negative one.
                dialog.getButton(line.equals("quit") ? AlertDialog.BUTTON_POSITIVE
                        : AlertDialog.BUTTON_NEGATIVE).performClick();
            } else if (line.equals(paused ? "resume" : "pause")) {
                controller = paused ? controller.restart().resume() : controller.pause().stop();
                paused = !paused;
            } else if (line.matches("quit|cancel|pause|resume")) {
                System.out.println("runner: cannot " + line + " now");
            } else {
                // The copy exists because the lambda needs a variable that stays fixed, and line
                // changes each turn of the loop.
                String value = line;
                // JNI calls come from a thread other than main, as Unity's would, and join makes
                // the call finish before the looper is drained.
                Thread unity = new Thread(() -> activity.onJniCall(value));
                unity.start();
                unity.join();
            }
            // Runs what the call posted to the main thread, so toasts and logs from this line show
            // up before the next one is read.
            ShadowLooper.idleMainLooper();
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        // Stops first when still running, so destroy comes after pause and stop.
        if (!paused) {
            controller.pause().stop();
        }
        controller.destroy();
    }
}
