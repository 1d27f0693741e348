/*
 * Builds a single-thread executor with an unbounded queue; when allowCoreThreadTimeOut is true,
 * the lone thread exits after one idle second and is recreated for the next task.
 */
package lynx.remix.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorUtils {
  public static ExecutorService newSingleThreadExecutor(boolean allowCoreThreadTimeOut) {
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    threadPoolExecutor.allowCoreThreadTimeOut(allowCoreThreadTimeOut);
    return threadPoolExecutor;
  }
}
