/*
 * Holds one filter entry with its position and display label; imageRes is set separately by
 * callers.
 */
package app.camera.gesture;

public class FilterItem {

    public int index;
    public String label;
    /**
     * The thumbnail's drawable resource.
     */
    public int imageRes;

    public FilterItem(int index, String label){
        this.index = index;
        this.label = label;
    }

}
