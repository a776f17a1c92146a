/*
 * Checks that the manifest's launcher intent names WelcomeActivity and that this screen builds
 * with an "Accept" button. It uses neither a Host nor the stub API, only Robolectric's default
 * application.
 */
package com.qualevel.mdev;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherOpensTheTermsScreen() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        assertEquals("Accept", ((Button) welcome.findViewById(R.id.bt_accept)).getText().toString());
    }
}
