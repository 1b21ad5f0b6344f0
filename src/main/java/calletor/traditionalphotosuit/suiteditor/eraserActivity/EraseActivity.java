/*
 * Runs the background-eraser screen: onCreate binds the toolbar views to listener objects and,
 * after a one-second delay, prepares the background and loupe images and calls importImage.
 * importImage shows a blocking dialog while a worker thread scales AppState.bitmap to the screen,
 * keeps an unpadded copy in the static originalBitmap and pads the working bitmap with a
 * transparent 42dp border. When the dialog is dismissed, setupLogicView either closes the screen
 * on failure or builds the LogicView, a green-tinted overlay and the ShaderView, and wires
 * undo/redo and lasso callbacks back to the toolbar. selectTool switches the visible settings
 * panel and highlighted icon when a tool is chosen, and onDestroy releases the bitmap and the
 * static LogicView.
 */
package calletor.traditionalphotosuit.suiteditor.eraserActivity;

import common.image.BitmapUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import calletor.traditionalphotosuit.suiteditor.R;

import app.AppState;
import eraser.ui.listeners.OffsetSeekListener;
import eraser.ui.listeners.RadiusSeekListener;
import eraser.ui.listeners.RedoClickListener;
import eraser.ui.listeners.AutoModeClickListener;
import eraser.ui.listeners.EraseModeClickListener;
import eraser.ui.listeners.ZoomModeClickListener;
import eraser.ui.listeners.LassoModeClickListener;
import eraser.ui.listeners.ThresholdSeekListener;
import eraser.ui.listeners.NoOpTouchListener;
import eraser.ui.listeners.BackClickListener;
import eraser.ui.listeners.SaveClickListener;
import eraser.ui.listeners.OutsideCutClickListener;
import eraser.ui.listeners.InsideCutClickListener;
import eraser.ui.listeners.MaskTouchListener;
import eraser.ui.listeners.UndoClickListener;
import eraser.ui.listeners.ShapeToggleListener;
import eraser.ui.listeners.RestoreModeClickListener;

/**
 * Activity that owns the editing views; the listener classes receive this instance and act on its
 * public fields.
 */
public class EraseActivity extends AppCompatActivity {

    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView autoButton;
    public ImageView eraseButton;
    public ImageView restoreButton;
    public ImageView lassoButton;
    public ImageView zoomButton;
    public ImageView backButton;
    public ImageView brushButton;
    public SeekBar thresholdSeekBar;
    public SeekBar offsetSeekBar;
    public SeekBar autoSeekBar;
    public SeekBar lassoSeekBar;
    public RelativeLayout offsetSeekBarLayout;
    public SeekBar radiusSeekBar;

    public LinearLayout doneButton;

    public TextView undoText;
    public TextView redoText;
    public LinearLayout thresholdSeekLayout;
    public LinearLayout offsetSeekLayout;
    public LinearLayout lassoLayout;
    public RelativeLayout outsideCutLayout;
    public RelativeLayout insideCutLayout;
    /**
     * Size of the fitted image before the 42dp padding is added; set on the import thread and used
     * by createOverlayBitmap to size and place its bitmaps.
     */
    public static int originalHeight;
    public static int originalWidth;
    /**
     * Unpadded copy of the fitted import, taken before padding so the overlay and pattern can be
     * drawn at the same 42dp offset as the working bitmap.
     */
    public static Bitmap originalBitmap;

    /**
     * Static so code outside this instance can reach the editor; onDestroy clears it.
     */
    public static LogicView logicView;

    public RelativeLayout mainLayout, seekContainer;

    /**
     * Repeating shader built from the unpadded image in createOverlayBitmap.
     */
    public static BitmapShader patternShader;

    public ImageView overlayView;
    public ImageView suitImage, backgroundImage;

    /**
     * Background pattern cut to a circle, 150dp square, built in the delayed startup task.
     */
    public static Bitmap loupeBitmap;

    /**
     * Working bitmap: first the imported image, then its resized, padded and fitted forms;
     * recycled in setupLogicView once LogicView has it.
     */
    public Bitmap sourceBitmap = null;

