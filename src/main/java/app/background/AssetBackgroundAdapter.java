/*
 * Shows a grid of background images named by a list of strings, each loaded from the app's assets
 * under the background folder through the shared Universal Image Loader instance. The constructor
 * stores the list and also publishes it to AppState.backgroundList. It then configures and
 * initialises ImageLoader, which must happen before any row is bound. onCreateViewHolder inflates
 * one cell per holder, and onBindViewHolder loads that position's image and attaches a click
 * listener built from this adapter and the position. toBitmap turns any Drawable into a Bitmap.
 */
package app.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import app.AppState;
import app.common.text.util.PathBuilder;
import calletor.traditionalphotosuit.suiteditor.R;

public class AssetBackgroundAdapter extends RecyclerView.Adapter {
    public BackgroundSelectionListener listener;
    public Context context;
    /**
     * The empty list is replaced in the constructor by the caller's list, so the adapter, the
     * caller and AppState.backgroundList all hold one list object, and changes by any of them show
     * here.
     */
    public ArrayList<String> items = new ArrayList();
    public LayoutInflater inflater;

    public AssetBackgroundAdapter(Context context, BackgroundSelectionListener listener,
                                  ArrayList<String> itemList) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        this.items = itemList;
        this.listener = listener;

        // Stored in a static field, so it outlives this adapter and holds whichever list the most
        // recently constructed adapter received.
        AppState.backgroundList = itemList;

        // Every new adapter rebuilds these settings and hands the result to ImageLoader.getInstance(),
        // the same object onBindViewHolder loads images through.
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.showImageOnLoading(android.R.drawable.stat_sys_download);
        optionsBuilder.showImageForEmptyUri(android.R.drawable.ic_dialog_alert);
        optionsBuilder.showImageOnFail(android.R.drawable.stat_notify_error);
        optionsBuilder.considerExifParams(true);
        // RGB_565 uses 2 bytes per pixel, half of ARGB_8888, and drops alpha; EXACTLY_STRETCHED
        // scales the decoded image to the target view's size, stretching it if needed.
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        optionsBuilder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        DisplayImageOptions displayOptions = optionsBuilder.build();

        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
        // Priority 3 is below Java's normal priority of 5, so loader threads yield to
        // higher-priority threads.
        configBuilder.threadPriority(3);
        configBuilder.denyCacheImageMultipleSizesInMemory();
        PathBuilder.configure(configBuilder);
        // LIFO loads the most recently requested images first, such as the cells that just
        // scrolled into view.
        configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        configBuilder.defaultDisplayImageOptions(displayOptions);
        ImageLoaderConfiguration config = configBuilder.build();

        // Must run before any bind, because onBindViewHolder goes through the same
        // ImageLoader.getInstance() call.
        ImageLoader.getInstance().init(config);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself; the
        // parent is still passed so the layout's size parameters apply.
        return new ItemViewHolder(inflater.inflate(R.layout.traditional_suit_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ImageLoader.getInstance().displayImage("assets://background/" + this.items.get(position), viewHolder.imageView);
        // A new listener is made on every bind so it carries the current position; a recycled
        // view's old listener is replaced.
        viewHolder.itemView.setOnClickListener(new AssetClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor yields zero rows, so onBindViewHolder is never called
        // to index it.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // Found once per inflated cell, so binding does not search the view tree again.
            this.imageView = (ImageView) itemView.findViewById(R.id.clothitems);

        }
    }

    /**
     * A BitmapDrawable hands back the bitmap it already holds; any other drawable is painted at
     * its intrinsic size into a new ARGB_8888 bitmap. A drawable with no intrinsic size reports
     * -1, which createBitmap rejects with an exception.
     */
    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing, because a drawable's default bounds are empty and it
        // would paint nothing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
