/*
 * Shows channels in a grid with native ad slots mixed in and a progress-bar footer at the end. A
 * null entry in the caller's list marks an ad slot; other entries become channel tiles bound as in
 * ChannelAdapter, with clicks routed through ItemClickListener. Unless ads are disabled, the
 * constructor requests five native ads, from AdMob when isAdmob is set or otherwise from the
 * Facebook ads SDK when isFacebook is set. Ad slots are filled on bind only while adsReady is
 * true. Each position has its own view type, so RecyclerView reuses a holder only at the position
 * it was created for.
 */
package lantevik.live.tv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;

import freakhosting.live.tv.romania.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.model.Channel;
import lantevik.live.tv.utils.AppUtils;

public class ChannelAdsAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list, not a copy; null entries are ad slots and take up positions just
     * like channels.
     */
    private ArrayList<Channel> items;
    private Context context;
    private ItemClickListener listener;

    /**
     * Set only when Facebook ads are requested and null otherwise.
     */
    private NativeAdsManager adsManager;
    private int columnWidth = 0;
    /**
     * Gates all ad rendering in onBindViewHolder: a slot bound while this is false stays empty
     * until it is bound again.
     */
    Boolean adsReady = false;
    private AdLoader adLoader = null;
    /**
     * AdMob ads that onBindViewHolder draws from only once the list holds at least five;
     * destroyNativeAds releases them.
     */
    List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    /**
     * Facebook ads cached from the manager; the cache grows to at most five, after which slots
     * reuse these ads.
     */
    private ArrayList<NativeAd> facebookAds = new ArrayList<>();
    private AppUtils utils;
    /**
     * The latest footer holder created, or null until one exists.
     */
    private AdsProgressViewHolder progressHolder;

    public ChannelAdsAdapter(Context context, ArrayList<Channel> arrayList, ItemClickListener listener) {
        this.items = arrayList;
        this.context = context;
        this.listener = listener;

        if(!AppConfig.adsDisabled) {
            loadAds();
        }

        utils = new AppUtils(context);
        // columnWidth is used as both the width and height of each image, so tiles are square.
        // gridType 1, 0 and 2 pass 3, 2 and 4 to getColumnWidth; any other value behaves like 0.
        switch (AppConfig.gridType){
            case 1:
                columnWidth = utils.getColumnWidth(3,0);
                break;
            case 0:
                columnWidth = utils.getColumnWidth(2,0);
                break;
            case 2:
                columnWidth = utils.getColumnWidth(4,0);
                break;
            default:
                columnWidth = utils.getColumnWidth(2,0);
                break;
        }
    }

    /**
     * Assigns each asset view by id and then fills it from the ad. Missing assets are set
     * INVISIBLE, which keeps their space, except the icon, which is set GONE and collapses.
     */
    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Hands the ad to the view so the AdMob SDK can track its impressions and clicks.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Requests five ads. AdMob takes precedence when isAdmob is set, Facebook is used when only
     * isFacebook is set, and with neither flag nothing is requested.
     */
    private void loadAds() {
        if (AppConfig.isAdmob) {
            AdLoader.Builder builder = new AdLoader.Builder(context, AppConfig.admobNativeId);
            builder.withAdListener(new AdmobAdListener(this));
            builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));

            adLoader = builder.build();
            // The second argument asks AdLoader for up to five ads in one request.
            adLoader.loadAds(new AdRequest.Builder().build(), 5);
        } else if (AppConfig.isFacebook) {
            // The manager is asked for five ads, and onBindViewHolder pulls them one at a time
            // with nextNativeAd.
            adsManager = new NativeAdsManager(context, AppConfig.facebookNativeId, 5);
            adsManager.setListener(new FacebookAdsListener(this));
            adsManager.loadAds();
        }
    }

    /**
     * Supplied by the caller and handed to each channel holder on bind.
     */
    public interface ItemClickListener {
        void onItemClick(Channel item, int position);
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so they shift when rows above are inserted or removed.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer gets -1, ad slots get position + 1000 and channels get their position; for
        // example, a null at 3 gives 1003 and a channel at 4 gives 4.
        if (isLastPosition(position)) {
            return -1;
        } else {
            // null items are ad slots; their view type is offset by 1000
            if(items.get(position) == null){
                return position + 1000;
            }else {
                return position;
            }
        }
    }

    /**
     * Any exception from touching the footer's progress bar is printed and swallowed.
     */
    public void hideProgress() {
        try {
            // Before any footer holder exists, progressHolder is null, and the resulting
            // NullPointerException lands in this catch.
            progressHolder.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer; null ad entries count as items.
        return items.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -1:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progressbar, parent, false);
                progressHolder = new AdsProgressViewHolder(v1);
                return progressHolder;
            default:

                // Types of 1000 and above get the ad layout; every other non-footer type gets a
                // channel card.
                if (viewType >= 1000) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ads, parent, false);
                    return new NativeAdViewHolder(view);
                } else {
                    View v = null;
                    // cardStyle 0 and any unknown value use the normal card; 1, 2 and 3 pick the
                    // card, style and image layouts.
                    switch (AppConfig.cardStyle) {
                        case 0:
                        default:
                            v  = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_card_normal, parent, false);
                            break;
                        case 1:
                            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_card_card, parent, false);
                            break;
                        case 2:
                            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_card_style, parent, false);
                            break;
                        case 3:
                            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_card_image, parent, false);
                            break;
                    }
                    return new AdsChannelViewHolder(this,v);
                }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AdsChannelViewHolder) {
            // Never null here, because a null entry's type is at least 1000, which creates an ad
            // holder instead.
            Channel p = items.get(position);
            AdsChannelViewHolder viewHolder = (AdsChannelViewHolder) holder;
            viewHolder.title.setText(p.getTitle());

            // Forces the image to a columnWidth square on every bind.
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(columnWidth, columnWidth);
            viewHolder.image.setLayoutParams(imageParams);

            // placeholder colour cycles through news1..news5 by position
            int colour = 1;
            // Same result as colour = position % 5 + 1, e.g. positions 0, 4, 5 and 7 give 1, 5, 1 and
            // 3. The loop runs position times.
            for(int i=1; i < position+1; i++){
                colour++;
                if(colour > 5)
                    colour = 1;
            }

            String imageUrl = utils.getImageUrl(p.getImage());
            // Picasso.load rejects an empty path with IllegalArgumentException, so an empty URL is
            // replaced with a non-empty string.
            if(imageUrl.equals(""))
                imageUrl = "null";
            switch (colour){
                case 1:
                    Picasso.get().load(imageUrl).placeholder(R.color.news1).into(viewHolder.image);
                    break;
                case 2:
                    Picasso.get().load(imageUrl).placeholder(R.color.news2).into(viewHolder.image);
                    break;
                case 3:
                    Picasso.get().load(imageUrl).placeholder(R.color.news3).into(viewHolder.image);
                    break;
                case 4:
                    Picasso.get().load(imageUrl).placeholder(R.color.news4).into(viewHolder.image);
                    break;
                case 5:
                    Picasso.get().load(imageUrl).placeholder(R.color.news5).into(viewHolder.image);
                    break;
            }
            // Passes the channel and the caller's click listener to the holder.
            viewHolder.bind(p,listener);
        }
        else if (holder instanceof NativeAdViewHolder) {
            if (adsReady) {
                NativeAdViewHolder adsHolder = (NativeAdViewHolder) holder;
                // An ad holder is reused only at its own position, so a container that already has
                // a child keeps its ad instead of getting a second one.
                if (adsHolder.container.getChildCount() == 0) {
                    if (AppConfig.isAdmob) {
                        // With fewer than five AdMob ads loaded, the slot stays empty; with five
                        // or more, a random ad from the whole list is shown, so the same ad can
                        // appear in several slots.
                        if (nativeAds.size() >= 5) {
                            // Inflating through the Activity requires the adapter's context to be
                            // an Activity; any other context throws ClassCastException here.
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) ((Activity)context).getLayoutInflater().inflate(R.layout.layout_native_ad_admob, null);
                            populateAdView(nativeAds.get(new Random().nextInt(nativeAds.size())), adView);
                            adsHolder.container.removeAllViews();
                            adsHolder.container.addView(adView);
                            adsHolder.container.setVisibility(View.VISIBLE);
                        }
                    } else {
                        LinearLayout adView = (LinearLayout)((Activity)context).getLayoutInflater().inflate(R.layout.layout_native_ad_fb, null);
                        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                        LinearLayout adUnit = adView.findViewById(R.id.ad_unit);

                        NativeAd nativeAd;
                        // Until 5 Facebook ads are cached, each slot takes the next ad from the
                        // manager and caches it if there is one. After that, a slot reuses one of
                        // the first 5 at random.
                        if (facebookAds.size() >= 5) {
                            // nextInt(5) gives 0 to 4, all of them valid, since the cache holds
                            // exactly five ads at this point.
                            nativeAd = facebookAds.get(new Random().nextInt(5));
                        } else {
                            nativeAd = adsManager.nextNativeAd();
                            if (nativeAd != null)
                                facebookAds.add(nativeAd);
                        }

                        // With no ad available the slot stays empty, and because the container has
                        // no child, a later bind tries again.
                        if (nativeAd != null) {
                            nativeAdTitle.setText(nativeAd.getAdvertiserName());
                            nativeAdBody.setText(nativeAd.getAdBodyText());
                            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                            AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                            // Index 0 places the AdChoices view first in its container.
                            adChoicesContainer.addView(adChoicesView, 0);

                            ArrayList<View> clickableViews = new ArrayList<>();
                            clickableViews.add(nativeAdIcon);
                            clickableViews.add(nativeAdMedia);
                            clickableViews.add(nativeAdCallToAction);
                            // The whole row is registered as the ad view, while only the icon,
                            // media and call-to-action respond to clicks.
                            nativeAd.registerViewForInteraction(adsHolder.itemView, nativeAdMedia, nativeAdIcon, clickableViews);
                            // Unlike the AdMob path, this path does not change the container's
                            // visibility.
                            adsHolder.container.addView(adView);
                        }
                    }
                }
            }
        } else {
            // The footer bar is hidden only when there are no items; otherwise it keeps its
            // current visibility.
            if(getItemCount() == 1){
                ((AdsProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            }
        }
    }

    public boolean isLastPosition(int position) {
        // True only at the footer index, one past the last item.
        return position == items.size();
    }

    /**
     * Destroys each loaded AdMob ad. Facebook ads are not touched and the list is not cleared, and
     * an exception stops the loop, leaving any later ads undestroyed.
     */
    public void destroyNativeAds() {
        try {
            for (int x = 0; x < nativeAds.size(); x++) {
                nativeAds.get(x).destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
