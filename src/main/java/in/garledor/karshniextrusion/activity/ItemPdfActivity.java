/*
 * Loads the URL from the itemUrl extra into a full-screen WebView and shows the loading dialog
 * until the page finishes.
 */
package in.garledor.karshniextrusion.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ItemPdfActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The dialog is shown before loadUrl, so it already exists when onPageFinished calls
        // dismissDialog.
        showProgress();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissDialog();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("itemUrl"));
    }
}
