/*
 * Glide listener that hides an ad row's progress spinner once its image is ready; if the load
 * fails, the spinner is left as it is.
 */
package app.adapter;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ProgressHideListener implements RequestListener {
    public final AdsAdapter.AdViewHolder adViewHolder;

    public ProgressHideListener(AdsAdapter newAdapter, AdsAdapter.AdViewHolder newAdViewHolder) {
        this.adViewHolder = newAdViewHolder;
    }

    @Override
    public boolean onResourceReady(Object t, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        adViewHolder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on and put the image into the target view itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, which applies the request's error
        // drawable if one is set.
        return false;
    }
}
