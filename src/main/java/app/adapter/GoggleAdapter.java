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
 * Lists the goggle images, which are loaded by file name from the goggle asset folder.
 */
public class GoggleAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public ArrayList<String> items = new ArrayList<String>();


    public GoggleAdapter(Context context, ArrayList<String> list) {
        // The list is held by reference, not copied, so the caller's later changes show up after
        // notification.
        this.items = list;
        // The image options and configuration are rebuilt for every adapter instance and passed to
        // a shared instance.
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

        // The inflater is needed by getView, so it must exist before the first row is drawn.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getItem(int i) {

        return items.get(i);
    }

    @Override
    public long getItemId(int i) {

        // The position is used as the id, so ids stay valid only while the order does not change.
        return i;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public class GoggleViewHolder {
        public ImageView image;
    }

    /**
     * A recycled view brings its holder along in the tag, so only new rows call findViewById.
     */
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

        a.h.a.b.d_2.a().a(a.c.a.a.a_2.a("assets://goggle/").append(items.get(position)).toString(), holder.image);
        return convertView;

    }
}
