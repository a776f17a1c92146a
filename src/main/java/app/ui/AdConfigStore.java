/*
 * Wraps one private SharedPreferences file named after the package, plus a single Editor kept for
 * the object's whole life. setAdConfig writes every ad network id and placement type in one batch,
 * and the getters read a few of them back with defaults of false or an empty string. Other classes
 * also read prefs and write through editor directly, for example the banner unit id and the terms
 * flag.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class AdConfigStore {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public AdConfigStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public Boolean getAutoConnect() {
        return prefs.getBoolean("auto_connect", false);
    }

    public String getAdColonyZoneId() {
        return prefs.getString("adColony_zoneId", "");
    }

    public String getAdmobInterstitialId() {
        return prefs.getString("admob_interstitial","");
    }

    public String getAdmobNativeCloseId() {
        return prefs.getString("admob_native_close","");
    }

    public String getNativeCloseType() {
        return prefs.getString("native_close_type","");
    }

    /**
     * The seven AdMob values are trimmed, so a null for any of them throws NullPointerException
     * before apply runs and nothing is saved; the other eight are stored exactly as passed, and a
     * null there removes that key.
     */
    public void setAdConfig(String admobAppId, String admobBannerMain, String admobBannerServer, String admob_interstitial, String admob_native_close, String admob_open_ad, String admob_open_ad_time, String ironSourceApKey, String adColonyApId, String adColonyZoneId,
                            String unityGameId, String bannerMainType, String bannerServerType, String interstitialMainType, String nativeCloseType) {
        Log.i("test", admobAppId);
        editor.putString("admob_app_id", admobAppId.trim());
        editor.putString("admob_banner_main", admobBannerMain.trim());
        editor.putString("admob_banner_server", admobBannerServer.trim());
        editor.putString("admob_interstitial", admob_interstitial.trim());
        editor.putString("admob_native_close", admob_native_close.trim());
        editor.putString("admob_open_ad", admob_open_ad.trim());
        editor.putString("admob_open_ad_time", admob_open_ad_time.trim());
        editor.putString("ironSource_apKey", ironSourceApKey);
        editor.putString("adColony_appId", adColonyApId);
        editor.putString("adColony_zoneId", adColonyZoneId);
        editor.putString("unityGame_id", unityGameId);
        editor.putString("banner_main_type", bannerMainType);
        editor.putString("banner_server_type", bannerServerType);
        editor.putString("interstitial_main_type", interstitialMainType);
        editor.putString("native_close_type", nativeCloseType);
        // apply() publishes all the puts above to memory together and writes them to disk in the
        // background.
        editor.apply();
        Log.i("webTag", "setAdConfig: is finished");
    }
}
