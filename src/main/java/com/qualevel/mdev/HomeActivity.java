/*
 * Drives the main VPN screen: it turns a stored OpenVPN config into a profile and launches it,
 * times each attempt with a one-second countdown, and offers a disconnect dialog, with ads shown
 * around these steps. Connection state lives in static App fields (connectionState 0 idle, 1
 * connecting, 2 connected, 3 dangerous-app warning; connectionActive; connectCountdown) and in
 * this activity's public fields, which StatusPollThread hands to StatusUpdateTask every 500 ms to
 * redraw the views. onResume reads the chosen server from the "connection_data" preferences and
 * binds OpenVPNService, and y0 receives state strings and sets the flags on CONNECTED and
 * NOPROCESS. onCreate finds every view before it starts the polling thread, and onPause unbinds
 * the service that onResume binds.
 */
package com.qualevel.mdev;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.drawerlayout.widget.DrawerLayout;


import app.ui.AdConfigStore;
import app.ui.ApiUrls;
import app.ui.AppState;
import app.ui.CircularProgressDrawable;
import app.ui.DismissDialogClickListener;
import app.ui.HomeConfigLoader;
import app.ui.HomeErrorLogger;
import app.ui.HomeStringSetter;
import app.ui.IronSourceInitTask;
import app.ui.NativeAdListener;
import app.ui.NativeAdLoadedListener;
import app.ui.NetworkSettingsClickListener;
import app.ui.RateAppClickListener;
import app.ui.RateAppDialogClickListener;
import app.ui.RestartHomeClickListener;
import app.ui.RevealCountdown;
import app.ui.WifiSettingsClickListener;
import app.core.ui.model.Server;
import app.core.ui.model.ServerConfig;

