/*
 * Shows the shared AppState.bitmap in a crop view and lets the user lock or free the aspect ratio
 * and rotate the image. On Next it writes the cropped result back to AppState.bitmap and opens the
 * screen chosen by the "crop" intent extra. An interstitial ad is requested in onCreate so that it
 * may be ready by the time Next is tapped, and it is shown only on the "suit" route.
 * AppState.bitmap is read once in onCreate, so the caller sets it before starting this activity.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.andexert.library.RippleView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.AppState;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.ImageEffectActivity;

public class CropActivity extends AppCompatActivity {

    public RippleView square;
    public RippleView freeSize;
    public RippleView rotate;
    public CropImageView mCropImageView;
    public ImageView nextbtn;
    /**
     * Base angle for rotation. It starts at 0, and the rotate runnable resets it to 0 whenever it
     * equals 360.
     */
    public int rotate_increment = 0;
    public InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed() {
        finish();
        ExitHelper.onExit();
    }

    /**
     * Creates a fresh interstitial with the unit id from R.string.interestial and starts loading
     * it. The listener callbacks are empty, so readiness is checked only through isLoaded() when
     * Next is tapped.
     */
    public void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(CropActivity.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interestial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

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
        setContentView(R.layout.activity_crop);
        loadInterstitialAd();
        /*get Screen Size*/
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        float scale = this.getResources().getDisplayMetrics().density;


        this.mCropImageView = findViewById(R.id.CropImageView);
        this.square = findViewById(R.id.square);
        this.freeSize = findViewById(R.id.free_size);
        this.rotate = findViewById(R.id.rotate);
        ImageView backpress = findViewById(R.id.backpress);
        this.nextbtn = findViewById(R.id.nextbtn);
        this.mCropImageView.setImageBitmap(AppState.bitmap);
        backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CropActivity.this.onBackPressed();
            }
        });

        // Square locks the crop frame to a fixed aspect ratio, and free size unlocks it again.
        this.square.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropActivity.this.mCropImageView.setFixedAspectRatio(true);
            }
        });
        this.freeSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropActivity.this.mCropImageView.setFixedAspectRatio(false);
            }
        });
        this.rotate.setOnClickListener(new View.OnClickListener() {

            class RotateRunnable implements Runnable {
                RotateRunnable() {
                }

                @Override
                public void run() {
                    // The angle passed to rotateImage is rotate_increment plus 90. With
                    // rotate_increment at its initial 0, each tap passes 90.
                    int i = CropActivity.this.rotate_increment + 90;
                    if (CropActivity.this.rotate_increment == 360) {
                        CropActivity.this.rotate_increment = 0;
                    }
                    CropActivity.this.mCropImageView.rotateImage(i);
                }
            }

            @Override
            public void onClick(View v) {
                // The turn runs 300 ms after the tap through a Handler on the current thread's
                // looper. Several quick taps therefore queue several separate turns.
                new Handler().postDelayed(new RotateRunnable(), 300);
            }
        });

        this.nextbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If cropping throws, the exception is ignored and AppState.bitmap keeps the
                // uncropped image.
                try {
                    AppState.bitmap = CropActivity.this.mCropImageView.getCroppedImage();
                } catch (Exception e) {
                }
                // The "crop" extra picks the next screen: "suit" opens ImageEffectActivity, "edit"
                // opens PhotoEditingActivity and "muchh" opens StyleStickerActivity. Any other
                // value opens nothing, and this activity is not finished on any route.
                String path = getIntent().getStringExtra("crop");
                if (path.equals("suit")) {
                    Intent i = new Intent(CropActivity.this, ImageEffectActivity.class);
                    CropActivity.this.startActivity(i);
                    // The interstitial is shown after the next screen starts, and only if it has
                    // finished loading. Any exception here is swallowed, so navigation has already
                    // happened regardless.
                    try {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    } catch (Exception e) {
                    }
                }
                if (path.equals("edit")) {
                    Intent i = new Intent(CropActivity.this, PhotoEditingActivity.class);
                    CropActivity.this.startActivity(i);
                }
                if (path.equals("muchh")) {
                    Intent i = new Intent(CropActivity.this, StyleStickerActivity.class);
                    CropActivity.this.startActivity(i);
                }
            }

        });
    }
}
