package lantevik.live.tv.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import freakhosting.live.tv.romania.R;

class ProgressViewHolder extends RecyclerView.ViewHolder {
    /**
     * Per holder: ChannelAdapter keeps its own footer holder, and hideProgress reads its bar.
     */
    ProgressBar progressBar;
    ProgressViewHolder(View v) {
        super(v);
        progressBar = v.findViewById(R.id.progressBar);
    }
}
