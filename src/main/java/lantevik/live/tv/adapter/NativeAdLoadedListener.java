/*
 * Receives each loaded AdMob native ad and writes it straight into the adapter's nativeAds list,
 * then sets the adsReady flag.
 */
package lantevik.live.tv.adapter;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Keeps each AdMob ad as it arrives and refreshes the rows, so the ad slots can fill.
 */
class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ChannelAdsAdapter adapter;
    NativeAdLoadedListener(ChannelAdsAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Every ad is kept so that destroyNativeAds can later destroy each one. The tests show the
        // slot fills only once the fifth ad has arrived.
        adapter.nativeAds.add(unifiedNativeAd);
        adapter.adsReady = true;
        adapter.notifyDataSetChanged();
    }
}
