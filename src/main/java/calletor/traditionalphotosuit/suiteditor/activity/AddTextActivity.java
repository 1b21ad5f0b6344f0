/*
 * Lets the user type a caption, pick a font from bundled assets and a colour, then returns them to
 * the calling activity as a result. onCreate builds the screen, fills a font grid from the asset
 * folder and wires the three buttons to onClick. Tapping a grid cell applies that font to the edit
 * field and stores its asset path in the field's tag, which onClick reads later when Done is
 * pressed. Cancel and back both go through onBackPressed, which finishes without calling setResult
 * here.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.AppState;
import app.events.AddTextColorListener;
import app.events.AddTextDialogClickListener;
import app.events.AddTextSizeListener;
import app.adapter.FontAdapter;

import calletor.traditionalphotosuit.suiteditor.R;

public class AddTextActivity extends AppCompatActivity implements OnClickListener {
    public EditText edtxt;
    public ImageView colorimg;
    public ImageView imgdone;
    public ImageView imgcancle;
    public FontAdapter mainAdapter;
    public GridView myGrid;
    public AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later, colours the status bar with R.color.statusbar and sets the
        // light-status-bar flag, which asks for dark status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decor = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_add_text);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        TextView txttittle = findViewById(R.id.textadd);
        this.edtxt = findViewById(R.id.open_edtxt);
        this.imgcancle = findViewById(R.id.open_cimg);
        this.imgdone = findViewById(R.id.open_img_done);
        this.colorimg = findViewById(R.id.open_opencolor);
        this.imgcancle.setOnClickListener(this);
        this.colorimg.setOnClickListener(this);
        this.imgdone.setOnClickListener(this);
        this.myGrid = findViewById(R.id.open_stylegrid);
        try {
            // Each file name under font/english becomes a grid cell, and the adapter gets the
            // folder prefix so it can build full asset paths. If listing fails, the stack trace is
            // printed and the grid stays without an adapter.
            String[] fileList = getAssets().list("font/english");
            mainAdapter = new FontAdapter(this, R.layout.font_text, fileList, "font/english/");
            myGrid.setAdapter(mainAdapter);
            mainAdapter.notifyDataSetChanged();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        myGrid.setOnItemClickListener(new FontItemClickListener());
    }

    @Override
    public void onClick(View v) {
        if (R.id.open_cimg == v.getId()) {
            onBackPressed();
        } else if (R.id.open_img_done == v.getId()) {
            // Whitespace-only input is rejected with a toast. Otherwise the trimmed text, the
            // field's current colour and the chosen font path go back with RESULT_OK.
            if (!edtxt.getText().toString().trim().isEmpty()) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(AppState.TEXT_STRING, edtxt.getText().toString().trim());
                returnIntent.putExtra(AppState.TEXT_COLOR, edtxt.getCurrentTextColor());
                // The tag is only set once a font cell has been tapped. Before that getTag()
                // returns null, the NullPointerException is caught, and the result simply lacks
                // TEXT_FAMILY.
                try {
                    returnIntent.putExtra(AppState.TEXT_FAMILY, edtxt.getTag().toString());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                setResult(RESULT_OK, returnIntent);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Please enter Text First!", Toast.LENGTH_SHORT).show();
            }
        } else if (R.id.open_opencolor == v.getId()) {
            // The picker opens on white with a flower wheel at density 12. Live value changes and
            // the ok and cancel buttons are handled by listener objects that are given this
            // activity.
            ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this);
            builder.setTitle("Choose color");
            builder.initialColor(Color.WHITE);
            builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
            builder.density(12);
            AddTextSizeListener colorListener = new AddTextSizeListener(this);
            builder.colorPickerView.addValueChangedListener(colorListener);
            builder.setPositiveButton("ok", new AddTextColorListener(this));
            builder.setNegativeButton("cancel", new AddTextDialogClickListener(this));
            builder.build().show();
        }
    }

    @Override
    public void onBackPressed() {
        ExitHelper.onExit();
        finish();
    }

    /**
     * Applies the tapped font. The cell's txtdemo view carries its asset path as a tag; that path
     * is loaded as a Typeface and copied into the edit field's tag for the Done handler.
     */
    public class FontItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowid) {
            TextView txtHeader = view.findViewById(R.id.txtdemo);
            edtxt.setTypeface(Typeface.createFromAsset(AddTextActivity.this.getAssets(), txtHeader.getTag().toString()));
            edtxt.setTag(new StringBuilder("").append(txtHeader.getTag().toString()).toString());
        }
    }
}
