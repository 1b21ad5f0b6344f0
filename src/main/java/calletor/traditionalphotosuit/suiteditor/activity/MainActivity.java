/*
 * Home screen of the app. On creation it styles the status bar, starts the ad, crash-reporting,
 * analytics and OneSignal SDKs, and measures the screen. It then loads a banner ad and an
 * interstitial ad, and fills a three-page slider if a network is connected. A Volley request
 * fetches a house-ad list; its listener picks one random entry for an app not installed here and
 * binds it to slider page 1, and the two meet through shared activity fields in whichever order
 * they arrive. Four tiles check storage permissions before opening other screens. An image
 * returned for request 158 is loaded, fitted and passed to cropping through AppState.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.onesignal.OneSignal;
import common.image.BitmapUtils;
import com.smarteist.autoimageslider.SliderViewAdapter;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.Volley;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.smarteist.autoimageslider.SliderView;

import io.fabric.sdk.android.Fabric;

import app.AppState;
import app.suit.common.events.BannerClickListener;
import app.suit.common.events.CallToActionClickListener;
import app.events.MainAdListener;
import app.events.MainNativeAdListener;
import app.events.PrivacyPolicyClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import calletor.traditionalphotosuit.suiteditor.R;

public class MainActivity extends AppCompatActivity {
    public LinearLayout galleryLayout, myWorkLayout, muchAdoLayout, editLayout;
    /**
     * screenWidth is the display width in pixels and contentHeight is the display height minus
     * 50dp. Both are set in onCreate and later serve as the bounds for loading and fitting the
     * picked bitmap.
     */
    public int screenWidth, contentHeight;
    public Uri selectedUri;
    /**
     * Read and write storage are always requested together with code 100, but the tile handlers
     * check each index separately.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public InterstitialAd interstitialAd;
    public UnifiedNativeAd nativeAd;
    /**
     * Views of the house-ad card, set when the slider binds page 1; while bigImageView is null
     * that page has not been bound yet.
     */
    public ImageView appIconView, bigImageView, privacyView;
    public TextView headlineView, bodyView, callToActionView;
    /**
     * Fields of the house ad picked in HouseAdResponseListener; while imageUrl is null no ad has
     * been picked, which fillAdCard checks.
     */
    public int imageId;
    public String linkUrl = null, imageUrl = null, iconUrl = null, adTitle = null, adDescription = null;

    public AdView adView;



    /**
     * Builds a loader for the native ad unit named in resources. MainNativeAdListener receives the
     * loaded ad together with the frame it should fill, and MainAdListener receives the load
     * events. The method is static so the slider adapter can pass in the activity.
     */
    public static void loadNativeAd(MainActivity activity, FrameLayout adFrame) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getResources().getString(R.string.native_add));
        builder.forUnifiedNativeAd(new MainNativeAdListener(activity,adFrame));
        AdLoader adLoader = builder.withAdListener(new MainAdListener(activity)).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Below API 23 permissions are granted at install, so any permission counts as held; from API
     * 23 the runtime grant state decides.
     */
    public final boolean hasPermission(String permission) {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 ?
                ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
                : true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 21 the window draws its own status bar background in the statusbar color and
        // asks for dark icons through the light-status-bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            View decorView = getWindow().getDecorView();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_main);
        // The SDK is initialized before any of the ad requests below are built.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        Fabric.with(this, new Crashlytics());
        FirebaseAnalytics.getInstance(this);

        // Push notification setup, configured from the manifest meta-data
        OneSignal.Builder initBuilder = OneSignal.startInit(this);
        initBuilder.displayOptionCarryOver = false;
        initBuilder.displayOption = OneSignal.OSInFocusDisplayOption.Notification;
        initBuilder.unsubscribeWhenNotificationsAreDisabled = true;
        OneSignal.Builder currentBuilder = OneSignal.currentBuilder;
        // An earlier builder that set displayOptionCarryOver keeps its displayOption in place of the
        // Notification default set above.
        if (currentBuilder.displayOptionCarryOver) {
            initBuilder.displayOption = currentBuilder.displayOption;
        }
        // The new builder replaces the global one, so the options set above are the ones in force
        // when init runs.
        OneSignal.currentBuilder = initBuilder;
        OneSignal.Builder activeBuilder = OneSignal.currentBuilder;
        // The context is read from the builder and then cleared on it before init receives it.
        Context context = activeBuilder.context;
        activeBuilder.context = null;
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // The sender id is the project number with its first four characters dropped. For
            // example, a 9-character value keeps its last 5 characters, while null or a value of 4
            // or fewer characters passes unchanged.
            String senderId = projectNumber != null && projectNumber.length() > 4
                    ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            OneSignal.init(context, senderId, appId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // The 50dp uses the system density; for example, a 1920-pixel-high display at density 3.0
        // gives 1920 - 150 = 1770.
        contentHeight = height - (int) (50 * Resources.getSystem().getDisplayMetrics().density);
        screenWidth = displayMetrics.widthPixels;

        adView = findViewById(R.id.ad_view);

        AdRequest adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Loading starts now so that the interstitial may be ready by the time the my-work tile is
        // tapped.
        loadInterstitialAd();
        galleryLayout = (LinearLayout) findViewById(R.id.gallary);
        myWorkLayout = (LinearLayout) findViewById(R.id.mywork);
        muchAdoLayout = (LinearLayout) findViewById(R.id.muchhado);
        editLayout = (LinearLayout) findViewById(R.id.edit);
        SliderView sliderView = findViewById(R.id.imageSlider);
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // With no active network, or one that is not connected, the slider is hidden and the
        // static background is shown instead. The house-ad request below is sent in both cases.
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {
            sliderView.setSliderAdapter(new HomeSliderAdapter(this));
        } else {
            sliderView.setVisibility(View.GONE);
            mainBackground =  findViewById(R.id.mainbg);
            mainBackground.setVisibility(View.VISIBLE);
        }

        // The error listener is empty, so a failed list request just leaves the ad card unfilled.
        StringRequest request = new StringRequest(Request.Method.GET, AppState.adDataUrl, new HouseAdResponseListener(), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        Volley.newRequestQueue(MainActivity.this).add(request);

        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From API 23, a missing read or write grant requests both permissions with code
                // 100 instead of opening the screen. Opening it then takes another tap, because
                // onRequestPermissionsResult starts nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        (!hasPermission(permissions[0]) || !hasPermission(permissions[1]))) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            permissions,
                            100);

                } else {
                    Intent i = new Intent(MainActivity.this, GalleryActivity.class);
                    // Among the three gallery tiles only the galary extra differs: suit here, edit
                    // and muchh below, while imgId is always 1.
                    i.putExtra("imgId","1");
                    i.putExtra("galary", "suit");
                    startActivity(i);
                }


            }
        });
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        (!hasPermission(permissions[0]) || !hasPermission(permissions[1]))) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            permissions,
                            100);
                } else {
                    Intent i = new Intent(MainActivity.this, GalleryActivity.class);
                    i.putExtra("imgId","1");
                    i.putExtra("galary", "edit");
                    startActivity(i);
                }


            }
        });
        muchAdoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        (!hasPermission(permissions[0]) || !hasPermission(permissions[1]))) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            permissions,
                            100);
                } else {
                    Intent i = new Intent(MainActivity.this, GalleryActivity.class);
                    i.putExtra("imgId","1");
                    i.putExtra("galary", "muchh");
                    startActivity(i);
                }

            }
        });
        myWorkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        (!hasPermission(permissions[0]) || !hasPermission(permissions[1]))) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            permissions,
                            100);
                } else {
                    Intent i = new Intent(MainActivity.this, WoManSuitCreationActivity.class);
                    startActivity(i);
                    // The interstitial is shown right after the creation screen starts, and only
                    // once loaded. Any exception it throws is swallowed so the navigation still
                    // stands.
                    try {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    } catch (Exception e) {

                    }


                }
            }
        });

    }

    /**
     * Response listener of the house-ad list request. It picks one entry and binds it to the
     * slider's ad card; the card's click listeners reach this activity through mainActivity.
     */
    public class HouseAdResponseListener implements Response.Listener {
        /**
         * The click listeners receive this listener instead of the activity and reach the activity
         * through this field.
         */
        public MainActivity mainActivity = MainActivity.this;

        @Override
        public void onResponse(Object response) {
            try {
                JSONObject jsonObject = new JSONObject((String) response);
                JSONArray jArrayBig = jsonObject.optJSONArray("data");

                // Six parallel lists, one element per kept entry, so index n means the same ad in
                // each list.
                List<Integer> bannerId = new ArrayList<>();
                List<String> bannerImages = new ArrayList<>();
                List<String> bannerLink = new ArrayList<>();
                List<String> adIcon = new ArrayList<>();
                List<String> adTitles = new ArrayList<>();
                List<String> adDesc = new ArrayList<>();
                for (int i = 0; i < jArrayBig.length(); i++) {

                    JSONObject bannerDetails = jArrayBig.getJSONObject(i);
                    // Entries whose packagename is already installed on the device are skipped.
                    if (!isPackageInstalled(bannerDetails.optString("packagename").toString())) {
                        String image = bannerDetails.optString("big_image").toString();
                        String icon = bannerDetails.optString("icon");
                        String title = bannerDetails.optString("App_title");
                        String description = bannerDetails.optString("discription");
                        Log.e("aaaa", "doInBackground: " + image + icon + title + description);
                        // An entry is kept only if big_image is non-empty and is not the text
                        // null, since optString turns a JSON null into that text.
                        if (image != null && !image.isEmpty() && !image.equals("null")) {
                            bannerId.add(bannerDetails.optInt("id"));
                            bannerImages.add(image);
                            bannerLink.add(bannerDetails.optString("url").toString());
                            adIcon.add(icon);
                            adTitles.add(title);
                            adDesc.add(description);

                        }
                    }

                }
                if (bannerImages.size() > 0) {
                    Random r = new Random();
                    // Picks one kept entry uniformly; for example, with 3 kept entries n is 0, 1
                    // or 2, and every field is read at that same index.
                    int n = r.nextInt(bannerImages.size());
                    imageId = bannerId.get(n);
                    imageUrl = bannerImages.get(n).toString();
                    linkUrl = bannerLink.get(n).toString();
                    iconUrl = adIcon.get(n).toString();
                    adTitle = adTitles.get(n).toString();
                    adDescription = adDesc.get(n).toString();
                    Log.e("aaaa", "doInBackgroundehdfh: " + imageUrl + linkUrl + iconUrl + adTitle + adDescription);
                    // Binds now if page 1 already has views; otherwise the slider binds the ad
                    // when it binds page 1.
                    fillAdCard();
                }
            } catch (Exception e) {
                // Malformed JSON is printed here and no ad is picked.
                e.printStackTrace();
            }
        }

        /**
         * Binds the picked ad to the card's views. The views come when the slider binds position 1
         * and the ad with the list's answer, in either order, so both places call this and it
         * waits for the later one.
         */
        public void fillAdCard() {
            // Returns until both the picked ad and the card views exist, so only whichever side
            // arrives second gets past this check.
            if (imageUrl == null || bigImageView == null) {
                return;
            }
            // The three click listeners get this listener, whose mainActivity field leads them
            // back to the activity.
            bigImageView.setOnClickListener(new BannerClickListener(this));
            callToActionView.setOnClickListener(new CallToActionClickListener(this));
            privacyView.setOnClickListener(new PrivacyPolicyClickListener(this));
            headlineView.setText(adTitle);
            bodyView.setText(adDescription);
            Glide.with(MainActivity.this).load(iconUrl).into(appIconView);
            Glide.with(getApplicationContext()).load(imageUrl).into(bigImageView);
        }
    }

    /**
     * Static background shown in place of the slider when there is no connection; it is assigned
     * only in that case.
     */
    public ImageView mainBackground;

    /**
     * Creates a new interstitial each time it is called and starts loading it. The my-work tile
     * shows the ad only after isLoaded reports true, and none of the listener callbacks do
     * anything.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    /**
     * Registers the layout's media, headline, body, call-to-action and icon views with the ad view
     * and fills them from the ad. A missing body or call to action is made INVISIBLE and keeps its
     * space, while a missing icon is made GONE and collapses. setNativeAd runs last, after every
     * asset view is registered and filled.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Hide the optional assets that the ad does not provide.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Returns true when the package manager knows the name, and false when the lookup throws
     * NameNotFoundException.
     */
    public boolean isPackageInstalled(String packagename) {
        try {
            // Only whether the lookup throws matters here.
            getApplicationContext().getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result for request 158.
        if (resultCode == RESULT_OK && requestCode == 158) {
            try {
                selectedUri = data.getData();
                selectedUri = data.getData();
                try {
                    // The size passed is the larger of screenWidth and contentHeight; for a
                    // 1080-wide screen with 1770 content height that is 1770.
                    AppState.selectedBitmap = BitmapUtils.loadBitmap(selectedUri, this, screenWidth > contentHeight ? screenWidth : contentHeight);
                } catch (IOException e) {
                    e.printStackTrace();
                    // finish only schedules closing, so return keeps cropping from starting.
                    finish();
                    return;
                }

                // A null bitmap shows a non-cancelable dialog whose OK button closes the activity,
                // and the return keeps cropping from starting.
                if (AppState.selectedBitmap == null) {
                    AlertDialog alertDialog;
                    // The constructor that takes a dialog theme needs API 11.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        alertDialog = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_DeviceDefault_Dialog).create();
                    } else {
                        alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                    }
                    alertDialog.setTitle(getResources().getString(R.string.app_name));
                    alertDialog.setMessage(getResources().getString(R.string.import_error));
                    alertDialog.setCancelable(false);
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                @TargetApi(Build.VERSION_CODES.M)
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    MainActivity.this.finish();
                                }
                            });
                    alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                    alertDialog.show();
                    return;
                } else if (AppState.selectedBitmap.getWidth() > screenWidth || AppState.selectedBitmap.getHeight() > contentHeight || (AppState.selectedBitmap.getWidth() < screenWidth && AppState.selectedBitmap.getHeight() < contentHeight)) {
                    AppState.selectedBitmap = BitmapUtils.fitBitmap(AppState.selectedBitmap, screenWidth, contentHeight);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // A load that fails with an IOException or no bitmap returns above, before this.
            startActivity(new Intent(MainActivity.this, CropActivity.class));
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100, the storage request sent by the tiles, is handled.
        if (requestCode != 100) {
            return;
        }
        if (grantResults.length <= 0 || grantResults[0] != 0 || grantResults[1] != 0) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens CustomAdActivity and closes this screen instead of simply leaving.
        startActivity(new Intent(getApplicationContext(), CustomAdActivity.class));
        finish();
    }


    @Override
    public void onDestroy() {
        // Releases the stored native ad, if there is one, before the activity goes away.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
    /**
     * Serves three pages to the slider. Page 0 loads a native ad into its frame, page 1 hosts the
     * house-ad card, and page 2 shows a static image. Each bind adds a newly inflated view to the
     * holder's frame.
     */
    public class HomeSliderAdapter extends SliderViewAdapter {

        /**
         * The context argument is not stored, because the adapter uses the enclosing activity
         * instead.
         */
        public HomeSliderAdapter(Context context) {

        }

        @Override
        public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
            SliderViewHolder viewHolder = (SliderViewHolder) holder;
            View view = null;
            switch (position) {
                case 0:
                    // A fresh native ad request is made every time page 0 is bound.
                    loadNativeAd(MainActivity.this, viewHolder.frame);
                    break;
                case 1:

                    // Binding this page stores its views in activity fields that the ad-list
                    // callback writes into; rebinding replaces them with the newest views, and
                    // an ad that came first is bound now.
                    view = getLayoutInflater().inflate(R.layout.unifiednativeadcustom, null);
                    bigImageView = view.findViewById(R.id.bigimage);
                    appIconView = view.findViewById(R.id.ad_app_icon);
                    headlineView = view.findViewById(R.id.ad_headline);
                    bodyView = view.findViewById(R.id.ad_body);
                    callToActionView = view.findViewById(R.id.ad_call_to_action);
                    privacyView = view.findViewById(R.id.privacy);
                    viewHolder.frame.addView(view);
                    // A new listener instance works on the same activity fields, so it binds
                    // whichever ad has already been picked.
                    new HouseAdResponseListener().fillAdCard();
                    break;

                default:
                    view = getLayoutInflater().inflate(R.layout.womainimage, null);
                    viewHolder.frame.addView(view);
                    break;

            }

        }

        @Override
        public int getCount() {
            // The fixed count of 3 matches the switch in onBindViewHolder: page 0, page 1, and the
            // default page 2.
            return 3;
        }

        @Override
        public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
            // attachToRoot is false because the slider attaches the page view itself.
            return new SliderViewHolder(getLayoutInflater().inflate(R.layout.slider_page, parent, false));
        }

        public class SliderViewHolder extends SliderViewAdapter.ViewHolder {

            public FrameLayout frame;

            public SliderViewHolder(View itemView) {
                super(itemView);
                // Container that onBindViewHolder adds each page's inflated view into.
                frame = itemView.findViewById(R.id.frame);
            }
        }

    }
}
