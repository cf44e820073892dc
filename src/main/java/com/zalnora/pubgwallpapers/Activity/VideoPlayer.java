/*
 * Makes a WebView the whole content view, turns on JavaScript with a default WebChromeClient, and
 * loads YouTube's embed page for the VIDEO_KEY extra.
 */
package com.zalnora.pubgwallpapers.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Plays the YouTube video whose key comes in the extra VIDEO_KEY, in YouTube's embedded player.
 */
public class VideoPlayer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);
        // The key is appended as is; a missing extra becomes the text null in the path.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("VIDEO_KEY"));
    }
}
