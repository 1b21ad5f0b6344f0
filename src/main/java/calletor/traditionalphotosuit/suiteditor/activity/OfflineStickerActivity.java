/*
 * Lists the files in the sticker assets folder in a grid. Tapping a sticker decodes it from
 * assets, stores its name and bitmap in AppState, and finishes with RESULT_OK. The calling screen
 * reads the chosen sticker from AppState rather than from a result intent.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.AppState;
import app.adapter.StickerAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import calletor.traditionalphotosuit.suiteditor.R;

public class OfflineStickerActivity extends AppCompatActivity {
    public GridView stickerGrid;
    public ImageView backButton;
    /**
     * Sticker file names in the order the grid shows them, so a grid position indexes straight
     * into this array.
     */
    public String[] stickerNames;
    public Bitmap stickerBitmap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            View decorView = getWindow().getDecorView();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_stickers);
        stickerGrid = (GridView) findViewById(R.id.stickergrid);

        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed runs first, and finish then closes the screen without setting a
                // result.
                onBackPressed();
                finish();
            }
        });
        try {
            stickerNames = getAssets().list("sticker");
        } catch (IOException e) {
            e.printStackTrace();
        }
        ArrayList al = new ArrayList(Arrays.asList(stickerNames));
        stickerGrid.setAdapter(new StickerAdapter(this, al));
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Position i maps directly to stickerNames because the adapter was given the same
                // names in the same order.
                AppState.stickerName = stickerNames[i];
                String name = AppState.stickerName;
                if (name != null && name.length() > 0) {
                    String path = "sticker/" + AppState.stickerName;
                    AssetManager assets = getAssets();
                    Bitmap bitmap = null;
                    // try-with-resources closes the stream; if opening or decoding fails, bitmap
                    // stays null and is still stored.
                    try (InputStream in = assets.open(path)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                    }
                    stickerBitmap = bitmap;
                    AppState.stickerBitmap = stickerBitmap;
                    // RESULT_OK tells the caller a sticker was chosen; the bitmap itself travels
                    // through AppState.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
