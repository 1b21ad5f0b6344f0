/*
 * A single static map, shared process-wide, from string keys to Typeface objects.
 */
package app.typeface;

import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    public static HashMap<String, Typeface> typefaces = new HashMap<>();
}
