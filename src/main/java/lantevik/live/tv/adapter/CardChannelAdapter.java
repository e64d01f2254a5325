/*
 * Adapts a channel list to a RecyclerView of cards followed by one footer row. The row count is
 * the list size plus one, and the view type chooses between the footer holder and a card holder.
 * AppConfig.cardStyle picks the card layout each time a holder is created. The column width comes
 * from AppConfig.gridType once, in the constructor, so changing gridType later affects only new
 * adapters. Binding sets the title, a square image size and a Picasso load with a placeholder
 * colour chosen by position.
 */
package lantevik.live.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import freakhosting.live.tv.romania.R;

import java.util.ArrayList;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.model.Channel;
import lantevik.live.tv.utils.AppUtils;

/**
 * Card list: the same rows, binding and selection as ChannelAdapter, with a footer whose spinner
 * CardProgressViewHolder hides as soon as it is built.
 */
public class CardChannelAdapter extends RecyclerView.Adapter {

    /**
     * Indexed by position % 5: position 7 gives index 2, which is news3.
     */
    private static final int[] PLACEHOLDERS = {R.color.news1, R.color.news2, R.color.news3, R.color.news4, R.color.news5};
    /**
     * Side in pixels of every square card image; on a 1080-pixel screen with gridType 1 this is
     * 1080 / 3 = 360.
     */
    private int columnWidth;
    /**
     * Held by reference, not copied. The footer sits at items.size(), so adding to this list moves
     * the footer.
     */
    ArrayList<Channel> items;
    Context context;
    AppUtils utils;

    public CardChannelAdapter(Context context, ArrayList<Channel> arrayList) {
        this.items = arrayList;
        this.context = context;
        utils = new AppUtils(context);
        // gridType 0, 1 and 2 give 2, 3 and 4 columns; any other value behaves like 0.
        int columns = AppConfig.gridType == 1 ? 3 : AppConfig.gridType == 2 ? 4 : 2;
        // Spacing 0 splits the whole screen width evenly among the columns.
        columnWidth = utils.getColumnWidth(columns, 0);
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is the footer, 1 is a channel card.
        return position == items.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 is returned only for the last position, so exactly one footer holder is
        // needed.
        if (viewType == 0) {
            return new CardProgressViewHolder(inflater.inflate(R.layout.layout_progressbar, parent, false));
        }
        int layout;
        // cardStyle 0 and any unknown value use the normal card.
        switch (AppConfig.cardStyle) {
            case 1:
                layout = R.layout.tv_card_card;
                break;
            case 2:
                layout = R.layout.tv_card_style;
                break;
            case 3:
                layout = R.layout.tv_card_image;
                break;
            default:
                layout = R.layout.tv_card_normal;
                break;
        }
        return new CardChannelViewHolder(this, inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardChannelViewHolder) {
            // Only card holders reach here, and their position is always below items.size()
            // because the footer row uses the other holder class.
            Channel p = items.get(position);
            CardChannelViewHolder viewHolder = (CardChannelViewHolder) holder;
            viewHolder.title.setText(p.getTitle());
            // The same value for width and height makes each image a square one column wide.
            viewHolder.image.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnWidth));
            String imageUrl = utils.getImageUrl(p.getImage());
            // Picasso rejects an empty path, so an empty URL is loaded as "null"; the placeholder
            // colour cycles through news1..news5 by position.
            Picasso.get().load(imageUrl.equals("") ? "null" : imageUrl).placeholder(PLACEHOLDERS[position % 5]).into(viewHolder.image);
        }
    }
}
