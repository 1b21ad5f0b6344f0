package app.common.text.util;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Builds the image loader's paths: asset URIs, the save folder, and the names of the loader's
 * disk-cache files.
 */
public class PathBuilder {

    /**
     * Names the loader's disk-cache files by the MD5 of their URI.
     */
    public static ImageLoaderConfiguration.Builder configure(ImageLoaderConfiguration.Builder builder) {
        return builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
    }

    /**
     * E.g. concat("a", "b") gives a builder holding "ab" that callers can append to.
     */
    public static StringBuilder concat(String first, String second) {
        return of(first).append(second);
    }

    /**
     * A null text throws NullPointerException.
     */
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
