/*
 * Shows one playlist entry as video. onCreate reads the channel at pos, titles the screen with it,
 * fills the screen with a VideoView that has playback controls, and starts playing the channel's
 * URL.
 */
package lantevik.live.tv.Activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.model.Channel;

/**
 * Plays the address of the channel at the "pos" extra of AppConfig.playlist in a VideoView.
 */
public class Web_video_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing pos extra means 0. pos must index an entry of AppConfig.playlist when the
        // activity starts, or get throws, so the caller fills the playlist before starting this
        // activity.
        Channel channel = AppConfig.playlist.get(getIntent().getIntExtra("pos", 0));
        setTitle(channel.getTitle());
        VideoView videoView = new VideoView(this);
        videoView.setMediaController(new MediaController(this));
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse(channel.getUrl()));
        videoView.start();
    }
}
