/*
 * Connects a Unity game activity to a union SDK for lifecycle forwarding, login and quit, and to
 * an ad manager for interstitial and reward video ads. Unity calls onJniCall with a command
 * string, from any thread, and the string is posted to a main-looper handler whose callJava shows
 * toasts or ads. A completed reward video is reported back to native code through setRewardFlag.
 * The bPause flag set in onPause and the bGameLogin flag set on login success together decide
 * whether coming back to the foreground shows an interstitial.
 */
package com.oo;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdInternalListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;
import com.unity3d.player.UnityPlayerActivity;
import com.galrarex.main.AdsParams;
import com.galrarex.main.BusinessAd;

public class YdActivity extends UnityPlayerActivity {

    public boolean bPause = false;
    public boolean bGameLogin = false;
    public boolean bHideBanner = false;
    /**
     * Bound to the main looper, so callJava's toasts and ad calls run on the UI thread whatever
     * thread sent the message; messages with any other what value only reach super.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_MSG_CALLJAVA) {
                callJava((String) msg.obj);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this call has to
        // stay ahead of super.onCreate or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Deferred by 1000 ms on the main looper, so the native hook registers only after onCreate
        // and the start-up calls below have returned.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void  run(){
                registerUnityHook();
            }
        }, 1*1000);
        // Hands this activity to native code before the SDK and ad manager are set up.
        registerCallBack(this);
        HNCUnionSDK.onMainActivityCreate(this);

        // Only success sets bGameLogin; on failure it stays false, so the foreground interstitial
        // in onResume never shows for this run.
        HNCUnionSDK.login(this, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                bGameLogin = true;
            }

            @Override
            public void onFailure(String s) {
            }
        });

        BusinessAd.getInstance().init(this);
        // Preloads the reward video one second later, after the ad manager's init on the line
        // above.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                BusinessAd.getInstance().loadRewardVideoAd();
            }
        }, 1000);
        // 初始化工具
        initTools(getResources().getAssets());
    }

    @Override
    public void onStart() {
        super.onStart();
        HNCUnionSDK.onStart(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        HNCUnionSDK.onRestart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume after onCreate sees bPause false and shows nothing; after a pause and
        // a successful login, a resume shows InterstitialAd2ID if the ad manager allows it.
        if (bPause && bGameLogin) {
            Log.i("galrarex", "进入前台");
            //从后台进入前台
            if (BusinessAd.getInstance().isShowBackInter3Ad()) {
                BusinessAd.getInstance().showInterstitialAd(AdsParams.InterstitialAd2ID);
            }
        }
        // Cleared on every resume, so only a resume that follows an onPause counts as a return
        // from the background.
        bPause = false;
        HNCUnionSDK.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bPause = true;
        HNCUnionSDK.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        HNCUnionSDK.onStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HNCUnionSDK.onDestroy(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HNCUnionSDK.onNewIntent(this, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HNCUnionSDK.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down action is taken; the matching up action and all other keys go
        // to super.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction()
                == KeyEvent.ACTION_DOWN)) {

            HNCUnionSDK.quit(this, new IHNQuitResultListener() {
                @Override
                public void onQuit() {
                    // On a confirmed quit the activity is finished and the process is ended; on
                    // cancel nothing happens and the game keeps running.
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
                @Override
                public void onCancel() {
                }
            });
            // Consumes the back press even when the quit dialog is later cancelled.
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    //--------------------------------unity调用java--------------------------------------------
    public void onJniCall(String value) {  // 被unity层调用
        // Unity may call this off the UI thread, so the value is queued for the main handler
        // instead of handled here.
        Message msg = new Message();
        msg.what = HANDLER_MSG_CALLJAVA;
        msg.obj = value;
        handler.sendMessage(msg);
    }

    static final int HANDLER_MSG_CALLJAVA = 1000;

    private void callJava(String value) {
        // A null value would throw here.
        if (!value.equals("OnTick")) {
            Log.i("galrarex", "callJava: " + value);
        }

        // Each command is matched by exact, case-sensitive equality in separate checks, and any
        // unrecognized string does nothing.
        if (value.equals("ToastSpin")) {
            Toast.makeText(this, "概率：12.5%", Toast.LENGTH_SHORT).show();
        }
        if (value.equals("toast_buy_false")) {
            Toast.makeText(this, "购买失败：金币不足", Toast.LENGTH_SHORT).show();
        }

        if (value.equals("ShowFullScreen")) {
            // Unity's full-screen request uses InterstitialAdID, while the resume path uses
            // InterstitialAd2ID.
            BusinessAd.getInstance().showInterstitialAd(AdsParams.InterstitialAdID);
        }
        if (value.equals("ShowRewardVideoAdForActionCall")) {
            // Only the no-argument onAdReward acts; failures and dismissals tell native code
            // nothing.
            BusinessAd.getInstance().showRewardVideoAd(new IHNAdInternalListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdShow(HNAdType hnAdType, String s) {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdClick(HNAdType hnAdType, String s) {

                }

                @Override
                public void onAdDismissed() {

                }

                @Override
                public void onAdDismissed(HNAdType hnAdType, String s) {

                }

                @Override
                public void onAdReady() {

                }

                @Override
                public void onAdReady(HNAdType hnAdType, String s) {

                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {

                }

                @Override
                public void onAdFailed(HNAdType hnAdType, String s, HNAdError hnAdError) {

                }

                @Override
                public void onAdReward() {
                    Log.i("galrarex", "激励视频播放完成！");
                    // Tells native code that the reward was earned.
                    setRewardFlag(true);
                }

                @Override
                public void onAdReward(HNAdType hnAdType, String s) {

                }
            });
        }
    }

    //-----------------------------java调用native---------------------------------------------
    public native void registerCallBack(Object obj);

    /**
     * Called once, one second after onCreate.
     */
    public native String registerUnityHook();

    /**
     * Receives the app's assets at startup.
     */
    public native int initTools(AssetManager assetManager);

    public native void setRewardFlag(boolean isOk);
}
