/*
 * Builds the launcher: it inflates the layout, fetches a house-ad list as text over HTTP with
 * Volley, requests a native ad, and wires two buttons that open MainActivity and FeedbackActivity.
 * The Volley and ad listeners are each handed this activity, so they can reach its public fields
 * (adItems, adsAdapter, adRecyclerView, nativeAd, adPlaceholder) and its methods isAppInstalled
 * and populateNativeAdView. Both requests run asynchronously, so their results arrive after
 * onCreate returns. onDestroy then releases any native ad held in nativeAd.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.AdItem;
import app.AppState;
import app.adapter.AdsAdapter;
import app.events.StartAdListener;
import app.events.StartErrorListener;
import app.events.StartNativeAdListener;
import app.events.StartAdsResponseListener;

import java.util.ArrayList;

import calletor.traditionalphotosuit.suiteditor.R;

/**
 * The launcher: a grid of house ads for apps not installed, a native-ad slot, and the ways into
 * the main screen and the feedback screen.
 */
public class StartActivity extends AppCompatActivity {

    public ArrayList<AdItem> adItems = new ArrayList<>();
    public AdsAdapter adsAdapter;
    public RecyclerView adRecyclerView;
    public int spanCount = 3;
    public UnifiedNativeAd nativeAd;
    public FrameLayout adPlaceholder;
    public TextView startButton, feedbackButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same status-bar styling as the other screens. It is guarded because setStatusBarColor
        // exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decor = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_start);
        adRecyclerView = findViewById(R.id.start_ads_grid);
        adPlaceholder = findViewById(R.id.start_native_ad);
        startButton = findViewById(R.id.start_button);
        feedbackButton = findViewById(R.id.feedback_button);

        // Sends an asynchronous GET of AppState.customAdUrl on a new queue built from the
        // application context. The body arrives as a String in StartAdsResponseListener, and any
        // failure goes to StartErrorListener; Volley delivers both on the main thread.
        Volley.newRequestQueue(getApplicationContext()).add(new StringRequest(Request.Method.GET, AppState.customAdUrl, new StartAdsResponseListener(this), new StartErrorListener(this)));

        // The ad unit id is read from the native_add string resource. loadAd returns at once, and
        // the outcome reaches the two listeners later.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_add));
        builder.forUnifiedNativeAd(new StartNativeAdListener(this));
        builder.withAdListener(new StartAdListener(this)).build().loadAd(new AdRequest.Builder().build());

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, MainActivity.class));
            }
        });
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, FeedbackActivity.class));
            }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException when no installed package has that name, so the
     * call itself is the test: it returns true if the package is installed and false if not.
     * GET_ACTIVITIES only widens the info returned, which is discarded.
     */
    public boolean isAppInstalled(String packageName) {
        try {
            getApplicationContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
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
            // Released before super, as on the other screens.
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
