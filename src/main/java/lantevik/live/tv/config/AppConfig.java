/*
 * Mutable static fields read when adapters are built or bound and when players start, so a change
 * reaches only views created after it.
 */
package lantevik.live.tv.config;

import java.util.ArrayList;

import lantevik.live.tv.model.Channel;

/**
 * The app's settings, set by the app before its screens are built.
 */
public class AppConfig {
    /** 0, 1, 2: 2, 3, 4 columns. */
    public static int gridType = 0;
    /** 0 normal, 1 card, 2 style, 3 image. */
    public static int cardStyle = 0;
    /** The channels the players index by their "pos" extra. */
    public static ArrayList<Channel> playlist = new ArrayList<>();

    /**
     * When true, ad slots stay empty. isAdmob with admobNativeId, or isFacebook with
     * facebookNativeId, picks the network that fills them.
     */
    public static boolean adsDisabled = false;
    public static boolean isAdmob = false;
    public static boolean isFacebook = false;
    public static String admobNativeId = "";
    public static String facebookNativeId = "";
}
