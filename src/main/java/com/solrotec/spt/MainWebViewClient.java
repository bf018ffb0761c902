package com.solrotec.spt;

/*
 Keeps every link inside the app's web view and shows the activity's
 progress dialog while a page is loading.
*/
class MainWebViewClient extends android.webkit.WebViewClient {
    final MainActivity activity;
    
    MainWebViewClient(MainActivity activity) {
        super();
        
        this.activity = activity;
    }
                
    /**
     * Hides the dialog shown in shouldOverrideUrlLoading once the page has loaded.
     */
    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        this.activity.progressDialog.show();
        view.loadUrl(url);
        System.out.println("URL " + url);
        // True tells the web view the link is handled here, so it opens in this view.
        return true;
    }
}
