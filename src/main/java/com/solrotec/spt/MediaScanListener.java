package com.solrotec.spt;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Receives the media scanner's result for the screenshot saved by ScreenshotShareTask.
 */
class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final ScreenshotShareTask sharer;
    
    MediaScanListener(ScreenshotShareTask sharer) {
        this.sharer = sharer;
    }
    
    /**
     * Logs that the saved screenshot has been scanned by the media scanner.
     */
    public void onScanCompleted(String path, Uri uri) {
        // Only logs the path. Nothing else waits on this callback.
        Log.i("TAG", "Finished scanning " + path);
    }
}
