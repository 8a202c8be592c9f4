/*
 * Dialog click handler that closes the app: it finishes the given MainActivity, moves its task to
 * the background, and then ends the current process.
 */
package d011.dmonster.d011;

import android.content.DialogInterface;

public class ExitListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ExitListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {

        activity.finish();
        activity.moveTaskToBack(true);    //현재 액티비티 백그라운드로 이동
        // Runs last because killing the process stops everything after it.
        android.os.Process.killProcess(android.os.Process.myPid());  //현재 프로세스 종료.
    }

    public static final long serialVersionUID = 0L;
}
