package unnamed;

import java.util.ArrayList;

/** One local ad: the image to show, its link and the package of the app it offers. */
public class AdItem {
  /** The local ads; nothing fills this list here. */
  private static final ArrayList<AdItem> LOCAL_ADS = new ArrayList<>();

  private final String imageUrl;
  private final String adUrl;
  private final String appPackage;

  public AdItem(String imageUrl, String adUrl, String appPackage) {
    this.imageUrl = imageUrl;
    this.adUrl = adUrl;
    this.appPackage = appPackage;
  }

  public static ArrayList<AdItem> getLocalAds() {
    // Hands out the list itself, so changes by any caller are seen by every other one.
    return LOCAL_ADS;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getAdUrl() {
    return adUrl;
  }

  public String getAppPackage() {
    return appPackage;
  }
}
