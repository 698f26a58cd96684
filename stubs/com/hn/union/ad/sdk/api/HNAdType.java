/* Stand-in for the union SDK ad module's ad kinds. */
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    INTERSTITIAL,
    REWARD_VIDEO
}
