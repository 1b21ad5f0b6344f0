/*
 * Builds one ImageView per file in WoManSuitCreationActivity.imageFiles, in list order, hands them
 * to ImagePagerAdapter, and opens the pager at AppState.selectedPosition. Both values must be
 * filled by another screen before this one starts. It also requests a native ad whose listeners
 * receive this activity. populateNativeAdView delegates to MainActivity, and onDestroy releases
 * any ad held in nativeAd.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.AppState;
import app.adapter.ImagePagerAdapter;
import app.events.WoManSuitAdListener;
import app.events.WoManSuitNativeAdListener;

import java.io.File;
import java.util.ArrayList;

import calletor.traditionalphotosuit.suiteditor.R;

/**
 * Pages through the My Work images (WoManSuitCreationActivity.imageFiles), starting at the one
 * tapped (AppState.selectedPosition).
 */
public class WoManSuitPagerActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public ArrayList<ImageView> images = new ArrayList<>();
    public UnifiedNativeAd nativeAd;
    public FrameLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decor = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_woman_suit_pager);
        viewPager = findViewById(R.id.work_pager);
        nativeAdContainer = findViewById(R.id.work_native_ad);

        // Every file is decoded in full on the main thread before the first page shows, and all
        // the bitmaps stay in memory while the screen is open. decodeFile returns null for a file
        // it cannot decode, which leaves that page blank.
        for (File file : WoManSuitCreationActivity.imageFiles) {
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            images.add(imageView);
        }
        // The adapter must be set before setCurrentItem, which does nothing without one.
        viewPager.setAdapter(new ImagePagerAdapter(images));
        // ViewPager clamps the position to the page range. With four files and selectedPosition 2,
        // the third image shows first.
        viewPager.setCurrentItem(AppState.selectedPosition);

        // Same ad unit and request as the other screens.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_add));
        builder.forUnifiedNativeAd(new WoManSuitNativeAdListener(this));
        builder.withAdListener(new WoManSuitAdListener(this)).build().loadAd(new AdRequest.Builder().build());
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
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
