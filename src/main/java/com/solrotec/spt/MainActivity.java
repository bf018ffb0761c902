/*
 * onCreate builds the layout, the shared progress dialog and the web view's client before loading
 * the bundled start page. Choosing the Share item hands the activity to ScreenshotShareTask, which
 * runs on the UI thread.
 */
package com.solrotec.spt;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

/**
 * Shows the app's pages in a web view and shares a screenshot of it from the Share menu item.
 */
public class MainActivity extends Activity {
    /**
     * Package-private, so same-package classes such as AppTest can read it.
     */
    ProgressDialog progressDialog;
    View contentView;
    Bitmap screenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contentView = View.inflate(this, R.layout.main, null);
        setContentView(this.contentView);
        // Created before the client is built from this activity, because the first page load
        // starts right after.
        this.progressDialog = new ProgressDialog(this);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new MainWebViewClient(this));
        webView.loadUrl("file:///android_asset/index.html");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Share");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item triggers the share, since the menu holds only the Share item.
        runOnUiThread(new ScreenshotShareTask(this));
        return true;
    }
}
