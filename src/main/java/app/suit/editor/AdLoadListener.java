package app.suit.editor;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import calletor.traditionalphotosuit.suiteditor.CustomInteristialAd;

/**
 * Image listener of the house interstitial; returning false lets Glide place the image or the
 * error drawable itself.
 */
public class AdLoadListener implements RequestListener<Drawable> {

    public AdLoadListener(CustomInteristialAd.LoadAdsTask task) {
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Glide then shows the error drawable, if one was set.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The drawable goes to the target unchanged.
        return false;
    }
}
