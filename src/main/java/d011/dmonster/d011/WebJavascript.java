/*
 * Stores the Activity passed to its constructor in a public field.
 */
package d011.dmonster.d011;

import android.app.Activity;

public class WebJavascript {

    public Activity activity;

    public WebJavascript(Activity activity) {
        this.activity = activity;
    }
}
