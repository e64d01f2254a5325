/*
 * Holder for an ad slot row. It looks up only the container that takes a native ad view, which
 * holds one UnifiedNativeAdView child once filled.
 */
package lantevik.live.tv.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import freakhosting.live.tv.romania.R;

class NativeAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * Takes the native ad view of this slot; empty while the slot has no ad.
     */
    ViewGroup container;
    NativeAdViewHolder(View v) {
        super(v);
        container = v.findViewById(R.id.container);
    }
}
