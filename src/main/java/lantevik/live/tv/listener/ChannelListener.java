package lantevik.live.tv.listener;

/**
 * Handed to ChannelAdapter by the screen that shows the grid.
 */
public interface ChannelListener {
}
