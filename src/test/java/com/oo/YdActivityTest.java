package com.oo;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.galrarex.main.BusinessAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YdActivityTest {
    /**
     * Built anew for each test method. setup runs create, start and resume.
     */
    private final ActivityController<YdActivity> controller =
            Robolectric.buildActivity(YdActivity.class).setup();
    private final YdActivity activity = controller.get();

    /**
     * Drains the main looper first, so callbacks the stubs posted have logged. It gives an empty
     * string when the tag has nothing.
     */
    private static String logs(String tag) {
        ShadowLooper.idleMainLooper();
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg + "\n").reduce("", String::concat);
    }

    /**
     * Same order as the runner: another thread, join, then drain the posted work.
     */
    private void unityCalls(String value) throws InterruptedException {
        Thread unity = new Thread(() -> activity.onJniCall(value));
        unity.start();
        unity.join();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void startLogsInAndLoadsTheRewardVideoASecondLater() {
        assertTrue(activity.bGameLogin);
        // No load has run before a second has passed; after it, exactly one reward video load for
        // its placement is logged.
        assertEquals("", logs("HNAdSDK"));
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals("load REWARD_VIDEO 10000010126\n", logs("HNAdSDK"));
    }

    @Test
    public void lifecycleCallsReachTheUnionSdk() {
        controller.pause().stop().restart().resume().newIntent(new Intent()).destroy();
        // The expected order puts the stub's posted guest login between onResume and onPause.
        assertEquals("onMainActivityCreate\nonStart\nonResume\nlogin: guest\nonPause\nonStop\n"
                + "onRestart\nonStart\nonResume\nonNewIntent\nonDestroy\n", logs("HNCUnionSDK"));
    }

    @Test
    public void returnFromBackgroundAsksForTheSecondInterstitialAndGoesOn() {
        controller.pause().stop().restart().resume();
        // The ID after INTERSTITIAL is empty, hence the two spaces: the stub fails the load,
        // nothing shows and the activity does not finish.
        assertTrue(logs("galrarex").contains("进入前台\nINTERSTITIAL ad  failed: empty placement ID"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksToQuitAndCancelKeepsTheGame() {
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unityToastsShowFromAnotherThread() throws InterruptedException {
        // Toasts must appear even though the calls come from a thread other than main.
        unityCalls("ToastSpin");
        assertEquals("概率：12.5%", ShadowToast.getTextOfLatestToast());
        unityCalls("toast_buy_false");
        assertEquals("购买失败：金币不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenShowsTheFirstInterstitial() throws InterruptedException {
        unityCalls("ShowFullScreen");
        assertTrue(logs("HNAdSDK").contains("show INTERSTITIAL 10000010148"));
    }

    @Test
    public void rewardVideoRewardsTwice() throws InterruptedException {
        // After the one-second load, a first show uses up the loaded ad; closing it loads another,
        // so the second show can reward too.
        ShadowLooper.idleMainLooper(1, SECONDS);
        unityCalls("ShowRewardVideoAdForActionCall");
        unityCalls("ShowRewardVideoAdForActionCall");
        assertTrue(logs("galrarex").contains(
                "激励视频播放完成！\ncallJava: ShowRewardVideoAdForActionCall\n激励视频播放完成！"));
    }

    @Test
    public void noAdOnReturnWhileAnAdIsOpenAndAFailureClosesIt() {
        ShadowLooper.idleMainLooper(1, SECONDS);
        activity.onJniCall("ShowRewardVideoAdForActionCall");
        activity.onJniCall("ShowRewardVideoAdForActionCall");
        // Runs only one posted task, so an ad still counts as open when the activity returns to
        // the front.
        ShadowLooper.runMainLooperOneTask();
        assertFalse(BusinessAd.getInstance().isShowBackInter3Ad());
        controller.pause().resume();
        // After the return line no interstitial failure appears, so none was asked for while the
        // ad was open. The second show fails with "ad not loaded", and that failure closes the ad.
        assertTrue(logs("galrarex").endsWith("进入前台\ncallJava: ShowRewardVideoAdForActionCall\n"
                + "激励视频播放完成！\nREWARD_VIDEO ad 10000010126 failed: ad not loaded: 10000010126\n"));
        assertTrue(BusinessAd.getInstance().isShowBackInter3Ad());
        // The failed show also loaded the reward video again, so this call shows and rewards.
        activity.onJniCall("ShowRewardVideoAdForActionCall");
        assertTrue(logs("galrarex").endsWith("激励视频播放完成！\n"));
    }
}
