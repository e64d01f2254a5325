/*
 * Handles taps on a card channel row by passing the holder's current adapter position to the
 * adapter's shared utils, ignoring stale positions.
 */
package lantevik.live.tv.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class CardChannelClickListener implements View.OnClickListener {
    final CardChannelViewHolder holder;
    CardChannelClickListener(CardChannelViewHolder holder,CardChannelAdapter adapter){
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
