package lantevik.live.tv.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import freakhosting.live.tv.romania.R;

class AdsProgressViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static: each new footer holder overwrites it, and ChannelAdsAdapter.hideProgress reads it.
     */
    static ProgressBar progressBar;
    AdsProgressViewHolder(View v) {
        super(v);
        progressBar = v.findViewById(R.id.progressBar);
    }
}
