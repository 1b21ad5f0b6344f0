package app.camera;

import android.os.Environment;
import android.view.View;

public class FilterConstants {
    static {
        // The camera folder path is built but not kept.
        String cameraFolder = Environment.getExternalStorageDirectory() + "/CustomCamera";
    }
    /**
     * Public mutable statics; a change made anywhere is seen by every reader.
     */
    public static int imageLimit = 8;
    public static int selectedIndex = 0;
    public static String imageKey = "editedImagePath";
    /**
     * The last image picked in the gallery's edit and sticker modes, as a URI string.
     */
    public static String selectedUriString;
    /**
     * Visibilities of the photo editor's tool panels: the shown panel and the others.
     */
    public static final int VISIBLE = View.VISIBLE;
    public static final int HIDDEN = View.GONE;
}
