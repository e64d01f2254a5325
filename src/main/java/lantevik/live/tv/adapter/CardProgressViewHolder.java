package lantevik.live.tv.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import freakhosting.live.tv.romania.R;

class CardProgressViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static: each new footer holder overwrites it.
     */
    static ProgressBar progressBar;
    CardProgressViewHolder(View v) {
        super(v);
        progressBar = v.findViewById(R.id.progressBar);
        // Unlike ProgressViewHolder, the spinner is hidden as soon as the holder is built.
        progressBar.setVisibility(View.GONE);
    }
}
