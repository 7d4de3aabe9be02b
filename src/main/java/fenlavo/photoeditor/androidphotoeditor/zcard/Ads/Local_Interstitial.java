/*
 * Full-screen in-app ad. When AdConfig.localAdsLoaded is true, it shows the first entry of
 * AdItem.getLocalAds, and tapping the image opens that app's store page. Otherwise it shows a
 * "loading" toast and leaves the image empty. Both the close button and Back lead to
 * AdActivityClose.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.Ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;

import unnamed.AdItem;
import unnamed.AdConfig;
import unnamed.BaseActivity;
import unnamed.ImageLoader;

public class Local_Interstitial extends BaseActivity {

    private ImageView adImage;
    private ImageView closeButton;
    /**
     * Filled only when local ads are loaded. Only its first entry is displayed and linked.
     */
    private ArrayList<AdItem> ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_interstitial);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adImage = findViewById(R.id.imgad);

        //my ads
        if (AdConfig.localAdsLoaded) {
            ads = AdItem.getLocalAds();
            ImageLoader.with(this).load(ads.get(0).getImageUrl()).into(adImage);
            adImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field again at tap time, so it uses the list fetched in onCreate.
                    openStoreLink(ads.get(0).getAdUrl(), ads.get(0).getAppPackage());
                }
            });
        } else {
            Toast.makeText(this, "Ads is loading", Toast.LENGTH_SHORT).show();
        }
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(Local_Interstitial.this, AdActivityClose.class);
                // Unlike onBackPressed, this path does not call finish(). With
                // FLAG_ACTIVITY_CLEAR_TOP, this screen is removed only if an AdActivityClose
                // instance already sits below it in the task.
                main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(main);
            }
        });
    }

    private void openStoreLink(String ad_url, String pkg_name) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg_name));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg_name));
            startActivity(intent);
        }
    }

    /**
     * Moves on to AdActivityClose and finishes, so Back never returns to this ad.
     */
    @Override
    public void onBackPressed() {
        Intent close = new Intent(getApplicationContext(), AdActivityClose.class);
        startActivity(close);
        finish();
    }
}
