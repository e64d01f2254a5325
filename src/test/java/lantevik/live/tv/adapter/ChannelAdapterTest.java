/*
 * Robolectric tests of ChannelAdapter, the grid adapter with a footer row. They cover card text
 * and square sizes, the footer spinner with hideProgress, and which player a click starts for each
 * type. They also cover clicks on unbound holders, the fallbacks for cardStyle and gridType, the
 * placeholder colour cycle with a null image, and an empty list. Each test gets a fresh screen in
 * setUp and shows its adapter through Screens.show.
 */
package lantevik.live.tv.adapter;

import static lantevik.live.tv.adapter.Screens.channels;
import static lantevik.live.tv.adapter.Screens.placeholder;
import static lantevik.live.tv.adapter.Screens.screen;
import static lantevik.live.tv.adapter.Screens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import freakhosting.live.tv.romania.R;

import java.util.ArrayList;

import lantevik.live.tv.Activity.Web_video_Activity;
import lantevik.live.tv.Activity.Webview_Activity;
import lantevik.live.tv.YoutubeActivity;
import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.listener.ChannelListener;
import lantevik.live.tv.model.Channel;
import lantevik.live.tv.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = screen();
    }

    private ChannelAdapter adapter(ArrayList<Channel> channels) {
        // ChannelListener declares no methods, so an empty anonymous class is enough.
        return new ChannelAdapter(activity, channels, new ChannelListener() { });
    }

    private ChannelViewHolder card(RecyclerView grid, int position) {
        return (ChannelViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void gridShowsOneSquareCardPerChannelAndAFooter() {
        ChannelAdapter adapter = adapter(channels("Online", "Webview", "youtube"));
        RecyclerView grid = show(activity, adapter);

        // Expected side for the default two columns; width and height must both match, making each
        // image square.
        int width = new AppUtils(activity).getColumnWidth(2, 0);
        for (int i = 0; i < 3; i++) {
            assertEquals("ch" + i, card(grid, i).title.getText().toString());
            assertEquals(width, card(grid, i).image.getLayoutParams().width);
            assertEquals(width, card(grid, i).image.getLayoutParams().height);
        }
        // Positions 0 and 1 give 0 % 5 and 1 % 5, the first and second colours.
        assertEquals(activity.getColor(R.color.news1), placeholder(card(grid, 0).image));
        assertEquals(activity.getColor(R.color.news2), placeholder(card(grid, 1).image));

        ProgressViewHolder footer = (ProgressViewHolder) grid.findViewHolderForAdapterPosition(3);
        // With channels present the footer spinner is visible until hideProgress hides it.
        assertEquals(View.VISIBLE, footer.progressBar.getVisibility());
        adapter.hideProgress();
        assertEquals(View.GONE, footer.progressBar.getVisibility());
    }

    @Test
    public void clickOnCardStartsThePlayerOfItsTypeWithPosAndPlaylist() {
        // The first three types each have a player; YouTube differs from youtube only in case.
        ArrayList<Channel> channels = channels("youtube", "Online", "Webview", "YouTube");
        RecyclerView grid = show(activity, adapter(channels));
        // Entry i is the activity expected for the card at position i.
        Class<?>[] players = {YoutubeActivity.class, Web_video_Activity.class, Webview_Activity.class};

        for (int i = 0; i < players.length; i++) {
            card(grid, i).container.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(players[i].getName(), started.getComponent().getClassName());
            // pos must be the clicked position, and the playlist must be the adapter's own list,
            // for every type.
            assertEquals(i, started.getIntExtra("pos", -1));
            assertEquals(channels, AppConfig.playlist);
        }
        // the type match is case-sensitive: any other type opens nothing
        card(grid, 3).container.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clickOnCardWithoutPositionIsIgnored() {
        ChannelAdapter adapter = adapter(channels("youtube"));
        RecyclerView grid = show(activity, adapter);
        // Created but never bound or attached, so its adapter position is NO_POSITION and a click
        // must start nothing.
        ChannelViewHolder unbound = (ChannelViewHolder) adapter.onCreateViewHolder(grid, 1);
        unbound.container.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownCardStyleAndGridTypeFallBackToNormalCardAndTwoColumns() {
        // Known values first: cardStyle 2 uses a layout with an oval image, and gridType 1 gives
        // three columns.
        AppConfig.cardStyle = 2;
        AppConfig.gridType = 1;
        RecyclerView grid = show(activity, adapter(channels("Online")));
        assertTrue(card(grid, 0).image.isOval());
        assertEquals(new AppUtils(activity).getColumnWidth(3, 0), card(grid, 0).image.getLayoutParams().width);

        // Values outside the known ranges must give the normal card (not oval, no background) and
        // two columns.
        AppConfig.cardStyle = 7;
        AppConfig.gridType = 9;
        grid = show(activity, adapter(channels("Online")));
        assertTrue(!card(grid, 0).image.isOval() && card(grid, 0).itemView.getBackground() == null);
        assertEquals(new AppUtils(activity).getColumnWidth(2, 0), card(grid, 0).image.getLayoutParams().width);
    }

    @Test
    public void placeholderColourCyclesByPositionAndAMissingImageStillLoads() {
        ArrayList<Channel> channels = channels("Online", "Online", "Online", "Online", "Online", "Online", "Online", "Online");
        // Position 7 gets a null image, which becomes "" and then the path "null".
        channels.set(7, new Channel("no image", null, "Online", "http://localhost/7"));
        ChannelAdapter adapter = adapter(channels);
        RecyclerView grid = show(activity, adapter);
        // 0 % 5 = 0 gives news1, 4 % 5 = 4 gives news5, 5 % 5 = 0 gives news1 again, and 7 % 5 = 2
        // gives news3, even for the null image.
        int[] expected = {R.color.news1, R.color.news5, R.color.news1, R.color.news3};
        int[] positions = {0, 4, 5, 7};
        for (int i = 0; i < positions.length; i++) {
            ChannelViewHolder holder = (ChannelViewHolder) adapter.onCreateViewHolder(grid, 1);
            adapter.onBindViewHolder(holder, positions[i]);
            assertEquals(activity.getColor(expected[i]), placeholder(holder.image));
        }
    }

    @Test
    public void footerOnlyListHidesItsSpinnerAtOnce() {
        // With no channels the only row is the footer at position 0, and its spinner is GONE from
        // the start, unlike the list with channels.
        RecyclerView grid = show(activity, adapter(new ArrayList<Channel>()));
        assertEquals(View.GONE, ((ProgressViewHolder) grid.findViewHolderForAdapterPosition(0)).progressBar.getVisibility());
    }
}
