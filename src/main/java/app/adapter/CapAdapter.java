/*
 * Supplies a list or grid widget with images from the cap asset folder, one row per file name in
 * the given list. The constructor sets caching, placeholder and scaling options, then initializes
 * the process-wide Universal Image Loader with them. getView reuses row views through a holder and
 * asks that loader to fill each ImageView asynchronously from the item's asset URI.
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

public class CapAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public ArrayList<String> items = new ArrayList<String>();

    public CapAdapter(Context context, ArrayList<String> list) {
        // The caller's list is held by reference, not copied, and must be non-null because
        // getCount and getItem read it directly.
        this.items = list;
        DisplayImageOptions.Builder dio = new DisplayImageOptions.Builder();
        dio.cacheInMemory(true);
        dio.cacheOnDisk(true);
        dio.showImageOnLoading(android.R.drawable.stat_sys_download);
        dio.showImageForEmptyUri(android.R.drawable.ic_dialog_alert);
        dio.showImageOnFail(android.R.drawable.stat_notify_error);
        dio.considerExifParams(true);
        // RGB_565 uses two bytes per pixel rather than four and drops the alpha channel.
        dio.bitmapConfig(Bitmap.Config.RGB_565);
        dio.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        DisplayImageOptions displayOptions = dio.build();

        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
        configBuilder.threadPriority(3);
        configBuilder.denyCacheImageMultipleSizesInMemory();
        PathBuilder.configure(configBuilder);
        // LIFO runs the most recent request first, so visible rows load ahead of ones that already
        // scrolled away.
        configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        configBuilder.defaultDisplayImageOptions(displayOptions);
        ImageLoaderConfiguration configuration = configBuilder.build();

        // The loader must be initialized before displayImage is called, which first happens in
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

    public class CapViewHolder {
        public ImageView image;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        CapViewHolder holder;
        if (convertView == null) {
            holder = new CapViewHolder();
            convertView = inflater.inflate(R.layout.suitsticker_item, null);
            holder.image = convertView.findViewById(R.id.stickeritem);
            convertView.setTag(holder);
        } else {
            holder = (CapViewHolder) convertView.getTag();

        }

        ImageLoader.getInstance().displayImage(PathBuilder.of("assets://cap/").append(items.get(position)).toString(), holder.image);
        return convertView;

    }
}
