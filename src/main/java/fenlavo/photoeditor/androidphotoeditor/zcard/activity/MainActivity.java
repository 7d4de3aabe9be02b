/*
 * Runs the home screen: it fills an ad slot through a chain of native ad networks, sends menu
 * buttons through optional interstitials, and turns a camera shot or gallery pick into a crop and
 * then an editor screen. Native ads fall from Facebook to Google to StartApp, each failure handler
 * starting the next, with a background image if the last one fails. Buttons store an action code
 * before showing an interstitial, and its close callback runs that action and reloads the ad.
 * Permission requests, pickers and the camera return through onRequestPermissionsResult and
 * onActivityResult, which share imageUri, imagePath and capturedImagePath with the crop step.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import fenlavo.photoeditor.androidphotoeditor.zcard.neoneffects.Neon_EditorActivity;
import fenlavo.photoeditor.androidphotoeditor.zcard.neoneffects.Neon_SettingActivity;

import unnamed.InterstitialListener;
import unnamed.NativeAdLoader;
import unnamed.AdRequest;
import unnamed.InterstitialAdLoader;
import unnamed.NativeVideoController;
import unnamed.NativeVideoOptions;
import unnamed.NativeAdBase;
import unnamed.NativeAdLoadOptions;
import unnamed.AppInstallAd;
import unnamed.ContentAd;
import unnamed.AdConfig;
import unnamed.PhotoBaseActivity;
import unnamed.AppRater;
import unnamed.RateButtonListener;
import unnamed.AppPreferences;
import unnamed.UriPathHelper;
import unnamed.StringHelper;
import unnamed.PermissionRequester;
import unnamed.PermissionCompat;
import unnamed.ContextPermissionCompat;

@SuppressLint({"WrongConstant", "ResourceType", "NewApi", "StaticFieldLeak"})
public class MainActivity extends PhotoBaseActivity {
    // Permission request code for the camera flow. checkCameraAndStoragePermission asks under it
    // whether it needs one permission or both, and onRequestPermissionsResult opens the camera
    // when this code comes back with access in place.
    private static final int RC_CAMERA_STORAGE_PERM = 103;
    // Permission request code used when the gallery flow lacks storage access; a grant calls
    // openGalleryPicker. Its value 3 is shared with ACTION_SETTINGS, but the two are kept apart:
    // one is only compared against permission request codes, the other only against pending
    // interstitial actions.
    private static final int RC_GALLERY_PERM = 3;
    // Activity request code for the camera capture. It is also the pending-action value for the
    // neon-effect button, whose action is the image picker, not the camera.
    private static final int RC_CAMERA = 0;
    // Request code under which both image pickers return their results; passed to
    // requestPermissionForAction it selects the storage request under RC_CAMERA_PERM.
    private static final int RC_GALLERY = 1;
    // Pending-action value for the My Photos button; passed to requestPermissionForAction it
    // selects the storage request under RC_GALLERY_PERM. As a request code, onActivityResult
    // treats it as a picker result and takes a persistable grant on its URI.
    private static final int RC_GALLERYLOLLIPOP = 2;
    // Permission request code whose grant opens MyPixCreatePhotosActivity;
    // requestPermissionForAction(3) asks under it.
    private static final int RC_MYPHOTOS_PERM = 5;
    // Permission request code whose grant resumes openImagePicker for the neon-effect flow.
    private static final int RC_CAMERA_PERM = 4;
    // pending action after an interstitial: open the settings screen
    private static final int ACTION_SETTINGS = 3;
    // URI of the image to crop, set from a picker result or from the captured file for a camera
    // shot, and read by startCrop.
    public Uri imageUri;
    // Absolute path of the camera output file, written by createImageFile before the capture
    // intent starts and read back when the camera result arrives.
    public String capturedImagePath;
    // File path resolved from the latest picked or cropped URI; when it is empty, the picker
    // branch of onActivityResult does not start the crop.
    public String imagePath;
    // Request code for the crop screen; onActivityResult matches it to find the cropped URI in the
    // result.
    int cropRequestCode = 4398;
    // Image shown in place of the native ad slot when the last network in the chain fails.
    private ImageView adBackground;
    // Container for the StartApp native ad; it is made visible only when that network is tried.
    private LinearLayout nativeAdLayout;
    private ImageView freeAppImage;
    private TextView freeAppTitle;
    // First ad from the latest StartApp load, kept so freeAppClick reports its click on the ad
    // that was shown; null until one arrives.
    private NativeAdDetails nativeAdDetails;
    // Facebook interstitial; its dismiss callback runs the action stored in interstitialAction.
    private InterstitialAd interstitialAd;
    // Google interstitial loader; its close callback runs the action stored in secondaryAction.
    private InterstitialAdLoader interstitialManager;

    static {
        // Loads the bundled native library once, when the class is initialised, before any
        // instance is created.
        System.loadLibrary("native-lib");
    }

    // Built with the activity as context during field initialisation; every call to
    // loadStartAppNativeAd reuses this one instance.
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    // Tracks whether the top menu is showing, so the settings icon can toggle it open and closed.
    private boolean settingsMenuOpen = false;
    // Action code read when the Facebook interstitial is dismissed: RC_CAMERA, RC_GALLERY,
    // RC_GALLERYLOLLIPOP or ACTION_SETTINGS.
    private int interstitialAction;
    // Action code read when the Google interstitial closes. It takes the same values as
    // interstitialAction but is set on separate paths, so each button writes the field that
    // belongs to the ad it is about to show.
    private int secondaryAction;

    // Last network in the native ad chain. It shows its own layout, requests three ads with
    // bitmaps fetched automatically, and on success fills the free-app image and title from the
    // first ad. On failure it hides the layout and shows the background image instead.
    private void loadStartAppNativeAd() {
        nativeAdLayout.setVisibility(View.VISIBLE);
        adBackground.setVisibility(View.GONE);
        AdEventListener adListener = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // Only the first ad is used; if the list is empty, nativeAdDetails keeps whatever
                // an earlier load left in it.
                ArrayList<NativeAdDetails> arrayList = startAppNativeAd.getNativeAds();
                if (arrayList.size() > 0) {
                    nativeAdDetails = arrayList.get(0);
                }
                if (nativeAdDetails != null) {
                    // The impression is reported before the views are filled, even when those
                    // views are missing.
                    nativeAdDetails.sendImpression(MainActivity.this);

                    // Both views must exist; otherwise the ad is counted but nothing is displayed.
                    if (freeAppImage != null && freeAppTitle != null) {
                        freeAppImage.setEnabled(true);
                        freeAppTitle.setEnabled(true);


                        freeAppImage.setImageBitmap(nativeAdDetails.getImageBitmap());
                        freeAppTitle.setText(nativeAdDetails.getTitle());
                    }
                }

            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // Hands the slot back to the static background, since no network is left to try.
                nativeAdLayout.setVisibility(View.GONE);
                adBackground.setVisibility(View.VISIBLE);
                Log.e("MyApplication", "Error while loading Ad");
            }
        };
        // Bitmaps are downloaded by the library, so getImageBitmap is ready when onReceiveAd runs;
        // the image size value is passed through unchanged.
        NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                .setAdsNumber(3)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(3);
        startAppNativeAd.loadAd(nativeAdPreferences, adListener);
    }

    // Second network in the chain. It hides both the StartApp layout and the background, then
    // registers handlers for install ads and content ads. Either handler replaces the contents of
    // the placeholder frame, and a failed load hands over to loadStartAppNativeAd.
    private void loadAdMobNativeAds() {
        adBackground.setVisibility(View.GONE);
        nativeAdLayout.setVisibility(View.GONE);

        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, AdConfig.googleNativeAdId1);

        builder.forAppInstallAd(new AppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(AppInstallAd unifiedNativeAd) {
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                populateInstallAd(unifiedNativeAd, adView);
                // Clearing the frame first keeps a single ad in the placeholder when loads repeat.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });
        builder.forContentAd(new ContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(ContentAd unifiedNativeAd) {
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                        .inflate(R.layout.ad_content, null);
                populateContentAd(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Default video options, passed to the loader so video ads are accepted.
        NativeVideoOptions videoOptions = new NativeVideoOptions.Builder().build();


        builder.withNativeAdOptions(new NativeAdLoadOptions.Builder()
                .setVideoOptions(videoOptions)
                .build());


        // This listener only reacts to failure by passing control to StartApp; successful loads
        // are handled by the two format handlers above.
        NativeAdLoader adLoader = builder.withAdListener(new InterstitialListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadStartAppNativeAd();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    // Binds a content ad to its inflated layout. Each asset view is registered on the ad view,
    // text assets are copied into it, the first image is shown if there is one, and the logo is
    // hidden when the ad has none.
    private void populateContentAd(ContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView
                .findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView
                .findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView())
                .setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd
                .getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeContentAd.getAdvertiser());

        // With no images, the image view keeps whatever the layout gives it.
        List<NativeAdBase.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0)
                    .getDrawable());
        }

        NativeAdBase.Image logoImage = nativeContentAd.getLogo();
        if (logoImage == null) {
            // INVISIBLE rather than GONE keeps the logo's space, so the rest of the layout does
            // not shift.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage
                    .getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is registered and filled, so the ad attaches to a
        // complete view.
        adView.setNativeAd(nativeContentAd);
    }

    // Binds an app-install ad: it registers the asset views and fills the text and icon. It then
    // uses the media view when the ad has video and the first static image otherwise, and hides
    // price, store and rating when the ad lacks them.
    private void populateInstallAd(AppInstallAd nativeAppInstallAd,
                                   NativeAppInstallAdView adView) {
        NativeVideoController vc = nativeAppInstallAd.getVideoController();
        // The callback only calls the default end-of-video behaviour.
        vc.setVideoLifecycleCallbacks(new NativeVideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView
                .findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((TextView) adView.getHeadlineView())
                .setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView())
                .setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd
                .getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());


        MediaView mediaView = adView
                .findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView
                .findViewById(R.id.appinstall_image);

        // Exactly one of the media view and the image view stays visible. Without video the ad
        // must carry at least one image, because get(0) is read without a size check.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);


            mainImageView.setImageDrawable(nativeAppInstallAd.getImages()
                    .get(0).getDrawable());
        }

        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd
                    .getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd
                    .getStore());
        }

        // A missing rating hides the stars; otherwise the Double is converted to the float that
        // RatingBar takes.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeAppInstallAd);

    }

    // Facebook native ad currently loading or shown; its listener reads it back on load.
    private NativeAd nativeFacebookAd;
    private LinearLayout adUnitView;
    private LinearLayout adContainer;

    // First network in the chain, started from onCreate. On load it inflates an ad unit into the
    // native container and fills the advertiser name, social context, body and call to action. It
    // also adds the AdChoices view and makes only the title and button clickable. On error it
    // moves on to loadAdMobNativeAds, but only while ads are enabled.
    private void loadFacebookNativeAd() {
        nativeAdLayout.setVisibility(View.GONE);
        nativeFacebookAd = new NativeAd(this, AdConfig.fbNativeAdId1);
        nativeFacebookAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                if (nativeFacebookAd.isAdLoaded()) {

                    // Drops any earlier view registration before the new ad unit is registered.
                    nativeFacebookAd.unregisterView();
                }


                adContainer = findViewById(R.id.native_ad_container);

                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                // Inflated without attaching and then added, so each successful load appends one
                // more ad unit to the container.
                adUnitView = (LinearLayout) inflater.inflate(R.layout.ad_unit, adContainer, false);
                adContainer.addView(adUnitView);

                ImageView nativeAdIcon = adUnitView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adUnitView.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = adUnitView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adUnitView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adUnitView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adUnitView.findViewById(R.id.native_ad_call_to_action);

                nativeAdTitle.setText(nativeFacebookAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeFacebookAd.getAdSocialContext());
                nativeAdBody.setText(nativeFacebookAd.getAdBodyText());
                nativeAdCallToAction.setText(nativeFacebookAd.getAdCallToAction());


                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeFacebookAd, true);
                adChoicesContainer.addView(adChoicesView);

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Registers the whole unit for impressions, with the media and icon views used for
                // rendering; clicks are limited to the two views in the list.
                nativeFacebookAd.registerViewForInteraction(adUnitView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

                if (AdConfig.adsEnabled) {
                    loadAdMobNativeAds();
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });
        nativeFacebookAd.loadAd();
    }

    // Click handler bound from the layout. It reports a click to StartApp only after a native ad
    // has been received; before that it does nothing.
    public void freeAppClick(View view) {
        if (nativeAdDetails != null) {
            nativeAdDetails.sendClick(this);
        }
    }

    // True when external storage write access is granted.
    public static boolean hasStoragePermission(Activity activity) {
        return PermissionCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCameraPermission(Activity activity) {
        return PermissionCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    // Returns true only when camera and storage are both granted. Otherwise it requests whatever
    // is missing under RC_CAMERA_STORAGE_PERM and returns false, leaving the camera to be opened
    // from onRequestPermissionsResult. Example: camera granted but storage not, so the first two
    // branches fail and only storage is requested.
    public static boolean checkCameraAndStoragePermission(Activity activity) {
        // With both missing, a single request carries both permissions, so the result array has
        // two entries.
        if (PermissionCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                && PermissionCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissions(activity,
                    new String[]{android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    RC_CAMERA_STORAGE_PERM);
        } else if (PermissionCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA},
                    RC_CAMERA_STORAGE_PERM);
        } else if (PermissionCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_CAMERA_STORAGE_PERM);
        } else {
            return true;
        }
        return false;
    }

    // Wires the home screen: finds the ad views, starts the native ad chain and both interstitials
    // when ads are enabled, attaches the button handlers, and sets up the rating prompt last. Both
    // interstitial objects are created even when ads are disabled, so the button handlers' null
    // checks pass and each falls back to its direct action when no ad has loaded.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (AppPreferences.getInstance().getString("baseUrl", "").isEmpty()) {
        }


        adBackground = findViewById(R.id.adbackbg);
        nativeAdLayout = findViewById(R.id.ll_native);
        // Hidden until StartApp is tried.
        nativeAdLayout.setVisibility(View.GONE);

        freeAppImage = findViewById(R.id.imgFreeApp);
        freeAppTitle = findViewById(R.id.txtFreeApp);

        if (AdConfig.adsEnabled) {
            loadFacebookNativeAd();
            // The Facebook load runs asynchronously, so both fallback views stay hidden until a
            // later network shows one of them.
            adBackground.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
        }

        interstitialAd = new InterstitialAd(this, AdConfig.fbInterstitialAdId1);

        if (AdConfig.adsEnabled) {
            interstitialAd.loadAd();
            try {
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad,AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                        // Runs the action chosen by the button that showed this ad. RC_CAMERA
                        // opens the image picker for the neon effect, asking for storage first if
                        // needed; the other codes open the gallery, My Photos or settings.
                        if (interstitialAction == RC_CAMERA) {
                            if (ContextPermissionCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                openImagePicker();
                            } else {
                                requestPermissionForAction(RC_GALLERY);
                            }
                        } else if (interstitialAction == RC_GALLERY) {

                            openGallery();

                        } else if (interstitialAction == RC_GALLERYLOLLIPOP) {
                            openMyPhotos();
                        } else if (interstitialAction == ACTION_SETTINGS) {
                            startActivity(new Intent(MainActivity.this, Neon_SettingActivity.class));
                        }

                        // Reloads so the next button press can show an interstitial again.
                        interstitialAd.loadAd();
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {

                    }
                });
            } catch (Exception e) {

            }

        }

        interstitialManager = new InterstitialAdLoader(this);

        if (AdConfig.adsEnabled) {
            try {
                interstitialManager.setAdUnitId(AdConfig.googleInterstitialAdId1);
                interstitialManager.setAdListener(new InterstitialListener() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onAdClosed() {
                        // Same dispatch as the Facebook dismiss handler, keyed on secondaryAction,
                        // which is the field the buttons set before showing the Google ad.
                        if (secondaryAction == RC_CAMERA) {

                            if (ContextPermissionCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                openImagePicker();
                            } else {
                                requestPermissionForAction(RC_GALLERY);
                            }
                        } else if (secondaryAction == RC_GALLERY) {

                            openGallery();

                        } else if (secondaryAction == RC_GALLERYLOLLIPOP) {
                            openMyPhotos();
                        } else if (secondaryAction == ACTION_SETTINGS) {
                            startActivity(new Intent(MainActivity.this, Neon_SettingActivity.class));
                        }

                        // Reloads the Google ad for the next button press.
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });

                // First load, made only after the listener is attached.
                loadInterstitialAd();
            } catch (Exception e) {

            }

        }

        // Neon-effect button: records RC_CAMERA and tries the Facebook interstitial first, then
        // the Google one. Only if neither is loaded does it go straight to the image picker, or
        // ask for storage and show a StartApp ad.
        findViewById(R.id.neoneffect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialAction = RC_CAMERA;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else if (interstitialManager != null && interstitialManager.isLoaded()) {
                    // secondaryAction is set only on this branch; without it the Google close
                    // handler would run whatever action a previous button left.
                    secondaryAction = RC_CAMERA;
                    interstitialManager.show();
                } else {
                    if (ContextPermissionCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        openImagePicker();
                    } else {
                        requestPermissionForAction(RC_GALLERY);
                        StartAppAd.showAd(MainActivity.this);
                    }
                }
            }
        });

        // The camera button skips interstitials; when permissions are missing, the request result
        // opens the camera later.
        findViewById(R.id.lin_pix).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkCameraAndStoragePermission(MainActivity.this)) {
                    openCamera();
                }
            }
        });

        findViewById(R.id.lin_my_photos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // My Photos tries the Facebook interstitial first, falling back to the Google one
                // and then to opening directly with a StartApp ad.
                interstitialAction = RC_GALLERYLOLLIPOP;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else if (interstitialManager != null && interstitialManager.isLoaded()) {
                    secondaryAction = RC_GALLERYLOLLIPOP;
                    interstitialManager.show();
                } else {
                    openMyPhotos();
                    StartAppAd.showAd(MainActivity.this);
                }
            }
        });

        findViewById(R.id.lin_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery button tries Google first, so secondaryAction is set up front and
                // interstitialAction only when the Facebook ad is used.
                secondaryAction = RC_GALLERY;
                if (interstitialManager != null && interstitialManager.isLoaded()) {
                    interstitialManager.show();
                } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAction = RC_GALLERY;
                    interstitialAd.show();
                } else {
                    openGallery();
                    StartAppAd.showAd(MainActivity.this);
                }
            }
        });

        findViewById(R.id.lin_rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the store listing URL from this app's own package name.
                String my_play_url = "https://play.google.com/store/apps/details?id=";
                String packagename = getApplicationContext().getPackageName();
                openUrl(my_play_url + packagename);
            }
        });

        findViewById(R.id.lin_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(MainActivity.this);
            }
        });


        // The top menu starts hidden. The anonymous listeners below capture these locals, so they
        // must stay effectively final.
        LinearLayout topMenu = findViewById(R.id.topmenu);
        topMenu.setVisibility(View.GONE);
        TextView settings = findViewById(R.id.settings);
        TextView more = findViewById(R.id.moreapps);


        // Toggles the top menu. Each opening reattaches the settings and more-apps listeners,
        // replacing the previous ones.
        findViewById(R.id.settinfs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!settingsMenuOpen) {

                    topMenu.setVisibility(View.VISIBLE);

                    settings.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Settings follows the gallery order: Google first, then Facebook,
                            // then opening directly with a StartApp ad.
                            secondaryAction = ACTION_SETTINGS;
                            if (interstitialManager != null && interstitialManager.isLoaded()) {
                                interstitialManager.show();
                            } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAction = ACTION_SETTINGS;
                                interstitialAd.show();
                            } else {
                                startActivity(new Intent(MainActivity.this, Neon_SettingActivity.class));
                                StartAppAd.showAd(MainActivity.this);
                            }

                        }
                    });
                    more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=Example+Developer")));
                        }
                    });

                    // Records the open state so the next tap hides the menu.
                    settingsMenuOpen = true;
                } else {
                    topMenu.setVisibility(View.GONE);
                    settingsMenuOpen = false;
                }
            }
        });

        // The rating prompt is set up last, after the screen is fully wired.
        initAppRater();
    }

    // Builds a Google ad request with a test-device entry and loads it into the shared
    // interstitial loader; called at start-up and after each close.
    private void loadInterstitialAd() {
        AdRequest adRequest
                = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialManager.loadAd(adRequest);
    }

    // Opens a chooser for any image when storage is granted, setting awaitingGalleryResult so
    // onActivityResult sends the pick straight to the neon editor. Without permission it only
    // requests storage and opens nothing.
    public void openImagePicker() {
        if (requestStoragePermissionIfNeeded()) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Set just before launch, so the next RESULT_OK is routed to Neon_EditorActivity.
            awaitingGalleryResult = true;
            startActivityForResult(Intent.createChooser(intent, getString(R.string.select_image)), RC_GALLERY);
        }
    }

    // Returns true when storage write access is already granted. Otherwise it requests that
    // permission under RC_GALLERY and returns false.
    private boolean requestStoragePermissionIfNeeded() {
        int permissionCheck = PermissionCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final List<String> permissions = new ArrayList<>();
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissions.isEmpty()) {
            PermissionRequester.requestPermissions(this, permissions.toArray(new String[permissions.size()]),
                    RC_GALLERY);
        } else {
            return true;
        }
        return false;
    }

    // Sets up the rating prompt with the thresholds below and a listener that only logs which
    // button was tapped. monitor then records this launch, and showRateDialogIfMeetsConditions
    // shows the dialog if the thresholds are already met.
    public void initAppRater() {
        AppRater.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .setShowLaterButton(false)
                .setDebug(false)
                .setOnClickButtonListener(new RateButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        Log.d(MainActivity.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();
        AppRater.showRateDialogIfMeetsConditions(this);
    }

    // Opens the saved-photos screen with a custom transition when storage is granted. Otherwise it
    // passes code 3 to requestPermissionForAction, which asks under RC_MYPHOTOS_PERM, and that
    // grant opens the same screen.
    protected void openMyPhotos() {
        if (ContextPermissionCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(MainActivity.this, MyPixCreatePhotosActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else {
            requestPermissionForAction(3);
        }
    }

    // Launches the camera with a FileProvider URI for the output file, so the full-size image is
    // written to the path kept in capturedImagePath. The intent is only started when some activity
    // can handle it.
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri cameraImageUri = null;
        try {
            cameraImageUri = FileProvider.getUriForFile(getApplicationContext(),
                    "fenlavo.photoeditor.androidphotoeditor.zcard.provider",
                    createImageFile());
        } catch (IOException e) {
            e.printStackTrace();
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // Lets the camera app read the provider URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(getApplicationContext().getPackageManager()) != null) {
            startActivityForResult(intent, RC_CAMERA);
        }
    }

    // Maps each permission request code back to the action that asked for it. Every case except
    // the full camera grant re-checks the live permission state rather than reading grantResults,
    // and a denial shows a short toast.
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case RC_CAMERA_STORAGE_PERM:
                // A full grant needs two results. When fewer permissions were requested or one was
                // denied, the live state decides. Example: only storage was requested and then
                // granted, so the array has one entry, both checks pass and the camera opens.
                if (grantResults.length != 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED
                        || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    if (!hasCameraPermission(this)) {
                        Toast.makeText(this, R.string.phone_camera_permission_not_granted,
                                Toast.LENGTH_SHORT).show();
                    } else if (!hasStoragePermission(this)) {
                        Toast.makeText(this, R.string.storage_permission_not_granted,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        openCamera();
                    }
                } else {
                    openCamera();
                }
                break;
            case RC_MYPHOTOS_PERM:
                if (ContextPermissionCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(MainActivity.this, MyPixCreatePhotosActivity.class));
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    Toast.makeText(this, getString(R.string.media_access_denied_msg), Toast.LENGTH_SHORT).show();
                }
                break;
            // RC_CAMERA_PERM (4) is the request code used by
            // requestPermissionForAction(RC_GALLERY), which is reached from the neon-effect flow.
            // A grant resumes that flow's image picker.
            case RC_CAMERA_PERM:
                if (ContextPermissionCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker();
                } else {
                    Toast.makeText(this, getString(R.string.media_access_denied_msg), Toast.LENGTH_SHORT).show();
                }
                break;
            case RC_GALLERY_PERM:
                if (ContextPermissionCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    openGalleryPicker();
                } else {
                    Toast.makeText(this, getString(R.string.media_access_denied_msg), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;

        }
    }

    // Standard picker over external images, launched under RC_GALLERY without setting
    // awaitingGalleryResult, so its result goes through the crop path.
    private void openGalleryPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.txt_select_picture)), RC_GALLERY);
    }

    // Gallery entry point: opens the picker straight away when storage is granted, otherwise
    // requests it under RC_GALLERY_PERM, whose grant calls openGalleryPicker.
    protected void openGallery() {
        if (ContextPermissionCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openGalleryPicker();
        } else {
            requestPermissionForAction(RC_GALLERYLOLLIPOP);
        }
    }

    // Turns an action code into a storage request: RC_GALLERY asks under RC_CAMERA_PERM,
    // RC_GALLERYLOLLIPOP under RC_GALLERY_PERM, and 3 under RC_MYPHOTOS_PERM. Any other code
    // requests nothing, and because the three codes differ, at most one request is made.
    public void requestPermissionForAction(int rc) {
        if (rc == RC_GALLERY) {
            PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_CAMERA_PERM);
        }

        if (rc == RC_GALLERYLOLLIPOP) {
            PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_GALLERY_PERM);
        }

        if (rc == 3) {
            PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_MYPHOTOS_PERM);
        }
    }

    // True from openImagePicker's launch until the next activity result.
    private boolean awaitingGalleryResult = false;

    // Routes results by outcome, then by request code. A flagged pick goes to the neon editor, a
    // crop result to PixMakingActivity, a picker result to the crop screen once a path is found,
    // and a camera result to the crop screen once the captured file exists. The base class is
    // still called at the end, except on the neon-editor return.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (resultCode) {
            case Activity.RESULT_OK:
                // awaitingGalleryResult is set only by openImagePicker. It takes priority over
                // requestCode, so any RESULT_OK that arrives while the flag is set goes straight
                // to Neon_EditorActivity with the raw URI and skips cropping. The flag is cleared
                // by the result it waits for, and by any result that is not RESULT_OK, such as a
                // cancelled picker.
                if (awaitingGalleryResult) {
                    awaitingGalleryResult = false;
                    try {
                        Uri uri = data.getData();
                        Intent i = new Intent(this, Neon_EditorActivity.class);
                        i.putExtra("imageUri", uri);
                        startActivity(i);

                    }catch(Exception e){}
                    return;
                }
                // Camera results skip this block and go to the captured-file handling below.
                if (requestCode != RC_CAMERA) {
                    // The crop screen's result is recognised by its request code (4398) plus a
                    // "croppedUri" extra when the result carries no data URI.
                    if ((data == null || data.getData() == null)
                            && requestCode == cropRequestCode
                            && data != null && data.hasExtra("croppedUri")) {
                        Uri croppedImagePath = data.getParcelableExtra("croppedUri");
                        openPixMakingWithUri(croppedImagePath);
                        break;
                    }
                    if (requestCode == RC_GALLERY || requestCode == RC_GALLERYLOLLIPOP) {
                        if (requestCode == RC_GALLERY) {

                            // Path lookup uses the helper before KitKat and getPathFromUri from
                            // KitKat on.
                            imageUri = data.getData();

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                try {
                                    imagePath = UriPathHelper.getPath(MainActivity.this, imageUri);
                                } catch (URISyntaxException e) {

                                    e.printStackTrace();
                                }
                            } else {
                                imagePath = getPathFromUri(imageUri);

                            }
                        } else if (requestCode == RC_GALLERYLOLLIPOP) {
                            imageUri = data.getData();
                            // Keeps only the read and write grant bits from the result, so they
                            // can be persisted for later access.
                            final int takeFlags = data.getFlags()
                                    & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                            if (imageUri != null) {

                                // Persisting needs a non-null URI, so a pick without data leaves
                                // imagePath unchanged.
                                getContentResolver().takePersistableUriPermission(imageUri, takeFlags);

                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                    try {
                                        imagePath = UriPathHelper.getPath(MainActivity.this, imageUri);
                                    } catch (URISyntaxException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    imagePath = getPathFromUri(imageUri);

                                }

                            }
                        } else {
                            imagePath = capturedImagePath;
                        }
                    }
                    // A resolved path starts the crop with imageUri from the pick; an empty one
                    // falls through to the shared handling below.
                    if (StringHelper.isNotEmpty(imagePath)) {
                        startCrop();
                        break;
                    }
                }
                // Only a camera result crops the captured file; a gallery pick whose path could not
                // be resolved crops nothing, rather than an earlier capture.
                imagePath = requestCode == RC_CAMERA ? capturedImagePath : null;
                if (StringHelper.isNotEmpty(imagePath)) {
                    // Example: a camera result with capturedImagePath set and the file present
                    // builds imageUri from that file and starts the crop.
                    File file = new File(imagePath);
                    if (file.exists()) {
                        // Before Nougat a plain file URI is used; from Nougat on the file goes
                        // through the app's FileProvider.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            imageUri = Uri.fromFile(file);
                        } else {
                            imageUri = FileProvider.getUriForFile(
                                    this,
                                    "fenlavo.photoeditor.androidphotoeditor.zcard.provider",
                                    file);
                        }
                        startCrop();
                        break;
                    }
                }
                // No crop was started, so the pending neon-editor flag is cleared.
                awaitingGalleryResult = false;
                break;
            default:
                // Any result other than RESULT_OK, such as a cancel, clears the pending flag.
                awaitingGalleryResult = false;
                break;
        }

        // Passes every result on to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Resolves the cropped URI to a path and opens PixMakingActivity with it, marking the source
    // as the gallery. If the lookup throws before KitKat, imagePath keeps its previous value.
    private void openPixMakingWithUri(Uri croppedImageUri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            try {
                imagePath = UriPathHelper.getPath(this, croppedImageUri);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            imagePath = getPathFromUri(croppedImageUri);

        }
        Intent intent = new Intent(MainActivity.this, PixMakingActivity.class);
        intent.putExtra("selectedImagePath", imagePath);
        intent.putExtra("FromMain", getString(R.string.txt_gallery));
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }


    // Opens the crop screen on imageUri under cropRequestCode, so its result comes back through
    // onActivityResult.
    public void startCrop() {
        startActivityForResult(CropImageActivityWoman.createIntent(this, imageUri), cropRequestCode);
    }

    // Prepares the single camera output file in the app's external folder, named from a string
    // resource. An existing file is deleted and recreated, so each capture overwrites the last.
    // capturedImagePath is set only when creation succeeds, but the File is returned either way.
    private File createImageFile() throws IOException {
        File mediaStorageDir = new File(
                Environment.getExternalStorageDirectory(), "Android/data/fenlavo.photoeditor.androidphotoeditor.zcard/Pic Editor/");
        mediaStorageDir.mkdirs();
        File image = new File(mediaStorageDir, getString(R.string.app_folder));
        try {
            if (image.exists()) {
                image.delete();
            }
            image.createNewFile();
            capturedImagePath = image.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
}
