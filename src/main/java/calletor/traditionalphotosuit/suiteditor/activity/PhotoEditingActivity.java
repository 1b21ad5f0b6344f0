/*
 * Lets the user edit the shared AppState.bitmap. onCreate shows a preview whose longer side is 960
 * px, binds six tool icons, five sliders and a horizontal filter list, and opens on the filter
 * panel. A filter pick or slider move sets one GPUImage filter on gpuProcessor and renders it over
 * the full-size AppState.bitmap into filteredBitmap, which becomes the preview. Every render
 * starts from that same source, so adjustments replace each other rather than stack. The done
 * button runs SaveImageTask, which captures the on-screen edit frame, writes it as a JPEG under
 * external storage, stores it back into AppState.bitmap and opens SaveImageActivity.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

import app.AppState;
import app.adapter.FilterAdapter;
import app.camera.FilterConstants;
import app.camera.gesture.FilterItem;

import common.image.BitmapUtils;

import calletor.traditionalphotosuit.suiteditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Editing screen for AppState.bitmap. It shows a scaled preview, applies one filter or slider
 * adjustment at a time, and saves the rendered edit frame as a JPEG.
 */
public class PhotoEditingActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, FilterAdapter.FilterSelectionListener, View.OnClickListener {

    /**
     * Alias of this instance, handed to FilterAdapter and to BitmapUtils.getFilter where an
     * activity is needed.
     */
    public Activity activity = PhotoEditingActivity.this;
    public ArrayList<FilterItem> filterList = new ArrayList<>();
    public LinearLayout brightnessLayout;
    public SeekBar brightnessSeekbar;
    public TextView brightnessText;
    public ImageView blurIcon;
    public ImageView backButton, doneButton, previewImage;
    public LinearLayout contrastLayout;
    public SeekBar contrastSeekbar;
    public TextView contrastText, saturationText, sharpText;
    /**
     * Scratch values shared by all five sliders: onProgressChanged overwrites all three on every
     * call, so they hold only the most recent slider's range and mapped value.
     */
    public float currentValue, minValue, maxValue;
    /**
     * Bitmap captured from editFrame in SaveImageTask.onPreExecute and read by doInBackground; it
     * is null when the capture threw.
     */
    public Bitmap savedBitmap;
    public SeekBar saturationSeekbar;
    public ImageView contrastIcon;
    public FilterAdapter filterAdapter;
    public FrameLayout editFrame;
    /**
     * One GPUImage instance reused for every filter and slider render; each setFilter call
     * replaces the filter used before.
     */
    public GPUImage gpuProcessor;
    public ImageView hueIcon;
    public LinearLayout filterLayout;
    public RecyclerView filterRecycler;
    public LinearLayoutManager layoutManager;
    /**
     * Latest render shown in previewImage; saving captures editFrame instead of reading this
     * field.
     */
    public Bitmap filteredBitmap;
    public ImageView filterIcon;
    public ProgressDialog progressDialog;
    public LinearLayout saturationLayout, sharpLayout;
    public SeekBar sharpSeekbar;
    public LinearLayout vignetteLayout;
    public SeekBar vignetteSeekbar;
    public TextView vignetteText;
    public ImageView saturationIcon;
    public ImageView brightnessIcon;

    /**
     * It never calls super, so the default back handling is replaced by ExitHelper.exitApp.
     */
    @Override
    public void onBackPressed() {
        ExitHelper.exitApp();
    }

