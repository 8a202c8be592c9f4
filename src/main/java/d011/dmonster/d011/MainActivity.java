/*
 * Builds a WebView as the whole content view and hands it to WebViewManager, which sets it up and
 * loads the page. The back key opens a quit dialog: OK runs ExitListener, while Cancel only closes
 * the dialog.
 */
package d011.dmonster.d011;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

/**
 * The start: shows AppData.URL in a WebView and asks before it quits on the back key.
 */
public class MainActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.appStart(this);

        webView = new WebView(this);
        setContentView(webView);
        // The manager is not stored here; the chrome client it installs on the WebView keeps a
        // reference to it.
        new WebViewManager(this, webView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key other than back keeps the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        new AlertDialog.Builder(this)
                .setMessage("Quit the app?")
                .setPositiveButton(android.R.string.ok, new ExitListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Returning true consumes the back key, so only the dialog's OK button leaves the app.
        return true;
    }
}
