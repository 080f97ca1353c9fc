package com.cyrelix.lib.android;

import android.os.AsyncTask;

import com.cyrelix.lib.core.JMLog;

/**
 * An AsyncTask without parameters or result: task2_InBackground runs on a worker thread, then
 * task9_InPostExecute runs on the UI thread with what it threw (null when it returned).
 */
public abstract class AsyncTask_Void
{
	private Throwable mThrowable = null;

	private final AsyncTask<Void, Void, Void> mTask = new AsyncTask<Void, Void, Void>()
	{
		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				task2_InBackground();
			}
			catch (Throwable e)
			{
				mThrowable = e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			task9_InPostExecute(mThrowable, false);
		}

		@Override
		protected void onCancelled(Void result)
		{
			task9_InPostExecute(mThrowable, true);
		}
	};

	public abstract void task2_InBackground() throws Throwable;

	/**
	 * Logs what the background step threw (reporting it is the subclass's choice); subclasses
	 * that override it call super.
	 */
	public void task9_InPostExecute(Throwable e, boolean pIsCancelled)
	{
		if (e != null)
			JMLog.e(JMLog.getStackTrace(e));
	}

	/**
	 * Runs on the shared pool, so several tasks can run at once.
	 */
	public void executeAsyncTask()
	{
		mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
