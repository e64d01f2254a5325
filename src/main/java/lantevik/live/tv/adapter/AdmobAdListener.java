/*
 * Ties an AdMob AdListener to a ChannelAdsAdapter and overrides only the failure callback, so
 * every other ad event keeps the library's default behaviour.
 */
package lantevik.live.tv.adapter;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * A failed AdMob load is logged; the ad slots stay empty.
 */
class AdmobAdListener extends AdListener {
    final ChannelAdsAdapter adapter;
    AdmobAdListener(ChannelAdsAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("ChannelAdsAdapter", "AdMob native ads failed to load: " + errorCode);
    }
}
