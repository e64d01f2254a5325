package lantevik.live.tv;

import lantevik.live.tv.Activity.Webview_Activity;

/**
 * Opens a youtube channel: its address at the "pos" extra of AppConfig.playlist, loaded in a
 * WebView as Webview_Activity does.
 */
public class YoutubeActivity extends Webview_Activity {
}
