/*
 * Shows one playlist entry as a web page: the same pos lookup and title as the video player, then
 * the channel's URL loads in a WebView that fills the screen.
 */
package lantevik.live.tv.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.model.Channel;

/**
 * Loads the channel at the "pos" extra of AppConfig.playlist in a WebView.
 */
public class Webview_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same rule as the video player: pos defaults to 0 and must index AppConfig.playlist.
        Channel channel = AppConfig.playlist.get(getIntent().getIntExtra("pos", 0));
        setTitle(channel.getTitle());
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, followed links and redirects stay inside this WebView instead
        // of going to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(channel.getUrl());
    }
}
