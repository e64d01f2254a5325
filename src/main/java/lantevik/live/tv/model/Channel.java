/*
 * The constructor sets every field once and the getters only read them, so a Channel never
 * changes. Any field may be null; the tests build one with a null image.
 */
package lantevik.live.tv.model;

/**
 * One channel of the grid: its title, its image address, its type (which player opens it) and
 * the address that player opens.
 */
public class Channel {
    private String title;
    private String image;
    /**
     * Matched case-sensitively: youtube, Online and Webview start YoutubeActivity,
     * Web_video_Activity and Webview_Activity, and any other value starts nothing.
     */
    private String type;
    private String url;

    public Channel(String title, String image, String type, String url) {
        this.title = title;
        this.image = image;
        this.type = type;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
