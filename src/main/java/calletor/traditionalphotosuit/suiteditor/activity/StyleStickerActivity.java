/*
 * Sets up an editing screen whose image, stickers and saved result pass between screens through
 * static AppState fields. Three picker screens are opened with request codes 777, 888 and 125, and
 * onActivityResult turns what they return into stickers on stickerView. The next button and the
 * back key both open showSaveDialog. Its save action locks the stickers and runs SaveImageTask:
 * onPreExecute captures frameLayout into savedBitmap on the UI thread, doInBackground writes that
 * bitmap as a JPEG, and onPostExecute opens SaveImageActivity and tries to show an ad.
 * showSaveDialog shows the native ad only while nativeAdReady is true, and onDestroy releases
 * nativeAd.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import common.image.BitmapUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import app.common.text.util.PathBuilder;
import app.suit.editor.AdHelper;
import app.AppState;
import app.events.StyleStickerNativeAdListener;
import app.events.StyleStickerAdListener;
import app.adapter.FilterAdapter;
import app.camera.gesture.FilterItem;
import app.sticker.DrawableSticker;
import app.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.sticker.StickerView;

/**
 * Editor screen that layers filters, drawable stickers and text stickers over
 * AppState.bitmap, then saves the composed frame as a JPEG.
 */
public class StyleStickerActivity extends Activity implements FilterAdapter.FilterSelectionListener  {

    /**
     * Replaced in onCreate by the list from BitmapUtils.getFilterItems, which is the list the
     * adapter shows.
     */
    public ArrayList<FilterItem> filters = new ArrayList<>();
    /**
     * One GPUImage instance is reused for every filter; each selection swaps its filter before
     * rendering.
     */
    public GPUImage filterHelper;
    public ImageView backButton;
    public ImageView simpleBackButton;
    public ImageView displayImage;
    public ImageView nextButton;
    public Context context;
    /**
     * Most recent output of onFilterSelected; each new selection overwrites it.
     */
    public Bitmap filteredBitmap;
    public View editLayout;
    public ImageView effectButton;
    public View textLayout;
    public ImageView beardButton;
    public ImageView textButton;
    public ImageView stickerButton;
    /**
     * Whatever this layout draws when the save starts is what SaveImageTask writes to the JPEG.
     */
    public FrameLayout frameLayout;
    /**
     * Stays null until the first save; created in onPreExecute and dismissed in onPostExecute.
     */
    public ProgressDialog progressDialog;
    /**
     * Written by onPreExecute on the UI thread and read by doInBackground. When it is null,
     * compress throws, the catch sets the file to null, and the save is reported as failed.
     */
    public Bitmap savedBitmap;
    public FilterAdapter adapter;
    public StickerView stickerView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public InterstitialAd interstitialAd;
    /**
     * Used by SaveImageTask.onPostExecute to check whether the interstitial has loaded.
     */
    public static InterstitialAd getInterstitialAd(StyleStickerActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * showSaveDialog reads both fields; onDestroy destroys nativeAd when it is non-null.
     */
    public UnifiedNativeAd nativeAd;
    public boolean nativeAdReady;

    /**
     * The ad starts loading at once, and every listener callback is empty, so readiness is only
     * checked later through isLoaded() after a save.
     */
    public void initInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {

            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    @SuppressLint("WrongThread")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, which is why the window styling is
        // version-gated.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decor = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_setbeardo);

        context = StyleStickerActivity.this;

        filterHelper = new GPUImage(StyleStickerActivity.this);
        // Each ad listener is given this activity.
        AdLoader.Builder builder = new AdLoader.Builder(StyleStickerActivity.this, getResources().getString(R.string.native_add));
        builder.forUnifiedNativeAd(new StyleStickerNativeAdListener(StyleStickerActivity.this)).withAdListener(new StyleStickerAdListener(StyleStickerActivity.this)).build().loadAd(new AdRequest.Builder().build());
        initInterstitialAd();

        TextView textView = (TextView) findViewById(R.id.txt_top_display);
        backButton = (ImageView) findViewById(R.id.back);
        simpleBackButton = (ImageView) findViewById(R.id.simpleback);
        nextButton = (ImageView) findViewById(R.id.next);
        ImageView imageView1 = (ImageView) findViewById(R.id.share_icon);
        displayImage = (ImageView) findViewById(R.id.displayimage);
        editLayout = findViewById(R.id.lay2);
        frameLayout = (FrameLayout) findViewById(R.id.frame);
        effectButton = (ImageView) findViewById(R.id.effect2);
        stickerButton = (ImageView) findViewById(R.id.sticker);
        textButton = (ImageView) findViewById(R.id.text);
        beardButton = (ImageView) findViewById(R.id.beardeffect);
        stickerView = (StickerView) findViewById(R.id.stickerviews);
        textLayout = findViewById(R.id.stitext_layss);


        // AppState.bitmap is shared global state set by an earlier screen; a failure here
        // is only logged and the screen opens without an image.
        try {
            displayImage.setImageBitmap(AppState.bitmap);
        } catch (Exception e){
            e.printStackTrace();
        }


        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerViewFilter);
        // A single scrolling row of filters.
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);

