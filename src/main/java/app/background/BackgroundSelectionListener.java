/*
 * A single no-argument callback that the background grids pass on to their adapters.
 */
package app.background;

public interface BackgroundSelectionListener {
   void onSelectionChanged();
}
