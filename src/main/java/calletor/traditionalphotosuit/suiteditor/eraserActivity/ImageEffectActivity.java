/*
 * Composes a photo with a suit overlay and a background. The photo comes from the shared
 * AppState.bitmap and sits in an ImageView that the user can drag, pinch-scale and rotate through
 * imageMatrix; the suit image can be swapped, scaled, hidden or sent to EraseActivity. Child
 * screens exchange bitmaps through static fields rather than intent extras: request 555 returns a
 * suit in AppState.selectedBitmap, request 222 returns a picture in AppState.bitmap, and
 * background picks arrive through onSelectionChanged from BitmapUtils.selectedBitmap. Done
 * snapshots the whole composition into AppState.bitmap, then starts StyleStickerActivity and shows
 * an interstitial if one has loaded.
 */
package calletor.traditionalphotosuit.suiteditor.eraserActivity;

import common.image.BitmapUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.AppState;
import app.background.BackgroundCategoryFragment;
import app.background.BackgroundCategoryFragment.CategorySelectionListener;
import app.background.BackgroundSelectionListener;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.ExitHelper;
import calletor.traditionalphotosuit.suiteditor.activity.StyleStickerActivity;
import calletor.traditionalphotosuit.suiteditor.activity.WoManSuitListActivity;

public class ImageEffectActivity extends AppCompatActivity implements BackgroundSelectionListener{
    public LinearLayout sizeSeekLayout, doneButton;
    public SeekBar sizeSeekBar;
    public ImageView backButton, image,templateBgImage,backgroundImage,suitImage,extraButton,proSuitImage,flipButton,hideButton;
    /**
     * Static, and reassigned to the newest screen in each onCreate, so it keeps a reference to the
     * last created instance even after that instance finishes.
     */
    public static ImageEffectActivity activeInstance;
    public RelativeLayout mainParentLayout;
    /**
     * Live transform drawn on the photo view; savedMatrix is its snapshot at gesture start, and
     * every move rebuilds from the snapshot so deltas never pile up.
     */
    public Matrix imageMatrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    /**
     * Non-null only between a second finger going down and the gesture ending; the move handler
     * uses it as the switch that enables rotation.
     */
    public float[] touchPoints = null;
    /**
     * startAngle and startDistance are the baselines captured when the second finger lands, and
     * rotationAngle is the latest measured finger angle.
     */
    public float startAngle = 0.0f,startDistance = 1f,rotationAngle = 0.0f;
    public PointF startPoint = new PointF();
    /**
     * Pinch centre captured at ACTION_POINTER_DOWN; scaling pivots here while rotation pivots on
     * the view centre.
     */
    public PointF midPoint = new PointF();
    // 5 = idle, 6 = drag, 7 = pinch zoom and rotate
    public int touchMode = 6;
    public BackgroundCategoryFragment stickerFragment;
    public CategorySelectionListener stickerListener = null;
    public InterstitialAd interstitialAd;
    

