/*
 * Answers a JavaScript confirm dialog with a refusal. On click it calls cancel on the JsResult
 * captured at construction, so the page's confirm call returns false and the script continues.
 */
package d011.dmonster.d011;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.android.tools.fd.runtime.IncrementalChange;

public class ConfirmCancelListener implements DialogInterface.OnClickListener {
  public static transient volatile IncrementalChange $change;
  
  public static final long serialVersionUID = 0L;
  
  public final WebViewManager.MultiWebChromeClient multiWebChromeClient;
  
  public final JsResult result;
  
  public ConfirmCancelListener(WebViewManager.MultiWebChromeClient multiWebChromeClient, JsResult result) {
    this.multiWebChromeClient = multiWebChromeClient;
    this.result = result;
    // The fields are assigned before the hook runs. The init$args call receives the constructor
    // arguments and returns an array whose first element is itself an array; this object is put at
    // index 0 of that inner array before it is passed to init$body.
    if ($change != null) {
      Object[] initArgs = (Object[])$change.access$dispatch("init$args.([Ld011/dmonster/d011/ConfirmCancelListener;Ld011/dmonster/d011/WebViewManager$MultiWebChromeClient;Landroid/webkit/JsResult;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, multiWebChromeClient, result, new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      $change.access$dispatch("init$body.(Ld011/dmonster/d011/ConfirmCancelListener;Ld011/dmonster/d011/WebViewManager$MultiWebChromeClient;Landroid/webkit/JsResult;[Ljava/lang/Object;)V", bodyArgs);
    } 
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    if ($change != null) {
      $change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, dialog, new Integer(which) });
      return;
    } 
    // Runs for any button index wired to this listener.
    this.result.cancel();
  }
}
