/*
 * Full-screen activity that shows one randomly chosen in-house ad. onCreate styles the status bar,
 * binds the views and starts LoadAdsTask. The task shows a non-cancelable progress dialog, parses
 * the JSON text read from AppState.baseUrl, keeps the ads whose package is not installed and that
 * have an image, and picks one, storing its id and target url on the activity. onPostExecute
 * reports event "2" and loads the image with Glide, or finishes the activity when no ad was
 * picked. Tapping the image reports event "1" and opens the target url, and the close button
 * finishes the activity.
 */
package calletor.traditionalphotosuit.suiteditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.adapter.AdErrorListener;
import app.adapter.AdReportRequest;
import app.adapter.AdResponseListener;
import app.suit.editor.AdHelper;
import app.suit.editor.AdLoadListener;
import app.AppState;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomInteristialAd extends Activity {

    /**
     * Id of the picked ad, which stays 0 until the task picks one.
     */
    public int adId;
    public ImageView closeButton;
    public ImageView imageView, privacyButton;
    public String targetUrl = null;

    /**
     * Builds a new Volley queue on every call and posts the ad id and event code to
     * AdHelper.endpoint. Replies and errors go to the two listeners.
     */
    public static void reportAdEvent(CustomInteristialAd ad, int adId, String adEvents) {
        Volley.newRequestQueue(ad.getApplicationContext()).add(
                new AdReportRequest(ad, Request.Method.POST, AdHelper.endpoint, new AdResponseListener(ad), new AdErrorListener(ad), String.valueOf(adId), adEvents)
        );
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that exception is the
     * "not installed" answer.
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            // setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            // A light status bar, for dark status icons; it takes effect only from API 23.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_interstitial);
        this.closeButton = (ImageView) findViewById(R.id.close);
        this.imageView = (ImageView) findViewById(R.id.image);
        this.privacyButton = (ImageView) findViewById(R.id.privacy);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        try {
            // Parsing runs in doInBackground, while dialog setup and the image load run on the
            // main thread in onPreExecute and onPostExecute.
            new LoadAdsTask().execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomInteristialAd.this.finish();
            }
        });
        this.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomInteristialAd customInteristialAd = CustomInteristialAd.this;
                // The click is reported before the url is opened, so it is counted even if
                // starting the viewer fails.
                CustomInteristialAd.reportAdEvent(customInteristialAd, customInteristialAd.adId, "1");
                // If starting the viewer throws, the error is printed and finish is skipped, so
                // the ad stays on screen.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(CustomInteristialAd.this.targetUrl));
                    CustomInteristialAd.this.startActivity(intent);
                    CustomInteristialAd.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        privacyButton.setOnClickListener(view -> {
            Uri uri = Uri.parse("https://studio.example/application/privacy_policy.html");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
    }

    public class LoadAdsTask extends AsyncTask<String, Void, Void> {
        public String imageUrl = null;
        public String jsonData = null;
        /**
         * Built when the task is constructed, tied to the activity window.
         */
        public ProgressDialog progressDialog = new ProgressDialog(CustomInteristialAd.this);

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // jsonData takes this value as the raw JSON text that doInBackground parses.
            this.jsonData = AppState.baseUrl;
            this.progressDialog.setMessage(CustomInteristialAd.this.getResources().getString(R.string.loadingads));
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    cancel(true);
                }
            });
        }

        @Override
        public Void doInBackground(String... params) {
            if (this.jsonData != null) {
                try {
                    JSONArray adsArray = new JSONObject(this.jsonData).optJSONArray("data");
                    ArrayList<Integer> adIds = new ArrayList<>();
                    ArrayList<String> imageUrls = new ArrayList<>();
                    ArrayList<String> targetUrls = new ArrayList<>();
                    // collect ads for apps that are not installed yet
                    for (int i = 0; i < adsArray.length(); i++) {
                        JSONObject adObject = adsArray.getJSONObject(i);
                        // An ad counts only if its package is absent from the device, so apps
                        // already installed are never advertised.
                        if (!CustomInteristialAd.this.isPackageInstalled(adObject.optString("package_name").toString())) {
                            String adImage = adObject.optString("ad_image").toString();
                            // Skips ads whose image is empty or the literal text "null", which is
                            // how a JSON null comes back from optString.
                            if (adImage != null && !adImage.isEmpty() && !adImage.equals("null")) {
                                adIds.add(Integer.valueOf(adObject.optInt("id")));
                                imageUrls.add(adImage);
                                targetUrls.add(adObject.optString("url").toString());
                            }
                        }
                    }
                    if (imageUrls.size() > 0) {
                        // The three lists are filled together, so one index picks a matching id,
                        // image and url. With three eligible ads, nextInt(3) returns 0, 1 or 2.
                        int nextInt = new Random().nextInt(imageUrls.size());
                        CustomInteristialAd.this.adId = adIds.get(nextInt);
                        this.imageUrl = imageUrls.get(nextInt);
                        CustomInteristialAd.this.targetUrl = targetUrls.get(nextInt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A cancelled task gets onCancelled instead of onPostExecute, so the dialog is
                // dismissed here.
                cancel(true);
                this.progressDialog.dismiss();
                CustomInteristialAd.this.finish();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            this.progressDialog.dismiss();
            CustomInteristialAd customInteristialAd = CustomInteristialAd.this;
            // Sent before the imageUrl check, so it also goes out when no ad was picked, with adId
            // still 0.
            CustomInteristialAd.reportAdEvent(customInteristialAd, customInteristialAd.adId, "2");
            if (this.imageUrl != null) {
                try {
                    // Three 60 ms frames loop as the placeholder while Glide downloads. The first
                    // frame's image is also the error image.
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    animationDrawable.addFrame(CustomInteristialAd.this.getResources().getDrawable(R.drawable.annione), 60);
                    animationDrawable.addFrame(CustomInteristialAd.this.getResources().getDrawable(R.drawable.annitwo), 60);
                    animationDrawable.addFrame(CustomInteristialAd.this.getResources().getDrawable(R.drawable.annithree), 60);
                    animationDrawable.start();
                    animationDrawable.setOneShot(false);
                    RequestBuilder<Drawable> requestBuilder = Glide.with(CustomInteristialAd.this.getApplicationContext()).load(this.imageUrl)
                            .placeholder(animationDrawable).centerCrop().error(R.drawable.annione);
                    // The listener is given this task.
                    requestBuilder.listener(new AdLoadListener(this));
                    requestBuilder.into(CustomInteristialAd.this.imageView);
                } catch (Resources.NotFoundException e) {
                    Log.d("exception", "" + e);
                    e.printStackTrace();
                } catch (IndexOutOfBoundsException e2) {
                    Log.d("exception", "" + e2);
                } catch (NullPointerException e3) {
                    Log.d("exception", "" + e3);
                    e3.printStackTrace();
                } catch (Exception e4) {
                    Log.d("exception", "" + e4);
                    e4.printStackTrace();
                }
            } else {
                // No eligible ad was found, so the activity closes without showing anything.
                CustomInteristialAd.this.finish();
            }
        }

    }
}
