/*
 * Keeps one progress dialog per helper, created on first use, and runs work through
 * ProgressDialogTask. The task schedules showDialogRunnable on this helper's handler after a
 * delay, so quick work never shows the dialog. The package-level static accessors let the task
 * read and replace the helper's private state. clear() cancels a pending show and drops the
 * dialog, so the next execute builds a new one.
 */
package jalbetro.ui.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

public class ProgressDialogHelper {

  private ProgressDialog dialog;

  private Runnable showDialogRunnable = () ->
  {
    if (dialog != null) {
      dialog.show();
    }
  };

  private final Activity activity;
  private final Handler handler;

  static ProgressDialog getDialog(ProgressDialogHelper helper) {
    return helper.dialog;
  }

  static ProgressDialog setDialog(ProgressDialogHelper helper, ProgressDialog dialog) {
    helper.dialog = dialog;
    return dialog;
  }

  static Activity getActivity(ProgressDialogHelper helper) {
    return helper.activity;
  }

  static Runnable getShowDialogRunnable(ProgressDialogHelper helper) {
    return helper.showDialogRunnable;
  }

  static Handler getHandler(ProgressDialogHelper helper) {
    return helper.handler;
  }

  public ProgressDialogHelper(Activity activity) {
    this.activity = activity;
    // The no-argument Handler binds to the calling thread's looper, so the helper must be built on
    // a looper thread, normally the UI thread.
    this.handler = new Handler();
  }

  public void execute(Runnable task, Runnable onDone, int stringId) {
    new ProgressDialogTask(this, stringId, onDone).execute(task);
  }

  public void clear() {
    handler.removeCallbacks(showDialogRunnable);
    dialog = null;
  }

}
