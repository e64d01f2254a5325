/*
 * Helpers bound to one Context: screen maths for grid columns, a null-safe image address, and a
 * forward of channel selection to the optional listener.
 */
package lantevik.live.tv.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import lantevik.live.tv.listener.ChannelSelectListener;

public class AppUtils {
    private Context context;
    private ChannelSelectListener listener;

    public AppUtils(Context context) {
        this.context = context;
    }

    public AppUtils(Context context, ChannelSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The pixel width of one of columns columns across the screen, with spacing pixels on each
     * side of every column.
     */
    public int getColumnWidth(int columns, int spacing) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Integer division truncates: a 1080-pixel screen with 3 columns and spacing 8 gives (1080
        // - 4 * 8) / 3 = 1048 / 3 = 349. A columns value of 0 throws ArithmeticException.
        return (metrics.widthPixels - (columns + 1) * spacing) / columns;
    }

    /**
     * The address Picasso loads for a channel's image; "" when the channel has none.
     */
    public String getImageUrl(String image) {
        // Null becomes "", which CardChannelAdapter then loads as "null".
        return image == null ? "" : image;
    }

    /**
     * Needs the two-argument constructor. The one-argument constructor leaves listener null, and
     * this call then throws NullPointerException.
     */
    public void selectChannel(int position, String s) {
        listener.onChannelSelected(position, s);
    }
}
