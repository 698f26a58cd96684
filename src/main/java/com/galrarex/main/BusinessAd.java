/* The game's ad manager: loads and shows the reward video and interstitials. */
package com.galrarex.main;

import android.app.Activity;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNAdSDK;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAdInternalListener;

import java.lang.reflect.Proxy;

public class BusinessAd {
    /**
     * One eager instance holds the activity and the open-ad flag that every caller shares.
     */
    private static final BusinessAd instance = new BusinessAd();

    /**
     * Set by init, which must run before any load or show, because each of them passes this field
     * to HNAdSDK.
     */
    private Activity activity;
    /**
     * True from the start of a show until that show's listener gets a typed dismissed or failed
     * event.
     */
    private boolean adOpen = false;

    public static BusinessAd getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void loadRewardVideoAd() {
        // With no caller, load events are only checked for failures to log, and nothing is handed
        // on.
        HNAdSDK.loadAd(activity, HNAdType.REWARD_VIDEO, AdsParams.RewardID, relay(null, null, null));
    }

    public void showRewardVideoAd(IHNAdInternalListener listener) {
        // The caller gets every event of this show, and closing it loads the next reward video.
        show(HNAdType.REWARD_VIDEO, AdsParams.RewardID, listener);
    }

    public void showInterstitialAd(final String placementId) {
        // An interstitial is loaded anew on each request and shown with no caller once the typed
        // ready event comes; a failed load only logs and leaves adOpen untouched.
        HNAdSDK.loadAd(activity, HNAdType.INTERSTITIAL, placementId,
                relay(null, () -> show(HNAdType.INTERSTITIAL, placementId, null), null));
    }

    public boolean isShowBackInter3Ad() {
        return !adOpen;
    }

    private void show(final HNAdType type, String placementId, IHNAdInternalListener caller) {
        // Set before showAd posts its work, so isShowBackInter3Ad already reads false before any
        // SDK event arrives.
        adOpen = true;
        HNAdSDK.showAd(activity, type, placementId, relay(caller, null, () -> {
            adOpen = false;
            // Runs after a failed show too, so the reward placement is loaded again either way.
            if (type == HNAdType.REWARD_VIDEO) {
                loadRewardVideoAd();
            }
        }));
    }

    /** Hands events on to caller, logs failures, runs ready on load and closed at the end. */
    private static IHNAdInternalListener relay(final IHNAdInternalListener caller,
                                               final Runnable ready, final Runnable closed) {
        return (IHNAdInternalListener) Proxy.newProxyInstance(
                IHNAdInternalListener.class.getClassLoader(),
                new Class<?>[]{IHNAdInternalListener.class}, (proxy, method, args) -> {
                    // Only overloads with two or more arguments, the typed forms that carry type
                    // and placement ID, set event. The plain forms get an empty name, so ready and
                    // closed run once per event and not twice. For example, onAdFailed(error) has
                    // one argument, while onAdFailed(REWARD_VIDEO, "10000010126", error) logs
                    // "REWARD_VIDEO ad 10000010126 failed: …".
                    String event = args == null || args.length < 2 ? "" : method.getName();
                    if (event.equals("onAdFailed")) {
                        Log.e("galrarex", args[0] + " ad " + args[1] + " failed: " + args[2]);
                    }
                    if (ready != null && event.equals("onAdReady")) {
                        ready.run();
                    }
                    if (closed != null && (event.equals("onAdDismissed")
                            || event.equals("onAdFailed"))) {
                        closed.run();
                    }
                    // Every call, plain or typed, reaches the caller with its original arguments.
                    return caller == null ? null : method.invoke(caller, args);
                });
    }
}
