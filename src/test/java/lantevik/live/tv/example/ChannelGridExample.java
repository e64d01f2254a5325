/*
 * This runs the channel grid from a caller's side. It builds an Activity, gives ChannelAdapter
 * three channels with different type strings, and shows them in a two-column RecyclerView. It
 * drains the main looper so the rows are laid out and bound, then reads each row's text view. It
 * clicks the second card and reads back the Intent that Robolectric recorded, not a real launch.
 * The lookups work only after idle has run, and the click check works only if the adapter set a
 * click listener on the item view.
 */
package lantevik.live.tv.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import freakhosting.live.tv.romania.R;

import java.util.ArrayList;

import lantevik.live.tv.adapter.ChannelAdapter;
import lantevik.live.tv.listener.ChannelListener;
import lantevik.live.tv.model.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: a caller's part of the channel grid, run under Robolectric with
 * mvn test -Dtest=ChannelGridExample. A screen holds a RecyclerView with ChannelAdapter over three
 * channels, prints each row's title, clicks a card and prints the player it started.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelGridExample {
    @Test
    public void run() {
        // Robolectric does not create the manifest's providers; Picasso.get() needs this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup() takes the Activity through create, start and resume, so it can take a content
        // view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ArrayList<Channel> channels = new ArrayList<>();
        channels.add(new Channel("News 24", "", "Online", "http://localhost/news24.m3u8"));
        channels.add(new Channel("Music", "", "Webview", "http://localhost/music"));
        channels.add(new Channel("Clips", "", "youtube", "http://localhost/clips"));

        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 2));
        // An anonymous class with no bodies compiles only if ChannelListener has no abstract
        // methods, so every callback here is the interface's default.
        grid.setAdapter(new ChannelAdapter(activity, channels, new ChannelListener() { }));
        activity.setContentView(grid);
        // Before this runs, findViewHolderForAdapterPosition returns null and the loop below would
        // throw a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();

        for (int i = 0; i < channels.size(); i++) {
            // This also throws if a row falls outside the laid-out area, because unlaid positions
            // have no holder.
            TextView title = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text);
            System.out.println("row " + i + ": " + title.getText());
        }
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // This returns null when nothing was started, and the next line would then throw.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The default of -1 means a missing "pos" extra prints -1 instead of failing.
        System.out.println("a click on row 1 started " + started.getComponent().getClassName()
                + " with pos " + started.getIntExtra("pos", -1));
    }
}
