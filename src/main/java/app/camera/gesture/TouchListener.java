/*
 * Empty interface in the gesture package; it declares no methods.
 */
package app.camera.gesture;

public interface TouchListener {
}
