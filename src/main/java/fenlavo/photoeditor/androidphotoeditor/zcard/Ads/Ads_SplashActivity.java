/*
 * Shows a full-screen splash while FetchAdDataTask posts the package name to an ad service on a
 * background thread, parses the JSON reply and copies the ad unit ids and the ad-screen switch
 * into the static fields of AdConfig, then starts the StartApp SDK. When that task ends, its
 * onPostExecute calls openNextScreen on the UI thread, which reads AdConfig.isAdScreenActive after
 * a 700 ms delay. So the fetch always finishes, or fails, before the routing choice is made. On
 * the first launch only, ReportDownloadTask also posts the package name to a download-count
 * endpoint. Both requests swallow their errors, leaving AdConfig as it was.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.Ads;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import fenlavo.photoeditor.androidphotoeditor.zcard.activity.MainActivity;

import unnamed.AdConfig;
import unnamed.BroadcastHelper;
import unnamed.BaseActivity;

public class Ads_SplashActivity extends BaseActivity {

    /**
     * Key of the boolean first-run flag kept in the preferences file named after the package.
     */
    private static String prefKey = "install_pref_infius";

    private BroadcastReceiver receiver;
    /**
     * Value of the reply's "success" field. Only 1 lets the ad ids be copied into AdConfig. It is
     * written on the background thread.
     */
    private int adSuccess = 0;
    /**
     * Body of the download-count reply, stored as text and not parsed.
     */
    String serverResponse = "";

    /**
     * Set in onCreate so that the inner fetch task can reach the activity for its log line.
     */
    private Ads_SplashActivity splashActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        splashActivity = this;

        //StartApp
        StartAppAd.disableSplash();
        //ad with server
        new FetchAdDataTask().execute();

        // checkFirstRun returns the flag as it was before this launch. On the first launch it
        // returns false, so the report runs once. Later launches read true and skip it.
        if (!checkFirstRun()) {
            new ReportDownloadTask().execute();
        }
    }


    /**
     * Reads the stored flag and, if it is unset, writes true before returning the old value.
     * commit() writes synchronously, so the flag is persisted before the caller decides whether to
     * report.
     */
    private boolean checkFirstRun() {
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean isInisted = sharedPreferences.getBoolean(prefKey, false);
        if (!isInisted) {
            sharedPreferences.edit().putBoolean(prefKey, true).commit();
        }
        return isInisted;
    }

    /**
     * Runs from the fetch task's onPostExecute. The Handler binds to the main looper, and the
     * runnable fires 700 ms later. Only the exact, case-sensitive string "YES" opens
     * AdActivityFirst; any other value opens MainActivity. Either way finish() drops the splash
     * from the back stack.
     */
    public void openNextScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(AdConfig.isAdScreenActive.equals("YES"))
                {
                    Intent ad = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                    startActivity(ad);
                    finish();
                }else {
                    Intent main = new Intent(Ads_SplashActivity.this, MainActivity.class);
                    startActivity(main);
                    finish();
                }
            }
        }, 700);
    }

    /**
     * Blocking form POST with a single "packagename" field. It must run off the main thread, which
     * is why only ReportDownloadTask calls it. A ClientProtocolException or IOException ends it
     * quietly and leaves serverResponse unchanged.
     */
    private void reportDownloadCount() {

        String newUrl = AdConfig.baseUrl + "updatedownloadcount.php";
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(newUrl);
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("packagename", getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Execute HTTP Post Request
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity = response.getEntity();
            serverResponse = EntityUtils.toString(entity);
            Log.i("updateDownloadCounter: ", "" + getPackageName());
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
    }

    @Override
    protected void onPause() {
        BroadcastHelper.getInstance(this).unregisterReceiver(receiver);
        super.onPause();
    }

    /**
     * Exists only to move reportDownloadCount onto a background thread. It returns no result and
     * does nothing after completion.
     */
    class ReportDownloadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            reportDownloadCount();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Loads the ad configuration in the background, then hands control to openNextScreen.
     */
    public class FetchAdDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // This endpoint is fixed here, unlike the download report, which builds its address
            // from AdConfig.baseUrl.
            String newUrl = "http://adservice.example/prank_adservice/getalladswithadid.php";
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(newUrl);
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);

                nameValuePairs.add(new BasicNameValuePair("packagename", getPackageName()));
                // Execute HTTP Post Request
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                String adResponse = EntityUtils.toString(entity);
                Log.i("getAdDataExit:", "" + splashActivity.getPackageName());
                Log.i("Response AdPopup: ", "" + adResponse);
                // A body that is not a JSON object throws JSONException here. That skips every
                // AdConfig assignment and the SDK init below.
                JSONObject json = new JSONObject(adResponse);
                adSuccess = json.getInt("success");
                // "is_ad_screen_active" is read from the top-level object, the ids from the nested
                // "ad_data" object. Each getString throws on a missing key. If, say,
                // "g_banner_ad_id" were absent, the fields assigned before it keep their new
                // values, the ones after it keep their old values, and StartAppSDK.init is
                // skipped.
                if (adSuccess == 1) {
                    JSONObject adData = json.getJSONObject("ad_data");
                    AdConfig.isAdScreenActive = json.getString("is_ad_screen_active");
                    AdConfig.fbNativeAdId1 = adData.getString("f_native_ad_id1");
                    AdConfig.fbNativeAdId2 = adData.getString("f_native_ad_id2");
                    AdConfig.fbInterstitialAdId1 = adData.getString("f_interstial_ad_id1");
                    AdConfig.fbInterstitialAdId2 = adData.getString("f_interstial_ad_id2");
                    AdConfig.fbBannerAdId = adData.getString("f_banner_ad_id");
                    AdConfig.googleRewardAdId = adData.getString("g_reward_ad_id");
                    AdConfig.googleNativeAdId1 = adData.getString("g_native_ad_id1");
                    AdConfig.googleNativeAdId2 = adData.getString("g_native_ad_id2");
                    AdConfig.googleInterstitialAdId1 = adData.getString("g_interstial_ad_id1");
                    AdConfig.googleInterstitialAdId2 = adData.getString("g_interstial_ad_id2");
                    AdConfig.googleBannerAdId = adData.getString("g_banner_ad_id");
                    AdConfig.startAppId = adData.getString("start_app_id");
                    // Initialised with the id just read, from this background thread, and only
                    // when success is 1.
                    StartAppSDK.init(Ads_SplashActivity.this, AdConfig.startAppId, true);
                }
            } catch (ClientProtocolException e) {
            } catch (IOException e1) {
            } catch (JSONException e1) {
            }
            return null;
        }

        /**
         * doInBackground catches every checked exception it can raise, so this runs after both
         * success and failure. That keeps the splash from stopping on a network or parse error.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            openNextScreen();
        }
    }
}
