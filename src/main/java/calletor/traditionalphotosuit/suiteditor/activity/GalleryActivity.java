/*
 * Picks a photo from the device's media store. loadAlbums groups images into one Album per bucket
 * for the album list, each row carrying a GalleryAlbumClickListener for its position. loadAlbum
 * swaps that list for a grid of one album's images, whose taps and the select button go to
 * GalleryItemClickListener and GalleryCropClickListener. Back steps from the grid to the album
 * list before finishing. A native ad is requested at creation and destroyed with the activity.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import app.adapter.GalleryAdapter;
import app.events.GalleryAdListener;
import app.events.GalleryCropClickListener;
import app.events.GalleryItemClickListener;
import app.events.GalleryNativeAdListener;
import app.events.GalleryAlbumClickListener;
import app.events.GallerySelectedRemoveClickListener;
import app.typeface.Album;

import calletor.traditionalphotosuit.suiteditor.R;

/**
 * Picks images from the device's albums for the mode in the "galary" extra (suit, edit, muchh):
 * the album list, one album's images, and the picks; the select button hands the first pick to
 * cropping.
 */
public class GalleryActivity extends AppCompatActivity {
    public ListView albumList;
    public GridView imageGrid;
    public GridView photoGrid;
    public TextView albumTitle;
    public TextView selectButton;
    public View loadingView;
    public FrameLayout adContainer;
    /**
     * Destroyed in onDestroy when non-null.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * The same object as this, assigned in onCreate.
     */
    public Activity hostActivity;

    /**
     * One Album per image of the open album, cleared and refilled by each loadAlbum call.
     */
    public ArrayList<Album> images = new ArrayList<>();
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public PhotoAdapter photoAdapter;
    public Uri selectedUri;
    /**
     * Shown with maxCount on the select button as count/max, so the button reads 0/1 at start.
     */
    public int selectedCount = 0;
    /**
     * The crop takes only the first pick.
     */
    public int maxCount = 1;
    /**
     * The display's size in pixels, read once in onCreate.
     */
    public int targetWidth, targetHeight;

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
        setContentView(R.layout.activity_gallery);
        hostActivity = this;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        targetWidth = displayMetrics.widthPixels;
        targetHeight = displayMetrics.heightPixels;

        albumList = findViewById(R.id.albumlist);
        imageGrid = findViewById(R.id.imagegrid);
        photoGrid = findViewById(R.id.photogrid);
        albumTitle = findViewById(R.id.albumtitle);
        selectButton = findViewById(R.id.selectbtn);
        loadingView = findViewById(R.id.loading);
        adContainer = findViewById(R.id.adcontainer);
        ImageView backButton = findViewById(R.id.backBtn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // With selectedCount 0 and maxCount 1 the button text starts as "0/1".
        selectButton.setText(selectedCount + "/" + maxCount);
        selectButton.setOnClickListener(new GalleryCropClickListener(this));
        imageGrid.setOnItemClickListener(new GalleryItemClickListener(this));

        // The album query runs on the main thread; the loading view is hidden only after the list
        // adapter is set.
        loadAlbums();
        loadingView.setVisibility(View.GONE);
        loadNativeAd();
    }

