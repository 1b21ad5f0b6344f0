package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import calletor.traditionalphotosuit.suiteditor.R;

/**
 * Lists the general sticker images, which are loaded by file name from the sticker asset folder.
 */
public class StickerAdapter extends BaseAdapter {

    public ArrayList<String> items = new ArrayList<String>();

    public LayoutInflater inflater;

    public StickerAdapter(Context context, ArrayList<String> list) {
        // The list is stored by reference, so the caller and the adapter share a single list.
        this.items = list;
        // These options and this configuration are built again for every new adapter and are
        // passed to a shared instance.
        a.h.a.b.c_2.b_2 dio = new a.h.a.b.c_2.b_2();
        dio.h = true;
        dio.i = true;
        dio.a_5 = android.R.drawable.stat_sys_download;
        dio.b = android.R.drawable.ic_dialog_alert;
        dio.c = android.R.drawable.stat_notify_error;
        dio.m = true;
        dio.a(Bitmap.Config.RGB_565);
        dio.j = a.h.a.b.k.d_2.EXACTLY_STRETCHED;
        dio.a();

        a.h.a.b.e_2.b_2 configBuilder = new a.h.a.b.e_2.b_2(context);
        configBuilder.a(3);
        configBuilder.m = true;
        a.c.a.a.a_2.a(configBuilder);
        configBuilder.a(a.h.a.b.k.g_2.LIFO);
        configBuilder.w = null;
        a.h.a.b.e_2 configuration = configBuilder.a();

        a.h.a.b.d_2.a().a(configuration);

        // The inflater is required by getView; any other path that skipped this step would fail
        // when rows are drawn.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getItem(int i) {

        return items.get(i);
    }

    @Override
    public long getItemId(int i) {

        // The position serves as the id, so ids shift whenever items are inserted or removed.
        return i;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public class StickerViewHolder {
        public ImageView image;
    }

    /**
     * Rows are recycled through the tag-held holder, so the view lookup happens only once for each
     * inflated row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        StickerViewHolder holder;
        if (convertView == null) {
            holder = new StickerViewHolder();
            convertView = inflater.inflate(R.layout.suitsticker_item, null);
            holder.image = convertView.findViewById(R.id.stickeritem);
            convertView.setTag(holder);
        } else {
            holder = (StickerViewHolder) convertView.getTag();

        }

        a.h.a.b.d_2.a().a(a.c.a.a.a_2.a("assets://sticker/").append(items.get(position)).toString(), holder.image);
        return convertView;

    }
}
