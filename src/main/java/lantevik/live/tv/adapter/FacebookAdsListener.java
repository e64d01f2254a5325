/*
 * Lets ChannelAdsAdapter react to the Facebook NativeAdsManager. On success it only flips the
 * adapter's adsReady flag and refreshes the rows, adding nothing to nativeAds.
 */
package lantevik.live.tv.adapter;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

/**
 * Loaded Facebook ads make the slots ready and refresh the rows; a failed load is logged and the
 * slots stay empty.
 */
class FacebookAdsListener implements NativeAdsManager.Listener {
    final ChannelAdsAdapter adapter;
    FacebookAdsListener(ChannelAdsAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onAdsLoaded() {
        // The flag is set before the refresh, so rows rebound by notifyDataSetChanged already see
        // the ads as ready.
        adapter.adsReady = true;
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onAdError(AdError adError) {
        Log.e("ChannelAdsAdapter", "Facebook native ads failed to load: " + adError.getErrorMessage());
    }
}
