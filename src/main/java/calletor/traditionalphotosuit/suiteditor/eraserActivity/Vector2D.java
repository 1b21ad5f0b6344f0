/*
 * PointF that can be scaled to unit length and can measure the signed angle from one vector to
 * another.
 */
package calletor.traditionalphotosuit.suiteditor.eraserActivity;

import android.graphics.PointF;

public class Vector2D extends PointF {
	public void normalize() {
		float length = (float) Math.sqrt((double) ((this.x * this.x) + (this.y * this.y)));
		this.x = this.x / length;
		this.y = this.y / length;
	}

	// Angle in degrees from the first vector to the second
	public static float angleBetween(Vector2D first, Vector2D second) {
		// Both arguments are normalized in place, so the callers' vectors change; the result lies
		// between -360 and 360 degrees.
		first.normalize();
		second.normalize();
		return (float) ((Math.atan2((double) second.y, (double) second.x) - Math.atan2((double) first.y, (double) first.x)) * 57.29577951308232d);
	}
}
