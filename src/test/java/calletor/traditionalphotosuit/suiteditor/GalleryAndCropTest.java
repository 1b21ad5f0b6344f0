/*
 * Robolectric tests that drive the gallery, crop, saved-image and My Work screens through their
 * views, then check the next started intent and the static AppState fields the screens use to pass
 * images and positions. Each test starts from Host.setUp and an empty AppState.bitmap, so an image
 * can only come from the screen under test. The helpers gallery, pick and idle run the main looper
 * after each action, so adapter updates and posted work finish before the assertions. The tests
 * also decode the sample files under MEDIA themselves and compare pixels with sameAs or getPixel.
 */
package calletor.traditionalphotosuit.suiteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.AppState;
import calletor.traditionalphotosuit.suiteditor.activity.CropActivity;
import calletor.traditionalphotosuit.suiteditor.activity.GalleryActivity;
import calletor.traditionalphotosuit.suiteditor.activity.PhotoEditingActivity;
import calletor.traditionalphotosuit.suiteditor.activity.SaveImageActivity;
import calletor.traditionalphotosuit.suiteditor.activity.StyleStickerActivity;
import calletor.traditionalphotosuit.suiteditor.activity.WoManSuitCreationActivity;
import calletor.traditionalphotosuit.suiteditor.activity.WoManSuitPagerActivity;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.ImageEffectActivity;
import stubs.MediaStoreStub;

