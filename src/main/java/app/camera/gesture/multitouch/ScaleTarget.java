package app.camera.gesture.multitouch;

/**
 * Target of scale events
 */
public interface ScaleTarget {
}
