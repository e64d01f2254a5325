/*
 * Robolectric tests of ChannelAdsAdapter, where a null item marks a native ad slot between channel
 * cards and the last row is the footer. One test turns ads off and checks the layout, the footer
 * and the click callback. One delivers AdMob results by hand through the two listeners with TestAd
 * objects, then checks when the slot fills, which ad views show, and that destroyNativeAds reaches
 * every ad. One turns on Facebook and checks that the slot stays empty and that the Facebook
 * layout inflates.
 */
package lantevik.live.tv.adapter;

import static lantevik.live.tv.adapter.Screens.channels;
import static lantevik.live.tv.adapter.Screens.idle;
import static lantevik.live.tv.adapter.Screens.screen;
import static lantevik.live.tv.adapter.Screens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MuteThisAdListener;
import com.google.android.gms.ads.MuteThisAdReason;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.dynamic.ObjectWrapper;

import freakhosting.live.tv.romania.R;

import java.util.ArrayList;
import java.util.List;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.model.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdsAdapterTest {
    /**
     * Each entry is {item, position} exactly as handed to onItemClick.
     */
    private final ArrayList<Object[]> clicks = new ArrayList<>();
    private final ChannelAdsAdapter.ItemClickListener listener = new ChannelAdsAdapter.ItemClickListener() {
        @Override
        public void onItemClick(Channel item, int position) {
            clicks.add(new Object[] {item, position});
        }
    };

    /**
     * The cast holds only for a row whose item is null.
     */
    private static NativeAdViewHolder slot(RecyclerView grid, int position) {
        return (NativeAdViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void nullItemsAreAdSlotsBetweenCardsAndACardClickReachesTheListener() {
        Activity activity = screen();
        // Ads off, so the null item must render as an empty slot.
        AppConfig.adsDisabled = true;
        // Three items give rows 0 to 2 plus the footer at 3; the null at 1 is the slot.
        ArrayList<Channel> items = channels("Online", null, "youtube");
        ChannelAdsAdapter adapter = new ChannelAdsAdapter(activity, items, listener);
        RecyclerView grid = show(activity, adapter);

        assertEquals("ch0", ((AdsChannelViewHolder) grid.findViewHolderForAdapterPosition(0)).title.getText().toString());
        assertEquals(0, slot(grid, 1).container.getChildCount());
        AdsChannelViewHolder card = (AdsChannelViewHolder) grid.findViewHolderForAdapterPosition(2);
        assertEquals("ch2", card.title.getText().toString());
        AdsProgressViewHolder footer = (AdsProgressViewHolder) grid.findViewHolderForAdapterPosition(3);
        assertEquals(View.VISIBLE, footer.progressBar.getVisibility());
        // hideProgress acts on the footer holder already on screen.
        adapter.hideProgress();
        assertEquals(View.GONE, footer.progressBar.getVisibility());

        // One click must arrive as the same Channel object, not a copy, together with position 2.
        card.container.performClick();
        assertEquals(1, clicks.size());
        assertSame(items.get(2), clicks.get(0)[0]);
        assertEquals(2, clicks.get(0)[1]);
    }

    @Test
    public void admobSlotFillsOnceFiveAdsAreLoadedAndTheAdsAreDestroyed() {
        Activity activity = screen();
        AppConfig.isAdmob = true;
        AppConfig.admobNativeId = "admob-native";
        // Only AdMob is on, and the null at position 1 is the slot to fill.
        ChannelAdsAdapter adapter = new ChannelAdsAdapter(activity, channels("Online", null), listener);
        RecyclerView grid = show(activity, adapter);
        // No ad has arrived yet, so the slot has no children.
        assertEquals(0, slot(grid, 1).container.getChildCount());

        // a failed load leaves the slot empty, and so do fewer than five ads
        new AdmobAdListener(adapter).onAdFailedToLoad(3);
        // The listeners are built here and called directly; each call changes the adapter's
        // nativeAds and adsReady fields.
        NativeAdLoadedListener loaded = new NativeAdLoadedListener(adapter);
        List<TestAd> ads = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ads.add(new TestAd());
            loaded.onUnifiedNativeAdLoaded(ads.get(i));
            // Run after each delivery so the refresh the listener asked for has happened before
            // the check.
            idle();
            // Empty for i from 0 to 3 and one child at i 4, the fifth ad.
            assertEquals(i < 4 ? 0 : 1, slot(grid, 1).container.getChildCount());
        }

        // The slot's only child is the inflated UnifiedNativeAdView.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) slot(grid, 1).container.getChildAt(0);
        assertEquals("Headline", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Install", ((TextView) adView.getCallToActionView()).getText().toString());
        assertEquals(View.VISIBLE, adView.getStoreView().getVisibility());
        // TestAd returns null for body, price, rating and advertiser, so those views are
        // INVISIBLE, while the missing icon is GONE.
        assertEquals(View.INVISIBLE, adView.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getStarRatingView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getAdvertiserView().getVisibility());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
        // The media view registered with the ad view must be the ad_media view from its own
        // layout.
        assertSame(adView.findViewById(R.id.ad_media), adView.getMediaView());

        // All five ads kept by NativeAdLoadedListener must see destroy.
        adapter.destroyNativeAds();
        for (TestAd ad : ads) {
            assertTrue(ad.destroyed);
        }
    }

    @Test
    public void facebookAdsAreRequestedAndTheSlotStaysEmptyUntilTheyLoad() {
        Activity activity = screen();
        // Binding a service for this action is declared to fail, so the ad setup in the adapter
        // gets a failed bind instead of a real service.
        shadowOf(activity.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        AppConfig.isFacebook = true;
        AppConfig.facebookNativeId = "facebook-native";
        // Here the slot is the first row, with a card after it.
        ChannelAdsAdapter adapter = new ChannelAdsAdapter(activity, channels(null, "Online"), listener);
        RecyclerView grid = show(activity, adapter);
        // No Facebook ads are delivered in the test, so the slot stays empty.
        assertEquals(0, slot(grid, 0).container.getChildCount());
        // The Facebook layout must hold the Facebook MediaView at native_ad_media.
        assertTrue(activity.getLayoutInflater().inflate(R.layout.layout_native_ad_fb, null)
                .findViewById(R.id.native_ad_media) instanceof com.facebook.ads.MediaView);
    }

    /** An AdMob ad with a headline, a call to action and a store, and nothing else. */
    static class TestAd extends UnifiedNativeAd {
        /**
         * Set by destroy, so the test can see that destroyNativeAds reached this ad.
         */
        boolean destroyed;

        @Override public String getHeadline() { return "Headline"; }
        @Override public String getCallToAction() { return "Install"; }
        @Override public String getStore() { return "Store"; }
        @Override public void destroy() { destroyed = true; }
        @Override protected Object zzjo() { return ObjectWrapper.wrap(new Object()); }

        /**
         * Every other member returns null or false or does nothing, which the adapter shows as an
         * absent field.
         */
        @Override public List<NativeAd.Image> getImages() { return null; }
        @Override public String getBody() { return null; }
        @Override public NativeAd.Image getIcon() { return null; }
        @Override public String getAdvertiser() { return null; }
        @Override public Double getStarRating() { return null; }
        @Override public String getPrice() { return null; }
        @Override public VideoController getVideoController() { return null; }
        @Override public NativeAd.AdChoicesInfo getAdChoicesInfo() { return null; }
        @Override public String getMediationAdapterClassName() { return null; }
        @Override public boolean isCustomMuteThisAdEnabled() { return false; }
        @Override public List<MuteThisAdReason> getMuteThisAdReasons() { return null; }
        @Override public void muteThisAd(MuteThisAdReason reason) { }
        @Override public void setMuteThisAdListener(MuteThisAdListener listener) { }
        @Override public Bundle getExtras() { return null; }
        @Override public void setUnconfirmedClickListener(UnconfirmedClickListener listener) { }
        @Override public void cancelUnconfirmedClick() { }
        @Override public void enableCustomClickGesture() { }
        @Override public boolean isCustomClickGestureEnabled() { return false; }
        @Override public void recordCustomClickGesture() { }
        @Override public void performClick(Bundle bundle) { }
        @Override public boolean recordImpression(Bundle bundle) { return false; }
        @Override public void reportTouchEvent(Bundle bundle) { }
        @Override public MediaContent getMediaContent() { return null; }
        @Override public Object zzjt() { return null; }
        @Override public ResponseInfo getResponseInfo() { return null; }
        @Override public void setOnPaidEventListener(OnPaidEventListener listener) { }
    }
}
