package app;

/**
 * One house ad of the ad lists: its tile image, its id for the click report and its link.
 */
public class AdItem {
    /**
     * Filled from single_image; entries without one never become an item.
     */
    public String image;
    public String id;
    public String url;
}
