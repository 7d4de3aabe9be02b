/*
 * Shows the image just created, passed as "uriImage", with a bounce animation, plus share, back,
 * home and a gift button that shares the app. Home tries a loaded com.facebook.ads interstitial
 * first, then a loaded InterstitialAdLoader ad, and otherwise goes straight to MainActivity and
 * shows a StartApp ad. Whichever interstitial is shown opens MainActivity when it closes, then
 * starts loading again for the next tap. Both interstitials are loaded only when
 * AdConfig.adsEnabled, using unit ids the splash may have written into AdConfig.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;

import unnamed.AdConfig;
import unnamed.AdRequest;
import unnamed.CrashHandler;
import unnamed.DecayingCosineInterpolator;
import unnamed.InterstitialAdLoader;
import unnamed.InterstitialListener;
import unnamed.ImageLoader;
import unnamed.PhotoBaseActivity;
import unnamed.ShareHelper;

public class PixShareActivity extends PhotoBaseActivity {
    Uri imageUri;
    ImageView createdImage;
    ImageView giftImage;

    /**
     * Chooses what dismissing the com.facebook.ads interstitial does: 0 opens MainActivity, while
     * 1 to 3 do nothing. As an int field, it starts at 0.
     */
    private int fbNextAction;
    private InterstitialAd fbInterstitial;
    private InterstitialAdLoader interstitial;
    /**
     * Same choice for the InterstitialAdLoader ad's close callback. It is set only when that ad is
     * actually shown.
     */
    private int interstitialNextAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pix_share);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

        //fb Ads
        fbInterstitial = new InterstitialAd(this, AdConfig.fbInterstitialAdId1);
        if (AdConfig.adsEnabled) {
            fbInterstitial.loadAd();
            try {
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // NEW_TASK with CLEAR_TOP returns to an existing MainActivity if one is in
                        // the task, dropping the screens above it.
                        if (fbNextAction == 0) {
                            Intent intentMain = new Intent(PixShareActivity.this, MainActivity.class);
                            intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intentMain);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        } else if (fbNextAction == 1) {

                        } else if (fbNextAction == 2) {
                        } else if (fbNextAction == 3) {
                        }
                        // Reloads after each dismissal so a later home tap can show an ad again.
                        fbInterstitial.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            } catch (Exception ed) {
            }
        }

        //G Ads
        interstitial = new InterstitialAdLoader(this);

        if (AdConfig.adsEnabled) {
            try {
                interstitial.setAdUnitId(AdConfig.googleInterstitialAdId1);
                InterstitialListener interstitialListener = new InterstitialListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @SuppressLint("NewApi")
                    @Override
                    public void onAdClosed() {
                        if (interstitialNextAction == 0) {
                            Intent exitIntent = new Intent(PixShareActivity.this, MainActivity.class);
                            exitIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(exitIntent);
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        } else if (interstitialNextAction == 1) {
                        } else if (interstitialNextAction == 2) {
                        } else if (interstitialNextAction == 3) {
                        }
                        // Requests a fresh ad after each close, as the first load at setup does.
                        loadInterstitial();
                    }
                };
                interstitial.setAdListener(interstitialListener);
                loadInterstitial();
            } catch (Exception ed) {
            }
        }
        // Sets imageUri, which shareImage reads, and starts the image and gift animations.
        setupCreatedImage();

        findViewById(R.id.iv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on each tap so a dismissal always means "go home". The loader's action is
                // set only in its own branch.
                fbNextAction = 0;
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    fbInterstitial.show();
                } else if (interstitial != null && interstitial.isLoaded()) {
                    interstitialNextAction = 0;
                    interstitial.show();
                } else {
                    Intent intentMain = new Intent(PixShareActivity.this, MainActivity.class);
                    intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intentMain);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                    // Fallback when neither interstitial is ready: it navigates first, then asks
                    // StartApp to show an ad.
                    StartAppAd.showAd(PixShareActivity.this);
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
    }
    /**
     * Reads the extra as a URI, starts the gift frame animation and plays the bounce on the
     * created image.
     */
    public void setupCreatedImage() {
        createdImage = findViewById(R.id.iv_create);
        imageUri = Uri.parse(getIntent().getStringExtra("uriImage"));

        giftImage = findViewById(R.id.iv_gift);
        // The gift view's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable frameAnimation = (AnimationDrawable) giftImage.getBackground();
        frameAnimation.start();

        findViewById(R.id.iv_giftlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(getString(R.string.txt_share_app_via_gift));
            }
        });
        ImageLoader.with(this).asBitmap().load(imageUri).into(createdImage);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        double val = 0.2;
        int period = 20;
        DecayingCosineInterpolator interpolator = new DecayingCosineInterpolator(val, period);
        // Replaces the interpolator from the bounce resource with a DecayingCosineInterpolator
        // built from the two values above.
        myAnim.setInterpolator(interpolator);
        createdImage.startAnimation(myAnim);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
    }
    /**
     * Builds a new request for each load; it is called once at setup and after every close.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitial.loadAd(adRequest);
    }
    /**
     * Shares imageUri exactly as parsed from the extra, without the FileProvider wrapping the
     * viewer screen uses.
     */
    private void shareImage() {
        ShareHelper.share(this, getString(R.string.txt_app_share_info), imageUri);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home item behaves like Back; the event still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