    /**
     * Looks the fragment up by tag first, so repeated taps reuse and re-show one instance instead
     * of adding another copy to the container.
     */
    public void showStickerFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        stickerFragment = (BackgroundCategoryFragment) fragmentManager.findFragmentByTag("myStickerFragmentTag");
        if (stickerFragment == null) {
            stickerFragment = new BackgroundCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tabposition", "0");
            bundle.putString("hex", "no");
            stickerFragment.setArguments(bundle);

            FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
            backStackRecord.add(R.id.sticker_grid_fragment_container, stickerFragment, "myStickerFragmentTag");
            backStackRecord.commit();
            // The listener is lazily created once and cached, so both branches deal with the same
            // listener object.
            stickerFragment.onSelectionEvent(getStickerListener());
        } else {
            getStickerListener();
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.show(stickerFragment);
            beginTransaction.commit();
        }
    }

    /**
     * Returning true from onDown makes the detector report ACTION_DOWN as handled, so the touch
     * listener returns true and the view keeps delivering the rest of the gesture.
     */
    public class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override 
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later the status bar is drawn by the window in R.color.statusbar, with
        // the light-status-bar flag asking for dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_eraser);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        activeInstance = this;
        // Loading starts at creation so the ad has the whole editing session to become ready
        // before Done is tapped.
        loadInterstitialAd();
        image = (ImageView) findViewById(R.id.img);
        sizeSeekLayout = (LinearLayout) findViewById(R.id.lay_size_seek);
        backButton = (ImageView) findViewById(R.id.btn_back);
        doneButton = (LinearLayout) findViewById(R.id.btn_done);
        templateBgImage = (ImageView) findViewById(R.id.tbg_img);
        suitImage = (ImageView)findViewById(R.id.suitimage);
        suitImage.setImageResource(R.drawable.a);
        proSuitImage = (ImageView)findViewById(R.id.prosuit);
        mainParentLayout = (RelativeLayout) findViewById(R.id.main_rel_parent);
        backgroundImage = (ImageView)findViewById(R.id.bg);
        extraButton = (ImageView)findViewById(R.id.btnextra);
        flipButton = (ImageView)findViewById(R.id.btnflip);
        hideButton = (ImageView)findViewById(R.id.hide);
        // The suit shows on a new composer, so the shared hidden flag starts cleared.
        AppState.suitHidden = false;

        // Load failures, including running out of memory, are only logged, leaving the photo view
        // empty.
        try {
            image.setImageBitmap(AppState.bitmap);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        }

        // Highlights the suit tab, resets the other two tabs and opens the suit list for request
        // 555; the chosen suit is applied in onActivityResult.
        proSuitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proSuitImage.setImageResource(R.drawable.suit_in_presed);
                backgroundImage.setImageResource(R.drawable.background);
                extraButton.setImageResource(R.drawable.eraser);
                Intent intent = new Intent(ImageEffectActivity.this, WoManSuitListActivity.class);
                startActivityForResult(intent, 555);
                sizeSeekLayout.setVisibility(View.VISIBLE);
            }
        });

        // The size slider only scales the suit, so it is hidden while background categories are
        // shown.
        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sizeSeekLayout.setVisibility(View.GONE);
                proSuitImage.setImageResource(R.drawable.suit_in);
                backgroundImage.setImageResource(R.drawable.backgrounds_presed);
                extraButton.setImageResource(R.drawable.eraser);
                showStickerFragment();
            }
        });

        // Hands the current suit bitmap to EraseActivity through AppState.eraseBitmap; if the
        // drawable is not a BitmapDrawable the cast throws and the previous eraseBitmap stays in
        // place.
        extraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AppState.eraseBitmap = ((BitmapDrawable) suitImage.getDrawable()).getBitmap();
                } catch (Exception ignored) {
                }
                startActivityForResult(new Intent(ImageEffectActivity.this, EraseActivity.class), 222);
                extraButton.setImageResource(R.drawable.eraser_presed);
                backgroundImage.setImageResource(R.drawable.background);
                proSuitImage.setImageResource(R.drawable.suit_in);
            }
        });

        // Mirrors only the photo's pixels; imageMatrix is left as is, so any drag, zoom or
        // rotation carries over to the flipped image.
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    image.setImageBitmap(flipBitmap(((BitmapDrawable) image.getDrawable()).getBitmap()));
                } catch (Exception ignored) {
                }
            }
        });

        hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hidden flag lives in shared app state; onCreate clears it for each new screen.
                if (AppState.suitHidden) {
                    AppState.suitHidden =false;
                    suitImage.setVisibility(View.VISIBLE);
                    hideButton.setImageResource(R.drawable.hide);
                } else {
                    AppState.suitHidden= true;
                    suitImage.setVisibility(View.GONE);
                    // Hiding also closes the size slider, while showing the suit again leaves the
                    // slider closed.
                    sizeSeekLayout.setVisibility(View.GONE);
                    hideButton.setImageResource(R.drawable.hide_presed);
                }
            }
        });

        // The drawing cache of mainParentLayout captures the photo, background and suit together
        // as one bitmap, stored in AppState.bitmap before the next screen starts.
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    mainParentLayout.setDrawingCacheEnabled(true);
                    AppState.bitmap = Bitmap.createBitmap(mainParentLayout.getDrawingCache());
                    mainParentLayout.setDrawingCacheEnabled(false);
                } catch (Exception ignored) {
                }
                Intent intent = new Intent(ImageEffectActivity.this, StyleStickerActivity.class);
                startActivity(intent);
                // The ad shows only if it has finished loading; otherwise the next screen opens
                // without it.
                try {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                } catch (Exception e) {
                }
            }
        });


        image.setOnTouchListener(new View.OnTouchListener() { 
            public boolean onTouch(View view, MotionEvent event) {
                // Switching to MATRIX here means the layout's own scale type applies until the
                // first touch, after which imageMatrix alone decides placement.
                image.setScaleType(ImageView.ScaleType.MATRIX);
                GestureDetector gestureDetector = new GestureDetector(ImageEffectActivity.this, new TouchGestureListener());
                // ACTION_MASK drops the pointer index bits, so the multi-touch actions below
                // match whichever finger triggered them.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Drag offsets are measured from this point against this snapshot; for
                        // example, down at (100, 200) and a move to (130, 180) translates the
                        // saved matrix by (30, -20).
                        savedMatrix.set(imageMatrix);
                        startPoint.set(event.getX(), event.getY());
                        touchMode = 6;
                        touchPoints = null;
                        break;
                    // Lifting either finger of a pinch makes the view idle, so the remaining
                    // finger does nothing until a fresh ACTION_DOWN.
                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 5;
                        touchPoints = null;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == 6) {
                            imageMatrix.set(savedMatrix);
                            imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                        } else if (touchMode == 7 && event.getPointerCount() == 2) {
                            float newDist = getSpacing(event);
                            imageMatrix.set(savedMatrix);
                            // Spacings at or below 10 px are ignored, so nearly coincident
                            // fingers cannot produce a huge or zero scale. The scale is the ratio
                            // of the spacings; for example, 100 px apart growing to 200 px gives 2.
                            if (newDist > 10.0f) {
                                float scale = newDist / startDistance;
                                imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            }
                            // The rotation is the change in finger angle since the pinch began;
                            // for example, 30 degrees at start and 75 now rotates by 45 around the
                            // view centre.
                            if (touchPoints != null) {
                                rotationAngle = getAngle(event);
                                imageMatrix.postRotate(rotationAngle - startAngle, (float) (view.getMeasuredWidth() / 2), (float) (view.getMeasuredHeight() / 2));
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        touchMode = 5;
                        touchPoints = null;
                        break;
                    // Sets every pinch baseline from pointers 0 and 1 in one step; a third finger
                    // landing resets the baselines to those two pointers again.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        startDistance = getSpacing(event);
                        savedMatrix.set(imageMatrix);
                        computeMidPoint(midPoint, event);
                        touchMode = 7;
                        touchPoints = new float[4];
                        touchPoints[0] = event.getX(0);
                        touchPoints[1] = event.getX(1);
                        touchPoints[2] = event.getY(0);
                        touchPoints[3] = event.getY(1);
                        startAngle = getAngle(event);
                        break;
                }
                ((ImageView) view).setImageMatrix(imageMatrix);
                return gestureDetector.onTouchEvent(event);
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sizeSeekBar = (SeekBar) findViewById(R.id.size_seekbar);
        // Progress 0 to 40 maps to scale 1.0 to 1.4; for example, 25 gives 1.25. The view is
        // scaled, not the bitmap, so pixels are untouched.
        sizeSeekBar.setMax(40);
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)  {
              float scale = 1 + (((float) progress) / 100);
                suitImage.setScaleX(scale);
                suitImage.setScaleY(scale);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    // Distance between the first two pointers
    public final float getSpacing(MotionEvent event) {
        // Used only from ACTION_POINTER_DOWN and two-pointer moves, where pointer index 1 exists.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }


    /**
     * Angle of the vector from pointer 1 to pointer 0, in degrees between -180 and 180; crossing
     * the ±180 boundary gives a difference near 360, which postRotate draws as the same
     * orientation.
     */
    public final float getAngle(MotionEvent motionEvent) {
        return (float) Math.toDegrees(Math.atan2((double) (motionEvent.getY(0) - motionEvent.getY(1)), (double) (motionEvent.getX(0) - motionEvent.getX(1))));
    }

    /**
     * Writes into the given PointF rather than allocating, so the shared midPoint is reused for
     * every pinch.
     */
    public final void computeMidPoint(PointF pointF, MotionEvent motionEvent) {
        pointF.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
    }

    /**
     * The on-screen back button routes here too, so both paths run ExitHelper.onExit before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        ExitHelper.onExit();
        finish();
    }
    
    
    /**
     * Scaling x by -1 mirrors left to right at the original size, with filtering on; any failure
     * is logged and null is returned.
     */
    public final Bitmap flipBitmap(Bitmap bitmap) {
        Bitmap flipped = null;
        try {
            Matrix matrix = new Matrix();
            matrix.preScale(-1.0f, 1.0f);
            flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flipped;
    }
    
    
    /**
     * The unit id comes from R.string.interestial; every listener callback is empty, so loading
     * state is only checked through isLoaded when Done is tapped.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    public void onSelectionChanged() {
        try {
            templateBgImage.setImageBitmap(BitmapUtils.selectedBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created once on first call with no overridden methods and cached, so every caller gets the
     * same instance.
     */
    public CategorySelectionListener getStickerListener() {
        if (stickerListener == null) {
            stickerListener = new CategorySelectionListener() {
            };
        }
        return stickerListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts, so cancelled pickers leave the current images in place.
        if (resultCode == RESULT_OK && requestCode == 555) {
            try {
                suitImage.setImageBitmap(AppState.selectedBitmap);
            } catch (Exception ignored) {
            }
        }
        // The erase screen's result is read from AppState.bitmap and shown in the photo view.
        if (resultCode == RESULT_OK && requestCode == 222) {
            try {
                image.setImageBitmap(AppState.bitmap);
            } catch (Exception ignored) {
            }
        }
    }

}
