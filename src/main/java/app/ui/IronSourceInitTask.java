/*
 * AsyncTask that obtains an id string off the main thread, then on the main thread hands the
 * activity to the rewarded video, offerwall and interstitial listener slots. After that it passes
 * the id and the stored ironSource_apKey to the final two calls. onPostExecute runs only after
 * doInBackground returns, so the id is ready before any registration.
 */
package app.ui;

import android.os.AsyncTask;
import android.text.TextUtils;

import c.h.d.k0;
import c.h.d.l1;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.qualevel.mdev.HomeActivity;

public class IronSourceInitTask extends AsyncTask<Void, String, String> {
    public final HomeActivity activity;

    public IronSourceInitTask(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        return k0.j().f(activity);
    }

    @Override
    protected void onPostExecute(String id) {
        // fall back to a default user id
        if (TextUtils.isEmpty(id)) {
            // isEmpty is true for null as well as an empty string, so both cases become userId.
            id = "userId";
        }
        // Written untrimmed by setAdConfig; empty if that never ran.
        String key = activity.adConfig.prefs.getString("ironSource_apKey","");
        // register the activity as rewarded video listener
        k0 rewardedVideo = k0.j();
        c.h.d.z1.d_2.a_2 apiTag = c.h.d.z1.d_2.a_2.API;
        rewardedVideo.f.a(apiTag, "setRewardedVideoListener(RVListener)", 1);
        rewardedVideo.g.c_4 = activity;
        l1.b();
        l1 rewardedVideoWrapper = l1.b;
        synchronized (rewardedVideoWrapper) {
            rewardedVideoWrapper.a = activity;
        }
        // register the activity as offerwall listener
        k0 offerwall = k0.j();
        offerwall.f.a(apiTag, "setOfferwallListener(OWListener)", 1);
        offerwall.g.e = activity;
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        // register the activity as interstitial listener
        k0 interstitial = k0.j();
        interstitial.f.a(apiTag, "setInterstitialListener(ISListener)", 1);
        interstitial.g.d = activity;
        c.h.d.a0.b();
        c.h.d.a0 interstitialWrapper = c.h.d.a0.b;
        synchronized (interstitialWrapper) {
            interstitialWrapper.a = activity;
        }

        c.h.d.p.a().c_4 = activity;
        // The id from doInBackground, or userId, goes in here with a true flag, only after every
        // listener above has been set.
        k0.j().z(id, true);
        c.f.b.c.a_2.b0(activity, key);
    }
}
