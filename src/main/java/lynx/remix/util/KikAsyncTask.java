package lynx.remix.util;

import android.os.AsyncTask;

/** A background task of the app; executeWithThreadPool runs tasks side by side rather than one after another. */
public abstract class KikAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeWithThreadPool(Params... params) {
        return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }
}
