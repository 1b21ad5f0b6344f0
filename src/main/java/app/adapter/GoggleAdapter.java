/*
 * Feeds a list or grid widget with images from the goggle asset folder, one row per file name in
 * the caller's list. The constructor builds display and loader options and initializes the shared
 * Universal Image Loader singleton. getView then recycles row views through a holder and hands
 * each ImageView and asset URI to that singleton, which loads the image asynchronously.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import app.common.text.util.PathBuilder;
import calletor.traditionalphotosuit.suiteditor.R;

public class GoggleAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public ArrayList<String> items = new ArrayList<String>();


    public GoggleAdapter(Context context, ArrayList<String> list) {
        // Keeps the caller's list itself, not a copy, so later edits show once the widget re-reads
        // it; a null list makes getCount throw.
        this.items = list;
        DisplayImageOptions.Builder dio = new DisplayImageOptions.Builder();
        dio.cacheInMemory(true);
        dio.cacheOnDisk(true);
        dio.showImageOnLoading(android.R.drawable.stat_sys_download);
        dio.showImageForEmptyUri(android.R.drawable.ic_dialog_alert);
        dio.showImageOnFail(android.R.drawable.stat_notify_error);
        dio.considerExifParams(true);
        // RGB_565 stores two bytes per pixel instead of four and has no alpha channel.
        dio.bitmapConfig(Bitmap.Config.RGB_565);
        dio.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        DisplayImageOptions displayOptions = dio.build();

        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
        configBuilder.threadPriority(3);
        configBuilder.denyCacheImageMultipleSizesInMemory();
        PathBuilder.configure(configBuilder);
        // LIFO serves the newest request first, so rows just scrolled into view load before ones
        // queued earlier.
        configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        configBuilder.defaultDisplayImageOptions(displayOptions);
        ImageLoaderConfiguration configuration = configBuilder.build();

        // displayImage needs an initialized loader, so this must run before the widget first calls
        // getView.
        ImageLoader.getInstance().init(configuration);

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getItem(int i) {

        return items.get(i);
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public class GoggleViewHolder {
        public ImageView image;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        GoggleViewHolder holder;
        if (convertView == null) {
            holder = new GoggleViewHolder();
            convertView = inflater.inflate(R.layout.suitsticker_item, null);
            holder.image = convertView.findViewById(R.id.stickeritem);
            convertView.setTag(holder);
        } else {
            holder = (GoggleViewHolder) convertView.getTag();

        }

        ImageLoader.getInstance().displayImage(PathBuilder.of("assets://goggle/").append(items.get(position)).toString(), holder.image);
        return convertView;

    }
}
