/*
 * Fetches a list of promoted items from AppState.customAdUrl with Volley and hands the reply to
 * response and error listener objects that are given this activity. Those listener objects can
 * reach its public fields, such as items, adapter, recyclerView and progressDialog. Without a
 * network connection the request is skipped and the screen leaves at once. Leaving, whether by the
 * system back key or the back arrow, starts ThankyouActivity and finishes this screen.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.AdItem;
import app.AppState;
import app.events.CustomAdErrorListener;
import app.events.CustomAdResponseListener;
import app.adapter.AdsAdapter;

import java.util.ArrayList;

import calletor.traditionalphotosuit.suiteditor.R;

public class CustomAdActivity extends AppCompatActivity {

    public ArrayList<AdItem> items = new ArrayList<>();

    public RecyclerView recyclerView;

    public ImageView backButton;

    public AdsAdapter adapter;

    public ProgressDialog progressDialog;

    public int spanCount = 3;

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
        setContentView(R.layout.activity_custom_ad);
        recyclerView = findViewById(R.id.recyclergrid_tredi);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadAdsIfConnected();
    }

    /**
     * Dismisses a progress dialog that is still showing, so it is not left attached to the
     * destroyed activity's window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * When offline, onBackPressed moves on to ThankyouActivity and finishes this activity. The
     * toast uses the application context, so it still appears after this activity closes.
     */
    public void loadAdsIfConnected() {
        if (isNetworkAvailable(getApplicationContext())) {
            String tempUrl = AppState.customAdUrl;
            fetchAds();
            return;
        }
        onBackPressed();
        Toast.makeText(getApplicationContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
    }

    public void fetchAds() {
        // Builds a new request queue on each call and sends a GET request. The response and error
        // callbacks are listener objects that hold this activity.
        Volley.newRequestQueue(this.getApplicationContext()).add(new StringRequest(Request.Method.GET, AppState.customAdUrl, new CustomAdResponseListener(this), new CustomAdErrorListener(this)));
    }

    /**
     * Returns false when there is no active network or the active network reports it is not
     * connected, and true otherwise.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * Looks the package up in the package manager. A NameNotFoundException means the package is
     * not installed and gives false.
     */
    public boolean isPackageInstalled(String packageName) {
        try {
            getApplicationContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ThankyouActivity.class));
        finish();
    }
}
