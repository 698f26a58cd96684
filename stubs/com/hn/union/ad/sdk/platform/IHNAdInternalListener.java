/* Stand-in for the union SDK ad module's listener; each event comes in a plain and a typed form. */
package com.hn.union.ad.sdk.platform;

import com.hn.union.ad.sdk.api.HNAdType;

public interface IHNAdInternalListener {
    void onAdShow();
    void onAdShow(HNAdType type, String placementId);
    void onAdClick();
    void onAdClick(HNAdType type, String placementId);
    void onAdDismissed();
    void onAdDismissed(HNAdType type, String placementId);
    void onAdReady();
    void onAdReady(HNAdType type, String placementId);
    void onAdFailed(HNAdError error);
    void onAdFailed(HNAdType type, String placementId, HNAdError error);
    void onAdReward();
    void onAdReward(HNAdType type, String placementId);
}
