/*
 * Fetches an id from c.h.d.k0.j().f on a background thread. On the main thread it passes that id
 * to c.h.d.k0.j().z, then hands the stored "ironSource_apKey" preference to c.f.b.c.a_2.b0.
 */
package app.ui;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.qualevel.mdev.ServerActivity;

public class InitAdsTask extends AsyncTask<Void, Void, String> {
    public final ServerActivity activity;

    public InitAdsTask(ServerActivity serverActivity) {
        this.activity = serverActivity;
    }

    @Override
    public String doInBackground(Void... voids) {
        return c.h.d.k0.j().f(activity);
    }

    @Override
    public void onPostExecute(String userId) {
        // A null or empty id falls back to the literal "userId".
        if (TextUtils.isEmpty(userId)) {
            userId = "userId";
        }
        String key = activity.adConfig.prefs.getString("ironSource_apKey", "");
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        c.h.d.k0.j().z(userId, true);
        c.f.b.c.a_2.b0(activity, key);
    }
}
