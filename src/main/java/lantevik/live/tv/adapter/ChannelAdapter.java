/*
 * Binds a list of channels to grid tiles followed by one extra footer row holding a progress bar.
 * Tiles are square, sized once in the constructor from AppConfig.gridType and styled by
 * AppConfig.cardStyle, and each gets a Picasso image with a placeholder colour picked by position.
 * The adapter keeps the caller's list itself, so changes to that list appear once the adapter is
 * notified. Each ChannelViewHolder replaces the shared utils field, and taps reach
 * ChannelOpenListener through it.
 */
package lantevik.live.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import freakhosting.live.tv.romania.R;

import java.util.ArrayList;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.database.FavoritesDb;
import lantevik.live.tv.listener.ChannelListener;
import lantevik.live.tv.model.Channel;
import lantevik.live.tv.utils.AppUtils;

public class ChannelAdapter extends RecyclerView.Adapter {

    private int columnWidth = 0;
    /**
     * Holds the caller's list, not a copy; ChannelOpenListener reads it to build the playlist.
     */
    ArrayList<Channel> items;
    Context context;
    /**
     * Each new ChannelViewHolder replaces this with an AppUtils bound to its open listener; the
     * constructor's own instance is the one that computes columnWidth.
     */
    AppUtils utils;
    /**
     * Only the most recently created footer holder is kept, and hideProgress acts on it.
     */
    private ProgressViewHolder progressHolder;

    public ChannelAdapter(Context context, ArrayList<Channel> arrayList, ChannelListener listener) {
        this.items = arrayList;
        this.context = context;

        new FavoritesDb(context);
        utils = new AppUtils(context);
        // columnWidth sizes each image as a square. gridType 1, 0 and 2 pass 3, 2 and 4 to
        // getColumnWidth; any other value behaves like 0.
        switch (AppConfig.gridType){
            case 1:
                columnWidth = utils.getColumnWidth(3, 0);
                break;
            case 0:
                columnWidth = utils.getColumnWidth(2, 0);
                break;
            case 2:
                columnWidth = utils.getColumnWidth(4, 0);
                break;
            default:
                columnWidth = utils.getColumnWidth(2, 0);
                break;
        }
    }

    /**
     * progressHolder stays null until a footer holder has been created, so calling this earlier
     * throws NullPointerException.
     */
    public void hideProgress() {
        progressHolder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an item's id changes when rows above it are inserted or removed.
        return i;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still yields 1, the footer alone.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks the footer at index items.size(); every channel row is 1.
        return isLastPosition(position) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = null;
            // cardStyle 0 and any unknown value use the normal card; 1, 2 and 3 select the card,
            // style and image layouts.
            switch (AppConfig.cardStyle) {
                case 0:
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_card_normal, parent, false);
                    break;
                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_card_card, parent, false);
                    break;
                case 2:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_card_style, parent, false);
                    break;
                case 3:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_card_image, parent, false);
                    break;
            }
            return new ChannelViewHolder(this, view);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
            progressHolder = new ProgressViewHolder(v);
            return progressHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelViewHolder) {
            Channel p = items.get(position);
            ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
            viewHolder.title.setText(items.get(position).getTitle());

            // Forces the image to a columnWidth square on every bind, overriding whatever size the
            // inflated card layout set.
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(columnWidth, columnWidth);
            viewHolder.image.setLayoutParams(imageParams);

            // placeholder colour cycles through news1..news5 by position
            int colour = 1;
            // Same result as colour = position % 5 + 1, e.g. positions 0, 5 and 7 give 1, 1 and 3.
            for(int i=1; i < position+1; i++){
                colour++;
                if(colour > 5)
                    colour = 1;
            }

            String imageUrl = utils.getImageUrl(p.getImage());
            // Picasso.load rejects an empty path with IllegalArgumentException, so an empty URL is
            // replaced with a non-empty string.
            if(imageUrl.equals(""))
                imageUrl = "null";
            switch (colour){
                case 1:
                    Picasso.get().load(imageUrl).placeholder(R.color.news1).into(viewHolder.image);
                    break;
                case 2:
                    Picasso.get().load(imageUrl).placeholder(R.color.news2).into(viewHolder.image);
                    break;
                case 3:
                    Picasso.get().load(imageUrl).placeholder(R.color.news3).into(viewHolder.image);
                    break;
                case 4:
                    Picasso.get().load(imageUrl).placeholder(R.color.news4).into(viewHolder.image);
                    break;
                case 5:
                    Picasso.get().load(imageUrl).placeholder(R.color.news5).into(viewHolder.image);
                    break;
            }
        }else {
            // The footer's bar is hidden only when the list is empty; otherwise it keeps the
            // visibility it was inflated with or that hideProgress set.
            if(getItemCount()==1) {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }
    }

    public boolean isLastPosition(int position) {
        // True only for the footer index, one past the last channel.
        return position == items.size();
    }
}
