package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import calletor.traditionalphotosuit.suiteditor.R;

/*
 * Adapter that shows the given images in a grid view
 */
public class GalleryAdapter extends BaseAdapter {

    public ArrayList<String> items = new ArrayList<String>();

    /**
     * The list of the adapter built last; each instance counts and reads its own items.
     */
    public static ArrayList<String> galleryItems = new ArrayList<String>();
    public LayoutInflater inflater;
    public Context context;

    /**
     * This constructor sets no inflater and no items, so an adapter built this way has no rows.
     */
    public GalleryAdapter(Context context) {
        this.context = context;
    }

    public GalleryAdapter(Context context, ArrayList<String> list) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        items = list;
        galleryItems = list;
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /*
     * holds the views of an item
     */
    public class GalleryViewHolder {
        public ImageView image;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        GalleryViewHolder holder;
        if (convertView == null) {
            holder = new GalleryViewHolder();
            convertView = inflater.inflate(R.layout.galleryadapteritemgrid,
                    null);
            holder.image = convertView.findViewById(R.id.item_List);
            convertView.setTag(holder);
        } else {
            holder = (GalleryViewHolder) convertView.getTag();

        }
        // Each row loads its image from the item string at that position, taken from this
        // instance's list.
        Glide.with(context).load(items.get(position)).into(holder.image);
        return convertView;
    }

}