/**
 * Jobs 4 (gallery), 5 (crop), 12 (saved-image screen) and 13 (My Work), and the gallery's counter
 * and error path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryAndCropTest {
    /**
     * A path relative to the working directory. It is the folder Host.setUp gives to
     * MediaStoreStub.root, so decode(MEDIA + name) reads the same file the gallery lists.
     */
    static final String MEDIA = "stubs/data/media/";

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        // AppState.bitmap is static and outlives a test, so a bitmap left by an earlier test could
        // otherwise satisfy a later sameAs check.
        AppState.bitmap = null;
    }

    static void idle() {
        // Runs the tasks already due on the main looper. Delayed work needs idleFor, as in the
        // rotate case.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static GalleryActivity gallery(String mode) {
        // The extra key is spelled "galary", as the activity reads it. Its value is the mode,
        // which the gallery passes on as the "crop" extra of the crop intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("galary", mode);
        // setup() runs create, start, resume and visible, so the lists are laid out and getChildAt
        // returns real rows.
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the album row, then the image at that position of the album's grid. */
    static void pick(GalleryActivity activity, int album, int image) {
        // The album row is clicked only while the grid is hidden. A second pick in the same
        // activity therefore goes straight to the open album's grid, as the counter test relies
        // on.
        if (activity.imageGrid.getVisibility() != View.VISIBLE) {
            activity.albumList.getChildAt(album).performClick();
            idle();
        }
        AdapterView<?> grid = activity.imageGrid;
        // getChildAt only returns laid-out rows, so the image index must be one that is visible in
        // the grid.
        grid.performItemClick(grid.getChildAt(image), image, image);
        idle();
    }

    static String text(GalleryActivity activity) {
        return activity.selectButton.getText().toString();
    }

    static Bitmap decode(String path) {
        return BitmapFactory.decodeFile(new File(path).getAbsolutePath());
    }

    /** The media store's albums; in each mode a picked image is loaded and cropping opens in that mode. */
    @Test
    public void galleryListsAlbumsAndDoneOpensCropWithThePick() {
        // Each row holds the mode, the album index, the image index within that album and the
        // expected file. For example, "suit", 0, 1 opens Camera and takes its second image,
        // photo2.png.
        String[][] cases = {{"suit", "0", "1", "Camera/photo2.png"}, {"edit", "1", "0", "Pictures/photo3.png"},
                {"muchh", "0", "0", "Camera/photo1.png"}};
        for (String[] c : cases) {
            GalleryActivity activity = gallery(c[0]);
            GalleryActivity.AlbumAdapter albums = (GalleryActivity.AlbumAdapter) activity.albumList.getAdapter();
            // The media root gives two albums, Camera and then Pictures. A third appears only when
            // a file is added to MediaStoreStub.inserted.
            assertEquals(2, albums.getCount());
            assertEquals("Camera", albums.albums.get(0).name);
            assertEquals("Pictures", albums.albums.get(1).name);
            pick(activity, Integer.parseInt(c[1]), Integer.parseInt(c[2]));
            // Camera holds two images and Pictures one, so the grid's count shows which album was
            // opened.
            assertEquals(c[1].equals("0") ? 2 : 1, activity.imageGrid.getAdapter().getCount());
            assertEquals(c[1].equals("0") ? "Camera" : "Pictures", activity.albumTitle.getText().toString());
            activity.selectButton.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(CropActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(c[0], next.getStringExtra("crop"));
            // The pick is decoded into AppState.bitmap before CropActivity starts. sameAs compares
            // pixels, so the loaded image must match the file exactly.
            assertTrue(c[3], decode(MEDIA + c[3]).sameAs(AppState.bitmap));
        }
    }

    /** Square + rotate, free size and square crop the photo and open the next screen by mode. */
    @Test
    public void cropCutsRotatesAndOpensTheScreenOfItsMode() {
        Bitmap photo = decode(MEDIA + "Camera/photo1.png");
        // The face and body pixels at column 160 of the upright photo. Later assertions look for
        // them to see where the crop moved them.
        int face = photo.getPixel(160, 110), body = photo.getPixel(160, 300);
        Object[][] cases = {{"suit", ImageEffectActivity.class}, {"edit", PhotoEditingActivity.class},
                {"muchh", StyleStickerActivity.class}};
        for (Object[] c : cases) {
            // Every case restarts from the uncropped photo, because each crop replaces
            // AppState.bitmap.
            AppState.bitmap = photo;
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("crop", (String) c[0]);
            CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
            // Square is chosen in every case. In edit mode freeSize follows it, which undoes the
            // square, so the photo comes out unchanged (checked below).
            crop.square.performClick();
            if (c[0].equals("edit")) {
                crop.freeSize.performClick();
            }
            if (c[0].equals("suit")) {
                crop.rotate.performClick();
                // Advances the main looper clock by 300 ms, so work the rotation posts with a
                // delay runs before Next is tapped.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            crop.nextbtn.performClick();
            Intent next = shadowOf(crop).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            Bitmap out = AppState.bitmap;
            if (c[0].equals("edit")) {
                assertTrue(photo.sameAs(out));
                continue;
            }
            // The photo is 320 wide and 400 high. A centred 320 square therefore drops (400 - 320)
            // / 2 = 40 rows at the top and the bottom.
            assertEquals(320, out.getWidth());
            assertEquals(320, out.getHeight());
            if (c[0].equals("suit")) {
                // Turned clockwise: the face is on the right, the body on the left.
                assertEquals(face, out.getPixel(249, 160));
                // A clockwise quarter turn moves a square pixel (x, y) to (319 - y, x). The face
                // at row 70 lands in column 249, and the body near row 260 moves to the left side.
                assertEquals(body, out.getPixel(50, 160));
            } else {
                // The centred square of the upright photo (rows 40 to 359).
                assertEquals(face, out.getPixel(160, 70));
                // The 40-row offset at work: photo pixel (5, 45) becomes output pixel (5, 5).
                assertEquals(photo.getPixel(5, 45), out.getPixel(5, 5));
                assertEquals(body, out.getPixel(160, 260));
            }
        }
    }

    /** The saved-image screen shows the bitmap the saving screen left in AppState.bitmap. */
    @Test
    public void savedImageScreenShowsTheSavedBitmap() {
        Bitmap saved = decode(MEDIA + "Pictures/photo3.png");
        AppState.bitmap = saved;
        SaveImageActivity activity = Robolectric.buildActivity(SaveImageActivity.class).setup().get();
        // The ImageView must hold a bitmap with the same pixels that were placed in
        // AppState.bitmap before the activity was built.
        assertTrue(saved.sameAs(((BitmapDrawable) activity.savedImage.getDrawable()).getBitmap()));
    }

    /** My Work lists the save folder's JPEGs; a tap opens the pager at that image. */
    @Test
    public void myWorkListsSavedImagesAndOpensThePagerAtTheTappedOne() throws Exception {
        // My Work reads the folder named by R.string.save_name under external storage, so the test
        // writes its files there.
        File folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.save_name));
        folder.mkdirs();
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            // There are three 40 by 30 images, each of one colour, so a single pixel tells which
            // file a page shows. JPEG may shift the colours, so the pager check compares against
            // the decoded file rather than against the constants.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(new File(folder, "work" + i + ".jpg"))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        // A gallery grid is opened first so the test can show that the My Work grid and the
        // gallery grid keep separate counts.
        GalleryActivity gallery = gallery("suit");
        pick(gallery, 0, 0);
        WoManSuitCreationActivity work = Robolectric.buildActivity(WoManSuitCreationActivity.class).setup().get();
        idle();
        AdapterView<?> grid = work.findViewById(R.id.mandreshwork);
        assertEquals(3, grid.getAdapter().getCount());
        // each grid counts its own images
        assertEquals(2, gallery.imageGrid.getAdapter().getCount());
        // Tapping position 2 stores 2 in AppState.selectedPosition and starts the pager.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent next = shadowOf(work).getNextStartedActivity();
        assertEquals(WoManSuitPagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, AppState.selectedPosition);
        // The adapter's items are file paths. The tapped file's decoded pixel is the value the
        // pager's page must show.
        int tapped = decode((String) grid.getAdapter().getItem(2)).getPixel(20, 15);

        // The pager is built from the started intent and opens at the stored position, so the
        // current item and the page checked are both index 2.
        WoManSuitPagerActivity pager = Robolectric.buildActivity(WoManSuitPagerActivity.class, next).setup().get();
        assertEquals(2, pager.viewPager.getCurrentItem());
        ImageView page = pager.images.get(pager.viewPager.getCurrentItem());
        assertEquals(tapped, ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(20, 15));
    }

    /**
     * The counter: a pick turns "0/1" to "done", a pick past it only toasts, removing the pick
     * returns to "0/1"; in suit mode select does nothing until the button reads "done".
     */
    @Test
    public void galleryCounterAndDoneLimit() {
        GalleryActivity activity = gallery("suit");
        String done = activity.getString(R.string.done);
        // "0/1" means no image picked out of the one allowed in suit mode.
        assertEquals("0/1", text(activity));
        pick(activity, 0, 0);
        assertEquals(done, text(activity));
        assertEquals(1, activity.photoGrid.getAdapter().getCount());

        // With one image already picked, a second pick only shows the toast. selectedPaths keeps
        // the first path.
        pick(activity, 0, 1);
        assertEquals("Can't select more than 1 image", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.selectedPaths.size());
        assertTrue(activity.selectedPaths.get(0).endsWith("photo1.png"));

        // The remove button lives inside the row of the picked-photos strip. Removing the pick
        // empties the strip and resets the counter.
        activity.photoGrid.getChildAt(0).findViewById(R.id.removebtn).performClick();
        idle();
        assertEquals("0/1", text(activity));
        assertEquals(0, activity.photoGrid.getAdapter().getCount());
        // While the button reads "0/1", select starts nothing in suit mode.
        activity.selectButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the pick is removed, a new one is accepted again, here photo2.
        pick(activity, 0, 1);
        assertEquals(done, text(activity));
        assertEquals(1, activity.photoGrid.getAdapter().getCount());
        assertTrue(activity.selectedPaths.get(0).endsWith("photo2.png"));
    }

    /**
     * A picked entry that is no image shows the import error on the gallery's window and starts no
     * crop, and OK closes the gallery; one that can't be opened closes the gallery and starts no
     * crop with the earlier photo.
     */
    @Test
    public void galleryImageThatCannotBeLoaded() throws Exception {
        // A temporary folder added to MediaStoreStub.inserted becomes a third album, at index 2
        // after Camera and Pictures.
        File broken = new File(Files.createTempDirectory("media").toFile(), "Broken");
        broken.mkdirs();
        File notImage = new File(broken, "note.jpg");
        // Plain text under a .jpg name, so the entry is listed but cannot be decoded.
        Files.write(notImage.toPath(), "not an image".getBytes());
        MediaStoreStub.inserted.add(notImage);
        GalleryActivity activity = gallery("suit");
        pick(activity, 2, 0);
        activity.selectButton.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // On the gallery's window: without its token a device refuses to show the dialog.
        assertEquals(activity.getWindow().getAttributes().token, dialog.getWindow().getAttributes().token);
        assertEquals(activity.getString(R.string.import_error), shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // OK on the error dialog finishes the gallery.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());

        // An earlier photo is left in AppState.bitmap to show that a failed load does not go on to
        // crop with it.
        AppState.bitmap = decode(MEDIA + "Camera/photo1.png");
        // The entry now points to a file that is never created, so opening it fails rather than
        // decoding it.
        MediaStoreStub.inserted.set(0, new File(broken, "gone.jpg"));
        GalleryActivity edit = gallery("edit");
        pick(edit, 2, 0);
        edit.selectButton.performClick();
        // No dialog step is run here: the select click alone finishes the gallery.
        assertTrue(edit.isFinishing());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }
}
