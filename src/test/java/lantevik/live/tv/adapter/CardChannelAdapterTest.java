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
        ArrayList<Channel> channels = channels("youtube", "Online");
        RecyclerView list = show(activity, new CardChannelAdapter(activity, channels));

        for (int i = 0; i < 2; i++) {
            CardChannelViewHolder card = (CardChannelViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals("ch" + i, card.title.getText().toString());
            assertEquals(new AppUtils(activity).getColumnWidth(2, 0), card.image.getLayoutParams().width);
        }
        CardChannelViewHolder second = (CardChannelViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals(activity.getColor(R.color.news2), placeholder(second.image));
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof CardProgressViewHolder);
        assertEquals(View.GONE, CardProgressViewHolder.progressBar.getVisibility());

        second.container.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Web_video_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("pos", -1));
        assertEquals(channels, AppConfig.playlist);
    }
}
