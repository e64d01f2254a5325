/*
 * Robolectric test that clicks each card of a ChannelAdapter grid and starts the activity named by
 * the resulting Intent. It checks that each player titles itself with the channel at pos and shows
 * that channel's URL: a WebView for the Webview and youtube types, and a started VideoView for
 * Online.
 */
package lantevik.live.tv.adapter;

import static lantevik.live.tv.adapter.Screens.channels;
import static lantevik.live.tv.adapter.Screens.screen;
import static lantevik.live.tv.adapter.Screens.show;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.live.tv.listener.ChannelListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /** Clicks the card at position and starts the player from the Intent the click built. */
    @SuppressWarnings("unchecked")
    private View playerOf(Activity activity, RecyclerView grid, int position) throws Exception {
        // The click goes to the card's root view, and the adapter builds and sends the Intent.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The class name comes from the sent Intent, so the player is built from that same Intent
        // with its pos extra.
        Class<? extends Activity> player = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs onCreate through resume, so the player has looked up its channel and set its
        // content view.
        Activity shown = Robolectric.buildActivity(player, intent).setup().get();
        assertEquals("ch" + position, shown.getTitle().toString());
        // The player's only view is the first child under android.R.id.content, where
        // setContentView placed it.
        return ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void eachPlayerShowsTheChannelAtPos() throws Exception {
        Activity activity = screen();
        // Positions 0, 1 and 2 use the WebView, video and youtube players in turn.
        RecyclerView grid = show(activity, new ChannelAdapter(activity, channels("Webview", "Online", "youtube"), new ChannelListener() { }));

        assertEquals("http://localhost/ch0", shadowOf((WebView) playerOf(activity, grid, 0)).getLastLoadedUrl());
        VideoView video = (VideoView) playerOf(activity, grid, 1);
        assertEquals("http://localhost/ch1", shadowOf(video).getVideoURIString());
        // START means start was called after the URI was set.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals("http://localhost/ch2", shadowOf((WebView) playerOf(activity, grid, 2)).getLastLoadedUrl());
    }
}
