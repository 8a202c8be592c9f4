package d011.dmonster.d011;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Routes every navigation out of the WebView. It reaches the activity through the
 * MultiWebChromeClient's webViewManager.
 */
public class ExternalLinkClient extends WebViewClient {
  public static transient volatile IncrementalChange $change;
  
  public static final long serialVersionUID = 0L;
  
  public final WebViewManager.MultiWebChromeClient multiWebChromeClient;
  
  public ExternalLinkClient(WebViewManager.MultiWebChromeClient multiWebChromeClient) {
    this.multiWebChromeClient = multiWebChromeClient;
    // With an IncrementalChange installed, construction goes through it: init$args returns the
    // arguments, slot 0 becomes this, then init$body runs.
    if ($change != null) {
      Object[] initArgs = (Object[])$change.access$dispatch("init$args.([Ld011/dmonster/d011/ExternalLinkClient;Ld011/dmonster/d011/WebViewManager$MultiWebChromeClient;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, multiWebChromeClient, new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      $change.access$dispatch("init$body.(Ld011/dmonster/d011/ExternalLinkClient;Ld011/dmonster/d011/WebViewManager$MultiWebChromeClient;[Ljava/lang/Object;)V", bodyArgs);
    } 
  }
  
  // Every link is handed to an external viewer instead of loading in the WebView.
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if ($change != null) {
      return ((Boolean)$change.access$dispatch("shouldOverrideUrlLoading.(Landroid/webkit/WebView;Ljava/lang/String;)Z", new Object[] { this, view, url })).booleanValue();
    } 
    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
    browserIntent.setData(Uri.parse(url));
    // A link that no installed app can handle is dropped.
    try {
      this.multiWebChromeClient.webViewManager.activity.startActivity(browserIntent);
    } catch (ActivityNotFoundException e) {
    }
    // True stops the WebView from loading the URL itself.
    return true;
  }
}
