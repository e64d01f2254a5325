package lantevik.live.tv.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import freakhosting.live.tv.romania.R;

class CardProgressViewHolder extends RecyclerView.ViewHolder {
    /**
     * Per holder, so the footer's view is not kept after its screen is gone.
     */
    ProgressBar progressBar;
    CardProgressViewHolder(View v) {
        super(v);
        progressBar = v.findViewById(R.id.progressBar);
        // Unlike ProgressViewHolder, the spinner is hidden as soon as the holder is built.
        progressBar.setVisibility(View.GONE);
    }
}
