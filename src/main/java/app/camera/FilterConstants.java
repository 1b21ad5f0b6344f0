package app.camera;

import android.os.Environment;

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
}
