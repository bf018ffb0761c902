/*
 * Robolectric tests that drive the activities through shadowed loopers, web views and menus and
 * check what they start: the splash launch timing, link loading with the progress dialog, and the
 * screenshot share flow. Each test builds its own activity with setupActivity. The share test
 * relies on the shadow public pictures directory holding no files when it begins.
 */
package com.solrotec.spt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.webkit.WebView;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void splashOpensMainActivityAfterDelay() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Idling one second leaves SplashActivity's 2000 ms post still pending, so nothing has
        // started yet.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Two more seconds bring the clock to 3 s, past the 2 s delay, so the launcher has run and
        // the splash is finishing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void linkOpensInSameWebViewWithProgressDialog() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        String link = "https://example.com/";
        // True means the client handles the link itself, loading it into this same web view.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertTrue(activity.progressDialog.isShowing());
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
        // Finishing the page is what dismisses the dialog shown when the link started loading.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, link);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void shareSavesJpegAndOpensChooserEveryTime() {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView webView = activity.findViewById(R.id.webView);
        // Robolectric performs no real layout, so these bounds give the web view a 200 by 300 size
        // instead of 0 by 0.
        webView.setRight(200);
        webView.setBottom(300);
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("Share", menu.getItem(0).getTitle());
        // Two passes check that a second press writes a new file and starts a new chooser after
        // the first file is gone.
        for (int i = 0; i < 2; i++) {
            activity.onOptionsItemSelected(menu.getItem(0));
            File[] saved = pictures.listFiles();
            assertEquals(1, saved.length);
            // Expected name: SPT_, six digits, an underscore, four digits, then .jpg, for example
            // SPT_123456_1234.jpg.
            assertTrue(saved[0].getName().matches("SPT_\\d{6}_\\d{4}\\.jpg"));
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share to:", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/jpeg", send.getType());
            assertEquals(Uri.fromFile(saved[0]), send.getParcelableExtra(Intent.EXTRA_STREAM));
            // The length check shows bytes were written. Deleting the file leaves the directory
            // empty, so the next pass again expects exactly one file.
            assertTrue(saved[0].length() > 0 && saved[0].delete());
        }
    }
}
