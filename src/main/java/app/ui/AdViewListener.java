/*
 * Overrides the six callbacks a to f of c.a.a.h_2, and each logs its name under the tag "webTag".
 * Only e and f do more: e puts the delivered view into the container that AdViewLoadTask passes
 * in.
 */
package app.ui;

import android.util.Log;
import android.widget.RelativeLayout;

import com.qualevel.mdev.ServerActivity;

public class AdViewListener extends c.a.a.h_2 {
    public final ServerActivity activity;
    public final RelativeLayout container;


    public AdViewListener(ServerActivity serverActivity, RelativeLayout container) {
        this.activity = serverActivity;
        this.container = container;
    }

    @Override
    public void a(c.a.a.g_2 ad) {
        Log.d("webTag", "onClicked");
    }

    @Override
    public void b(c.a.a.g_2 ad) {
        Log.d("webTag", "onClosed");
    }

    @Override
    public void c(c.a.a.g_2 ad) {
        Log.d("webTag", "onLeftApplication");
    }

    @Override
    public void d(c.a.a.g_2 ad) {
        Log.d("webTag", "onOpened");
    }

    @Override
    public void e(c.a.a.g_2 ad) {
        Log.d("webTag", "onRequestFilled");
        // Earlier children are not removed, so each call to e adds one more view to the container.
        container.addView(ad);
    }

    @Override
    public void f(c.a.a.o error) {
        Log.d("webTag", "onRequestNotFilled");
        String errorText = error.a;
        // When any of these three checks holds, error.a() is called and the logged reason is left
        // blank.
        if (!b.u.a_2.D() || b.u.a_2.g().A || b.u.a_2.g().B) {
            error.a();
            errorText = "";
        }
        Log.d("webTag", "onRequestNotFilled " + errorText);
    }
}
