package unnamed;

/**
 * Ad settings shared by every screen. The splash fills the ids from the ad server's reply; until
 * then they are null.
 */
public class AdConfig {
  /** "YES" sends the splash to the ad screen; anything else to the main screen. */
  public static String isAdScreenActive = "NO";
  /** Whether the screens load and show ads at all. */
  public static boolean adsEnabled = true;
  /** Whether the local ad list is filled; nothing fills it here. */
  public static boolean localAdsLoaded = false;
  /** Base of the ad server's scripts, the same server the splash fetches its ad ids from. */
  public static String baseUrl = "http://adservice.example/prank_adservice/";

  /**
   * Each id is null until the splash sets it, so screens must check it before use.
   */
  public static String fbNativeAdId1;
  public static String fbNativeAdId2;
  public static String fbInterstitialAdId1;
  public static String fbInterstitialAdId2;
  public static String fbBannerAdId;
  public static String googleRewardAdId;
  public static String googleNativeAdId1;
  public static String googleNativeAdId2;
  public static String googleInterstitialAdId1;
  public static String googleInterstitialAdId2;
  public static String googleBannerAdId;
  public static String startAppId;
}
