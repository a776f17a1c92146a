/*
 * Uses Host to run the manifest's launcher activity, applies taps taken from a system property,
 * and dumps whatever screen is on top at the end. It asserts nothing, so it fails only when a
 * lookup, a click or the file write throws.
 */
package com.qualevel.mdev;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import stubapi.StubApiServer;

/**
 * The start: starts the stub API server, launches the manifest's launcher activity as Android
 * would, taps the views named in -Dstart.click (comma-separated ids), then prints the texts of the
 * screen the app rests on and writes it to target/screen.png. Not a test: the README runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubApiServer api = StubApiServer.start();
        Host host = new Host();
        Intent launcher = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        // The launcher class is resolved by name, so it follows whatever activity the manifest
        // declares.
        host.launch(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        host.run(3000);
        // With the property unset, "" splits into one empty element, which the check below skips;
        // each id is resolved through getIdentifier in the app's package.
        for (String id : System.getProperty("start.click", "").split(",")) {
            if (!id.isEmpty()) {
                host.top().findViewById(host.app.getResources().getIdentifier(id, "id", host.app.getPackageName())).performClick();
                // After each tap, 3 s lets requests finish and started activities open through
                // Host.
                host.run(3000);
            }
        }
        Activity screen = host.top();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that was already dismissed, hence the isShowing
        // check.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
        View root = screen.getWindow().getDecorView();
        // Uses the laid-out size of the decor view; createBitmap throws if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
        api.stop();
    }

    /**
     * Walks the view tree depth-first, skipping hidden subtrees, and prints each non-empty
     * TextView text, which includes button labels.
     */
    static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