    /**
     * screenHeight excludes 120dp reserved for the toolbars, so the image is fitted to the area
     * left for editing.
     */
    public int screenHeight, screenWidth;
    public ProgressDialog progressDialog;
    /**
     * Written by the import thread and read by the dialog's dismiss listener to choose between
     * closing and setting up the editor.
     */
    public boolean importFailed = false;
    public ProgressDialog processDialog;

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The light status bar flag and setStatusBarColor need newer API levels, so older devices
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decorView = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_effecteraser);

         int w = 0;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Example: a 1080x1920 display at density 3 gives screenWidth 1080 and screenHeight 1920 -
        // 360 = 1560.
        int dimension = displayMetrics.heightPixels;
        w += displayMetrics.widthPixels;

        screenWidth = w;
         this.screenHeight = dimension - BitmapUtils.dpToPx(this, 120);

        loadInterstitialAd();

        this.offsetSeekBarLayout = (RelativeLayout) findViewById(R.id.offset_seekbar_lay);
        this.seekContainer = (RelativeLayout) findViewById(R.id.rel_seek_container);
        this.mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        this.thresholdSeekLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
        this.offsetSeekLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
        this.lassoLayout = (LinearLayout) findViewById(R.id.lay_lasso_cut);
        this.insideCutLayout = (RelativeLayout) findViewById(R.id.inside_cut_lay);
        this.outsideCutLayout = (RelativeLayout) findViewById(R.id.outside_cut_lay);
        this.undoButton = (ImageView) findViewById(R.id.btn_undo);
        this.redoButton = (ImageView) findViewById(R.id.btn_redo);
        this.autoButton = (ImageView) findViewById(R.id.auto_btn);
        this.eraseButton = (ImageView) findViewById(R.id.erase_btn);
        this.restoreButton = (ImageView) findViewById(R.id.restore_btn);
        this.lassoButton = (ImageView) findViewById(R.id.lasso_btn);
        this.zoomButton = (ImageView) findViewById(R.id.zoom_btn);
        this.backButton = (ImageView) findViewById(R.id.btn_back);
        this.doneButton = (LinearLayout) findViewById(R.id.btn_done);
        this.brushButton = (ImageView) findViewById(R.id.btn_brush);
        this.thresholdSeekBar = (SeekBar) findViewById(R.id.threshold_seekbar);
        this.offsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
        this.radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
        this.autoSeekBar = (SeekBar) findViewById(R.id.offset_seekbar1);
        this.lassoSeekBar = (SeekBar) findViewById(R.id.offset_seekbar2);
        this.undoText = (TextView) findViewById(R.id.txt_undo);
        this.redoText = (TextView) findViewById(R.id.txt_redo);

        this.backgroundImage = (ImageView) findViewById(R.id.tbg_img);
        this.suitImage = (ImageView) findViewById(R.id.suitimage);
        try {
            // AppState.eraseBitmap is the suit picture drawn above the editing area; any error
            // here leaves the view empty instead of stopping the screen.
            suitImage.setImageBitmap(AppState.eraseBitmap);
        } catch (Exception e) {
        }

        // Both start disabled; the UndoRedoListener set in setupLogicView enables them once
        // LogicView reports history.
        this.undoButton.setEnabled(false);
        this.redoButton.setEnabled(false);

        // One listener instance serves all three offset-style seek bars, so it handles changes
        // from any of them.
        OffsetSeekListener touchOffsetListener = new OffsetSeekListener(EraseActivity.this);
        offsetSeekBar.setOnSeekBarChangeListener(touchOffsetListener);
        autoSeekBar.setOnSeekBarChangeListener(touchOffsetListener);
        lassoSeekBar.setOnSeekBarChangeListener(touchOffsetListener);
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(EraseActivity.this));
        thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener(EraseActivity.this));
        offsetSeekLayout.setOnTouchListener(new NoOpTouchListener(EraseActivity.this));
        backButton.setOnClickListener(new BackClickListener(EraseActivity.this));
        doneButton.setOnClickListener(new SaveClickListener(EraseActivity.this));
        outsideCutLayout.setOnClickListener(new OutsideCutClickListener(EraseActivity.this));
        insideCutLayout.setOnClickListener(new InsideCutClickListener(EraseActivity.this));
        undoButton.setOnClickListener(new UndoClickListener(EraseActivity.this));
        brushButton.setOnClickListener(new ShapeToggleListener(EraseActivity.this));
        redoButton.setOnClickListener(new RedoClickListener(EraseActivity.this));
        autoButton.setOnClickListener(new AutoModeClickListener(EraseActivity.this));
        lassoButton.setOnClickListener(new LassoModeClickListener(EraseActivity.this));
        eraseButton.setOnClickListener(new EraseModeClickListener(EraseActivity.this));
        restoreButton.setOnClickListener(new RestoreModeClickListener(EraseActivity.this));
        zoomButton.setOnClickListener(new ZoomModeClickListener(EraseActivity.this));

        getSharedPreferences("MyPrefs", MODE_PRIVATE);

        // The background, loupe and import are delayed by one second on the main layout rather
        // than done inline in onCreate; importImage shows a dialog and reads screenWidth and
        // screenHeight, which are set above. A screen left within that second imports nothing.
        this.mainLayout.postDelayed(new Runnable() {
            public void run() {
                if (EraseActivity.this.isFinishing()) {
                    return;
                }
                ImageView background = EraseActivity.this.backgroundImage;
                EraseActivity eraseActivity = EraseActivity.this;
                // The background pattern is decoded at the size of the editing area.
                background.setImageBitmap(BitmapUtils.decodeScaledResource(EraseActivity.this, R.drawable.tbg1, eraseActivity.screenWidth, eraseActivity.screenHeight));
                Context context = EraseActivity.this;
                int dimension = BitmapUtils.dpToPx(context, 150);
                Bitmap decodeScaledResource = BitmapUtils.decodeScaledResource(context, R.drawable.tbg1, dimension, dimension);
                Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.circle);
                // The pattern is decoded again at 150dp and masked by the circle drawable scaled
                // to the same size, giving the round loupe image.
                EraseActivity.loupeBitmap = BitmapUtils.applyCircleMask(decodeScaledResource, Bitmap.createScaledBitmap(decodeResource, dimension, dimension, true));
                EraseActivity.this.importImage();
            }
        }, 1000);
        // Touches on the main layout go to MaskTouchListener, which is created without a reference
        // to this screen.
        MaskTouchListener maskTouchListener = new MaskTouchListener();
        mainLayout.setOnTouchListener(maskTouchListener);

    }

    /**
     * Requests an interstitial ad using the unit id in the string resources; every callback of its
     * listener is empty, so load results are ignored here.
     */
    public void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interestial));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new AdListener() {

            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int i) {
            }

            public void onAdOpened() {
            }

            public void onAdClosed() {
            }

            public void onAdLeftApplication() {
            }
        });
    }

    /**
     * Must run on the main thread, as it shows a dialog; setupLogicView or finish then follows
     * from that dialog's dismissal.
     */
    public final void importImage() {
        this.sourceBitmap = AppState.bitmap;
        this.importFailed = false;
        // Indeterminate and not cancelable, so the user waits until the worker thread dismisses
        // it.
        this.progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.importing_image), true);
        this.progressDialog.setCancelable(false);
        new Thread(new Runnable() {

            public void run() {
                try {
                    if (EraseActivity.this.sourceBitmap != null) {
                        Bitmap bitmap = EraseActivity.this.sourceBitmap;
                        // The longer screen side is the target for the first resize; for a
                        // 1080x1560 area that is 1560.
                        int maxSide = EraseActivity.this.screenWidth;
                        if (EraseActivity.this.screenWidth <= EraseActivity.this.screenHeight) {
                            maxSide = EraseActivity.this.screenHeight;
                        }
                        Bitmap resized = null;
                        try {
                            // If resizing throws, resized stays null and the size check below
                            // throws, which the outer catch turns into importFailed.
                            resized = BitmapUtils.resizeBitmap(bitmap, maxSide);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        EraseActivity.this.sourceBitmap = resized;
                        // The fit runs when the bitmap overflows the area on either side or is
                        // smaller on both; with a 1080x1560 area, a 1000x1560 bitmap is left as
                        // is, while 900x1400 is fitted.
                        if (EraseActivity.this.sourceBitmap.getWidth() > EraseActivity.this.screenWidth || EraseActivity.this.sourceBitmap.getHeight() > EraseActivity.this.screenHeight || (EraseActivity.this.sourceBitmap.getWidth() < EraseActivity.this.screenWidth && EraseActivity.this.sourceBitmap.getHeight() < EraseActivity.this.screenHeight)) {
                            EraseActivity.this.sourceBitmap = BitmapUtils.fitBitmap(EraseActivity.this.sourceBitmap, EraseActivity.this.screenWidth, EraseActivity.this.screenHeight);
                        }
                    } else {
                        Toast.makeText(EraseActivity.this, EraseActivity.this.getResources().getString(R.string.import_error), Toast.LENGTH_LONG).show();
                        EraseActivity.this.finish();
                    }
                    if (EraseActivity.this.sourceBitmap == null) {
                        EraseActivity.this.importFailed = true;
                    } else {
                        // Copied before padding so originalBitmap keeps the plain fitted image
                        // while sourceBitmap is replaced below.
                        EraseActivity.originalBitmap = EraseActivity.this.sourceBitmap.copy(EraseActivity.this.sourceBitmap.getConfig(), true);
                        // Padding width on each side; at density 2 this is 84px, so a 1000x1500
                        // image becomes 1168x1668.
                        int dimension = BitmapUtils.dpToPx(EraseActivity.this, 42);
                        EraseActivity.originalWidth = EraseActivity.this.sourceBitmap.getWidth();
                        EraseActivity.originalHeight = EraseActivity.this.sourceBitmap.getHeight();
                        // Pad the image with a transparent border on every side
                        Bitmap createBitmap = Bitmap.createBitmap((EraseActivity.this.sourceBitmap.getWidth() + dimension) + dimension, (EraseActivity.this.sourceBitmap.getHeight() + dimension) + dimension, EraseActivity.this.sourceBitmap.getConfig());
                        Canvas canvas = new Canvas(createBitmap);
                        canvas.drawColor(Color.TRANSPARENT);
                        canvas.drawBitmap(EraseActivity.this.sourceBitmap, (float) dimension, (float) dimension, null);
                        EraseActivity.this.sourceBitmap = createBitmap;
                        // Padding can push the bitmap past the screen area, so the same fit test
                        // runs again on the padded size.
                        if (EraseActivity.this.sourceBitmap.getWidth() > EraseActivity.this.screenWidth || EraseActivity.this.sourceBitmap.getHeight() > EraseActivity.this.screenHeight || (EraseActivity.this.sourceBitmap.getWidth() < EraseActivity.this.screenWidth && EraseActivity.this.sourceBitmap.getHeight() < EraseActivity.this.screenHeight)) {
                            EraseActivity.this.sourceBitmap = BitmapUtils.fitBitmap(EraseActivity.this.sourceBitmap, EraseActivity.this.screenWidth, EraseActivity.this.screenHeight);
                        }
                    }
                    // Holds the dialog on screen for at least one more second before it is
                    // dismissed.
                    Thread.sleep(1000);
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                    // OutOfMemoryError is caught along with exceptions so a large image ends in
                    // the import-error path.
                    EraseActivity.this.importFailed = true;
                    dismissProgressDialog(EraseActivity.this);
                }
                // Runs after the catch block too; dismissProgressDialog checks isShowing, so a
                // second call does nothing.
                dismissProgressDialog(EraseActivity.this);

            }
        }).start();
        // Dismissal is the signal that import ended: a failure shows the error and closes the
        // screen, success builds the editor.
        this.progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            public void onDismiss(DialogInterface dialogInterface) {
                if (EraseActivity.this.importFailed) {
                    Toast.makeText(EraseActivity.this, EraseActivity.this.getResources().getString(R.string.import_error), Toast.LENGTH_LONG).show();
                    EraseActivity.this.finish();
                    return;
                }
                EraseActivity.this.setupLogicView();
            }
        });
    }

    /**
     * Dismisses the import dialog only if it exists and is showing, so it can be called more than
     * once.
     */
    public static void dismissProgressDialog(EraseActivity eraseActivity) {
        if (eraseActivity.progressDialog != null && eraseActivity.progressDialog.isShowing()) {
            eraseActivity.progressDialog.dismiss();
        }
    }

    /**
     * Needs importImage to have set sourceBitmap and the static original size and bitmap; it
     * creates the overlay before sourceBitmap is recycled further down.
     */
    public final void setupLogicView() {
        logicView = new LogicView(this);
        overlayView = new ImageView(this);
        logicView.setImageBitmap(this.sourceBitmap);
        overlayView.setImageBitmap(createOverlayBitmap(this.sourceBitmap));
        // Starts in zoom mode with touch drawing off, so the user first chooses a tool.
        logicView.setTouchEnabled(false);
        logicView.setMode(LogicView.MODE_ZOOM);
        logicView.invalidate();
        // These start values pair with LogicView's: offset 75 sits at progress 225 because
        // selectTool maps offset to progress as offset + 150.
        this.offsetSeekBar.setProgress(225);
        this.radiusSeekBar.setProgress(18);
        this.thresholdSeekBar.setProgress(20);
        logicView.setRadius(20);
        logicView.setOffset(75);
        logicView.invalidate();
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.main_rel_parent);
        // The ShaderView fills the parent layout and is handed to LogicView.
        this.shaderView = new ShaderView(this);
        this.shaderView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(this.shaderView);
        logicView.setShaderView(this.shaderView);
        // Clears any scale or move left on the main layout so the new views start at the default
        // transform.
        this.mainLayout.setScaleX(1.0f);
        this.mainLayout.setScaleY(1.0f);
        this.mainLayout.setTranslationX(0.0f);
        this.mainLayout.setTranslationY(0.0f);
        this.mainLayout.removeAllViews();
        // Adding the overlay before LogicView puts it underneath, and it stays hidden (GONE) until
        // the restore tool is picked.
        this.mainLayout.addView(overlayView);
        this.mainLayout.addView(logicView);
        logicView.invalidate();
        this.overlayView.setVisibility(8);
        // Each callback picks the active or dimmed icon by the enabled flag and shows the step
        // count in the matching text view.
        logicView.setUndoRedoListener(new LogicView.UndoRedoListener() {

            @Override
            public void onUndoChanged(boolean enabled, int count) {
                if (enabled) {
                    EraseActivity.this.updateUndoRedoButton(EraseActivity.this.undoText, count, EraseActivity.this.undoButton, R.drawable.ic_undo, enabled);
                    return;
                }
                EraseActivity.this.updateUndoRedoButton(EraseActivity.this.undoText, count, EraseActivity.this.undoButton, R.drawable.ic_undo_1, enabled);
            }

            @Override
            public void onRedoChanged(boolean enabled, int count) {
                if (enabled) {
                    EraseActivity.this.updateUndoRedoButton(EraseActivity.this.redoText, count, EraseActivity.this.redoButton, R.drawable.ic_redo, enabled);
                    return;
                }
                EraseActivity.this.updateUndoRedoButton(EraseActivity.this.redoText, count, EraseActivity.this.redoButton, R.drawable.ic_redo_1, enabled);
            }
        });
        this.sourceBitmap.recycle();
        // LogicView may report actions off the main thread, so handling is posted to the UI
        // thread.
        logicView.setActionListener(new LogicView.ActionListener() {

            @Override
            public void onAction(int action) {
                EraseActivity.this.runOnUiThread(new Runnable() {

                    public void run() {
                        // A finished lasso cut hides the offset seek bar layout. Any other action
                        // code does nothing here.
                        if (action == LogicView.ACTION_LASSO_DONE) {
                            EraseActivity.this.offsetSeekBarLayout.setVisibility(8);
                        }
                    }
                });
            }
        });
    }

    /**
     * Only the config is taken from src; size and content come from the static originalBitmap and
     * original size, padded by the same 42dp as in importImage so both line up with the working
     * bitmap.
     */
    public Bitmap createOverlayBitmap(Bitmap src) {
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);

        // Alpha 80 of 255 gives a faint green tint over the image area, leaving the padding clear.
        paint.setAlpha(80);

        int offset = BitmapUtils.dpToPx(this, 42);

        Bitmap overlay = Bitmap.createBitmap(originalWidth + offset + offset,

                originalHeight + offset + offset,

                src.getConfig());
        Canvas canvas = new Canvas(overlay);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(originalBitmap, (float) offset, (float) offset, null);
        canvas.drawRect((float) offset, (float) offset, (float) (originalWidth + offset), (float) (originalHeight + offset), paint);

        // Same padded layout as the overlay without the tint; it is fitted to the editing area and
        // tiled in both directions as patternShader.
        Bitmap patternBitmap = Bitmap.createBitmap(

                originalWidth + offset + offset,

                originalHeight + offset + offset,

                src.getConfig());

        Canvas cache = new Canvas(patternBitmap);

        cache.drawColor(Color.TRANSPARENT);

        cache.drawBitmap(

                originalBitmap,

                (float) offset,

                (float) offset,

                null);

        Shader.TileMode tileX, tileY;

        tileY = Shader.TileMode.REPEAT;
        tileX = Shader.TileMode.REPEAT;
        patternShader = new BitmapShader(BitmapUtils.fitBitmap(patternBitmap, screenWidth, screenHeight), tileX, tileY);

        // The overlay is fitted to the same area as the working bitmap so the two views stay the
        // same size.
        return BitmapUtils.fitBitmap(overlay, screenWidth, screenHeight);
    }

    /**
     * Posts the change to the UI thread, so LogicView callbacks can call it from any thread.
     */
    public void updateUndoRedoButton(final TextView textView, final int count, final ImageView button, final int backgroundRes, final boolean enabled) {
        runOnUiThread(new Runnable() {

            public void run() {
                button.setBackgroundResource(backgroundRes);
                button.setEnabled(enabled);
                textView.setText(String.valueOf(count));
            }
        });
    }

    public ShaderView shaderView;

    public static Bitmap cachedBitmap;

    /**
     * Holds the screen for VisibilityRunnable, which shows or hides its seek bar container.
     */
    public static class ControlsHolder {
        public final EraseActivity activity;

        public ControlsHolder(EraseActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Takes the id of a tool's layout container; each branch shows that tool's settings panel,
     * hides the others and sets the pressed icon on its button only.
     */
    public void selectTool(int id) {
        if (id == R.id.erase_btn_lay) {
            this.offsetSeekLayout.setVisibility(0);
            this.thresholdSeekLayout.setVisibility(8);
            this.lassoLayout.setVisibility(8);
            this.eraseButton.setImageResource(R.drawable.eraser_presed);
            this.autoButton.setImageResource(R.drawable.auto);
            this.lassoButton.setImageResource(R.drawable.lasso);
            this.restoreButton.setImageResource(R.drawable.repair);
            this.zoomButton.setImageResource(R.drawable.zoom);
        }
        if (id == R.id.auto_btn_lay) {
            // Auto and lasso bars store offset + 150; with the start offset of 75 this gives
            // progress 225.
            this.autoSeekBar.setProgress(logicView.getOffset() + 150);
            this.offsetSeekLayout.setVisibility(8);
            this.thresholdSeekLayout.setVisibility(0);
            this.lassoLayout.setVisibility(8);
            this.autoButton.setImageResource(R.drawable.auto_presed);
            this.eraseButton.setImageResource(R.drawable.eraser);
            this.lassoButton.setImageResource(R.drawable.lasso);
            this.restoreButton.setImageResource(R.drawable.repair);
            this.zoomButton.setImageResource(R.drawable.zoom);
        }
        if (id == R.id.lasso_btn_lay) {
            this.lassoSeekBar.setProgress(logicView.getOffset() + 150);
            this.offsetSeekLayout.setVisibility(8);
            this.thresholdSeekLayout.setVisibility(8);
            this.lassoLayout.setVisibility(0);
            this.lassoButton.setImageResource(R.drawable.lasso_presed);
            this.autoButton.setImageResource(R.drawable.auto);
            this.eraseButton.setImageResource(R.drawable.eraser);
            this.restoreButton.setImageResource(R.drawable.repair);
            this.zoomButton.setImageResource(R.drawable.zoom);
        }
        if (id == R.id.restore_btn_lay) {
            this.offsetSeekLayout.setVisibility(0);
            this.thresholdSeekLayout.setVisibility(8);
            this.lassoLayout.setVisibility(8);
            this.restoreButton.setImageResource(R.drawable.repair_presed);
            this.autoButton.setImageResource(R.drawable.auto);
            this.eraseButton.setImageResource(R.drawable.eraser);
            this.lassoButton.setImageResource(R.drawable.lasso);
            this.zoomButton.setImageResource(R.drawable.zoom);
        }
        if (id == R.id.zoom_btn_lay) {
            this.offsetSeekLayout.setVisibility(8);
            this.thresholdSeekLayout.setVisibility(8);
            this.lassoLayout.setVisibility(8);
            this.zoomButton.setImageResource(R.drawable.zoom_presed);
            this.autoButton.setImageResource(R.drawable.auto);
            this.eraseButton.setImageResource(R.drawable.eraser);
            this.lassoButton.setImageResource(R.drawable.lasso);
            this.restoreButton.setImageResource(R.drawable.repair);
        }
        // The green overlay shows only in restore mode.
        if (id == R.id.restore_btn_lay) {
            this.overlayView.setVisibility(0);
        } else {
            this.overlayView.setVisibility(8);
        }
        // Every tool except zoom passes the main layout's current scale to LogicView, so the
        // chosen zoom carries into editing.
        if (id != R.id.zoom_btn_lay) {
            logicView.setZoomLevel(this.mainLayout.getScaleX());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.sourceBitmap = null;
        }
        // The LogicView dialog is dismissed only when the activity is destroyed without finishing.
        if (!isFinishing() && logicView != null) {
            ProgressDialog dialog = logicView.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                logicView.progressDialog.dismiss();
            }
        }
        // The static view would otherwise keep this screen alive.
        logicView = null;
        super.onDestroy();
    }
}
