/*
 * Lets a progress dialog take a progress value and report cancellation.
 */
package kr.co.lorbemex.ui.dialog;

public interface DialogProgressInterface
{
	public void setProgress(int pProgress);
	public boolean isCanceled();
}
