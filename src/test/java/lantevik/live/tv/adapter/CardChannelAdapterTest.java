/*
 * Robolectric test of CardChannelAdapter over six channels. It checks card titles and image width
 * for the default two columns, the placeholder colour cycle and the footer spinner hidden at
 * creation. It also checks that a card click starts the video player with pos and the playlist
 * set.
 */
package lantevik.live.tv.adapter;

import static lantevik.live.tv.adapter.Screens.channels;
import static lantevik.live.tv.adapter.Screens.placeholder;
import static lantevik.live.tv.adapter.Screens.screen;
import static lantevik.live.tv.adapter.Screens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import freakhosting.live.tv.romania.R;

import java.util.ArrayList;

import lantevik.live.tv.Activity.Web_video_Activity;
import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.model.Channel;
import lantevik.live.tv.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardChannelAdapterTest {

    @Test
    public void cardListShowsItsChannelsAndAClickOpensThePlayer() {
        Activity activity = screen();
        // Titles come out as ch0, ch1 and so on, and the card at position 1 is an Online channel.
        ArrayList<Channel> channels = channels("youtube", "Online", "Online", "Online", "Online", "Online");
        CardChannelAdapter adapter = new CardChannelAdapter(activity, channels);
        RecyclerView list = show(activity, adapter);

        for (int i = 0; i < 2; i++) {
            CardChannelViewHolder card = (CardChannelViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals("ch" + i, card.title.getText().toString());
            // gridType is left at 0 here, so each image is half the screen width.
            assertEquals(new AppUtils(activity).getColumnWidth(2, 0), card.image.getLayoutParams().width);
        }
        CardChannelViewHolder second = (CardChannelViewHolder) list.findViewHolderForAdapterPosition(1);
        // Position 1 gives 1 % 5 = 1, the second colour.
        assertEquals(activity.getColor(R.color.news2), placeholder(second.image));
        // the colour cycle starts again at the sixth card
        CardChannelViewHolder sixth = (CardChannelViewHolder) adapter.onCreateViewHolder(list, 1);
        adapter.onBindViewHolder(sixth, 5);
        assertEquals(activity.getColor(R.color.news1), placeholder(sixth.image));
        // Position 6 equals items.size(), so getItemViewType gives 0, the footer type.
        CardProgressViewHolder footer = (CardProgressViewHolder) adapter.onCreateViewHolder(list, adapter.getItemViewType(6));
        assertEquals(View.GONE, footer.progressBar.getVisibility());

        // An Online card must open Web_video_Activity with its own position as pos and leave the
        // adapter's list in AppConfig.playlist for the player to index.
        second.container.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Web_video_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("pos", -1));
        assertEquals(channels, AppConfig.playlist);
    }
}
