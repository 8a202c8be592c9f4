/*
 * Turns on JavaScript and pop-up windows for the activity's WebView and installs three things: a
 * plain WebViewClient, a MultiWebChromeClient and a WebJavascript bridge under AppData.WEB_APP_ID.
 * It then loads AppData.URL. The chrome client answers alert() with an OK dialog and confirm()
 * with an OK/Cancel dialog, and each button's listener resolves the JsResult. A window opened by
 * the page gets its own WebView, whose ExternalLinkClient sends every link to an outside viewer.
 */
package d011.dmonster.d011;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets the activity's WebView up and loads AppData.URL.
 */
public class WebViewManager {

    public final Activity activity;

    public WebViewManager(Activity activity, WebView webView) {
        this.activity = activity;

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Without these two, a page's window.open() never reaches onCreateWindow.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // A plain WebViewClient keeps the page's own navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new MultiWebChromeClient(this));
        webView.addJavascriptInterface(new WebJavascript(activity), AppData.WEB_APP_ID);
        // Loading comes last, so the first page already has the clients and the bridge in place.
        webView.loadUrl(AppData.URL);
    }

    /**
     * Answers the page's alert() and confirm() with native dialogs, and hands links opened in a new
     * window to an outside viewer.
     */
    public static class MultiWebChromeClient extends WebChromeClient {

        public final WebViewManager webViewManager;

        public MultiWebChromeClient(WebViewManager webViewManager) {
            this.webViewManager = webViewManager;
        }

        /** Only its buttons close it, so the page's JsResult is always answered. */
        private AlertDialog.Builder pageDialog(String message) {
            return new AlertDialog.Builder(webViewManager.activity).setMessage(message).setCancelable(false);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            pageDialog(message)
                    .setPositiveButton(android.R.string.ok, new AlertOkListener(this, result))
                    .show();
            // Returning true tells the WebView that this dialog will answer the JsResult, so its
            // own dialog is not shown.
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            pageDialog(message)
                    .setPositiveButton(android.R.string.ok, new ConfirmOkListener(this, result))
                    .setNegativeButton(android.R.string.cancel, new ConfirmCancelListener(this, result))
                    .show();
            // Both buttons get listeners that resolve the same JsResult, and the dialog cannot be
            // cancelled, so the script always gets an answer.
            return true;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The pop-up is a separate WebView tied to the activity, not the main one, so its
            // links can be routed differently.
            WebView newWebView = new WebView(webViewManager.activity);
            newWebView.setWebViewClient(new ExternalLinkClient(this));
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
            // The WebView passes a transport in resultMsg; the new WebView must be set into it
            // before the message is sent back, or the window does not open.
            resultMsg.sendToTarget();
            return true;
        }
    }
}