        filters.clear();
        // The adapter is built from this returned list, so its positions are the indexes passed to
        // onFilterSelected.
        filters = BitmapUtils.getFilterItems();

        // The adapter gets this activity as its FilterSelectionListener, so a tap on a filter
        // reaches onFilterSelected.
        adapter = new FilterAdapter(this,filters);
        recyclerView.setAdapter(adapter);




        // Each tool button shows its own pressed icon and resets the other three. This one also
        // shows editLayout and hides textLayout, and simpleBackButton reverses that.
        effectButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                editLayout.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.GONE);
                effectButton.setImageResource(R.drawable.filter_button_presed);
                stickerButton.setImageResource(R.drawable.sticker);
                textButton.setImageResource(R.drawable.text);
                beardButton.setImageResource(R.drawable.hair);
            }
        });

        // Opens the category picker; its result comes back in onActivityResult under request code
        // 777.
        beardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                beardButton.setImageResource(R.drawable.hair_presed);
                effectButton.setImageResource(R.drawable.filter);
                stickerButton.setImageResource(R.drawable.sticker);
                textButton.setImageResource(R.drawable.text);
                Intent intent = new Intent(StyleStickerActivity.this, StyleStickerCategoryActivity.class);
                startActivityForResult(intent,777);
            }
        });
        simpleBackButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                editLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.VISIBLE);
            }
        });

        // Opens the sticker picker; its result comes back under request code 888.
        stickerButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                stickerButton.setImageResource(R.drawable.sticker_in_presed);
                textButton.setImageResource(R.drawable.text);
                effectButton.setImageResource(R.drawable.filter);
                beardButton.setImageResource(R.drawable.hair);

                Intent intent = new Intent(StyleStickerActivity.this,OfflineStickerActivity.class);
                startActivityForResult(intent,888);
            }
        });

        // Opens the text editor; its result comes back under request code 125.
        textButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                textButton.setImageResource(R.drawable.text_presed);
                stickerButton.setImageResource(R.drawable.sticker);
                effectButton.setImageResource(R.drawable.filter);
                beardButton.setImageResource(R.drawable.hair);
                startActivityForResult(new Intent(StyleStickerActivity.this, AddTextActivity.class), 125);
            }
        });

        // onBackPressed is overridden to show the save dialog, so this button shows the dialog as
        // the back key does; its exit leaves the activity.
        backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                onBackPressed();
            }
        });

        this.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showSaveDialog();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Both picker screens leave the chosen image in AppState.stickerBitmap, so codes 888 and
        // 777 are handled the same way and only on RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 888) {
            DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(getResources(), AppState.stickerBitmap));
             stickerView.addSticker(sticker);
        }

        if (resultCode == RESULT_OK && requestCode == 777) {
            DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(getResources(), AppState.stickerBitmap));
            this.stickerView.addSticker(sticker);
        }

        // This branch does not check resultCode. If the text screen returns no intent,
        // getStringExtra throws a NullPointerException, the outer catch handles it, and no sticker
        // is added.
        if (requestCode == 125) {
            try {
                TextSticker textSticker = new TextSticker(this);
                textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.transparent_background));
                textSticker.text = intent.getStringExtra(AppState.TEXT_STRING);
                // When no colour extra was sent, the text is drawn in black.
                int color = intent.getIntExtra(AppState.TEXT_COLOR, Color.BLACK);
                textSticker.textPaint.setColor(color);
                try {
                    // An empty family keeps the default typeface. A missing family makes
                    // equalsIgnoreCase throw, and the inner catch handles it, so the sticker is
                    // still added with the default font.
                    if (!intent.getStringExtra(AppState.TEXT_FAMILY).equalsIgnoreCase("")) {
                        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), intent.getStringExtra(AppState.TEXT_FAMILY));
                        textSticker.textPaint.setTypeface(createFromAsset);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                // The text size is set to 20sp after updateLayout, and textSize is taken
                // from that size, so the order of these three lines matters.
                textSticker.updateLayout();
                textSticker.textPaint.setTextSize(textSticker.spToPx(20.0f));
                textSticker.textSize = textSticker.textPaint.getTextSize();
                this.stickerView.addTextSticker(textSticker);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by FilterAdapter with the tapped position; the filter is always applied to the
     * unfiltered AppState.bitmap, so filters do not stack. Any failure is silently ignored.
     */
    @Override
    public void onFilterSelected(int i) {
        try {
            // BitmapUtils.getFilter maps adapter position i to a GPUImage filter.
            this.filterHelper.setFilter(BitmapUtils.getFilter(i, StyleStickerActivity.this));
            this.filteredBitmap = this.filterHelper.getBitmapWithFilterApplied(AppState.bitmap);
            this.displayImage.setImageBitmap(this.filteredBitmap);
        } catch (Exception e) {
        }
    }

    /**
     * Each asset view is registered on the ad view by id and then filled. A missing body or
     * call-to-action is made INVISIBLE, so it keeps its space; a missing icon is made GONE, so it
     * takes none.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        UnifiedNativeAdView unifiedNativeAdView = adView;
        unifiedNativeAdView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));


        unifiedNativeAdView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(adView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }


    /**
     * Adds a MediaStore row that holds the file's absolute path and the JPEG mime type. Any
     * failure is ignored and does not affect the save result.
     */
    public final void addImageToMediaStore(File file) {
        try {
            ContentValues contentValues = new ContentValues();
            ContentResolver contentResolver = getContentResolver();
            contentValues.put("_data", file.getAbsolutePath());
            contentValues.put("mime_type", "image/jpeg");
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a dialog with three actions: next saves the image, notnow only closes the dialog so
     * editing can go on, and exit closes the dialog and finishes the activity.
     */
    public void showSaveDialog(){
        View dialogView = getLayoutInflater().inflate(R.layout.save_dialog, null);

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        RelativeLayout next = (RelativeLayout) dialogView.findViewById(R.id.next);
        RelativeLayout notnow = (RelativeLayout) dialogView.findViewById(R.id.notnow);
        RelativeLayout exit = (RelativeLayout) dialogView.findViewById(R.id.exit);

        LinearLayout adContainer = (LinearLayout) dialogView.findViewById(R.id.ad_container);
        try {
            // If the ad is not ready, or if inflating or filling it throws, the container keeps
            // its layout content.
            if (StyleStickerActivity.this.nativeAdReady) {
                @SuppressLint("WrongViewCast") UnifiedNativeAdView adView =  (UnifiedNativeAdView) StyleStickerActivity.this.getLayoutInflater().inflate(R.layout.unifiednativead, null);
                StyleStickerActivity.this.populateNativeAdView(StyleStickerActivity.this.nativeAd, adView);
                // Clearing the container first means it holds exactly one ad view.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        } catch (Exception e) {
        }


        dialog.setView(dialogView);
        dialog.setCancelable(true);

        final AlertDialog alertDialog = dialog.create();
        // A transparent window background leaves the save_dialog layout's own background as the
        // only visible one.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stickers are locked so the capture in SaveImageTask does not include
                // editing handles; onResume unlocks them again. The task draws the frame as it
                // starts, before the dialog is dismissed, and writes it on a background thread.
                stickerView.setLocked(true);
                new SaveImageTask().execute();
                alertDialog.dismiss();
            }
        });

        notnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });

    }

    /**
     * Back never leaves the screen directly; only the dialog's exit action calls finish.
     */
    @Override
    public void onBackPressed() {

        showSaveDialog();

    }

    @Override
    public void onDestroy() {

        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * This also runs on first start, so the stickers begin unlocked.
     */
    @Override
    public void onResume() {
        stickerView.setLocked(false);
        super.onResume();
    }


    /**
     * Draws the composed frameLayout on the UI thread, writes it to external storage, updates
     * AppState.bitmap with it, then opens SaveImageActivity and tries to show an ad; a failed write
     * is told and the stickers can be edited again.
     */
    public class SaveImageTask extends AsyncTask {

        @Override
        public Object doInBackground(Object... voidArr) {
            String str = Environment.getExternalStorageDirectory().toString();
            // The folder is the external storage root plus "/" plus the save_name string, for
            // example /storage/emulated/0/<save_name>. If mkdirs fails, opening the stream throws
            // and the save is reported as failed.
            File directory = new File(PathBuilder.concat(str, "/").append(StyleStickerActivity.this.getResources().getString(R.string.save_name)).toString());
            directory.mkdirs();
            // Each save is named by the clock, so it takes no earlier save's name.
            String fileName = "Image-" + System.currentTimeMillis() + ".jpg";
            File file = new File(directory, fileName);
            // Because the name uses the millisecond clock, an old file is only replaced when two
            // saves happen in the same millisecond.
            if (file.exists()) {
                file.delete();
            }

            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // Quality 100 is the highest JPEG quality setting.
                savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

                // Later screens read the saved composite from AppState.bitmap, not from the
                // file.
                AppState.bitmap = savedBitmap;

                fileOutputStream.flush();
                fileOutputStream.close();
                // The MediaStore row is added only after the stream has been flushed and closed,
                // so the file is complete by then.
                addImageToMediaStore(file);

                // Only a successfully written image is handed to the media scanner
                try {
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    StyleStickerActivity.this.sendBroadcast(intent);
                } catch (Exception e2) {
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Nothing was written: onPostExecute gets null and says so.
                file = null;
            }
            // This broadcast is sent whether or not the write worked, and any exception from it is
            // ignored.
            try {
                StyleStickerActivity.this.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory() + StyleStickerActivity.this.getResources().getString(R.string.app_name))));
            } catch (Exception e3) {
            }
            return file;
        }

        @Override
        public void onPostExecute(Object result) {
            // doInBackground gives the written file, or null when nothing was written.
            super.onPostExecute(result);
            // The null check covers the case where onPreExecute never created the dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result == null) {
                Toast.makeText(StyleStickerActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                stickerView.setLocked(false);
                return;
            }
            Toast.makeText(StyleStickerActivity.this, "Saved SeccussFully", Toast.LENGTH_SHORT).show();
            // The next screen opens before any ad is tried. Ads are tried in order: the
            // interstitial if it has loaded, then AdHelper's ad if that has loaded, otherwise a
            // new AdHelper load is started for later. Any exception in this chain is ignored.
            StyleStickerActivity.this.startActivity(new Intent(StyleStickerActivity.this, SaveImageActivity.class));
            try {
                if (StyleStickerActivity.getInterstitialAd(StyleStickerActivity.this).isLoaded()) {
                    StyleStickerActivity.getInterstitialAd(StyleStickerActivity.this).show();
                } else if (AdHelper.isAdLoaded()) {
                    AdHelper.showAd(StyleStickerActivity.this.getApplicationContext());
                } else {
                    new AdHelper(StyleStickerActivity.this.getApplicationContext()).loadAd();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Saving Image...");
            progressDialog.show();
            // The frame is drawn here, on the UI thread that owns it; a frame that can't be drawn
            // leaves no bitmap, and the save then fails.
            try {
                frameLayout.setDrawingCacheEnabled(true);
                frameLayout.refreshDrawableState();
                frameLayout.buildDrawingCache();

                savedBitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.RGB_565);

                // The bitmap is taken from the drawing cache before the cache is disabled on the
                // next line. A frame with zero width or height makes createBitmap throw, which
                // lands in the catch.
                savedBitmap = Bitmap.createBitmap(frameLayout.getDrawingCache());
                frameLayout.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
                savedBitmap = null;
            }
        }
    }
}
