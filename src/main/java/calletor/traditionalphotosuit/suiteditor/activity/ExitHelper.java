package calletor.traditionalphotosuit.suiteditor.activity;

/**
 * Called when a screen is left by back; it has nothing to do, and it never ends the process.
 */
public class ExitHelper {

    public static void onExit() {
    }

    /**
     * Also empty: calling it leaves the process and its activities running.
     */
    public static void exitApp() {
    }
}