    /**
     * Builds the screen in a fixed order: window colours, layout, views and listeners, the preview
     * from AppState.bitmap, then the filter list and button handlers. setContentView must come
     * before any findViewById, or every lookup returns null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling is skipped below Lollipop, where these window calls are not
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decorView = this.getWindow().getDecorView();
            // setStatusBarColor only takes effect with this combination.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.statusbar));
            // A light status bar gives dark status bar icons.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        this.setContentView(R.layout.activity_photo_editing);
        // Created once here and reused by every render in onProgressChanged and onFilterSelected.
        this.gpuProcessor = new GPUImage(this);
        doneButton = (ImageView) this.findViewById(R.id.done);
        backButton = (ImageView) this.findViewById(R.id.back);
        this.editFrame = (FrameLayout) this.findViewById(R.id.frame);
        this.previewImage = (ImageView) this.findViewById(R.id.gpuimageView);
        this.filterIcon = (ImageView) this.findViewById(R.id.filternew);
        this.brightnessIcon = (ImageView) this.findViewById(R.id.brightnessnew);
        this.contrastIcon = (ImageView) this.findViewById(R.id.contastnew);
        this.blurIcon = (ImageView) this.findViewById(R.id.blurselect);
        this.saturationIcon = (ImageView) this.findViewById(R.id.saturationnew);
        this.hueIcon = (ImageView) this.findViewById(R.id.huenew);
        // All six tool icons share onClick, which tells them apart by view id.
        this.filterIcon.setOnClickListener(this);
        this.brightnessIcon.setOnClickListener(this);
        this.contrastIcon.setOnClickListener(this);
        this.blurIcon.setOnClickListener(this);
        this.saturationIcon.setOnClickListener(this);
        this.hueIcon.setOnClickListener(this);
        this.filterRecycler = (RecyclerView) this.findViewById(R.id.recyclerViewFilter);
        // The filter thumbnails scroll sideways in one row.
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.filterRecycler.setLayoutManager(this.layoutManager);
        this.filterLayout = (LinearLayout) this.findViewById(R.id.filterLayout);
        this.brightnessLayout = (LinearLayout) this.findViewById(R.id.brightnessLayout);
        this.contrastLayout = (LinearLayout) this.findViewById(R.id.contrastLayout);
        this.vignetteLayout = (LinearLayout) this.findViewById(R.id.vignetteLayout);
        this.saturationLayout = (LinearLayout) this.findViewById(R.id.saturationLayout);
        this.sharpLayout = (LinearLayout) this.findViewById(R.id.sharpLayout);
        this.brightnessText = (TextView) this.findViewById(R.id.txtBrightness);
        this.contrastText = (TextView) this.findViewById(R.id.txtContrast);
        this.vignetteText = (TextView) this.findViewById(R.id.txtVignette);
        this.saturationText = (TextView) this.findViewById(R.id.txtSaturation);
        this.sharpText = (TextView) this.findViewById(R.id.txtSharp);
        this.brightnessSeekbar = (SeekBar) this.findViewById(R.id.brightnessSeekbar);
        this.contrastSeekbar = (SeekBar) this.findViewById(R.id.contrastSeekbar);
        this.vignetteSeekbar = (SeekBar) this.findViewById(R.id.vignetteSeekbar);
        this.saturationSeekbar = (SeekBar) this.findViewById(R.id.saturationSeekbar);
        this.sharpSeekbar = (SeekBar) this.findViewById(R.id.sharpSeekbar);
        // All five sliders share onProgressChanged, which tells them apart by seek bar id.
        this.brightnessSeekbar.setOnSeekBarChangeListener(this);
        this.contrastSeekbar.setOnSeekBarChangeListener(this);
        this.vignetteSeekbar.setOnSeekBarChangeListener(this);
        this.saturationSeekbar.setOnSeekBarChangeListener(this);
        this.sharpSeekbar.setOnSeekBarChangeListener(this);
        ImageView preview = this.previewImage;
        // AppState.bitmap must be set before this screen starts; a null image fails on the next
        // line.
        Bitmap source = AppState.bitmap;
        // Scale the preview so that its longer side is 960 px
        int defaultWidth = 960;
        int defaultHeight = 960;
        // Example: a 4000x3000 source keeps width 960 and gets height 3000*960/4000 = 720; a
        // 3000x4000 source gets 720x960. A square source takes the else branch and stays 960x960.
        // Integer division rounds each result down.
        if (source.getWidth() > source.getHeight()) {
            defaultHeight = source.getHeight() * 960 / source.getWidth();
        } else {
            defaultWidth = source.getWidth() * 960 / source.getHeight();
        }
        // The scaled copy is only the first preview. Later filter and slider renders replace it
        // with output built from the full-size AppState.bitmap.
        preview.setImageBitmap(Bitmap.createScaledBitmap(source, defaultWidth, defaultHeight, false));
        // The screen opens with only the filter panel shown.
        this.setToolVisibility(FilterConstants.VISIBLE, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN);
        this.filterList.clear();
        this.filterList = BitmapUtils.getFilterItems();
        // The activity passed here implements FilterAdapter.FilterSelectionListener, through which
        // onFilterSelected can receive the chosen index.
        this.filterAdapter = new FilterAdapter(this.activity, this.filterList);
        this.filterRecycler.setAdapter(this.filterAdapter);
        // Saving runs as SaveImageTask; the empty Void array fills the raw AsyncTask's Object[]
        // parameter.
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                (new SaveImageTask()).execute(new Void[0]);
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // onBackPressed runs ExitHelper.exitApp, and finish then closes this screen as
                // well.
                PhotoEditingActivity.this.onBackPressed();
                PhotoEditingActivity.this.finish();
            }
        });
    }

    /**
     * Maps the moved slider's 0..100 progress to a filter strength, renders that one filter over
     * the full-size image and shows the raw progress beside the slider. The other sliders keep
     * their positions, but their effect is dropped from the preview because only the moved
     * slider's filter is set.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView valueText;
        // Each slider maps its 0..100 position linearly onto [minValue, maxValue]
        switch (seekBar.getId()) {
            case R.id.brightnessSeekbar:
                this.minValue = -0.5F;
                this.maxValue = 0.5F;
                // Example: brightness progress 75 gives 1.0 * 75 / 100 - 0.5 = 0.25; progress 50
                // gives 0.0 and progress 0 gives -0.5.
                this.currentValue = this.maxValue - this.minValue;
                this.currentValue = this.currentValue * (float) progress / 100.0F + minValue;
                this.gpuProcessor.setFilter(new GPUImageBrightnessFilter(this.currentValue));
                this.gpuProcessor.requestRender();
                // Each slider change renders the full-size AppState.bitmap again on the UI thread,
                // so large images make every move slow.
                this.filteredBitmap = this.gpuProcessor.getBitmapWithFilterApplied(AppState.bitmap);
                this.previewImage.setImageBitmap(this.filteredBitmap);
                valueText = this.brightnessText;
                // The label shows the raw progress 0..100, not the mapped filter value.
                valueText.setText(String.valueOf(progress));
                break;
            case R.id.saturationSeekbar:
                this.minValue = 0.0F;
                this.maxValue = 2.0F;
                // Saturation spans 0.0 to 2.0, so progress 50 gives 2.0 * 50 / 100 + 0.0 = 1.0.
                this.currentValue = this.maxValue - this.minValue;
                this.currentValue = this.currentValue * (float) progress / 100.0F + minValue;
                this.gpuProcessor.setFilter(new GPUImageSaturationFilter(this.currentValue));
                this.gpuProcessor.requestRender();
                this.filteredBitmap = this.gpuProcessor.getBitmapWithFilterApplied(AppState.bitmap);
                this.previewImage.setImageBitmap(this.filteredBitmap);
                valueText = this.saturationText;
                valueText.setText(String.valueOf(progress));
                break;
            case R.id.contrastSeekbar:
                this.minValue = 0.4F;
                this.maxValue = 2.0F;
                // Contrast spans 0.4 to 2.0: progress 0 gives 0.4, progress 50 gives 1.6 * 0.5 +
                // 0.4 = 1.2, progress 100 gives 2.0.
                this.currentValue = this.maxValue - this.minValue;
                this.currentValue = this.currentValue * (float) progress / 100.0F + minValue;
                this.gpuProcessor.setFilter(new GPUImageContrastFilter(this.currentValue));
                this.gpuProcessor.requestRender();
                this.filteredBitmap = this.gpuProcessor.getBitmapWithFilterApplied(AppState.bitmap);
                this.previewImage.setImageBitmap(this.filteredBitmap );
                valueText = this.contrastText;
                valueText.setText(String.valueOf(progress));
                break;
            // The vignette slider drives a Gaussian blur filter with a strength of 0.0 to 1.0; its
            // panel is opened by the blur icon in onClick.
            case R.id.vignetteSeekbar:
                this.minValue = 0.0F;
                this.maxValue = 1.0F;
                this.currentValue = this.maxValue - this.minValue;
                this.currentValue = this.currentValue * (float) progress / 100.0F + minValue;
                this.gpuProcessor.setFilter(new GPUImageGaussianBlurFilter(this.currentValue));
                this.gpuProcessor.requestRender();
                this.filteredBitmap = this.gpuProcessor.getBitmapWithFilterApplied(AppState.bitmap);
                this.previewImage.setImageBitmap(this.filteredBitmap);
                valueText = this.vignetteText;
                valueText.setText(String.valueOf(progress));
                break;
            // The sharp slider drives a hue filter over 0 to 360, so progress 25 gives 360 * 25 /
            // 100 = 90.0; its panel is opened by the hue icon in onClick.
            case R.id.sharpSeekbar:
                this.minValue = 0.0F;
                this.maxValue = 360.0F;
                this.currentValue = this.maxValue - this.minValue;
                this.currentValue = this.currentValue * (float) progress / 100.0F + minValue;
                this.gpuProcessor.setFilter(new GPUImageHueFilter(this.currentValue));
                this.gpuProcessor.requestRender();
                this.filteredBitmap = this.gpuProcessor.getBitmapWithFilterApplied(AppState.bitmap);
                this.previewImage.setImageBitmap(this.filteredBitmap);
                valueText = this.sharpText;
                valueText.setText(String.valueOf(progress));
        }

    }

    /**
     * Tracking start and stop need no work, since every progress change renders at once.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Sets the filter that BitmapUtils.getFilter builds for the chosen index and renders it over
     * the full-size AppState.bitmap, replacing whatever slider adjustment was showing. A
     * NullPointerException or OutOfMemoryError thrown before setImageBitmap is logged, and the
     * preview keeps its previous image.
     */
    @Override
    public void onFilterSelected(int filterIndex) {
        try {
            this.gpuProcessor.setFilter(BitmapUtils.getFilter(filterIndex, this.activity));
            this.filteredBitmap = this.gpuProcessor.getBitmapWithFilterApplied(AppState.bitmap);
            this.previewImage.setImageBitmap(this.filteredBitmap);
        } catch (NullPointerException | OutOfMemoryError e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows or hides the six tool panels, taking one visibility per panel in the order filter,
     * brightness, contrast, vignette, saturation, sharp; callers pass FilterConstants values.
     */
    public void setToolVisibility(int filterVis, int brightnessVis, int contrastVis, int vignetteVis, int saturationVis, int sharpVis) {
        this.filterLayout.setVisibility(filterVis);
        this.brightnessLayout.setVisibility(brightnessVis);
        this.contrastLayout.setVisibility(contrastVis);
        this.vignetteLayout.setVisibility(vignetteVis);
        this.saturationLayout.setVisibility(saturationVis);
        this.sharpLayout.setVisibility(sharpVis);
    }

    /**
     * Registers the saved JPEG in the MediaStore images collection by its file path and MIME type.
     * Any exception from the insert is swallowed, so the save still counts as done.
     */
    public final void addToGallery(File f) {
        try {
            ContentValues values = new ContentValues();
            values.put("_data", f.getAbsolutePath());
            values.put("mime_type", "image/jpeg");
            this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
        }

    }

    /**
     * Opens the panel for the tapped tool icon and gives only that icon its pressed drawable,
     * resetting the other five. The blur icon opens the vignette panel and the hue icon the sharp
     * panel, pairing each with the slider whose filter matches it. Ids outside the six cases do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blurselect:
                this.setToolVisibility(FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.VISIBLE, FilterConstants.HIDDEN, FilterConstants.HIDDEN);
                this.filterIcon.setImageResource(R.drawable.effectforediting);
                this.brightnessIcon.setImageResource(R.drawable.opacity);
                this.contrastIcon.setImageResource(R.drawable.contrast);
                this.blurIcon.setImageResource(R.drawable.blur_presed);
                this.saturationIcon.setImageResource(R.drawable.saturation);
                this.hueIcon.setImageResource(R.drawable.hue);
                break;
            case R.id.brightnessnew:
                this.setToolVisibility(FilterConstants.HIDDEN, FilterConstants.VISIBLE, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN);
                this.filterIcon.setImageResource(R.drawable.effectforediting);
                this.brightnessIcon.setImageResource(R.drawable.opacity_presed);
                this.contrastIcon.setImageResource(R.drawable.contrast);
                this.blurIcon.setImageResource(R.drawable.blur);
                this.saturationIcon.setImageResource(R.drawable.saturation);
                this.hueIcon.setImageResource(R.drawable.hue);
                break;
            case R.id.contastnew:
                this.setToolVisibility(FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.VISIBLE, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN);
                this.filterIcon.setImageResource(R.drawable.effectforediting);
                this.brightnessIcon.setImageResource(R.drawable.opacity);
                this.contrastIcon.setImageResource(R.drawable.contrast_presed);
                this.blurIcon.setImageResource(R.drawable.blur);
                this.saturationIcon.setImageResource(R.drawable.saturation);
                this.hueIcon.setImageResource(R.drawable.hue);
                break;
            case R.id.filternew:
                this.setToolVisibility(FilterConstants.VISIBLE, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN);
                this.filterIcon.setImageResource(R.drawable.effect_presedforediting);
                this.brightnessIcon.setImageResource(R.drawable.opacity);
                this.contrastIcon.setImageResource(R.drawable.contrast);
                this.blurIcon.setImageResource(R.drawable.blur);
                this.saturationIcon.setImageResource(R.drawable.saturation);
                this.hueIcon.setImageResource(R.drawable.hue);
                break;
            case R.id.huenew:
                this.setToolVisibility(FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.VISIBLE);
                this.filterIcon.setImageResource(R.drawable.effectforediting);
                this.brightnessIcon.setImageResource(R.drawable.opacity);
                this.contrastIcon.setImageResource(R.drawable.contrast);
                this.blurIcon.setImageResource(R.drawable.blur);
                this.saturationIcon.setImageResource(R.drawable.saturation);
                this.hueIcon.setImageResource(R.drawable.hue_presed);
                break;
            case R.id.saturationnew:
                this.setToolVisibility(FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.HIDDEN, FilterConstants.VISIBLE, FilterConstants.HIDDEN);
                this.filterIcon.setImageResource(R.drawable.effectforediting);
                this.brightnessIcon.setImageResource(R.drawable.opacity);
                this.contrastIcon.setImageResource(R.drawable.contrast);
                this.blurIcon.setImageResource(R.drawable.blur);
                this.saturationIcon.setImageResource(R.drawable.saturation_presed);
                this.hueIcon.setImageResource(R.drawable.hue);
        }

    }

    /**
     * Draws the frame on the UI thread and writes it off the UI thread while a progress dialog is
     * shown. onPostExecute dismisses the dialog and moves on to SaveImageActivity, or says that
     * nothing was saved.
     */
    public class SaveImageTask extends AsyncTask {
        /**
         * Runs on the UI thread before doInBackground, so the dialog is up and savedBitmap is set
         * before the write starts.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            PhotoEditingActivity.this.progressDialog = new ProgressDialog(PhotoEditingActivity.this);
            PhotoEditingActivity.this.progressDialog.setMessage("Saving Image...");
            PhotoEditingActivity.this.progressDialog.show();
            // Render the editing frame through its drawing cache, on the UI thread that owns it; a
            // frame that can't be drawn leaves no bitmap, and the save then fails.
            try {
                PhotoEditingActivity.this.editFrame.setDrawingCacheEnabled(true);
                PhotoEditingActivity.this.editFrame.refreshDrawableState();
                // The drawing cache has the frame's on-screen pixel size, so the saved JPEG has
                // that size, not the full resolution of AppState.bitmap.
                PhotoEditingActivity.this.editFrame.buildDrawingCache();
                PhotoEditingActivity.this.savedBitmap = Bitmap.createBitmap(PhotoEditingActivity.this.editFrame.getWidth(), PhotoEditingActivity.this.editFrame.getHeight(), Bitmap.Config.RGB_565);
                PhotoEditingActivity.this.savedBitmap = Bitmap.createBitmap(PhotoEditingActivity.this.editFrame.getDrawingCache());
                PhotoEditingActivity.this.editFrame.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
                PhotoEditingActivity.this.savedBitmap = null;
            }
        }

        /**
         * Runs off the UI thread: makes the folder named by R.string.save_name under external
         * storage, writes savedBitmap there at JPEG quality 100, registers it with the gallery and
         * the media scanner, and returns the File. A null savedBitmap or a failed write throws
         * inside the stream block, so the result is then null.
         */
        @Override
        public Object doInBackground(Object[] voids) {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(new StringBuilder().append(root).append("/").append(PhotoEditingActivity.this.getResources().getString(R.string.save_name)).toString());
            // If the folder can't be made, the FileOutputStream below throws and the method
            // returns null.
            myDir.mkdirs();
            // Each save is named by the clock, so it takes no earlier save's name.
            long n = System.currentTimeMillis();
            String fname = "Image-" + n + ".jpg";
            File file = new File(myDir, fname);
            // A name clash needs a save in the same millisecond; the older file is removed first.
            if (file.exists()) {
                file.delete();
            }

            // try-with-resources closes the stream again after the explicit close below; closing
            // an already closed FileOutputStream has no effect.
            try (FileOutputStream out = new FileOutputStream(file)) {
                PhotoEditingActivity.this.savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // Later screens read the saved, edited result from AppState.bitmap instead of the
                // original.
                AppState.bitmap = PhotoEditingActivity.this.savedBitmap;
                out.flush();
                out.close();
                // Gallery registration follows the flush and close, so the new row points at a
                // complete file.
                PhotoEditingActivity.this.addToGallery(file);

                // The media scanner is only notified once the image has been written
                try {
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    PhotoEditingActivity.this.sendBroadcast(intent);
                } catch (Exception ignored) {
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Nothing was written: onPostExecute gets null and says so.
                file = null;
            }

            try {
                // This broadcast's outcome doesn't change the result: both paths return the same
                // file, null or not.
                Uri uri = Uri.parse("file://" + Environment.getExternalStorageDirectory() + PhotoEditingActivity.this.getResources().getString(R.string.app_name));
                PhotoEditingActivity.this.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", uri));
                return file;
            } catch (Exception e) {
                return file;
            }
        }

        /**
         * Back on the UI thread, the dialog is dismissed in both outcomes before the toast. On
         * success SaveImageActivity is started without finishing this screen, so it stays on the
         * back stack.
         */
        @Override
        public void onPostExecute(Object result) {
            // doInBackground gives the written file, or null when nothing was written.
            super.onPostExecute(result);
            PhotoEditingActivity.this.progressDialog.dismiss();
            if (result == null) {
                Toast.makeText(PhotoEditingActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(PhotoEditingActivity.this, "Saved SeccussFully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(PhotoEditingActivity.this, SaveImageActivity.class);
            PhotoEditingActivity.this.startActivity(intent);
        }
    }
}
