/*
 * RecyclerView adapter for ad banners. Each bind loads the item's image URL with Glide, attaches a
 * ProgressHideListener that hides the row's spinner once the image is ready, and sets an
 * AdItemClickListener that reports the tap and opens the ad. The click listeners read the items
 * list from this adapter by position when tapped, so they see whatever list the adapter holds at
 * that moment.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import app.AdItem;
import calletor.traditionalphotosuit.suiteditor.R;

public class AdsAdapter extends RecyclerView.Adapter {
    public Context context;
    public AdItem currentItem;
    public LayoutInflater inflater;
    public ArrayList<AdItem> items = new ArrayList<>();


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches inflate the same layout; they differ only in where the inflater comes
        // from.
        if (viewType != 0) {
            View adsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_itms, parent, false);
            return new AdViewHolder(adsView);
        }
        return new AdViewHolder(this.inflater.inflate(R.layout.ads_itms, parent, false));
    }


    public class AdViewHolder extends RecyclerView.ViewHolder {

        public ImageView adImage;
        public ProgressBar progressBar;

        public AdViewHolder(View view) {
            super(view);
            this.progressBar = view.findViewById(R.id.progressBar);
            this.adImage = view.findViewById(R.id.ads_singal_item);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdViewHolder agifViewHolder = (AdViewHolder) holder;
        // Overwritten on every bind, so currentItem holds the most recently bound row, not
        // necessarily a visible or tapped one.
        this.currentItem = items.get(position);
        RequestBuilder<Drawable> b = Glide.with(this.context).load(currentItem.image);
        b.listener(new ProgressHideListener(this, agifViewHolder));
        b.into(agifViewHolder.adImage);
        // The listener keeps the bind-time position; if the list changes without a rebind, a tap
        // uses whatever item is now at that index.
        agifViewHolder.itemView.setOnClickListener(new AdItemClickListener(this,position));
    }

    public AdsAdapter(Context context, ArrayList<AdItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }
}
