/*
 * Application subclass that installs MultiDex as soon as its base context is attached, before
 * onCreate, so classes from secondary dex files can load.
 */
package calletor.traditionalphotosuit.suiteditor;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class MainSuitApplication extends Application {

    public MainSuitApplication() {
        String[] storeImages = {"bucket_id", "bucket_display_name", "_data"};
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
