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
 * Lists the hair images, which are loaded by file name from the hairsticker asset folder.
 */
public class HairAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public ArrayList<String> items = new ArrayList<String>();


    public HairAdapter(Context context, ArrayList<String> list) {
        // The caller's list is kept without a copy, so changes to it are shared.
        this.items = list;
        // These options and this configuration are built afresh per adapter and handed to a shared
        // instance.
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

        // getView depends on this inflater, so it must be assigned here in the constructor.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getItem(int i) {

        return items.get(i);
    }

    @Override
    public long getItemId(int i) {

        // The id is simply the position, so it is not stable when items move.
        return i;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public class HairViewHolder {
        public ImageView image;
    }

    /**
     * Rows are recycled through the holder kept in the view tag, which avoids repeated view
     * lookups.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        HairViewHolder holder;
        if (convertView == null) {
            holder = new HairViewHolder();
            convertView = inflater.inflate(R.layout.suitsticker_item, null);
            holder.image = convertView.findViewById(R.id.stickeritem);
            convertView.setTag(holder);
        } else {
            holder = (HairViewHolder) convertView.getTag();

        }

        a.h.a.b.d_2.a().a(a.c.a.a.a_2.a("assets://hairsticker/").append(items.get(position)).toString(), holder.image);
        return convertView;
    }
}
