/*
 * Binds downloadable background items to grid cells and fetches the full image when a cell is
 * tapped. Each bound cell loads its item's title through Glide as an image URL and gets an
 * AdapterItemClickListener. A tap runs BitmapDownloadTask: it shows a progress dialog, downloads
 * and decodes the URL on a worker thread, and then stores the bitmap in BitmapUtils.selectedBitmap
 * and calls the listener's onSelectionChanged.
 */
package app.background;

import common.image.BitmapUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import calletor.traditionalphotosuit.suiteditor.R;

public class BackgroundAdapter  extends RecyclerView.Adapter{



    public Context context;
    public BackgroundSelectionListener listener ;
    public ProgressDialog progressDialog;

    public ArrayList<BackgroundItem> items = new ArrayList<>();
    public LayoutInflater inflater;

    public BackgroundAdapter(Context context, BackgroundSelectionListener editor, ArrayList<BackgroundItem> bitmaps)
    {
        this.context = context;
        // This keeps the caller's list itself, not a copy, so the response listeners' edits to
        // that list show up here once the adapter is notified.
        items = bitmaps;
        listener = editor;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount()
    {
        // A null list counts as empty.
        if (items != null)
        {
            return items.size();
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
        // BitmapUtils.selectedItem is overwritten on every bind, so it holds the most recently
        // bound item, not the tapped one.
        BitmapUtils.selectedItem = items.get(position);

        // Glide first shows a tenth-size thumbnail, center-cropped. The launcher icon appears
        // while loading and on failure, and results are cached both in memory and on disk.
        Glide.with(context)
                .load(BitmapUtils.selectedItem.getTitle())
                .thumbnail(0.1f).centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.imageView);


        // The new listener captures this bind's position and replaces the holder's previous
        // listener whenever the holder is rebound.
        viewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        return new BackgroundViewHolder(inflater.inflate(R.layout.back_itemlayout, viewGroup, false));
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView imageView;

        public BackgroundViewHolder(View view)
        {
            super(view);

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);


            imageView = view.findViewById(R.id.customeimageview);


        }
    }

    public class BitmapDownloadTask  extends AsyncTask {

        public BitmapDownloadTask(AdapterItemClickListener backAdapteritemclicklistener)
        {

        }
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            // This runs on the main thread before the download and builds the dialog from the
            // adapter's context, which therefore has to be able to show a dialog.
            BackgroundAdapter.this.progressDialog = new ProgressDialog(BackgroundAdapter.this.context);
            BackgroundAdapter.this.progressDialog.setTitle("Background Downloading...");
            BackgroundAdapter.this.progressDialog.setMessage("Please Wait...");
            BackgroundAdapter.this.progressDialog.setIndeterminate(false);
            BackgroundAdapter.this.progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] objArr)
        {
            HttpURLConnection httpURLConnection = null;
            // The first execute argument is the image URL. The bitmap stays null after any
            // IOException or when BitmapFactory cannot decode the stream.
            String str = (String) objArr[0];
            Bitmap bitmap = null ;
            try
            {
                httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                try (InputStream in = httpURLConnection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }

            catch (IOException ignored) {

            }
            finally
            {
                if (httpURLConnection != null) {
                    // Once a connection object exists, it is disconnected on both success and
                    // failure.
                    httpURLConnection.disconnect();
                }
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Object obj)
        {
            Bitmap bitmap = (Bitmap) obj;
            super.onPostExecute(bitmap);
            if (BackgroundAdapter.this.progressDialog != null && BackgroundAdapter.this.progressDialog.isShowing())
            {
                BackgroundAdapter.this.progressDialog.dismiss();
            }
            // A failed download keeps the current background and says so.
            if (bitmap == null) {
                Toast.makeText(BackgroundAdapter.this.context, "Background could not be downloaded", Toast.LENGTH_SHORT).show();
                return;
            }
            // The bitmap is published through the shared static field before the listener is told,
            // because the listener reads it from there.
            BitmapUtils.selectedBitmap = bitmap;
            BackgroundAdapter.this.listener.onSelectionChanged();
        }
    }
}
