/*
 * Robolectric tests that call the installed chrome client's callbacks directly with JsResults
 * whose receiver records the answer. Each test then clicks a button on the latest dialog and
 * checks how the JsResult was resolved. newWindow drives onCreateWindow with a transport message,
 * as the WebView would. It checks that links in the pop-up leave through an ACTION_VIEW intent,
 * and that links in the main WebView stay inside it.
 */
package d011.dmonster.d011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewManagerTest {

    /** A JsResult whose receiver records a confirm. */
    private static class Answer implements JsResult.ResultReceiver {
        boolean confirmed;

        @Override
        public void onJsResultComplete(JsResult result) {
            // getResult() is true after confirm() and false after cancel(), so confirmed stays
            // false when the answer is Cancel.
            confirmed = result.getResult();
        }
    }

    static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A missing or already closed dialog fails here, before any button is pressed.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Clicks a button of the dialog that shows, and lets its listener run. */
    static void click(int button) {
        dialog().getButton(button).performClick();
        // The click only posts messages; the listener and the dismissal run when the main looper
        // is idled, so assertions after click see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alert() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();
        Answer answer = new Answer();

        // True means the app took over the alert instead of the WebView's default dialog.
        assertTrue(client.onJsAlert(activity.webView, AppData.URL, "Saved", new JsResult(answer)));
        // The page's message is shown unchanged as the dialog text.
        assertEquals("Saved", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(answer.confirmed);
    }

    @Test
    public void confirm() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();

        Answer ok = new Answer();
        assertTrue(client.onJsConfirm(activity.webView, AppData.URL, "Delete?", new JsResult(ok)));
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ok.confirmed);

        Answer cancel = new Answer();
        // The JsResult is kept so that its shadow can be asked whether cancel() was called.
        JsResult cancelled = new JsResult(cancel);
        assertTrue(client.onJsConfirm(activity.webView, AppData.URL, "Delete?", cancelled));
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(cancelled).wasCancelled());
        assertFalse(cancel.confirmed);
    }

    @Test
    public void newWindow() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();
        assertTrue(activity.webView.getSettings().supportMultipleWindows());
        assertTrue(activity.webView.getSettings().getJavaScriptCanOpenWindowsAutomatically());
        // The transport travels as the obj of a main-looper message, which is how onCreateWindow
        // expects to receive it.
        WebView.WebViewTransport transport = activity.webView.new WebViewTransport();
        Message message = new Handler(Looper.getMainLooper()).obtainMessage(0, transport);

        assertTrue(client.onCreateWindow(activity.webView, false, true, message));
        // onCreateWindow has put the pop-up WebView into the transport.
        WebView popup = transport.getWebView();
        // True means the pop-up did not load the URL itself; it started an intent instead.
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, "http://other.example/page"));

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.parse("http://other.example/page"), viewer.getData());
        // A link that no installed app can open is dropped.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, "unknown:page"));
        // The page's own navigation stays in the app's WebView.
        assertFalse(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, AppData.URL));
        // The last loaded URL is still the start page, because calling shouldOverrideUrlLoading
        // directly loads nothing.
        assertEquals(AppData.URL, shadowOf(activity.webView).getLastLoadedUrl());
    }
}