import c.a.a.n;
import c.a.a.u2;
import c.h.d.b2.g_2;
import c.h.d.b2.m;
import c.h.d.b2.o;
import c.h.d.k0;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import d.a.a.j.f_2;
import d.a.a.j.s;
import d.a.a.j.v;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.OpenVPNService;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements v.a_2, v.d_2, o, m, g_2 {
    /**
     * Single listener instance for Unity Ads; y0 passes it to UnityAds.initialize on each
     * CONNECTED state, and the ready flag it sets decides what the servers button does.
     */
    public final UnityAdsListener unityAdsListener;
    public ImageView flagImg, circleGrayOneImg;
    public TextView serverNameTxt, messageTopTxt, downTxt, upTxt;
    public ImageView centerOffImg, adLogoImg;
    /**
     * hasFileId and the fields on the next line are overwritten by onResume from "connection_data"
     * before onResume's auto-connect or any tap can reach onConnectClick.
     */
    public boolean hasFileId = false;
    /**
     * appDetails and fileDetails hold JSON text; fetchServerList stores both Base64-encoded under
     * "app_values" and parses them back into freeServers and ovpnFiles.
     */
    public String fileId = "NULL", fileContent = "NULL", cityName = "NULL", imageName = "NULL",
            appDetails = "NULL", fileDetails = "NULL";
    /**
     * Set to 10 when a connect begins and raised by the lo_10dpGrid dimension, in pixels, on every
     * countdown tick; with a 10 px dimension, five ticks give 60.
     */
    public int progressCounter;
    public List<Server> freeServers;
    public List<ServerConfig> ovpnFiles;
    /**
     * Working objects for connectVpn: the config text becomes configStream, is read through
     * configReader by configParser, and the parsed profile lands in activeProfile.
     */
    public InputStream configStream;
    public BufferedReader configReader;
    public d.a.a.j.b_2 configParser;
    /**
     * profileManager and activeProfile are reassigned by both connectVpn and disconnectVpn, each
     * time fetching the profile stored under Build.MODEL.
     */
    public s profileManager;
    public d.a.a.h_2 activeProfile;
    /**
     * Gates the disconnect path. The disconnect dialog opens, and its confirm button acts, only
     * while this is true. It is set by the connect countdown once App.connectCountdown drops to 20,
     * and by y0 on CONNECTED or NOPROCESS.
     */
    public boolean canConnect;
    /**
     * Drawer entries and screen sections, each found and given its click handler in onCreate.
     */
    public LinearLayout supportNav, shareNav, rateNav, privacyNav, settingNav, aboutNav, usageNav, appUsingNav, faqNav, serversNav, usageLayout, serverLayout, adContainer, helpLayout;
    public ImageView menuImg;
    public ScrollView mainScroll;
    /**
     * Keys in appPrefs (the "app_details" preferences file) that describe the in-app banner;
     * onCreate reads them once.
     */
    String AD_ACTIVE_KEY = "ad_active", AD_DESCRIPTION_KEY = "ad_dec", AD_LOGO_KEY = "ad_img", AD_BUTTON_KEY = "ad_button_title", AD_TITLE_KEY = "ad_title", AD_BUTTON_LINK_KEY = "ad_button_link";
    public Button downloadButton;
    public TextView descriptionTxt, timerTxt, titleTxt;
    public ContentLoadingProgressBar circleProgress;
    public ConstraintLayout connectionLayout;
    public static final int ZERO_INDEX = 0;
    /**
     * Formatted once in onCreate as dd-MMM-yyyy; connectVpn uses it to key the per-day counter, so
     * a session running past midnight keeps counting under the day it started.
     */
    public String todayDate;
    public CircularProgressDrawable circleDrawable;
    /**
     * Countdown of the current connect attempt. A new attempt cancels the previous one; it is also
     * cancelled by its own tick on CONNECTED, by the close dialog's confirm button, and by
     * StatusUpdateTask when it stops a connected VPN.
     */
    public CountDownTimer connectionTimer;
    /**
     * Both started in onCreate and interrupted in onDestroy; StatusPollThread checks pollThread's
     * interrupt flag itself.
     */
    public Thread pollThread, nativeAdThread;
    /**
     * Created in onCreate; onConnectClick shows it before the single-server request, and
     * fetchServerList's finished listener dismisses it.
     */
    public ProgressDialog progressDialog;
    public Dialog serverDialog;
    /**
     * Set by serviceConnection after onResume binds OpenVPNService and set to null when the
     * service disconnects; disconnectVpn calls it only when it is not null.
     */
    public f_2 vpnService;
    public ServiceConnection serviceConnection;
    public Locale locale;
    public TemplateView nativeAdView;
    /**
     * Loaded once in onCreate and set to null when the load fails or the ad is shown, so after one
     * show showInterstitial falls through to its other choices.
     */
    public InterstitialAd interstitialAd;
    /**
     * appPrefs is the "app_details" preferences file (FIRST_CONNECT and the banner keys), separate
     * from the "app_details" key in the "app_values" file that connectVpn and fetchServerList use.
     */
    public SharedPreferences appPrefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * adColonyAd is tested in onResume and used by showInterstitial; adColonyListener is built in
     * onCreate and passed to each zone request.
     */
    public c.a.a.m adColonyAd;
    public n adColonyListener;
    /**
     * Built in onCreate right after the locale setup; every ad id, ad type, the auto-connect
     * setting and the Unity game id are read through it, so it must exist before any ad method
     * runs.
     */
    public AdConfigStore adConfig;
    /**
     * firstConnect mirrors FIRST_CONNECT; admobFallback must be true for showInterstitial ever to
     * use adColonyAd; nativeAdLoaded stops nativeAdThread's reloads; unityAdReady is set by
     * UnityAdsListener; autoConnectFirstRun limits onResume's auto-connect to once per instance.
     */
    public Boolean firstConnect = true,
            admobFallback = false,
            nativeAdLoaded = false, unityAdReady = false,
            autoConnectFirstRun=true;

    /**
     * Runs before onCreate, so it sets only non-view state: the Unity listener, the service
     * callbacks and the two empty server lists.
     */
    public HomeActivity() {
        unityAdsListener = new UnityAdsListener();
        canConnect = false;
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // Use the local service object when available, otherwise talk to it through a proxy
                if (service == null) {
                    vpnService = null;
                } else {
                    // The local path is taken only when the binder lives in this process and its
                    // descriptor matches this exact interface name; otherwise calls go through the
                    // f_2 proxy.
                    IInterface localInterface = service.queryLocalInterface("de.blinkt.openvpn.core.IOpenVPNServiceInternal");
                    if (localInterface instanceof f_2) {
                        vpnService = (f_2) localInterface;
                    } else {
                        vpnService = new f_2.a_2.a_3(service);
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                vpnService = null;
            }
        };
        freeServers = new ArrayList<>();
        ovpnFiles = new ArrayList<>();
        progressCounter = 0;
    }

    /**
     * Static and taking the activity, so StatusUpdateTask can call it through poll.activity. It
     * scans every network, not only the active one, and returns true only when one of type WIFI or
     * MOBILE reports connected; a device on ethernet alone gets false.
     */
    public static boolean hasNetworkConnection(HomeActivity homeActivity) {
        boolean ret = false;
        boolean useWiFi = false;
        boolean useMobile = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) homeActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                // Both type tests run on each entry and match case-insensitively; a later
                // disconnected entry never clears a flag set by an earlier one.
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected())
                        useWiFi = true;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected())
                        useMobile = true;
            }
        } catch (Exception e) {
            // On any failure the flags gathered so far still decide the result; this bundle is
            // tagged MA10.
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            bundle.putString("exception", "MA10" + e.toString());
        }
        if (useWiFi || useMobile) {
            ret = true;
        }
        return ret;
    }

    /**
     * Counts the connect, parses connection_file, attaches the blocked-app list and the device
     * model, saves the profile and starts LaunchVPN with its UUID. Each inner step has its own
     * catch, so a failed step leaves the later ones to run on whatever state it left; a failure
     * outside those blocks jumps to the outer catch and skips the rest.
     */
    public static void connectVpn(HomeActivity homeActivity, String connection_file) {
        // Two counters in "daily_usage": one keyed by todayDate plus "_connections" and a lifetime
        // total. Both rise by one before any parsing, so failed connects are counted too.
        SharedPreferences sp = homeActivity.getSharedPreferences("daily_usage", Context.MODE_PRIVATE);
        long number_connect = sp.getLong(homeActivity.todayDate + "_connections", 0);
        long total_connect = sp.getLong("total_connections", 0);
        SharedPreferences.Editor edt = sp.edit();
        edt.putLong(homeActivity.todayDate + "_connections", number_connect + 1);
        edt.putLong("total_connections", total_connect + 1);
        edt.apply();
        Bundle firebaseParams = new Bundle();
        firebaseParams.putString("device_id", App.deviceId);
        firebaseParams.putString("city", homeActivity.cityName);
        try {
            // State 1 is set before parsing, so StatusUpdateTask draws the connecting views even
            // if a later step fails and leaves it at 1.
            App.connectionState = 1;
            homeActivity.configStream = null;
            homeActivity.configReader = null;

            try {
                // The config text is turned into UTF-8 bytes so the parser can read it as a
                // stream.
                homeActivity.configStream = new ByteArrayInputStream(connection_file.getBytes(Charset.forName("UTF-8")));
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA11" + e.toString());
            }
            try {
                homeActivity.configReader = new BufferedReader(new InputStreamReader(homeActivity.configStream));
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA12" + e.toString());
            }
            homeActivity.configParser = new d.a.a.j.b_2();
            try {
                // If reading throws, c() below still runs on what was read; an exception from c()
                // goes to the outer catch with the state left at 1.
                homeActivity.configParser.h(homeActivity.configReader);
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA13" + e.toString());
            }
            homeActivity.activeProfile = homeActivity.configParser.c();
            homeActivity.activeProfile.W = true;
            // Blocked apps come from the "app_details" key of "app_values", Base64-decoded to JSON
            // of the form {"blocked":[{"app":...}]}; each "app" value is appended to the profile's
            // V list, so two entries add two names. A JSON error keeps the names added so far and
            // the connect goes on.
            String json_encoded = homeActivity.getSharedPreferences("app_values",
                    Context.MODE_PRIVATE).getString("app_details", "NA");
            byte[] data = Base64.decode(json_encoded, Base64.DEFAULT);
            String json = new String(data);
            JSONArray arrayApps;
            try {
                JSONObject jsonRootObject = new JSONObject(json);
                arrayApps = jsonRootObject.getJSONArray("blocked");
                for (int i = 0; i < arrayApps.length(); i++) {
                    JSONObject jsonObject = arrayApps.getJSONObject(i);
                    homeActivity.activeProfile.V.add(jsonObject.getString("app"));
                    Log.e("packages", jsonObject.getString("app"));
                }
            } catch (JSONException e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA14" + e.toString());
            }
            try {
                // Build.MODEL is stored in d_4 and is also the key later passed to
                // profileManager.f, so the saved profile is found again by the device model.
                homeActivity.activeProfile.d_4 = Build.MODEL;
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA15" + e.toString());
            }
            homeActivity.activeProfile.y = null;
            homeActivity.activeProfile.x = null;
            try {
                // The profile is put into the manager's map under its g0 UUID string, then j and
                // s.i run on it, and the copy returned for Build.MODEL supplies the UUID that
                // LaunchVPN receives as its shortcut extra.
                homeActivity.profileManager = s.e(homeActivity);
                homeActivity.profileManager.a.put(homeActivity.activeProfile.g0.toString(), homeActivity.activeProfile);
                homeActivity.profileManager.j(homeActivity);
                s.i(homeActivity, homeActivity.activeProfile, true, false);
                homeActivity.activeProfile = homeActivity.profileManager.f(Build.MODEL);
                Intent intent = new Intent(homeActivity.getApplicationContext(), LaunchVPN.class);
                intent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", homeActivity.activeProfile.g0.toString());
                intent.setAction(Intent.ACTION_MAIN);
                homeActivity.startActivity(intent);
                // Left false here; onConnectClick sets it to true once the countdown has started.
                App.connectionActive = false;
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA16" + e.toString());
            }
        } catch (Exception e) {
            // Catches what the inner blocks do not, such as a failure in c() or in the Base64
            // decode of the blocked-app list; every later step is skipped. Tagged MA17.
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            bundle.putString("exception", "MA17" + e.toString());
        }


    }

    /**
     * Requests the OpenVPN file list. Only the success callback updates fileDetails. The request's
     * finished listener then stores appDetails and fileDetails Base64-encoded in "app_values" and
     * rebuilds freeServers and ovpnFiles from what was stored. progressDialog is dismissed at the
     * end whatever the parse outcome.
     */
    public void fetchServerList() {
        // A new queue with a cleared cache on each call, so the list comes from the network and
        // not from a cached reply.
        RequestQueue postQueue = Volley.newRequestQueue(this);
        postQueue.getCache().clear();
        postQueue.add(new StringRequest(Request.Method.GET, ApiUrls.openVpnApiUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Only a successful reply replaces fileDetails; after an error the previous value
                // is stored and parsed again below.
                fileDetails = response;
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "SA2" + error.toString());
            }
        }));
        // Runs after the request completes, for success and error alike.
        postQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<String>() {
            @Override
            public void onRequestFinished(Request<String> response) {
                try {
                    SharedPreferences.Editor editor = getSharedPreferences("app_values",
                            Context.MODE_PRIVATE).edit();
                    // appDetails is not set by this request, so whatever it already holds is
                    // written back; an exception here leaves the earlier stored values in place.
                    editor.putString("app_details", Base64.encodeToString(appDetails.getBytes(), Base64.DEFAULT));
                    editor.putString("file_details", Base64.encodeToString(fileDetails.getBytes(), Base64.DEFAULT));
                    editor.apply();
                } catch (Exception e) {
                    Bundle bundle = new Bundle();
                    bundle.putString("device_id", App.deviceId);
                    bundle.putString("exception", "SA3" + e.toString());
                }
                // Both strings are read back from what was just stored, so the lists below are
                // built from the preferences rather than from the reply; apply has already updated
                // the in-memory values these reads return.
                SharedPreferences collectionPreferences = getSharedPreferences("app_values",
                        Context.MODE_PRIVATE);
                String json_encoded = collectionPreferences.getString("app_details", "");
                byte[] free_json_decoded = Base64.decode(json_encoded, Base64.DEFAULT);
                appDetails = new String(free_json_decoded);
                String json_encoded2 = collectionPreferences.getString("file_details", "");
                byte[] ovpn_json_decoded = Base64.decode(json_encoded2, Base64.DEFAULT);
                fileDetails = new String(ovpn_json_decoded);
                JSONArray jsonArrayFree;
                try {
                    // Each list is cleared before parsing, and a JSON error stops at the failing
                    // item: with three entries where the second lacks "signal", freeServers ends
                    // with one server.
                    freeServers.clear();
                    JSONObject jsonRootObjectFree = new JSONObject(appDetails);
                    jsonArrayFree = jsonRootObjectFree.getJSONArray("free");

                    for (int i = 0; i < jsonArrayFree.length(); i++) {
                        JSONObject jsonObject = jsonArrayFree.getJSONObject(i);
                        Server freeServerItem = new Server();
                        freeServerItem.id = jsonObject.getString("id");
                        freeServerItem.fileId = jsonObject.getString("file");
                        freeServerItem.city = jsonObject.getString("city");
                        freeServerItem.country = jsonObject.getString("country");
                        freeServerItem.image = jsonObject.getString("image");
                        freeServerItem.ip = jsonObject.getString("ip");
                        freeServerItem.active = jsonObject.getString("active");
                        freeServerItem.signal = jsonObject.getString("signal");
                        freeServers.add(freeServerItem);
                    }
                } catch (JSONException e) {
                    Bundle bundle = new Bundle();
                    bundle.putString("device_id", App.deviceId);
                    bundle.putString("exception", "SA4" + e.toString());
                }
                JSONArray jsonArrayOvpn;
                try {
                    ovpnFiles.clear();
                    JSONObject jsonRootObjectOvpn = new JSONObject(fileDetails);
                    jsonArrayOvpn = jsonRootObjectOvpn.getJSONArray("ovpn_file");
                    for (int i = 0; i < jsonArrayOvpn.length(); i++) {
                        JSONObject jsonObject = jsonArrayOvpn.getJSONObject(i);
                        ServerConfig ovpnItem = new ServerConfig();
                        ovpnItem.id = jsonObject.getString("id");
                        ovpnItem.file = jsonObject.getString("file");
                        ovpnFiles.add(ovpnItem);
                    }
                } catch (JSONException e) {
                    Bundle bundle = new Bundle();
                    bundle.putString("device_id", App.deviceId);
                    bundle.putString("exception", "SA5" + e.toString());
                }
                // Reached whether or not either parse succeeded.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * With no active network, shows the network dialog. Otherwise, while App.connectionActive is
     * false, it either loads the single-server config (no file id) or connects with the stored
     * file. While App.connectionActive is true, it offers the disconnect dialog once canConnect is
     * set.
     */
    public void onConnectClick() {
        // Checks only the active network; the file-id path below also requires
        // hasNetworkConnection, which looks for a connected WIFI or MOBILE network.
        boolean isAvailable = false;
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            isAvailable = networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            Log.e("isInternetAvailable:", e.toString());
        }

        // No network: a dialog whose buttons use NetworkSettingsClickListener,
        // WifiSettingsClickListener and RestartHomeClickListener; no connect is attempted.
        if (!isAvailable) {
            Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_network_disabled);
            dialog.setCancelable(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.findViewById(R.id.bt_mobile).setOnClickListener(new NetworkSettingsClickListener(this));
            dialog.findViewById(R.id.bt_wifi).setOnClickListener(new WifiSettingsClickListener(this));
            dialog.findViewById(R.id.bt_retry).setOnClickListener(new RestartHomeClickListener(this, dialog));
            dialog.show();
            // Attributes are applied after show() so the window exists; the dialog then spans the
            // full width.
            dialog.getWindow().setAttributes(lp);
        } else {
            // This Runnable is run at once on the calling thread, not posted, so everything below
            // finishes before onConnectClick returns.
            new Runnable() {
                public void run() {
                    if (!App.connectionActive) {
                        // hasFileId is set in onResume and is true whenever a "file_id" is
                        // stored and non-empty.
                        if (!hasFileId) {
                            // No stored server: opens the server list dialog, shows progressDialog
                            // and fetches the single-server config; HomeStringSetter,
                            // HomeErrorLogger and HomeConfigLoader receive this activity to handle
                            // the reply.
                            serverDialog = new Dialog(HomeActivity.this, R.style.CustomAlertDialog);
                            serverDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            serverDialog.setContentView(R.layout.dialog_server_list);
                            serverDialog.setCancelable(true);
                            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                            lp.copyFrom(serverDialog.getWindow().getAttributes());
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            serverDialog.show();
                            serverDialog.getWindow().setAttributes(lp);
                            progressDialog.show();
                            RequestQueue queue = Volley.newRequestQueue(HomeActivity.this);
                            queue.getCache().clear();
                            StringRequest stringRequest = new StringRequest(Request.Method.GET, ApiUrls.singleApiUrl, new HomeStringSetter(HomeActivity.this), new HomeErrorLogger(HomeActivity.this));
                            queue.add(stringRequest);
                            queue.addRequestFinishedListener(new HomeConfigLoader(HomeActivity.this));
                        } else {
                            // With a file id but no connected WIFI or MOBILE network, the tap does
                            // nothing.
                            if (hasNetworkConnection(HomeActivity.this)) {
                                try {
                                    connectVpn(HomeActivity.this, fileContent);
                                    // Half a second after launch, the very first connect only
                                    // clears FIRST_CONNECT; every later connect shows an
                                    // interstitial of the stored "interstitial_main_type",
                                    // ignoring any exception.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (firstConnect) {
                                                prefsEditor.putBoolean("FIRST_CONNECT", false);
                                                prefsEditor.apply();
                                                firstConnect = false;
                                            } else {
                                                try {
                                                    showInterstitial(adConfig.prefs.getString("interstitial_main_type", ""));
                                                } catch (Exception e) {

                                                }
                                            }
                                        }
                                    }, 500);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    }, 1000);
                                    // Reset for this attempt; each tick adds to it.
                                    progressCounter = 10;
                                    // App.connectCountdown counts down from 30, one per tick. The
                                    // first tick fires right after start(). App.connectCountdown
                                    // reaches 20 after about 9 s, which allows a disconnect. It
                                    // reaches 1 after about 28 s, when the attempt is abandoned and
                                    // the VPN is stopped.
                                    App.connectCountdown = 30;
                                    // A countdown left from an earlier attempt stops, so only this
                                    // one counts App.connectCountdown down.
                                    if (connectionTimer != null) {
                                        connectionTimer.cancel();
                                    }
                                    try {
                                        // 32 s in 1 s ticks leaves room for App.connectCountdown
                                        // to reach 1, and so the timeout branch, before the timer
                                        // runs out on its own.
                                        connectionTimer = new CountDownTimer(32000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                // Each tick lowers the shared count by one;
                                                // StatusUpdateTask may set it to 1 between ticks to
                                                // force the timeout on the next one.
                                                App.connectCountdown--;
                                                progressCounter += (int) (getResources().getDimension(R.dimen.lo_10dpGrid));
                                                // Connected: the timer is cancelled and the
                                                // remaining count stored as "connection_time". For
                                                // example, CONNECTED seen on the fourth tick stores
                                                // 26; since 26 is at least 25 and "rate" is still
                                                // "false", the rate dialog opens one second later.
                                                // The rest of this tick still runs after the cancel.
                                                if (App.connectionState == 2) {
                                                    connectionTimer.cancel();
                                                    SharedPreferences settingsSPRate = getSharedPreferences("settings_data",
                                                            Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor = settingsSPRate.edit();
                                                    editor.putString("connection_time", String.valueOf(App.connectCountdown));
                                                    editor.apply();
                                                    Log.i("webTag", "onTick: " + App.connectCountdown);
                                                    if (App.connectCountdown >= 25 &&
                                                            getSharedPreferences("settings_data",
                                                                    Context.MODE_PRIVATE).getString("rate", "false").equals("false")) {
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Dialog dialogRate = new Dialog(HomeActivity.this, R.style.CustomAlertDialog);
                                                                dialogRate.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                dialogRate.setContentView(R.layout.dialog_rate_us);
                                                                dialogRate.setCancelable(true);
                                                                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                                                                lp.copyFrom(dialogRate.getWindow().getAttributes());
                                                                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                                                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                                                dialogRate.findViewById(R.id.bt_ok).setOnClickListener(new RateAppClickListener(HomeActivity.this));
                                                                dialogRate.findViewById(R.id.bt_no).setOnClickListener(new RateAppDialogClickListener(HomeActivity.this, dialogRate));
                                                                dialogRate.findViewById(R.id.bt_later).
                                                                        setOnClickListener(new DismissDialogClickListener(HomeActivity.this, dialogRate));
                                                                dialogRate.show();
                                                                dialogRate.getWindow().setAttributes(lp);
                                                            }
                                                        }, 1000);


                                                    }
                                                }
                                                // Once true it stays true until the next connect
                                                // attempt resets it.
                                                if (App.connectCountdown <= 20) {
                                                    canConnect = true;
                                                }
                                                // Timeout branch. The timer is cancelled from
                                                // inside onTick, the VPN is stopped, and
                                                // App.connectionActive is cleared even if the
                                                // disconnect throws.
                                                if (App.connectCountdown <= 1) {
                                                    connectionTimer.cancel();
                                                    try {
                                                        disconnectVpn();
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                            }
                                                        }, 500);
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {


                                                            }
                                                        }, 1000);
                                                    } catch (Exception e) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("device_id", App.deviceId);
                                                        bundle.putString("exception", "MA3" + e.toString());
                                                    }
                                                    App.connectionActive = false;
                                                }
                                            }

                                            @Override
                                            public void onFinish() {
                                            }
                                        };
                                    } catch (Exception e) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("device_id", App.deviceId);
                                        bundle.putString("exception", "MA4" + e.toString());
                                    }
                                    // start() comes before the two flags; if building the timer
                                    // threw, start() acts on the old or null timer, and an
                                    // exception there skips both flags through the MA5 catch.
                                    connectionTimer.start();
                                    canConnect = false;
                                    App.connectionActive = true;
                                } catch (Exception e) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("device_id", App.deviceId);
                                    bundle.putString("exception", "MA5" + e.toString());
                                }
                            }
                        }
                    } else {
                        // Attempt in progress or connected: a tap opens the disconnect dialog only
                        // once canConnect is true, so a tap 3 s into an attempt, with
                        // App.connectCountdown near 27, is ignored.
                        Log.i("webTag", "connection_status: " + App.connectionState);
                        Log.i("webTag", "EnableConnectButton " + canConnect);
                        if (canConnect)
                            showCloseDialog();
                    }
                }
            }.run();
        }
    }

    /**
     * Shows one interstitial, trying sources in an order set by type. "admob": interstitialAd,
     * then adColonyAd if admobFallback, then c.f.b.c.a_2.G0() when its l0() is true. "ironSource":
     * that G0/l0 pair, then adColonyAd, then interstitialAd. "adColony": adColonyAd, then the
     * pair, then interstitialAd. Any other type, including the "" default callers pass, shows
     * nothing.
     */
    public void showInterstitial(String type) {
        Log.i("webTag", "loadInterstitialAd:adtyp is  " + type);
        Log.i("webTag", "loadInterstitialAd:ad id is " + adConfig.getAdmobInterstitialId());
        if (type.equals("admob")) {
            if (interstitialAd != null) {
                // The callback is attached before showing so onAdShowedFullScreenContent can drop
                // the reference; only onCreate in this class loads a new ad.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitialAd = null;
                        Log.d("webTag", "The ad was shown.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("webTag", "The ad failed to show.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("webTag", "The ad was dismissed.");
                    }
                });
            }
            if (interstitialAd != null) {
                interstitialAd.show(HomeActivity.this);
            } else if (admobFallback) {
                adColonyAd.b();
            } else if (c.f.b.c.a_2.l0()) {
                c.f.b.c.a_2.G0();
            }

        } else if (type.equals("ironSource")) {
            if (c.f.b.c.a_2.l0()) {
                c.f.b.c.a_2.G0();
            } else if (admobFallback) {
                adColonyAd.b();
            } else if (interstitialAd != null) {
                interstitialAd.show(HomeActivity.this);
            }

        } else if (type.equals("adColony")) {
            if (admobFallback) {
                adColonyAd.b();
            } else if (c.f.b.c.a_2.l0()) {
                c.f.b.c.a_2.G0();
            } else if (interstitialAd != null) {
                interstitialAd.show(HomeActivity.this);
            }
        }
    }

    @Override
    public void P(long in, long out, long diffin, long diffout) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long total_usage = diffin / 1024000;
            }
        });
    }

    /**
     * Loads a native ad into nativeAdView only when native_type is "admob"; other types are
     * ignored. On load the view becomes visible and nativeAdLoaded is set, which ends
     * nativeAdThread's reload attempts.
     */
    public void loadNativeAd(String native_type, String admob_native_id) {
        Log.i("webTag", "loadNativeAd:adtyp is  " + native_type);
        Log.i("webTag", "loadNativeAd:ad id is " + admob_native_id);
        if (native_type.equals("admob")) {
            AdLoader.Builder builder = new AdLoader.Builder(this, admob_native_id);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    nativeAdView.setNativeAd(unifiedNativeAd);
                }

            }).withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.i("webTag", "onAdLoaded: native ad is loaded");
                    nativeAdView.setVisibility(View.VISIBLE);
                    nativeAdLoaded = true;
                }
            });


            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Builds the disconnect dialog: a RevealCountdown of 4000 ms in 1000 ms steps is handed the
     * subtitle, both buttons and the progress bar, an "admob" close-type native ad is loaded into
     * it, and confirm stops the VPN only if canConnect holds at the moment of the click. It can
     * open while canConnect is false, through onCreate's "notify" path, and then confirm only
     * dismisses.
     */
    public final void showCloseDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_close);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        String native_type = adConfig.getNativeCloseType();
        Log.i("webTag", "loadNativeAd:adtyp is  " + native_type);


        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        TextView dialog_sub_title = dialog.findViewById(R.id.del_title_txt);
        AppCompatButton dialog_yes = dialog.findViewById(R.id.bt_ok);
        AppCompatButton dialog_no = dialog.findViewById(R.id.bt_no);

        progressBar.setVisibility(View.VISIBLE);

        RevealCountdown rvc = new RevealCountdown(HomeActivity.this, 4000, 1000, dialog_sub_title, dialog_yes, dialog_no, progressBar);
        rvc.start();


        // Only "admob" loads a native ad; any other type leaves the dialog without one.
        if (native_type.equals("admob")) {
            final TemplateView closeNativeView = dialog.findViewById(R.id.closeAdmobNative);

            final AdLoader.Builder builder = new AdLoader.Builder(this, adConfig.getAdmobNativeCloseId());
            builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, closeNativeView)).withAdListener(new NativeAdListener(this, closeNativeView, dialog_sub_title, dialog_yes, dialog_no, progressBar));
            final AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else if (native_type.equals("cheshmak")) {

        }
        dialog.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canConnect) {
                    try {
                        disconnectVpn();

                        // The cancel is wrapped because connectionTimer is null when no connect
                        // ran in this activity.
                        try {
                            connectionTimer.cancel();
                        } catch (Exception e) { }
                        // The interstitial waits 500 ms, so it appears after the dialog has been
                        // dismissed below.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    showInterstitial(adConfig.prefs.getString("interstitial_main_type", ""));
                                } catch (Exception e) {

                                }
                            }
                        }, 500);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 1000);
                        // "connection_time" holds the count left when CONNECTED was seen; 20 or
                        // more is reset to "0", so a stored 26 is reset and a stored 12 stays. A
                        // non-numeric value would throw from Long.valueOf into the MA6 catch.
                        SharedPreferences settingsSP = getSharedPreferences("settings_data",
                                Context.MODE_PRIVATE);
                        String connection_time_re = settingsSP.getString("connection_time", "0");
                        Long connection_time = Long.valueOf(connection_time_re);
                        if (connection_time >= 20) {
                            SharedPreferences.Editor editor = settingsSP.edit();
                            editor.putString("connection_time", "0");
                            editor.apply();

                            if (settingsSP.getString("rate", "false").equals("false")) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, 500);
                            }
                        }
                    } catch (Exception e) {
                        Bundle bundle = new Bundle();
                        bundle.putString("device_id", App.deviceId);
                        bundle.putString("exception", "MA6" + e.toString());
                    }
                    // Cleared even when a step above threw, so the next tap starts a new connect
                    // instead of opening this dialog again.
                    App.connectionActive = false;
                }
                // The dialog closes whether or not canConnect allowed the disconnect.
                dialog.dismiss();

            }
        });

        dialog.findViewById(R.id.bt_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);


    }

    @Override
    public void a(c.h.d.z1.c_2 error) {
    }

    @Override
    public void p(c.h.d.a2.l l) {

    }

    @Override
    public boolean s(int i, int i1, boolean b) {
        return false;
    }

    @Override
    public void n() {

    }

    @Override
    public void l(c.h.d.a2.l l) {

    }

    @Override
    public void u(boolean b) {

    }

    @Override
    public void R0(String uuid) {
        Log.i("webTag", "setConnectedVPN: is run");
    }

    @Override
    public void g(boolean b) {

    }

    @Override
    public void x() {

    }

    @Override
    public void d() {

    }

    @Override
    public void h() {

    }

    @Override
    public void c() {

    }

    @Override
    public void b(c.h.d.z1.c_2 error) {

    }

    @Override
    public void w(c.h.d.z1.c_2 error) {

    }

    @Override
    public void t(c.h.d.z1.c_2 error) {

    }

    @Override
    public void i(c.h.d.z1.c_2 error) {

    }

    @Override
    public void e() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void f() {

    }

    /**
     * Sets state 0 and OpenVPNService.Q, clears "lastConnectedProfile" in the preferences returned
     * by c.f.b.c.a_2.J, and, only while vpnService is bound, calls H(false) on it and passes the
     * Build.MODEL profile to profileManager.h. The state changes even with no service bound, so
     * with a file id stored StatusUpdateTask draws the idle views on its next tick.
     */
    public void disconnectVpn() {
        App.connectionState = 0;
        OpenVPNService.Q = true;
        SharedPreferences.Editor prefsEditorVpn = c.f.b.c.a_2.J(this).edit();
        prefsEditorVpn.putString("lastConnectedProfile", null);
        prefsEditorVpn.apply();
        if (vpnService != null) {
            try {
                // A RemoteException here does not stop the profile step below.
                vpnService.H(false);
            } catch (RemoteException e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA18" + e.toString());
            }
            try {
                profileManager = s.e(this);
                activeProfile = profileManager.f(Build.MODEL);
                profileManager.h(HomeActivity.this, activeProfile);
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA17" + e.toString());
            }
        }
    }

    @Override
    public void finish() {
        Log.i("webTag", "finish: is run");
        super.finish();
    }

    @Override
    public void onBackPressed() {
        Log.i("webTag", "onBackPressed: is run");
        // Back moves the task behind others instead of finishing, so the activity, its threads and
        // any countdown keep running.
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // The layout is set first because every findViewById below depends on it.
        setContentView(R.layout.activity_home);

        Log.i("webTag", "onCreate: is run");

        locale = new Locale("en");
        Resources res = getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, dm);

        // A second configuration update forces a left-to-right layout direction from the English
        // locale.
        Configuration config = getResources().getConfiguration();
        config.setLayoutDirection(Locale.ENGLISH);
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());

        // Built before anything that reads ad settings, including the "notify" path just below.
        adConfig = new AdConfigStore(this);
        try {
            // Without a "notify" extra getStringExtra returns null and the NullPointerException is
            // caught and logged; a value of "1" opens the disconnect dialog at once.
            if (getIntent().getStringExtra("notify").equals("1")) {
                showCloseDialog();
            }
        } catch (Exception e) {
            Log.i("webTag", "intent error " + e);
        }
        new IronSourceInitTask(this).execute();

        c.a.a.i adColonyOptions = new c.a.a.i();
        u2.e(adColonyOptions.d, "user_id", "unique_user_id");
        u2.i(adColonyOptions.d, "keep_screen_on", true);
        c.a.a.a_2.f(this, adColonyOptions, adConfig.prefs.getString("adColony_appId", ""), adConfig.getAdColonyZoneId());
        // On its a() callback the listener requests the same zone again with itself; b() only
        // logs. onResume passes this listener to its zone requests.
        adColonyListener = new n() {
            @Override
            public void a(c.a.a.m interstitial) {
                String zoneId = adConfig.getAdColonyZoneId();
                c.a.a.a_2.h(zoneId, this, null);
                Log.d("webTag", "onExpiring");
            }

            @Override
            public void b(c.a.a.o zone) {
                Log.d("colony", "onRequestNotFilled");
            }
        };

        appPrefs = getSharedPreferences("app_details", Context.MODE_PRIVATE);
        prefsEditor = appPrefs.edit();
        appPrefs.getInt("CONNECTION_CUNT", 1);
        // Defaults to true, so a fresh install treats its first connect as first; the 500 ms
        // handler in onConnectClick writes false.
        firstConnect = appPrefs.getBoolean("FIRST_CONNECT", true);
        // Created here because onConnectClick and fetchServerList use it later.
        progressDialog = new ProgressDialog(this);

        try {
            Log.i("webTag22", " mInterstitial1 is run 0");
            Log.i("webTag22", " getAdmobInterstital is" + adConfig.getAdmobInterstitialId());
            AdRequest adRequest = new AdRequest.Builder().build();
            // One load per onCreate; the callbacks only set or clear interstitialAd, so
            // showInterstitial can show this ad at most once.
            InterstitialAd.load(this, adConfig.getAdmobInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("webTag22", loadAdError.getMessage());
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    Log.i("webTag22", "onAdLoaded");
                }
            });
        } catch (Exception e) {
            Log.i("webTag22", " mInterstitial1 has a error " + e.toString());
        }

        Date time = Calendar.getInstance().getTime();
        todayDate = new SimpleDateFormat("dd-MMM-yyyy").format(time);

        supportNav = findViewById(R.id.support_nav);
        shareNav = findViewById(R.id.share_nav);
        rateNav = findViewById(R.id.rate_nav);
        privacyNav = findViewById(R.id.privacy_nav);
        settingNav = findViewById(R.id.setting_nav);
        aboutNav = findViewById(R.id.about_nav);
        usageNav = findViewById(R.id.usage_nav);
        appUsingNav = findViewById(R.id.app_using_nav);
        faqNav = findViewById(R.id.faq_nav);
        helpLayout = findViewById(R.id.help_layout);
        adContainer = findViewById(R.id.myAd);
        downloadButton = findViewById(R.id.dl_button);
        descriptionTxt = findViewById(R.id.dec_txt);
        adLogoImg = findViewById(R.id.ad_logo_img);
        titleTxt = findViewById(R.id.title_txt);
        mainScroll = findViewById(R.id.main_constraint);

        timerTxt = findViewById(R.id.tv_message_bottom_text);


        centerOffImg = findViewById(R.id.center_off_img);
        circleProgress = findViewById(R.id.center_circle_img);
        nativeAdView = findViewById(R.id.admobNativeAd);
        upTxt = findViewById(R.id.up_txt);
        downTxt = findViewById(R.id.down_txt);
        usageLayout = findViewById(R.id.usage_layout);
        serverLayout = findViewById(R.id.server_lay);

        Animation fadeInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.fade_in_1000);
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this,
                R.anim.fade_out_1000);


        circleDrawable = new CircularProgressDrawable();
        int color = ContextCompat.getColor(this, R.color.colorBlue);
        circleDrawable.paint.setColor(color);

        CircularProgressDrawable circleDrawableTwo = new CircularProgressDrawable();
        int colorTwo = ContextCompat.getColor(this, R.color.colorBubble);
        circleDrawableTwo.paint.setColor(colorTwo);
        circleDrawableTwo.setLevel(100);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        Log.i("webTag", "onCreate: ad active " + appPrefs.getString(AD_ACTIVE_KEY, "0"));
        // The banner appears only when "ad_active" is exactly "1"; otherwise the container keeps
        // its layout visibility.
        if (appPrefs.getString(AD_ACTIVE_KEY, "0").equals("1")) {
            adContainer.setVisibility(View.VISIBLE);
            // Load the ad logo from the server into the image view
            // The stored logo path is appended to a fixed server base.
            String imageUrl = "http://server.example/vpn/vpn/public" + appPrefs.getString(AD_LOGO_KEY, "");
            Glide.with(getApplicationContext()).load(imageUrl).into(adLogoImg);
            // Every double quote is removed from the stored title, description and button text
            // before display.
            titleTxt.setText(appPrefs.getString(AD_TITLE_KEY, "").replaceAll("\"",""));
            descriptionTxt.setText(appPrefs.getString(AD_DESCRIPTION_KEY, "").replaceAll("\"",""));
            downloadButton.setText(appPrefs.getString(AD_BUTTON_KEY, "").replaceAll("\"",""));
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (appPrefs.getString(AD_BUTTON_LINK_KEY, "").contains("https://")) {
                        Uri uri = Uri.parse(appPrefs.getString(AD_BUTTON_LINK_KEY, "").replaceAll("\"",""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else {
                        Uri uri = Uri.parse("https://"+appPrefs.getString(AD_BUTTON_LINK_KEY, "").replaceAll("\"",""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            });
        }


        supportNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(getString(R.string.telegram_chanel));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        shareNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = "Best VPN app download now. https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                String shareSub = "Share App";
                intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        rateNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + getPackageName()));
                startActivity(intent);
            }
        });
        privacyNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(ApiUrls.policyUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        settingNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                drawer.closeDrawer(GravityCompat.START);

            }
        });
        aboutNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialogRate = new Dialog(HomeActivity.this);
                dialogRate.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogRate.setContentView(R.layout.dialog_about);

                dialogRate.setCancelable(true);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialogRate.getWindow().getAttributes());
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                String versionName;
                // The version text comes from the package manager; if the package is not found the
                // fixed fallback is shown.
                try {
                    versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    versionName = "1.0.2";
                }
                TextView dialog_title = dialogRate.findViewById(R.id.dialog_version);
                dialog_title.setText("Version " + versionName);

                dialogRate.show();

                dialogRate.getWindow().setAttributes(lp);


                drawer.closeDrawer(GravityCompat.START);


            }
        });
        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);

            }
        });
        faqNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, HelpActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);

                drawer.closeDrawer(GravityCompat.START);
            }
        });

        usageNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The usage screen opens only in state 2; in any other state the tap is ignored
                // and the drawer stays open.
                if (App.connectionState == 2) {
                    Intent intent = new Intent(HomeActivity.this, UsageActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);

                    drawer.closeDrawer(GravityCompat.START);
                }
            }
        });
        appUsingNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, AutoConnectAppsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);

                drawer.closeDrawer(GravityCompat.START);
            }
        });

        serversNav = findViewById(R.id.linearLayoutMainServers);
        serversNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a Unity ad ready the tap shows the ad and ServerActivity opens from
                // onUnityAdsFinish instead; otherwise it opens at once.
                if (unityAdReady) {
                    UnityAds.show(HomeActivity.this);
                } else {
                    Intent intent = new Intent(HomeActivity.this, ServerActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                }

            }
        });
        menuImg = findViewById(R.id.iv_home);
        flagImg = findViewById(R.id.iv_servers);
        menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });


        connectionLayout = findViewById(R.id.connection_layout);
        circleGrayOneImg = findViewById(R.id.circle_gray_one);
        serverNameTxt = findViewById(R.id.server_name_txt);
        messageTopTxt = findViewById(R.id.tv_message_top_text);


        // The same entry point that onResume's auto-connect uses.
        connectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConnectClick();
            }
        });



        // First native ad request; nativeAdThread below retries it while connected.
        loadNativeAd(adConfig.getNativeCloseType(), adConfig.getAdmobNativeCloseId());
        // Every 10 s, reloads the native ad while the top message reads "Connected" and none has
        // loaded yet, until onDestroy interrupts it.
        nativeAdThread = new Thread() {
            public void run() {
                while (!isInterrupted())
                    try {
                        Thread.sleep(10000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (messageTopTxt.getText().toString().equals("Connected") && !nativeAdLoaded) {
                                    Log.i("webTag", "run: native ad reload is run");
                                    loadNativeAd(adConfig.getNativeCloseType(), adConfig.getAdmobNativeCloseId());
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // sleep clears the flag; set it again so the loop ends
                        interrupt();
                    }
            }
        };

        nativeAdThread.start();


        // Started last, because from its first tick StatusUpdateTask touches the views and fields
        // set above.
        pollThread = new StatusPollThread(this);
        pollThread.start();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("webTag22", "onNewIntent");
        Log.i("webTag22", "onNewIntent" + intent.getData());

    }

    @Override
    public void onDestroy() {


        Log.i("webTag", "onDestroy: is run");
        // A sleeping StatusPollThread leaves through its InterruptedException catch; an awake one
        // stops at its next loop check.
        pollThread.interrupt();
        nativeAdThread.interrupt();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("webTag", "onPause: is run");
        // Pairs with bindService in onResume, so each pause and resume cycle holds one binding.
        unbindService(serviceConnection);
        k0 ironSource = k0.j();
        c.h.d.z1.d_2.a_2 category = c.h.d.z1.d_2.a_2.API;
        try {
            // The rest forwards the pause: it is noted through ironSource.f.a, each listener in
            // c.h.d.e2.c_2.b().b gets onPause(this), and manager.k_2 is set to FALSE when a
            // manager exists; any Throwable goes to ironSource.f.b under the same category.
            ironSource.f.a(category, "onPause()", 1);
            c.h.d.e2.c_2 lifecycle = c.h.d.e2.c_2.b();
            for (c.h.d.e2.c_2.a_2 listener : lifecycle.b.values()) {
                listener.onPause(this);
            }
            c.h.d.m manager = ironSource.e;
            if (manager != null) {
                manager.k_2 = Boolean.FALSE;
            }
        } catch (Throwable th) {
            ironSource.f.b(category, "onPause()", th);
        }
    }

    @Override
    public void onRestart() {


        Log.i("webTag", "onRestart: is run");
        super.onRestart();
    }

    @Override
    public void onResume() {


        super.onResume();
        Log.i("webTag", "onResume: is run");

        SharedPreferences settingSP = getSharedPreferences("settings_data", Context.MODE_PRIVATE);

        menuImg.setImageResource(R.drawable.menu);
        flagImg.setImageResource(R.drawable.location);

        // WelcomeActivity opens when both AppState.adsEnabled and AppState.termsLoaded are false;
        // startActivity does not stop this method, so the steps below still run.
        if (!AppState.adsEnabled && !AppState.termsLoaded) {
            try {
                Intent intent = new Intent(this, WelcomeActivity.class);
                startActivity(intent);
            } catch (Exception ex) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", App.deviceId);
                bundle.putString("exception", "MA1" + ex.toString());
            }

        }

        // The chosen server: "file_id" decides hasFileId, the Base64 "file" becomes fileContent
        // for connectVpn, "city" gives cityName for the "Connecting to" text, and "image" picks
        // the flag in StatusUpdateTask.
        SharedPreferences connectionDetails = getSharedPreferences("connection_data",
                Context.MODE_PRIVATE);
        fileId = connectionDetails.getString("file_id", "NA");
        String file_encoded = connectionDetails.getString("file", "NA");
        byte[] data = Base64.decode(file_encoded, Base64.DEFAULT);
        fileContent = new String(data);
        cityName = connectionDetails.getString("city", "NA");
        imageName = connectionDetails.getString("image", "NA");


        // A missing key (default "NA") or an empty id gives false, so a tap opens the server list
        // instead of connecting.
        if (!fileId.isEmpty() && !fileId.equals("NA")) {
            hasFileId = true;
        } else {
            hasFileId = false;
        }


        try {
            // v.b and v.a get this activity here and v.t and v.s get it in onStop; the bind with
            // BIND_AUTO_CREATE creates OpenVPNService if needed and fills vpnService through
            // serviceConnection.
            v.b(this);
            v.a(this);
            Intent intent2 = new Intent(this, OpenVPNService.class);
            intent2.setAction("de.blinkt.openvpn.START_SERVICE");
            bindService(intent2, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            bundle.putString("exception", "MA2" + e.toString());
        }

        c.f.b.c.a_2.s0(this);
        // A zone request is made when adColonyAd is null or when its j or k flag is set; otherwise
        // none is made.
        if (adColonyAd != null) {
            if (adColonyAd.j || adColonyAd.k) {

                c.a.a.a_2.h(adConfig.getAdColonyZoneId(), adColonyListener, null);

            }
        } else {
            c.a.a.a_2.h(adConfig.getAdColonyZoneId(), adColonyListener, null);
        }
        Log.i("webTag", "onCreate: auto is " + adConfig.getAutoConnect());
        Log.i("webTag", "onCreate: autoConnectFirstRun " + autoConnectFirstRun);
        // Auto-connect runs on the first resume of this instance only, and only when the setting
        // is on and the state is not 2; later resumes leave the connection alone.
        if (adConfig.getAutoConnect() && App.connectionState != 2 && autoConnectFirstRun) {

            onConnectClick();
            autoConnectFirstRun=false;
        }


    }

    @Override
    public void onStop() {


        // Counterparts of the v.b and v.a calls made in onResume.
        v.t(this);
        v.s(this);
        Log.i("webTag", "onStop: is run");
        super.onStop();
    }

    /**
     * Unity is initialised on the calling thread each time CONNECTED arrives, while the view and
     * flag changes are posted to the UI thread. CONNECTED sets state 2, App.connectionActive and
     * canConnect. NOPROCESS sets state 0, clears App.connectionActive and sets canConnect. Other
     * states change nothing here.
     */
    @Override
    public void y0(String state, String msg, int i, d.a.a.j.d_2 level) {
        Log.i("webTag", "updateState: is run");


        Log.i("webTag", "updateState: " + state);

        if (state.equals("CONNECTED")) {

            UnityAds.initialize(this, adConfig.prefs.getString("unityGame_id", ""), unityAdsListener);

        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (state.equals("CONNECTED")) {
                    // Set on the UI thread, where StatusUpdateTask also runs, so its next tick
                    // draws the connected views.
                    App.connectionActive = true;
                    App.connectionState = 2;
                    circleGrayOneImg.setImageResource(R.drawable.connected_btn);

                    // A fully visible ring is hidden first so the 700 ms fade-in shows; at 0 it
                    // just fades in; any alpha in between is left to its running animation.
                    if (circleGrayOneImg.getAlpha() == 1.0f) {
                        circleGrayOneImg.setAlpha(0.0f);
                        circleGrayOneImg.animate().alpha(1.0f).setDuration(700);
                    } else if (circleGrayOneImg.getAlpha() == 0.0f) {
                        circleGrayOneImg.animate().alpha(1.0f).setDuration(700);
                    }
                    canConnect = true;
                } else if (state.equals("NOPROCESS")) {
                    App.connectionState = 0;
                    canConnect = true;
                    App.connectionActive = false;
                }
            }
        });
    }

    /**
     * Tracks whether a Unity ad can be shown and routes the servers button: ready sets
     * unityAdReady, start and finish clear it, and finish opens ServerActivity whatever the finish
     * state, so a skipped ad still leads to the server list.
     */
    public class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
            Log.i("webTag", "onUnityAdsReady " + placementId);
            unityAdReady = true;
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.i("webTag", "onUnityAdsStart " + placementId);
            unityAdReady = false;
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            unityAdReady = false;
            Intent intent = new Intent(HomeActivity.this, ServerActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
            if (finishState.equals(UnityAds.FinishState.COMPLETED)) {
                Log.i("webTag", "onUnityAdsFinish: is compeleted");
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Log.i("webTag", "unityAdsError " + s);
        }
    }


}
