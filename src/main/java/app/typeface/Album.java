package app.typeface;

public class Album {
    public String fontName;
    public String fontPath;

    /**
     * The third argument is never stored or read.
     */
    public Album(String fontName, String fontPath, String ignored) {
        this.fontPath = fontPath;
        this.fontName = fontName;
    }
}
