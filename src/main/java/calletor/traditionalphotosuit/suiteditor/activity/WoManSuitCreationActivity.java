/*
 * Shows every entry of the save folder on external storage as a grid. This is the same
 * root-plus-save_name location that StyleStickerActivity's SaveImageTask writes to. Tapping an
 * entry stores its grid position in AppState.selectedPosition, starts WoManSuitPagerActivity and
 * finishes this screen. onCreate also configures the shared ImageLoader singleton before the grid
 * adapter is set.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import app.common.text.util.PathBuilder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.AppState;
import app.adapter.GalleryAdapter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import calletor.traditionalphotosuit.suiteditor.R;

public class WoManSuitCreationActivity extends AppCompatActivity {

    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * imagePaths is filled in this array's order, so a grid position is also an index into this
     * static array.
     */
    public static File[] imageFiles;
    public ImageView backButton;
    public Typeface typeface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decor = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_woman_suit_creation);

        // Allow file:// URIs to be passed to other apps
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            try {
                // The method is looked up by reflection and invoked statically; if it cannot be
                // found or called, the exception is only logged.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // If this font asset is missing, createFromAsset throws and onCreate fails.
        typeface = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf");

        TextView textView = (TextView) findViewById(R.id.toptext);
        textView.setTypeface(typeface);

        // The files must be read before GalleryAdapter is given imagePaths below.
        loadImageFiles();
        getResources().getString(R.string.app_name);

        Context applicationContext = getApplicationContext();
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(applicationContext);
        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        PathBuilder.configure(builder);
        // With LIFO, the image requested most recently is loaded first.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        imageLoader.init(builder.build());

        DisplayImageOptions.Builder builder3 = new DisplayImageOptions.Builder();
        builder3.showImageOnLoading(0);
        builder3.showImageForEmptyUri(-16711936);
        builder3.showImageOnFail(-16777216);
        builder3.cacheInMemory(true);
        builder3.cacheOnDisk(true);
        builder3.bitmapConfig(Bitmap.Config.RGB_565);
        builder3.build();

        GridView gridView = (GridView) findViewById(R.id.mandreshwork);
        gridView.setAdapter(new GalleryAdapter(WoManSuitCreationActivity.this, imagePaths));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                Intent intent = new Intent(getApplicationContext(),
                        WoManSuitPagerActivity.class);

                // The position is written before the next screen starts, so it is already set when
                // that screen opens.
                AppState.selectedPosition = position;

                startActivity(intent);
                finish();

            }
        });

        backButton = (ImageView) findViewById(R.id.btnback);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });


    }

    /**
     * Appends one absolute path per entry, without clearing the list first. If the folder is
     * missing, is not a directory, or listFiles returns null, the list stays empty and the grid
     * shows nothing.
     */
    public void loadImageFiles() {
        File file = new File(Environment.getExternalStorageDirectory(),
                getResources().getString(R.string.save_name));
        if (file.isDirectory()) {
            imageFiles = file.listFiles();
            if (imageFiles != null) {
                for (File f : imageFiles) {
                    imagePaths.add(f.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Back only finishes this screen and opens nothing else.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
