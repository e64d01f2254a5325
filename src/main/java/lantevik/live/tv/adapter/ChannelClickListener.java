/*
 * Handles taps on a channel row by passing the holder's current adapter position to the adapter's
 * shared utils; stale positions are ignored.
 */
package lantevik.live.tv.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ChannelClickListener implements View.OnClickListener{
    final ChannelViewHolder holder;
    ChannelClickListener(ChannelViewHolder holder,ChannelAdapter adapter){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        int pos = holder.getAdapterPosition();
        if(pos != RecyclerView.NO_POSITION) {
            holder.adapter.utils.selectChannel(pos,"");
        }
    }
}
