/*
 * Builds the final edited image and closes the editor. The bitmap from logicView is resized with a
 * border on each side, trimmed back, scaled to the original size and overlaid on originalBitmap.
 * The result is stored in EraseActivity.cachedBitmap and AppState.bitmap, an interstitial ad is
 * shown if one is loaded, and the activity finishes with RESULT_OK.
 */
package eraser.ui.listeners;

import common.image.BitmapUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import app.AppState;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;

public class SaveClickListener implements View.OnClickListener {

    public final EraseActivity activity;

    public SaveClickListener(EraseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // When getFinalBitmap returns null, the click does nothing and the editor stays open.
        EraseActivity.cachedBitmap = EraseActivity.logicView.getFinalBitmap();
        if (EraseActivity.cachedBitmap != null) {
            try {
                // border, in pixels, trimmed from each side of the result
                int offset = BitmapUtils.dpToPx(activity, 42);
                // Example: for a 1000×800 original with an offset of 84 px, the image is resized
                // to 1168×968, and the crop then removes 84 from each side, leaving 1000×800.
                EraseActivity.cachedBitmap = BitmapUtils.resizeBitmap(EraseActivity.cachedBitmap, EraseActivity.originalWidth + offset + offset, EraseActivity.originalHeight + offset + offset);
                EraseActivity.cachedBitmap = Bitmap.createBitmap(EraseActivity.cachedBitmap, offset, offset, EraseActivity.cachedBitmap.getWidth() - (offset + offset), EraseActivity.cachedBitmap.getHeight() - (offset + offset));
                EraseActivity.cachedBitmap = Bitmap.createScaledBitmap(EraseActivity.cachedBitmap, EraseActivity.originalWidth, EraseActivity.originalHeight, true);
                EraseActivity.cachedBitmap = BitmapUtils.overlayBitmap(EraseActivity.originalBitmap, EraseActivity.cachedBitmap);
                // The suit composer gets the trimmed and overlaid photo, at the original's size.
                AppState.bitmap = EraseActivity.cachedBitmap;
                try {
                    // Errors from the ad are caught and ignored, so they do not stop the save.
                    if(activity.interstitialAd.isLoaded())
                        activity.interstitialAd.show();
                }
                catch (Exception e){}
                activity.setResult(Activity.RESULT_OK);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                // Running out of memory returns before finish, leaving the activity open with no
                // result set.
                return;
            }
            activity.finish();
        }
    }
}
