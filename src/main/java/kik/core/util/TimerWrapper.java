/*
 * Wraps each TimerTask in a TaskWrapper before handing it to one java.util.Timer. It returns the
 * wrapper, which callers cancel, and getTask recovers the original task. inst() gives a shared
 * object made at class load, and each constructor call starts another Timer thread.
 */
package kik.core.util;

import java.util.Timer;
import java.util.TimerTask;

public class TimerWrapper {
    
    public static final String TIMER_TASK_EXECUTED = "TimerWrapper.TIMER_TASK_EXECUTED"; 

    public class TaskWrapper extends TimerTask 
    {
        private TimerTask _wrapped;
        
        public TaskWrapper(TimerTask tt) {
            _wrapped = tt;
        }
        
        @Override
        public void run() 
        {
            // The timer schedules the wrapper, never the caller's task, so the same TimerTask can
            // be passed in repeatedly even though Timer rejects a task scheduled twice.
            _wrapped.run();
        }
        
        public TimerTask getTask() {
            return _wrapped;
        }
    }

    private Timer _timer;
    private static TimerWrapper _instance = new TimerWrapper();

    public static TimerWrapper inst() {
        return _instance;
    }
    
    public TimerWrapper() {
        _timer = new Timer();
    }

    public TaskWrapper schedule(TimerTask tt, long when) {
        TaskWrapper wtt = new TaskWrapper(tt);
        _timer.schedule(wtt, when);
        return wtt;
    }

    public TaskWrapper schedule(TimerTask tt, long when, long interval) {
        TaskWrapper wtt = new TaskWrapper(tt);
        _timer.schedule(wtt, when, interval);
        return wtt;
    }

    public TimerTask scheduleAtFixedRate(TimerTask tt, long when, long interval) {
        TaskWrapper wtt = new TaskWrapper(tt);
        _timer.scheduleAtFixedRate(wtt, when, interval);
        return (TimerTask)wtt;
    }
}
