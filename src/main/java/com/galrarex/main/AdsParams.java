/*
 * Holds ad placement IDs as constants for the activity and ad manager; the activity shows
 * InterstitialAdID when Unity asks for a full-screen ad and InterstitialAd2ID on return to the
 * foreground.
 */
package com.galrarex.main;

public class AdsParams {
    //广告ID:
    //1. 开屏
    public static final String SplashID = "";

    //2. 激励视频
    public static final String RewardID = "10000010126";
    public static final String RewardExitID = "";

    //3. Banner
    public static final String Banner1ID = "";
    public static final String Banner2ID = "";
    //4.feedAd
    public static final String FeedAdIconID = "";
    public static final String FeedAd1ID = "";
    public static final String FeedAd2ID = "";
    //5. Interstitial
    public static final String InterstitialAdID = "10000010148";
    public static final String InterstitialAd2ID = "";
    public static final String InterstitialAd3ID = "";

    //6. Interstitial Full
    public static final String FullAdID = "";
    public static final String FullAdID2 = "";
}
