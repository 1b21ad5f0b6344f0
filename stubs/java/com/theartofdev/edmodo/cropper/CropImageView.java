// Stand-in for Android Image Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper
// is not served): a small working replacement. It shows the bitmap, fitted and centred, with a crop
// window over it: the largest centred square when the aspect ratio is fixed, the whole image
// otherwise. The image can be rotated, and getCroppedImage() returns the window's part of the
// rotated bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * There is no touch handling, so the user cannot move or resize the crop window as in the real
 * view.
 */
public class CropImageView extends View {
    private Bitmap bitmap;
    private int rotation;
    private boolean fixedAspectRatio;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.argb(160, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotation = 0;
        invalidate();
    }

    /** true: the crop window is a square; false: it covers the whole image. */
    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        invalidate();
    }

    /** Turns the image clockwise by the given degrees, on top of any earlier rotation. */
    public void rotateImage(int degrees) {
        rotation = ((rotation + degrees) % 360 + 360) % 360;
        invalidate();
    }

    /** The part of the rotated bitmap inside the crop window. */
    public Bitmap getCroppedImage() {
        // With no bitmap set this throws, unlike the real view, which returns null.
        Bitmap rotated = getRotatedBitmap();
        Rect window = getCropWindow(rotated.getWidth(), rotated.getHeight());
        return Bitmap.createBitmap(rotated, window.left, window.top, window.width(), window.height());
    }

    private Bitmap getRotatedBitmap() {
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The crop window in the pixels of an image of the given size: the largest centred one. */
    private Rect getCropWindow(int width, int height) {
        if (!fixedAspectRatio) {
            return new Rect(0, 0, width, height);
        }
        int side = Math.min(width, height);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // The rotated image is fitted into the view and centred.
        boolean sideways = rotation % 180 != 0;
        int imageWidth = sideways ? bitmap.getHeight() : bitmap.getWidth();
        int imageHeight = sideways ? bitmap.getWidth() : bitmap.getHeight();
        float scale = Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
        float offsetX = (getWidth() - imageWidth * scale) / 2;
        float offsetY = (getHeight() - imageHeight * scale) / 2;

        Matrix matrix = new Matrix();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(rotation);
        matrix.postScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);

        // Shade the image outside the crop window and outline the window.
        Rect window = getCropWindow(imageWidth, imageHeight);
        RectF image = new RectF(offsetX, offsetY, offsetX + imageWidth * scale, offsetY + imageHeight * scale);
        RectF crop = new RectF(offsetX + window.left * scale, offsetY + window.top * scale,
                offsetX + window.right * scale, offsetY + window.bottom * scale);
        canvas.drawRect(image.left, image.top, image.right, crop.top, shadePaint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, shadePaint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, shadePaint);
        canvas.drawRect(crop, borderPaint);
    }
}
