package app.camera.gesture;

/**
 * Pairs a position index with its display label; both fields stay public and mutable.
 */
public class FilterItem {

    public int index;
    public String label;

    public FilterItem(int index, String label){
        this.index = index;
        this.label = label;
    }

}
