/*
 * Shows a web page inside the app. The caller supplies the address in the url extra and the
 * toolbar title in the url_title extra, and the page is loaded into the WebView with caching
 * disabled. No binding field is kept, because the views are used only within onCreate.
 */
package com.galvenix.invoiceapp.ui.support;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;

import unnamed.BaseActivity;
import unnamed.Logger2;
import unnamed.w81;

public final class TermsPolicyActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_terms_policy, (ViewGroup) null, false);
        int i = R.id.includeToolbar;
        View part = w81.D(inflate, R.id.includeToolbar);
        if (part != null) {
            MaterialToolbar materialToolbar = (MaterialToolbar) part;
            LinearLayout rootView = (LinearLayout) inflate;
            i = R.id.webViewTerms;
            WebView webView = (WebView) w81.D(inflate, R.id.webViewTerms);
            if (webView != null) {
                setContentView(rootView);
                String stringExtra = getIntent().getStringExtra("url");
                // A missing url extra becomes an empty string, so loadUrl always gets a non-null
                // argument; url_title has no such default and may reach setupToolbar as null.
                if (stringExtra == null) {
                    stringExtra = "";
                }
                String stringExtra2 = getIntent().getStringExtra("url_title");
                setupToolbar(materialToolbar, stringExtra2, true);
                // LOAD_NO_CACHE makes the WebView load from the network instead of its cache, so
                // every visit fetches the current page, and without a connection the page does not
                // load.
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.loadUrl(stringExtra);
                return;
            }
        }
        // A missing toolbar or WebView ends here: the error names the missing view and the screen
        // stays without content.
        String resourceName = inflate.getResources().getResourceName(i);
        Logger2.error("Missing required view with ID: ".concat(resourceName));
    }
}
