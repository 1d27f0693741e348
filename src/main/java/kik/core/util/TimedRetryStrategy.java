/*
 * Turns a retry request into a delayed event on a private single-thread scheduler. scheduleRetry
 * queues a task that waits getNextRetryInterval milliseconds, clears retryTask under the object's
 * lock and then fires the retry event. reset cancels a pending task. A non-null retryTask means a
 * retry is pending, and subclasses can override getNextRetryInterval to vary the delay.
 */
package kik.core.util;

import com.fenterex.events.Event;
import com.fenterex.events.Fireable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TimedRetryStrategy implements IRetryStrategy
{
	private Fireable<Void> retryFireable; 
	
	private ScheduledExecutorService scheduler;
	
	protected long _retryInterval;

	private volatile ScheduledFuture retryTask;
	
	public TimedRetryStrategy()
	{
		this(1000);
	}
	
	public TimedRetryStrategy(long retryInterval)
	{
	    scheduler = Executors.newScheduledThreadPool(1);

		_retryInterval = retryInterval;
		
		retryFireable = new Fireable<Void>(this);
	}
	
	@Override
	public synchronized boolean scheduleRetry() 
	{
		// Calling this again while a task is pending replaces the reference without cancelling the
		// earlier task, so both tasks later fire.
		retryTask = scheduler.schedule(new Runnable()
		{
			@Override
			public void run()
			{
				synchronized (TimedRetryStrategy.this)
				{
					// Cleared before firing, so listeners see no pending retry and can schedule
					// the next one from the handler.
					retryTask = null;
				}
				retryFireable.fire(null);
			}
		}, getNextRetryInterval(), TimeUnit.MILLISECONDS);

		return retryTask != null;
	}

	@Override
	public boolean isRetryScheduled()
	{		
		return retryTask != null;
	}

	@Override
	public synchronized void reset() 
	{
		
		if(retryTask != null)
		{
			retryTask.cancel(true);
			retryTask = null;
		}
	}

	@Override
	public Event<Void> strategyDidAdviseRetry() 
	{
		return retryFireable.getEvent();
	}
	
	protected long getNextRetryInterval()
	{
		return _retryInterval;
	}

}
