/*
 * Shows a help page in a full-screen web view, with the page chosen by an integer extra.
 */
package com.model.s.launcher.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

public class HelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar is dropped only when the extra equals 101. The request must come before
        // content is set, or the framework throws.
        if (getIntent().getIntExtra("show_or_hide_title", 0) == 101) requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Appends the integer extra, default 0, to a fixed help address.
        webView.loadUrl("https://launcher.example/help/" + getIntent().getIntExtra("switch_webview_select", 0));
    }
}
