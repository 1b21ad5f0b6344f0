/*
 * Lists font file names and draws each row in its own font, loaded from the app assets. getView
 * recycles rows through a holder and builds each typeface from fontPath plus the entry's name. It
 * also stores that full path in the label's tag, so code holding the label can recover which font
 * the row shows.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import calletor.traditionalphotosuit.suiteditor.R;

public class FontAdapter extends ArrayAdapter {
    public Context context;
    public String[] fonts;
    public String fontPath;
    public int itemResId;

    public static class FontViewHolder {
        public TextView label;
    }

    public FontAdapter(Context context, int itemResourceId,
                       String[] objects, String fontPath) {
        super(context, itemResourceId, objects);
        this.itemResId = itemResourceId;
        this.context = context;
        this.fonts = objects;
        context.getAssets();
        this.fontPath = fontPath;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        FontViewHolder holder;

        if (view == null) {
            // This a new view we inflate the new layout
            LayoutInflater inflater = ((Activity) this.context)
                    .getLayoutInflater();
            view = inflater.inflate(this.itemResId, parent, false);
            holder = new FontViewHolder();

            // Gets the TextView from the ListView row
            holder.label = (TextView) view.findViewById(R.id.txtdemo);
            view.setTag(holder);
        } else {
            // View already exists, get the holder instance from the view
            holder = (FontViewHolder) view.getTag();
        }

        try {

            // A new Typeface is created on every bind. Example: fontPath "fonts/" and entry
            // "a.ttf" load "fonts/a.ttf". If that file is missing or unreadable the call throws,
            // and the catch leaves the label's earlier typeface in place.
            holder.label.setTypeface(Typeface.createFromAsset(this.context
                    .getAssets(), this.fontPath + this.fonts[position]));
            holder.label.setTag(this.fontPath + this.fonts[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
}
