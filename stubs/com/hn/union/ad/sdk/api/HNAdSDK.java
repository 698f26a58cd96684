/* Stand-in for the union SDK's ad module, no ad network: a shown ad is watched through at once. */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdInternalListener;

import java.util.HashMap;
import java.util.Map;

public class HNAdSDK {
    private static final String TAG = "HNAdSDK";
    private static final Map<String, HNAdType> loaded = new HashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void loadAd(Activity activity, final HNAdType type, final String placementId,
                              final IHNAdInternalListener listener) {
        main.post(() -> {
            if (placementId.isEmpty()) {
                fail(listener, type, placementId, "empty placement ID");
                return;
            }
            loaded.put(placementId, type);
            Log.i(TAG, "load " + type + " " + placementId);
            listener.onAdReady();
            listener.onAdReady(type, placementId);
        });
    }

    public static void showAd(Activity activity, final HNAdType type, final String placementId,
                              final IHNAdInternalListener listener) {
        main.post(() -> {
            if (!loaded.remove(placementId, type)) {
                fail(listener, type, placementId, "ad not loaded: " + placementId);
                return;
            }
            Log.i(TAG, "show " + type + " " + placementId);
            listener.onAdShow();
            listener.onAdShow(type, placementId);
            if (type == HNAdType.REWARD_VIDEO) {
                listener.onAdReward();
                listener.onAdReward(type, placementId);
            }
            listener.onAdDismissed();
            listener.onAdDismissed(type, placementId);
        });
    }

    private static void fail(IHNAdInternalListener listener, HNAdType type, String placementId,
                             String why) {
        HNAdError error = new HNAdError(why);
        listener.onAdFailed(error);
        listener.onAdFailed(type, placementId, error);
    }
}
