/*
 * Captures the web view as a bitmap kept on the activity, saves it as a JPEG in the public
 * Pictures directory, has the media scanner index it, then opens a share chooser with the image
 * and a text message. run does all of this in one pass; scanSavedFile passes a MediaScanListener
 * that only logs completion. Any exception while saving or sharing is printed and shown to the
 * user as a long toast.
 */
package com.solrotec.spt;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

class ScreenshotShareTask implements Runnable {
    final MainActivity activity;

    ScreenshotShareTask(MainActivity activity) {
        this.activity = activity;
    }
    
    private void scanSavedFile(String screenshotFile) {
        android.media.MediaScannerConnection.scanFile(this.activity, 
        new String[] { screenshotFile }, null, new MediaScanListener(this));
    }

    public void run() {
        android.webkit.WebView view = this.activity.findViewById(R.id.webView);
        // Sizes the web view to the content view so the drawing cache covers that whole area.
        view.layout(0, 0, this.activity.contentView.getWidth(), this.activity.contentView.getHeight());
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        // Copies the cache into a new bitmap before caching is disabled, since disabling it drops
        // the cached bitmap.
        this.activity.screenshot = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        
        if (this.activity.screenshot != null) {
            // Day, month, two-digit year, then 24-hour hour and minute, appended to "SPT" for the
            // file name.
            String currentTime = new java.text.SimpleDateFormat("_ddMMyy_HHmm").format(new java.util.Date());
            java.io.File imageFile = null;
            java.io.FileOutputStream imageOutputStream = null;
            String picturesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).toString();
		
            try {
                    // The name has minute resolution, so a second capture in the same minute
                    // overwrites the first.
                    imageFile = new java.io.File(picturesDir, 
                    "SPT" + currentTime + ".jpg");
                    imageOutputStream = new java.io.FileOutputStream(imageFile);
                    // Quality 50 on JPEG's 0–100 scale; flushing and closing before the scan lets
                    // the scanner see the complete file.
                    this.activity.screenshot.compress(
                    Bitmap.CompressFormat.JPEG, 50, imageOutputStream);
                    imageOutputStream.flush();
                    imageOutputStream.close();
                    this.scanSavedFile(imageFile.getAbsolutePath());
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, 
                    "Check out my scores! Shooter Performance Tracker\u00AE");
                    shareIntent.setType("image/jpeg");
                    shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {""});
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                    this.activity.startActivity(Intent.createChooser(shareIntent, "Share to:"));
          } catch( Exception exception ) {
                   exception.printStackTrace();
                   android.widget.Toast.makeText(this.activity, "Could not share the screenshot.",
                   android.widget.Toast.LENGTH_LONG).show();
          }
        }
    }
}
