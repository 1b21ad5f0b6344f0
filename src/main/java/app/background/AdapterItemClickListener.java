/*
 * Handles a tap on one grid cell of a BackgroundAdapter: the cell's title, which is an image URL,
 * becomes BitmapUtils.selectedUrl and is downloaded by the adapter's BitmapDownloadTask.
 */
package app.background;

import common.image.BitmapUtils;

import android.view.View;

public class AdapterItemClickListener implements View.OnClickListener
{

    public final BackgroundAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v)
    {
        BitmapUtils.selectedUrl = adapter.items.get(position).title;

        adapter.new BitmapDownloadTask(null).execute(new String[]{BitmapUtils.selectedUrl});
    }

    public AdapterItemClickListener(BackgroundAdapter backgroundAdapter, int position)
    {
        adapter = backgroundAdapter;
        this.position = position;
    }
}
