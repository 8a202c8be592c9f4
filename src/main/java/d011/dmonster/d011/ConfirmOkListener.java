/*
 * Gives the accepting answer for a JavaScript confirm dialog. A click calls confirm on the
 * JsResult stored by the constructor, so the page's pending confirm call returns true.
 */
package d011.dmonster.d011;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Button listener that confirms its captured JsResult whichever button index arrives, the same as
 * AlertOkListener.
 */
public class ConfirmOkListener implements DialogInterface.OnClickListener {
  public static transient volatile IncrementalChange $change;
  
  public static final long serialVersionUID = 0L;
  
  public final WebViewManager.MultiWebChromeClient multiWebChromeClient;
  
  /**
   * The pending dialog answer from WebView; the page script waits until confirm or cancel is
   * called on it.
   */
  public final JsResult result;
  
  public ConfirmOkListener(WebViewManager.MultiWebChromeClient multiWebChromeClient, JsResult result) {
    this.multiWebChromeClient = multiWebChromeClient;
    this.result = result;
    if ($change != null) {
      Object[] initArgs = (Object[])$change.access$dispatch("init$args.([Ld011/dmonster/d011/ConfirmOkListener;Ld011/dmonster/d011/WebViewManager$MultiWebChromeClient;Landroid/webkit/JsResult;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, multiWebChromeClient, result, new Object[0] });
      Object[] bodyArgs = (Object[])initArgs[0];
      bodyArgs[0] = this;
      $change.access$dispatch("init$body.(Ld011/dmonster/d011/ConfirmOkListener;Ld011/dmonster/d011/WebViewManager$MultiWebChromeClient;Landroid/webkit/JsResult;[Ljava/lang/Object;)V", bodyArgs);
    } 
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // A non-null hook takes over the whole click and returns before confirm, so the result is not
    // answered here; the int index is boxed into the argument array.
    if ($change != null) {
      $change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, dialog, new Integer(which) });
      return;
    } 
    this.result.confirm();
  }
}
