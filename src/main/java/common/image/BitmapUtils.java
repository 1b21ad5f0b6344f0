package common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.background.BackgroundItem;
import app.camera.gesture.FilterItem;
import calletor.traditionalphotosuit.suiteditor.R;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Bitmap helpers shared by the screens, the filter strip's list, and the background picker's
 * selection.
 */
public class BitmapUtils {
    /**
     * The background picker's selection: the tapped online background's URL, the item bound last,
     * and the chosen background's bitmap.
     */
    public static String selectedUrl;
    public static BackgroundItem selectedItem;
    public static Bitmap selectedBitmap;

    /**
     * Filter titles; a filter's position in this list is its position in the strip.
     */
    public static final String[] FILTER_TITLES = {"Normal", "Sepia", "Gray", "Invert", "Sketch", "Vignette"};
    /**
     * Each filter's thumbnail, in the order of FILTER_TITLES.
     */
    public static final int[] FILTER_THUMBNAILS = {R.drawable.filter_normal, R.drawable.filter_sepia,
            R.drawable.filter_gray, R.drawable.filter_invert, R.drawable.filter_sketch, R.drawable.filter_vignette};

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, so 26.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Decodes a drawable resource at the given size.
     */
    public static Bitmap decodeScaledResource(Context context, int resId, int width, int height) {
        // Decodes at full size first, then scales.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Cuts the bitmap to the mask's opaque shape, at the mask's size.
     */
    public static Bitmap applyCircleMask(Bitmap bitmap, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The mask is drawn first as the destination. SRC_IN then keeps the bitmap's pixels only
        // where the mask has alpha, and anything outside the mask's size is dropped.
        canvas.drawBitmap(mask, 0, 0, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * Scales the bitmap so that its longer side is maxSide, keeping its ratio.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxSide) {
        // Small bitmaps are enlarged too. Example: 4000 x 3000 with maxSide 1000 gives scale 0.25,
        // so 1000 x 750.
        float scale = (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return resizeBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // createScaledBitmap rejects a side of 0, and a very thin image can round to 0, e.g. 4000
        // x 1 at scale 0.25.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /**
     * Scales the bitmap up or down to the largest size that fits inside width x height, keeping its
     * ratio.
     */
    public static Bitmap fitBitmap(Bitmap bitmap, int width, int height) {
        // Example: 400 x 300 into 1080 x 1080 takes min(2.7, 3.6) = 2.7, so 1080 x 810.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return resizeBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
    }

    /**
     * Draws overlay over base, both at base's size, keeping base only where overlay is opaque: the
     * eraser's result over the original gives the original's pixels with the erased parts clear.
     */
    public static Bitmap overlayBitmap(Bitmap base, Bitmap overlay) {
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(base, 0, 0, null);
        Paint paint = new Paint();
        // DST_IN keeps base where overlay has alpha. Overlay's colours never reach the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(overlay, 0, 0, paint);
        return result;
    }

    /**
     * Decodes the image at uri with its longer side at most maxSide; null when it is no image.
     */
    public static Bitmap loadBitmap(Uri uri, Context context, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the size. It uses up the stream, so the decode below opens a new
        // one.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Largest power of two that still leaves the longer side at least maxSide. Example: 3000
        // px and maxSide 1000: 3000 / 2 = 1500 passes, 3000 / 4 = 750 does not, so inSampleSize is
        // 2. When the bounds pass finds no image the sides are -1 and the sample size stays 1.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // Sampling alone can leave the side up to twice maxSide. The 3000 px example decodes at
        // 1500 and is scaled to 1000 here.
        if (bitmap != null && Math.max(bitmap.getWidth(), bitmap.getHeight()) > maxSide) {
            bitmap = resizeBitmap(bitmap, maxSide);
        }
        return bitmap;
    }

    /**
     * The filter strip's entries, each with its thumbnail and its title.
     */
    public static ArrayList<FilterItem> getFilterItems() {
        ArrayList<FilterItem> items = new ArrayList<>();
        // The index is both the filter's id and its strip position, which getFilter switches on.
        for (int i = 0; i < FILTER_TITLES.length; i++) {
            FilterItem item = new FilterItem(i, FILTER_TITLES[i]);
            item.imageRes = FILTER_THUMBNAILS[i];
            items.add(item);
        }
        return items;
    }

    /**
     * The filter at a position of the strip; positions past the list give the plain filter.
     */
    public static GPUImageFilter getFilter(int position, Context context) {
        // Cases follow FILTER_TITLES, 1 Sepia to 5 Vignette. Position 0, Normal, gets the plain
        // filter.
        switch (position) {
            case 1:
                return new GPUImageSepiaFilter();
            case 2:
                return new GPUImageGrayscaleFilter();
            case 3:
                return new GPUImageColorInvertFilter();
            case 4:
                return new GPUImageSketchFilter();
            case 5:
                return new GPUImageVignetteFilter();
            default:
                return new GPUImageFilter();
        }
    }
}
