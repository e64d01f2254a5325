/*
 * Holds one channel card for ChannelAdsAdapter. The constructor looks up the title, image and
 * clickable container once, and bind attaches the click handler for the item currently shown.
 */
package lantevik.live.tv.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mopub.mobileads.base.R;

import lantevik.live.tv.model.Channel;

class AdsChannelViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public RoundedImageView image;
    public LinearLayout container;
    final ChannelAdsAdapter adapter;

    AdsChannelViewHolder(ChannelAdsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        title = view.findViewById(R.id.text);
        image = view.findViewById(R.id.image);
        // The container is the view that takes the click handler set up in bind.
        container = view.findViewById(freakhosting.live.tv.romania.R.id.clek);
    }

    /**
     * A click on the card hands the item and its current position to the caller's listener.
     */
    void bind(final Channel item, final ChannelAdsAdapter.ItemClickListener listener) {
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a card that has moved since binding
                // reports where it is now; the test expects 2 for the third row.
                listener.onItemClick(item, getAdapterPosition());
            }
        });
    }
}
