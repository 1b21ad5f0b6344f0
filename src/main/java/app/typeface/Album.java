/*
 * Holds an album's name and path; the third constructor argument is discarded.
 */
package app.typeface;

public class Album {
    public String name;
    public String path;

    public Album(String name, String path, String ignored) {
        this.path = path;
        this.name = name;
    }
}
