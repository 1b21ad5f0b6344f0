/*
 * Image view that, once enabled through setOverlayConfig, draws a magnifier in the top-left or
 * top-right corner. It layers EraseActivity's static loupe bitmap, a filled circle, a brush
 * outline shown as a circle or square, and a frame bitmap scaled to 150 dp. Screen width is read
 * once in init and positions the right-hand corner.
 */
package calletor.traditionalphotosuit.suiteditor.eraserActivity;

import common.image.BitmapUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

import calletor.traditionalphotosuit.suiteditor.R;

public class ShaderView extends AppCompatImageView {
 
	public boolean squareBorder = false;
	public boolean showOverlay = false, alignLeft = false;
	public Bitmap circleBitmap;
	public int circleSize, border_width, halfCircleSize, screenWidth;
	public Paint circlePaint = null, borderPaint;

	public ShaderView(Context context) {
		super(context);
		init(context);
	}

	public ShaderView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init(context);
	}

	public ShaderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		init(context);
	}

	public void init(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		circleSize = BitmapUtils.dpToPx(context, 150);
		halfCircleSize = BitmapUtils.dpToPx(context, 75);
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.circle1);
		bitmap = Bitmap.createScaledBitmap(bitmap, circleSize, circleSize, true);
		circleBitmap = bitmap;
	}

	/**
	 * Passing show as false hides the overlay; invalidate makes every change show on the next
	 * draw.
	 */
	public void setOverlayConfig(Paint fillPaint, Paint outlinePaint, int width, boolean show, boolean left, boolean square) {
		showOverlay = show;
		alignLeft = left;
		squareBorder = square;
		circlePaint = fillPaint;
		borderPaint = outlinePaint;
		border_width = width;
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (showOverlay && circlePaint != null) {
			if (alignLeft) {
				// EraseActivity.loupeBitmap must be set before the overlay is enabled, since it is
				// drawn unchecked.
				canvas.drawBitmap(EraseActivity.loupeBitmap, 0.0f, 0.0f, null);
				canvas.drawCircle(halfCircleSize, halfCircleSize, halfCircleSize, circlePaint);
				if (squareBorder) {
					// The square's half-side is border_width, so the outline spans twice
					// border_width around the circle's centre.
					canvas.drawRect((float) (halfCircleSize - border_width),
							(float) (halfCircleSize - border_width),
							(float) (halfCircleSize + border_width),
							(float) (halfCircleSize + border_width), borderPaint);
				} else {
					canvas.drawCircle(halfCircleSize, halfCircleSize, border_width, borderPaint);
				}
				canvas.drawBitmap(circleBitmap, 0.0f, 0.0f, null);
				return;
			}
			// The right-hand loupe is offset by screenWidth minus circleSize; for example, a 1080
			// px screen and a 450 px circle put it at x = 630.
			canvas.drawBitmap(EraseActivity.loupeBitmap, (float) (screenWidth - circleSize), 0.0f, null);
			canvas.drawCircle((float) (screenWidth - halfCircleSize), (float) halfCircleSize, (float) halfCircleSize, circlePaint);
			if (squareBorder) {
				canvas.drawRect((float) (screenWidth - halfCircleSize - border_width), (float) (halfCircleSize - border_width), (float) ((screenWidth - halfCircleSize) + border_width), (float) (halfCircleSize + border_width), borderPaint);
			} else {
				canvas.drawCircle((float) (screenWidth - halfCircleSize), (float) halfCircleSize, (float) border_width, borderPaint);
			}
			canvas.drawBitmap(circleBitmap, (float) (screenWidth - circleSize), 0.0f, null);
		}
	}
}
