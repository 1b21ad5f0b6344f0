/*
 * Displays the bitmap left in AppState.bitmap and requests one native ad for the slot below it.
 * onCreate styles the status bar, inflates the layout, binds the image, then starts the ad load,
 * which runs asynchronously. Both ad listeners are handed this activity, so they can reach its
 * public fields and populateNativeAdView, which delegates to MainActivity. onDestroy releases
 * nativeAd if one is held.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.AppState;
import app.events.SaveImageAdListener;
import app.events.SaveImageNativeAdListener;

import calletor.traditionalphotosuit.suiteditor.R;

/**
 * Shows the image just saved; the saving screen leaves it in AppState.bitmap.
 */
public class SaveImageActivity extends AppCompatActivity {

    public ImageView savedImage;
    public UnifiedNativeAd nativeAd;
    public FrameLayout adPlaceholder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, hence the guard. The bar draws its own
        // background only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS
        // cleared, and the light flag asks for dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decor = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_save_image);
        // Must follow setContentView, since findViewById only finds views in the inflated layout.
        savedImage = findViewById(R.id.saved_image);
        adPlaceholder = findViewById(R.id.save_native_ad);
        savedImage.setImageBitmap(AppState.bitmap);

        // The ad unit id comes from the native_add string resource. loadAd returns at once, and
        // results reach the listeners later.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_add));
        builder.forUnifiedNativeAd(new SaveImageNativeAdListener(this));
        builder.withAdListener(new SaveImageAdListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds a loaded native ad to its view, as on the main screen.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MainActivity.populateNativeAdView(nativeAd, adView);
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            // Destroying the loaded ad before super releases what the ads SDK holds for it.
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
