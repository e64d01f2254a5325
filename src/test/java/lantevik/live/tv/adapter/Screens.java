/*
 * Helpers that set up adapter tests. screen() resets the shared static AppConfig settings,
 * registers Picasso's provider and builds a running Activity. channels() makes a list in which a
 * null type leaves a null entry. show() puts an adapter in a two-column grid on that Activity,
 * then drains the main looper so the rows are bound. Call screen() before show(), because the
 * adapter may read the settings when it binds.
 */
package lantevik.live.tv.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.model.Channel;

import org.robolectric.Robolectric;

/** The caller's part in the tests: a screen, its settings, a list of channels and a grid. */
final class Screens {
    private Screens() {
    }

    /** A fresh screen with the settings at their defaults and Picasso's provider set up. */
    static Activity screen() {
        // These settings are static, so a value set by an earlier test in the same JVM would still
        // apply here if this did not reset it.
        AppConfig.gridType = 0;
        AppConfig.cardStyle = 0;
        AppConfig.playlist.clear();
        AppConfig.adsDisabled = false;
        AppConfig.isAdmob = false;
        AppConfig.isFacebook = false;
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** One channel of each type given (null for an ad slot), titled "ch" and its position. */
    static ArrayList<Channel> channels(String... types) {
        ArrayList<Channel> channels = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            // A null entry keeps its index, so positions still match the arguments:
            // channels("Online", null, "youtube") gives ch0, null and ch2.
            channels.add(types[i] == null ? null
                    : new Channel("ch" + i, "", types[i], "http://localhost/ch" + i));
        }
        return channels;
    }

    /** Shows the adapter in a two-column grid on the screen and lays it out. */
    static RecyclerView show(Activity screen, RecyclerView.Adapter adapter) {
        RecyclerView grid = new RecyclerView(screen);
        grid.setLayoutManager(new GridLayoutManager(screen, 2));
        grid.setAdapter(adapter);
        screen.setContentView(grid);
        // Layout is posted to the main looper, so without this no view holder exists when the
        // caller looks one up.
        idle();
        return grid;
    }

    static void idle() {
        // This runs the tasks already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour of the placeholder an image shows. */
    static int placeholder(RoundedImageView image) {
        // This assumes the drawable is a RoundedDrawable and throws a ClassCastException
        // otherwise. It reads one pixel, as an ARGB int, so it suits only a single-colour
        // placeholder.
        return ((RoundedDrawable) image.getDrawable()).getSourceBitmap().getPixel(0, 0);
    }
}
