/*
 * Until the "terms" flag is set, shows the terms layout with the policy URL and accept and close
 * buttons, then stops. After that it checks for a connected network, sends one Volley GET for the
 * settings and, when that request finishes, parses serverResponse with storeSettings. It opens
 * HomeActivity and finishes only when AppState.termsLoaded holds and every key parses. In every
 * other case, including a missing network, it shows the non-cancellable retry dialog.
 */
package com.qualevel.mdev;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AcceptTermsClickListener;
import app.ui.AdConfigStore;
import app.ui.ApiUrls;
import app.ui.AppState;
import app.ui.CloseAppClickListener;
import app.ui.NetworkSettingsClickListener2;
import app.ui.RestartClickListener;
import app.ui.WelcomeErrorLogger;
import app.ui.WelcomeStringSetter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher. Shows the terms until "terms" is stored, then fetches the app's settings from the
 * API, stores them and opens HomeActivity. Without a network or a response it offers a retry.
 */
public class WelcomeActivity extends AppCompatActivity {
    /** The in-house ad keys that HomeActivity reads from the "app_details" preferences. */
    static final String[] AD_KEYS = {"ad_active", "ad_img", "ad_title", "ad_dec", "ad_button_title", "ad_button_link"};
    public AdConfigStore adConfig;
    /**
     * storeSettings parses this when the request finishes; text that is not a JSON object makes it
     * return false.
     */
    public String serverResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adConfig = new AdConfigStore(this);
        if (!adConfig.prefs.getBoolean("terms", false)) {
            setContentView(R.layout.activity_welcome_terms);
            ((TextView) findViewById(R.id.policy_txt)).setText(ApiUrls.policyUrl);
            findViewById(R.id.bt_accept).setOnClickListener(new AcceptTermsClickListener(this));
            findViewById(R.id.bt_close).setOnClickListener(new CloseAppClickListener(this));
            return;
        }
        setContentView(R.layout.activity_welcome);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null with no active network; either that or a network not yet
        // connected skips the request entirely.
        if (networkInfo == null || !networkInfo.isConnected()) {
            showRetryDialog();
            return;
        }
        RequestQueue queue = Volley.newRequestQueue(this);
        // Cleared so the settings come from the server, not from a response Volley cached earlier.
        queue.getCache().clear();
        queue.add(new StringRequest(Request.Method.GET, ApiUrls.singleApiUrl,
                new WelcomeStringSetter(this), new WelcomeErrorLogger(this)));
        queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<String>() {
            @Override
            public void onRequestFinished(Request<String> request) {
                // Volley calls this after a success and after an error alike, so this check
                // decides the outcome; the && skips storeSettings when termsLoaded is false.
                if (AppState.termsLoaded && storeSettings()) {
                    startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
                    // Finishing removes the welcome screen, so Back from HomeActivity does not
                    // return to it.
                    finish();
                } else {
                    showRetryDialog();
                }
            }
        });
    }

    /**
     * Stores the ad settings through AdConfigStore and the in-house ad keys into "app_details".
     * Returns false when the response lacks a key.
     */
    public boolean storeSettings() {
        try {
            JSONObject settings = new JSONObject(serverResponse);
            // All fifteen getString calls run before setAdConfig, so one missing key throws and
            // nothing is stored; org.json's getString also turns a number such as 5 into "5".
            adConfig.setAdConfig(settings.getString("admob_app_id"), settings.getString("admob_banner_main"),
                    settings.getString("admob_banner_server"), settings.getString("admob_interstitial"),
                    settings.getString("admob_native_close"), settings.getString("admob_open_ad"),
                    settings.getString("admob_open_ad_time"), settings.getString("ironSource_apKey"),
                    settings.getString("adColony_appId"), settings.getString("adColony_zoneId"),
                    settings.getString("unityGame_id"), settings.getString("banner_main_type"),
                    settings.getString("banner_server_type"), settings.getString("interstitial_main_type"),
                    settings.getString("native_close_type"));
            SharedPreferences.Editor editor = getSharedPreferences("app_details", Context.MODE_PRIVATE).edit();
            // If one of AD_KEYS is missing, setAdConfig has already run but apply is never
            // reached, so none of the in-house keys change.
            for (String key : AD_KEYS) {
                editor.putString(key, settings.getString(key));
            }
            editor.apply();
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public void showRetryDialog() {
        Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_network_disabled);
        // Not cancellable, so Back and outside taps leave the dialog open.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.bt_mobile).setOnClickListener(new NetworkSettingsClickListener2(this));
        // The Wi-Fi button is hidden, leaving the mobile-network and retry buttons; retry is given
        // the dialog itself.
        dialog.findViewById(R.id.bt_wifi).setVisibility(View.GONE);
        dialog.findViewById(R.id.bt_retry).setOnClickListener(new RestartClickListener(this, dialog));
        dialog.show();
    }
}
