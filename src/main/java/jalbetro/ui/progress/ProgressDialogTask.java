/*
 * Runs the given runnables on a background thread and shows the helper's spinner dialog only if
 * the work outlasts a delay. The constructor reuses or creates the helper's shared dialog and sets
 * its message. onPreExecute queues the delayed show, runAll cancels that show after each runnable,
 * and finish dismisses the dialog and runs onDone.
 */
package jalbetro.ui.progress;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class ProgressDialogTask extends AsyncTask<Runnable, Void, Void> {

  private final ProgressDialogHelper helper;
  private final Runnable onDone;

  public ProgressDialogTask(ProgressDialogHelper helper, int stringId, Runnable onDone) {
    this.helper = helper;
    this.onDone = onDone;

    // The dialog is stored on the helper, so successive tasks share one dialog until clear()
    // resets it; only the message changes per task.
    if (ProgressDialogHelper.getDialog(helper) == null) {
      ProgressDialogHelper.setDialog(helper, createDialog());
    }

    ProgressDialogHelper.getDialog(helper).setMessage(ProgressDialogHelper.getActivity(helper).getText(stringId));
  }

  private ProgressDialog createDialog() {
    ProgressDialog ret = new ProgressDialog(ProgressDialogHelper.getActivity(helper));
    ret.setIndeterminate(true);
    ret.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    ret.setCanceledOnTouchOutside(false);
    ret.setCancelable(false);
    return ret;
  }

  @Override
  protected void onPreExecute() {
    // The dialog is only shown if the work takes longer than half a second.
    ProgressDialogHelper.getHandler(helper).postDelayed(ProgressDialogHelper.getShowDialogRunnable(helper), 500L);
  }

  @Override
  protected Void doInBackground(Runnable... runnables) {
    runAll(runnables);
    return null;
  }

  protected Void runAll(Runnable... runnables) {
    if (runnables != null) {
      for (int i = 0, size = runnables.length; i < size; i++) {
        try {
          Runnable runnable = runnables[i];
          runnable.run();
        } finally {
          // This sits in finally, so a pending show is cancelled even when a runnable throws. A
          // dialog that is already visible stays up until finish.
          ProgressDialogHelper.getHandler(helper).removeCallbacks(ProgressDialogHelper.getShowDialogRunnable(helper));
        }
      }
    }
    return null;
  }

  @Override
  protected void onPostExecute(Void ignore) {
    finish(ignore);
  }

  protected void finish(Void ignore) {
    // When the activity is finishing, this whole block is skipped, so neither the dismissal nor
    // onDone runs.
    if (!ProgressDialogHelper.getActivity(helper).isFinishing()) {
      if (ProgressDialogHelper.getDialog(helper) != null && ProgressDialogHelper.getDialog(helper).isShowing()) {
        ProgressDialogHelper.getDialog(helper).dismiss();
      }

      if (onDone != null) {
        onDone.run();
      }
    }
  }

}
