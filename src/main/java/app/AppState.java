package app;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Values the screens hand on to each other, and the house-ad server's addresses.
 */
public class AppState {
    /**
     * The working photo: written by the gallery and the crop, read by the suit composer, the
     * eraser (which writes the erased photo back), the photo editor and the sticker editor; the
     * composer's done and each save write their result here.
     */
    public static Bitmap bitmap;
    /**
     * The suit the composer hands to the eraser, shown over the photo while erasing.
     */
    public static Bitmap eraseBitmap;
    /**
     * The suit or gown picked in the suit list.
     */
    public static Bitmap selectedBitmap;
    public static String selectedPath;
    /**
     * The My Work image the pager opens at.
     */
    public static int selectedPosition;
    public static String stickerName;
    public static Bitmap stickerBitmap;
    public static boolean suitHidden;
    public static ArrayList<String> backgroundList;

    /**
     * Intent extras of Add text's result.
     */
    public static final String TEXT_STRING = "text";
    /**
     * These keys, with TEXT_STRING, must be identical where the result is written and where it is
     * read.
     */
    public static final String TEXT_COLOR = "text_color";
    public static final String TEXT_FAMILY = "text_family";

    /**
     * House-ad lists ({"data": [...]}) and the click report.
     */
    public static String adDataUrl = "https://ads.example/application/ads/adsdata.json";
    /**
     * These addresses are non-final statics, so they can be changed before the first request;
     * AdHelper.loadAd reads adDataUrl at call time.
     */
    public static String customAdUrl = "https://ads.example/application/ads/moreapps.json";
    public static String adsClickUrl = "https://ads.example/application/ads/click";
    /**
     * The house-interstitial ad list as JSON text, fetched by AdHelper.loadAd.
     */
    public static String baseUrl;
}
