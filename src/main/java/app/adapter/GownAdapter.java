package app.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import app.common.text.util.PathBuilder;
import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.WoManSuitListActivity;

public class GownAdapter extends RecyclerView.Adapter {
    public WoManSuitListActivity activity;
    public LayoutInflater inflater;
    /**
     * Bare asset file names, one per row; GownClickListener also reads this list to resolve a tap.
     */
    public ArrayList<String> paths = new ArrayList<>();

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return this.paths != null ? this.paths.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GownViewHolder(this.inflater.inflate(R.layout.womansuitlist_single, parent, false));
    }


    public class GownViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public final ProgressBar progressBar;

        public GownViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.womandreshsingle);
            this.progressBar = view.findViewById(R.id.womandreshsingleprogressBar);
        }
    }



    /**
     * A bitmap-backed drawable returns the bitmap it already wraps, with no copy made here. Any
     * other drawable is drawn once at its intrinsic size onto a new ARGB_8888 bitmap.
     */
    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable without an intrinsic size reports -1 for it, and createBitmap throws
        // IllegalArgumentException for a width or height that is not positive.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the whole canvas, or the drawable draws with whatever bounds it
        // had before, which may be empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public GownAdapter(WoManSuitListActivity activity, ArrayList<String> paths) {

        this.activity = activity;
        this.paths = paths;
        // Default display options: cache in memory and on disk, system icons while loading, for an
        // empty URI and on failure, and EXIF orientation applied.
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        options.showImageOnLoading(android.R.drawable.stat_sys_download);
        options.showImageForEmptyUri(android.R.drawable.ic_dialog_alert);
        options.showImageOnFail(android.R.drawable.stat_notify_error);
        options.considerExifParams(true);
        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888, halving thumbnail memory at the
        // cost of alpha.
        options.bitmapConfig(Bitmap.Config.RGB_565);
        // EXACTLY_STRETCHED scales the decoded image to exactly the target view's size, enlarging
        // it if needed.
        options.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        DisplayImageOptions displayOptions = options.build();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(activity);
        // Loader threads run at priority 3, below the default of 5, so decoding competes less with
        // the UI thread.
        configBuilder.threadPriority(3);
        // Keeps only one decoded size per image URI in the memory cache.
        configBuilder.denyCacheImageMultipleSizesInMemory();
        PathBuilder.configure(configBuilder);
        // LIFO starts the newest request first, so rows just scrolled into view load before rows
        // already scrolled past.
        configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        configBuilder.defaultDisplayImageOptions(displayOptions);
        ImageLoaderConfiguration config = configBuilder.build();

        // ImageLoader is a process-wide singleton, so this setup applies to every caller, and it
        // must happen before displayImage runs in onBindViewHolder.
        ImageLoader.getInstance().init(config);
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ImageLoader.getInstance().displayImage("assets://gown/" + this.paths.get(position), ((GownViewHolder) holder).image);
        ((GownViewHolder) holder).progressBar.setVisibility(View.GONE);
        ((GownViewHolder) holder).itemView.setOnClickListener(new GownClickListener(this,position));

    }


}
