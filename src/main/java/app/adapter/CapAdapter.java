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
 * Lists the cap images, which are loaded by file name from the cap asset folder.
 */
public class CapAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public ArrayList<String> items = new ArrayList<String>();

    public CapAdapter(Context context, ArrayList<String> list) {
        // The list is not copied, so any edits the caller makes to it are visible here.
        this.items = list;
        // The options and configuration are rebuilt and passed to a shared instance each time an
        // adapter is constructed.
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

        // getView inflates rows with this inflater, so it must be set during construction.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getItem(int i) {

        return items.get(i);
    }

    @Override
    public long getItemId(int i) {

        // The position is the id, so ids are not stable across changes to the list.
        return i;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public class CapViewHolder {
        public ImageView image;
    }

    /**
     * Recycled rows are matched to their holder through the view tag, so there is no repeated
     * lookup.
     */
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

        a.h.a.b.d_2.a().a(a.c.a.a.a_2.a("assets://cap/").append(items.get(position)).toString(), holder.image);
        return convertView;

    }
}
