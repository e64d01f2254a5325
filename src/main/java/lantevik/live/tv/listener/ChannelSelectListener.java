/*
 * Callback to which AppUtils.selectChannel passes its position and string unchanged.
 */
package lantevik.live.tv.listener;

public interface ChannelSelectListener {
    void onChannelSelected(int position, String s);
}
