package calletor.traditionalphotosuit.suiteditor;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import calletor.traditionalphotosuit.suiteditor.activity.StartActivity;

/**
 * The start command (README): launches the launcher activity with the stand-ins and writes a
 * screenshot of the start screen to target/start-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.setUp();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Also waits for the first tile's image, so the screenshot shows a loaded tile rather than
        // an empty grid.
        Host.waitUntil(() -> activity.adRecyclerView.getChildCount() > 0
                && ((ImageView) activity.adRecyclerView.getChildAt(0).findViewById(R.id.ads_singal_item)).getDrawable() != null);
        // The output path can be set with -Dscreenshot. The default lies under target/.
        File png = new File(System.getProperty("screenshot", "target/start-screen.png"));
        Host.screenshot(activity, png);
        System.out.println("Start screen written to " + png.getAbsolutePath());
    }
}
