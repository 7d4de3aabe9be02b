package fenlavo.photoeditor.androidphotoeditor.zcard.Ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by the splash when the ad screen is active: opens the local ad screen and finishes, so
 * Back from the ad does not come here again.
 */
public class AdActivityFirst extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Local_Interstitial.class));
        // finish() does not cancel the startActivity above; the ad screen still opens.
        finish();
    }
}