    /**
     * One album per bucket of the media store's images; its path is the first image found.
     */
    public void loadAlbums() {
        // Raw media-store column names: the bucket id groups images, the display name labels the
        // album, and _data is the file path.
        String[] columns = {"bucket_id", "bucket_display_name", "_data"};
        ArrayList<String> bucketIds = new ArrayList<>();
        ArrayList<Album> albums = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
        // A null cursor leaves the album list empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                // The first row seen for a bucket gives the album's name and cover path, and later
                // rows of that bucket are skipped. For example, rows A/1.jpg, B/2.jpg, A/3.jpg
                // give album A with cover 1.jpg and album B with cover 2.jpg. contains is a linear
                // scan over the bucket ids seen so far.
                if (!bucketIds.contains(bucketId)) {
                    bucketIds.add(bucketId);
                    albums.add(new Album(cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name")),
                            cursor.getString(cursor.getColumnIndexOrThrow("_data")), null));
                }
            }
            cursor.close();
        }
        albumList.setAdapter(new AlbumAdapter(albums));
    }

    /**
     * Shows the images of the album with this name in the image grid.
     */
    public void loadAlbum(String name) {
        images.clear();
        ArrayList<String> paths = new ArrayList<>();
        // Filters by display name rather than bucket id, so buckets that share a name show their
        // images together in one grid.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, "bucket_display_name = ?", new String[]{name}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                images.add(new Album(name, path, null));
                paths.add(path);
            }
            cursor.close();
        }
        // paths and images are filled in the same order, so a grid position indexes the same image
        // in both.
        imageGrid.setAdapter(new GalleryAdapter(this, paths));
        // onBackPressed undoes this swap by checking whether the image grid is visible.
        albumList.setVisibility(View.GONE);
        imageGrid.setVisibility(View.VISIBLE);
    }

    /**
     * The file path behind a Uri: the media store's _data for a content Uri, else the Uri's path.
     */
    public static String getRealPath(Uri uri, Context context) {
        // For a content Uri the resolver must return a row with _data; a null cursor or an empty
        // result makes the lines below throw.
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            cursor.moveToFirst();
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            cursor.close();
            return path;
        }
        return uri.getPath();
    }

    public void loadNativeAd() {
        // The ad unit id comes from the native_add string resource. GalleryNativeAdListener gets
        // the loaded ad and GalleryAdListener the load events.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_add));
        builder.forUnifiedNativeAd(new GalleryNativeAdListener(this));
        AdLoader adLoader = builder.withAdListener(new GalleryAdListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds a loaded native ad to its view, as on the main screen.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MainActivity.populateNativeAdView(nativeAd, adView);
    }

    @Override
    public void onBackPressed() {
        // Back from an album's images returns to the album list.
        if (imageGrid.getVisibility() == View.VISIBLE) {
            imageGrid.setVisibility(View.GONE);
            albumList.setVisibility(View.VISIBLE);
            albumTitle.setText(R.string.app_name);
        } else {
            // From the album list, back closes the gallery.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // nativeAd is null when no ad arrived, so it is checked before destroy.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * The album list: each row shows the album's first image and name; a tap opens the album.
     */
    public class AlbumAdapter extends BaseAdapter {
        public ArrayList<Album> albums;
        public GalleryActivity activity;

        /**
         * Holds the enclosing activity so that rows can inflate layouts and load images with
         * Glide.
         */
        public AlbumAdapter(ArrayList<Album> albums) {
            this.albums = albums;
            this.activity = GalleryActivity.this;
        }

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused. A row is inflated only when none is passed in, and each call
            // rebinds the name, the cover and a new click listener for this position, so a reused
            // row never keeps an earlier position's listener.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.gallery_album_item, parent, false);
            }
            ImageView albumImage = convertView.findViewById(R.id.albumimage);
            TextView albumName = convertView.findViewById(R.id.albumname);
            albumName.setText(albums.get(position).name);
            // Glide loads the album's first image straight from its file path.
            Glide.with(activity).load(albums.get(position).path).into(albumImage);
            convertView.setOnClickListener(new GalleryAlbumClickListener(this, position));
            return convertView;
        }
    }

    /**
     * The picks: each shows its image with a remove control.
     */
    public class PhotoAdapter extends BaseAdapter {
        public ArrayList<String> paths;
        public GalleryActivity activity;
        public Context context;

        /**
         * Layouts are inflated and images loaded with the given context, while activity always
         * points at the enclosing GalleryActivity.
         */
        public PhotoAdapter(Context context, ArrayList<String> paths) {
            this.context = context;
            this.paths = paths;
            this.activity = GalleryActivity.this;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.gallery_selected_item, parent, false);
            }
            ImageView selectedImage = convertView.findViewById(R.id.selectedimage);
            ImageView removeButton = convertView.findViewById(R.id.removebtn);
            Glide.with(context).load(paths.get(position)).into(selectedImage);
            // A new listener is made for each bind, so the remove control always carries the row's
            // current position and this adapter.
            removeButton.setOnClickListener(new GallerySelectedRemoveClickListener(this, position));
            return convertView;
        }
    }
}
