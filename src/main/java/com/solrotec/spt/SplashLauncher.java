/*
 * Starts MainActivity from the splash screen, then finishes the splash activity so Back does not
 * return to it.
 */
package com.solrotec.spt;

import android.content.Intent;

class SplashLauncher implements Runnable {
    final SplashActivity activity;
    
    SplashLauncher(SplashActivity activity) {
        this.activity = activity;
    }
    
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();     
    }
}
