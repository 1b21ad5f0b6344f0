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

public class SuitAdapter extends RecyclerView.Adapter {
    public WoManSuitListActivity activity;
    public LayoutInflater inflater;
    /**
     * Bare asset file names, one per row, also read by SuitClickListener when a row is tapped.
     */
    public ArrayList<String> paths = new ArrayList();

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.paths != null ? this.paths.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SuitViewHolder(this.inflater.inflate(R.layout.womansuitlist_single, parent, false));
    }

    public SuitAdapter(WoManSuitListActivity activity, ArrayList<String> paths) {

        this.activity = activity;
        this.paths = paths;
        // Default display options: memory and disk caching, system icons for the loading,
        // empty-URI and failed states, and EXIF rotation honoured.
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        options.showImageOnLoading(android.R.drawable.stat_sys_download);
        options.showImageForEmptyUri(android.R.drawable.ic_dialog_alert);
        options.showImageOnFail(android.R.drawable.stat_notify_error);
        options.considerExifParams(true);
        // RGB_565 stores 2 bytes per pixel instead of 4, so each decoded thumbnail takes half the
        // memory and loses transparency.
        options.bitmapConfig(Bitmap.Config.RGB_565);
        // EXACTLY_STRETCHED scales each image to exactly the view's size, enlarging it when it is
        // smaller.
        options.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        DisplayImageOptions displayOptions = options.build();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(activity);
        configBuilder.threadPriority(3);
        // Only one decoded size of each image URI is kept in the memory cache.
        configBuilder.denyCacheImageMultipleSizesInMemory();
        PathBuilder.configure(configBuilder);
        // Last-in-first-out: the most recently bound rows start loading before older, queued ones.
        configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        configBuilder.defaultDisplayImageOptions(displayOptions);
        ImageLoaderConfiguration config = configBuilder.build();

        // The singleton loader must be set up before the first bind calls displayImage, and its
        // settings are shared with every other user of the loader.
        ImageLoader.getInstance().init(config);
        this.inflater = LayoutInflater.from(activity);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ImageLoader.getInstance().displayImage("assets://womansuit/" + this.paths.get(position), ((SuitViewHolder) holder).image);
        ((SuitViewHolder) holder).progressBar.setVisibility(View.GONE);
        ((SuitViewHolder) holder).itemView.setOnClickListener(new SuitClickListener(this,position));

    }

    /**
     * Returns the wrapped bitmap of a BitmapDrawable directly; otherwise it renders the drawable
     * at its intrinsic size into a new ARGB_8888 bitmap.
     */
    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // A drawable with no intrinsic size reports -1, and createBitmap rejects that with
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are set to fill the canvas, since the drawable otherwise draws with its
        // earlier, possibly empty, bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    public class SuitViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public final ProgressBar progressBar;

        public SuitViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.womandreshsingle);
            this.progressBar = view.findViewById(R.id.womandreshsingleprogressBar);
        }
    }
}
