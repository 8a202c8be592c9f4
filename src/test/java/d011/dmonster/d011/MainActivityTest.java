/*
 * Robolectric tests that start the app through its launcher intent. They check startup (page
 * loaded, JavaScript on, bridge registered, start banner logged), the back-key quit dialog, and
 * Logger output, including the static isLog switch. launch() is shared with WebViewManagerTest.
 */
package d011.dmonster.d011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as its launcher does: the activity that the manifest's launcher intent names. */
    static MainActivity launch() throws Exception {
        // Going through the package manager tests the manifest too: if its launcher names another
        // activity, the cast below fails.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("d011.dmonster.d011");
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through creation and resume, so WebViewManager has already
        // configured the WebView and loaded the page.
        return (MainActivity) Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = launch();

        assertEquals(AppData.URL, shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(activity.webView).getJavascriptInterface(AppData.WEB_APP_ID) instanceof WebJavascript);
        boolean banner = false;
        // Several entries may share this tag, so the test passes if any one message holds the
        // banner.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Logger> d011.dmonster.d011")) {
            banner |= item.msg.contains("d011.dmonster.d011\n       App Start");
        }
        assertTrue(banner);
    }

    @Test
    public void exit() throws Exception {
        MainActivity activity = launch();

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        // Cancel has no listener, so the dialog just closes and the activity stays running.
        WebViewManagerTest.click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(back);
        WebViewManagerTest.click(DialogInterface.BUTTON_POSITIVE);
        // Only finish and the move to the background are checked; these are the steps ExitListener
        // takes before it kills the process.
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void logging() throws Exception {
        MainActivity activity = launch();
        // Clearing drops the startup logs, so the value call below is the only entry.
        ShadowLog.clear();

        Logger.value(activity, "count", 3);
        assertEquals(1, ShadowLog.getLogs().size());
        ShadowLog.LogItem item = ShadowLog.getLogs().get(0);
        // The tag is the prefix plus the activity's simple class name, and the message is the
        // name, an arrow and the value.
        assertEquals("Logger> MainActivity", item.tag);
        assertEquals("count => 3", item.msg);
        assertEquals(Log.INFO, item.type);

        // With isLog off, neither an error nor the start banner is logged.
        Logger.isLog = false;
        ShadowLog.clear();
        try {
            Logger.err(activity, "silent", new IllegalStateException());
            Logger.appStart(activity);
            assertTrue(ShadowLog.getLogs().isEmpty());
        } finally {
            // isLog is static, so it is restored in finally; otherwise later tests in the same run
            // would see no logs.
            Logger.isLog = true;
        }
    }
}
