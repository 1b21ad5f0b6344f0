/*
 * Process-wide static map from string keys to Typeface instances for reuse.
 */
package app.camera.gesture;

import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    public static HashMap<String, Typeface> typefaces = new HashMap<>();
}
