/*
 * Implements c.h.d.b2.a_2 without overriding anything. It keeps only the container, and the
 * activity argument is dropped.
 */
package app.ui;

import android.widget.FrameLayout;

import com.qualevel.mdev.ServerActivity;

public class BannerListener implements c.h.d.b2.a_2 {
    public final FrameLayout container;

    public BannerListener(ServerActivity serverActivity, FrameLayout container) {
        this.container = container;
    }
}
