/*
 * Handles a tap on a bundled background. It opens the tapped file from the app's background asset
 * folder, converts it through the adapter's toBitmap into BitmapUtils.selectedBitmap, and then
 * notifies the adapter's listener.
 */
package app.background;

import common.image.BitmapUtils;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class AssetClickListener implements View.OnClickListener
{

    public final AssetBackgroundAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view)
    {
        String fileName = adapter.items.get(position);
        try (InputStream in = adapter.context.getAssets().open("background/" + fileName.replace("assets://background/", "")))
        {
            Drawable drawable = Drawable.createFromStream(in, null);
            BitmapUtils.selectedBitmap = adapter.toBitmap(drawable);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // This also runs after an IOException, so the listener then sees the previous
        // selectedBitmap.
        adapter.listener.onSelectionChanged();
    }

    public AssetClickListener(AssetBackgroundAdapter backAdapter, int position)
    {
        adapter = backAdapter;
        this.position = position;
    }
}
