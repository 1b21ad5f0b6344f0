/*
 * Holds one background entry's title, as parsed from a JSON element's "title" field.
 */
package app.background;

public class BackgroundItem {
    public String title;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
