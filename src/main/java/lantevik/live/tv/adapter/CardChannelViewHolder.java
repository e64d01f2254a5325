/*
 * Card channel row holder: it finds the title, image and click container views and sets the
 * container's click listener. Each new holder also replaces the adapter's shared utils with one
 * bound to its own open listener, so selections go through the latest holder's listener, which
 * uses the holder only to reach the adapter.
 */
package lantevik.live.tv.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mopub.mobileads.base.R;

import lantevik.live.tv.utils.AppUtils;

class CardChannelViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public RoundedImageView image;
    public LinearLayout container;
    final CardChannelAdapter adapter;

    CardChannelViewHolder(CardChannelAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        title = view.findViewById(R.id.text);
        image = view.findViewById(R.id.image);
        container = view.findViewById(freakhosting.live.tv.romania.R.id.clek);
        adapter.utils = new AppUtils(adapter.context, new CardChannelOpenListener(this, adapter));
        container.setOnClickListener(new CardChannelClickListener(this, adapter));
    }
}
