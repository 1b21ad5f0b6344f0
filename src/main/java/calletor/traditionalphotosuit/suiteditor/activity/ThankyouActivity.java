/*
 * Shows the thank-you layout with the shared status-bar styling, then schedules
 * ThankyouCloseRunnable, which is given this activity, to run once after a delay.
 */
package calletor.traditionalphotosuit.suiteditor.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.events.ThankyouCloseRunnable;

import calletor.traditionalphotosuit.suiteditor.R;

/**
 * Thanks the user, then closes the app after a short delay.
 */
public class ThankyouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decor = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_thankyou);
        // A Handler made without a Looper binds to the calling thread's looper, here the main
        // thread, so the runnable runs on the UI thread 2000 ms later.
        new Handler().postDelayed(new ThankyouCloseRunnable(this), 2000);
    }
}
