package com.cyrelix.lib.android.messanger;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;

/**
 * Sends one message without blocking the caller: start() sends it on a worker thread through the
 * application's sendJMM, which writes the reply (or the failure) into the same message, then hands
 * that message to the result listener, on the UI thread unless setReplyNotOnUIThread() was called.
 * The listener is called once, on success and on failure alike.
 */
public class JMMSender<T extends JMM>
{
	private static void log(String pLog)
	{
		JMLog.d("JMMSender] " + pLog);
	}

	private final T					mJMM;
	private final boolean			mReportException;
	private int						mTimeOut			= 60000;
	private int						mRetryCount			= 0;
	private String					mServer_Domain		= null;
	private String					mServer_IP			= null;
	private int						mServer_Port		= 0;
	private boolean					mReplyOnUIThread	= true;
	private OnJMMResultListener<T>	mListener			= null;

	/**
	 * @param pReportException whether an exception thrown by the result listener is reported
	 *            (JMLog.ex) or only logged.
	 */
	public JMMSender(T jmm, boolean pReportException)
	{
		mJMM = jmm;
		mReportException = pReportException;
	}

	public JMMSender<T> setTimeOut(int pTimeOut)
	{
		mTimeOut = pTimeOut;
		return this;
	}

	/**
	 * Handed on to the application's sendJMM, which decides whether it retries.
	 */
	public JMMSender<T> setRetryCount(int pRetryCount)
	{
		mRetryCount = pRetryCount;
		return this;
	}

	public JMMSender<T> setServer(String pServer_Domain, String pServer_IP, int pServer_Port)
	{
		mServer_Domain = pServer_Domain;
		mServer_IP = pServer_IP;
		mServer_Port = pServer_Port;
		return this;
	}

	public JMMSender<T> setReplyNotOnUIThread()
	{
		mReplyOnUIThread = false;
		return this;
	}

	public JMMSender<T> setResultListener(OnJMMResultListener<T> pListener)
	{
		mListener = pListener;
		return this;
	}

	public void start()
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				log("start " + mJMM.getClass().getSimpleName() + " " + mServer_Domain + ":" + mServer_Port);
				JMProject_AndroidApp.getApplication().sendJMM(mJMM, mServer_Domain, mServer_IP, mServer_Port, mTimeOut, mRetryCount);

				if (mReplyOnUIThread)
				{
					JMProject_AndroidApp.post(new Runnable()
					{
						@Override
						public void run()
						{
							reply();
						}
					});
				}
				else
				{
					reply();
				}
			}
		}, "JMMSender " + mJMM.getClass().getSimpleName()).start();
	}

	private void reply()
	{
		if (mListener == null)
			return;
		try
		{
			mListener.onResult(mJMM);
		}
		catch (Throwable e)
		{
			if (mReportException)
				JMLog.ex(e, mJMM.getClass().getSimpleName());
			else
				JMLog.e(JMLog.getStackTrace(e));
		}
	}
}
