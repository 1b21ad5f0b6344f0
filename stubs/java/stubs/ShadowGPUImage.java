package stubs;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Stand-in for the GPU, which this host lacks (EGL and GLES are native code that Robolectric does
 * not have): a Robolectric shadow of GPUImage whose getBitmapWithFilterApplied hands back a copy of
 * the bitmap it is given, unfiltered. setFilter, the filters and the rest of GPUImage stay the
 * library's. Registered for every run in src/test/resources/robolectric.properties.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(bitmap.getConfig(), false);
    }
}
