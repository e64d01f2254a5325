/*
 * Opens a player screen for a selected channel: the activity is chosen from the channel's type,
 * the shared AppConfig playlist is replaced with the adapter's list, and the position travels as
 * the "pos" extra. Other types open nothing.
 */
package lantevik.live.tv.adapter;

import android.content.Intent;

import lantevik.live.tv.Activity.Web_video_Activity;
import lantevik.live.tv.Activity.Webview_Activity;
import lantevik.live.tv.YoutubeActivity;
import lantevik.live.tv.config.AppConfig;
import lantevik.live.tv.listener.ChannelSelectListener;

class ChannelOpenListener implements ChannelSelectListener{
    final ChannelViewHolder holder;
    ChannelOpenListener(ChannelViewHolder holder, ChannelAdapter adapter){
        this.holder = holder;
    }
    @Override
    public void onChannelSelected(int position, String s){
        Intent intent;
        // Matching is exact and case-sensitive; a null type throws NullPointerException.
        if (holder.adapter.items.get(position).getType().equals("youtube")) {
            intent = new Intent(holder.adapter.context, YoutubeActivity.class);
        } else if (holder.adapter.items.get(position).getType().equals("Online")) {
            intent = new Intent(holder.adapter.context, Web_video_Activity.class);
        } else if (holder.adapter.items.get(position).getType().equals("Webview")) {
            intent = new Intent(holder.adapter.context, Webview_Activity.class);
        } else {
            return;
        }
        intent.putExtra("pos", position);
        AppConfig.playlist.clear();
        AppConfig.playlist.addAll(holder.adapter.items);
        // Android requires this flag when starting an activity from a context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        holder.adapter.context.startActivity(intent);
    }
}
