package app.adapter;

import android.view.View;

/**
 * Glide request listener that hides the holder's progress bar once the image is ready; the failure
 * callback leaves the spinner showing.
 */
public class ProgressHideListener implements a.d.a.s.e_2 {
    public final AdsAdapter.AdViewHolder adViewHolder;

    public ProgressHideListener(AdsAdapter newAdapter, AdsAdapter.AdViewHolder newAdViewHolder) {
        this.adViewHolder = newAdViewHolder;
    }

    @Override
    public boolean a(Object t, Object model, a.d.a.s.j.h_2 target, a.d.a.o.a_2 dataSource, boolean isFirstResource) {
        adViewHolder.progressBar.setVisibility(View.GONE);
        // Returning false lets the loader still place the resource into the target itself.
        return false;
    }

    @Override
    public boolean a(a.d.a.o.m.r e, Object model, a.d.a.s.j.h_2 target, boolean isFirstResource) {
        // Returning false keeps the default failure handling.
        return false;
    }
}
