package fenlavo.photoeditor.androidphotoeditor.zcard.Ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import fenlavo.photoeditor.androidphotoeditor.zcard.activity.MainActivity;

/**
 * Opened when the local ad screen is closed: opens the main screen and finishes.
 */
public class AdActivityClose extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing right after the start keeps this relay screen off the back stack, so Back from
        // the main screen does not land here.
        finish();
    }
}
