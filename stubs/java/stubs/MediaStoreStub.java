/*
 * Lists image files under a folder tree as media-store rows whose ids are positions in that list,
 * which is rebuilt on every call.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the device's media store (authority "media"), which Robolectric lacks: the start
 * and the tests register it for MediaStore's authority. It lists the image files of {@link #root}
 * as images, one bucket per folder (columns _id, _data, bucket_id, bucket_display_name,
 * _display_name, mime_type), answers a selection of the form "column = ?" (joined by AND), and
 * opens an image by its content Uri. A row inserted with _data is added to the list.
 */
public class MediaStoreStub extends ContentProvider {
    public static File root;
    public static final String[] COLUMNS = {"_id", "_data", "bucket_id", "bucket_display_name", "_display_name", "mime_type"};
    public static final List<File> inserted = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    public List<File> images() {
        List<File> images = new ArrayList<>();
        File[] folders = root == null ? null : root.listFiles(File::isDirectory);
        if (folders != null) {
            Arrays.sort(folders);
            for (File folder : folders) {
                File[] files = folder.listFiles((dir, name) -> name.matches("(?i).*\\.(png|jpe?g|webp)"));
                Arrays.sort(files);
                images.addAll(Arrays.asList(files));
            }
        }
        images.addAll(inserted);
        return images;
    }

    public Object[] row(List<File> images, int index) {
        File file = images.get(index);
        File folder = file.getParentFile();
        String name = file.getName().toLowerCase();
        return new Object[]{index + 1, file.getAbsolutePath(), folder.getAbsolutePath().hashCode(), folder.getName(), file.getName(),
                name.endsWith(".png") ? "image/png" : name.endsWith(".webp") ? "image/webp" : "image/jpeg"};
    }

    /**
     * sortOrder is ignored and rows keep list order, whereas the real media store sorts by it.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        List<File> images = images();
        long id = uri.getPathSegments().isEmpty() ? -1 : parseId(uri.getLastPathSegment());
        for (int i = 0; i < images.size(); i++) {
            Object[] row = row(images, i);
            if ((id < 0 || id == i + 1) && matches(row, selection, selectionArgs)) {
                Object[] values = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    int index = Arrays.asList(COLUMNS).indexOf(columns[c]);
                    values[c] = index < 0 ? null : row[index];
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    public static long parseId(String segment) {
        return segment.matches("\\d+") ? Long.parseLong(segment) : -1;
    }

    /**
     * Only "column = ?" terms joined by AND are understood; any other selection matches nothing.
     */
    public static boolean matches(Object[] row, String selection, String[] args) {
        if (selection == null || selection.trim().isEmpty()) {
            return true;
        }
        String[] terms = selection.split("(?i)\\s+and\\s+");
        for (int t = 0; t < terms.length; t++) {
            String[] parts = terms[t].split("=");
            int index = Arrays.asList(COLUMNS).indexOf(parts[0].trim());
            if (parts.length != 2 || !parts[1].trim().equals("?") || index < 0 || args == null || t >= args.length
                    || !String.valueOf(row[index]).equals(args[t])) {
                return false;
            }
        }
        return true;
    }

    /**
     * The mode is ignored and files open read-only, whereas the real media store can open an image
     * for writing.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> images = images();
        int index = (int) ContentUris.parseId(uri) - 1;
        if (index < 0 || index >= images.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(images.get(index), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        inserted.add(new File(values.getAsString("_data")));
        return ContentUris.withAppendedId(uri, images().size());
    }

    /**
     * Deletes nothing and returns 0, unlike the real media store, which removes matching rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Likewise changes nothing and returns 0.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
