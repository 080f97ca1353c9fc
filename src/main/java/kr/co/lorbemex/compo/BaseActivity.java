package kr.co.lorbemex.compo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.androidquery.AQuery;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;

import kr.co.lorbemex.ResourceManager;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.ui.dialog.specific.EveryShotProgress;

/**
 * The app's activities: the shared ResourceManager, an AQuery, a loading dialog, and screens as a
 * stack of fragments.
 * <p>
 * Every pushFragment goes on the back stack, also the activity's first one (AIntro finishes on
 * back when the stack holds one entry; the recorders pop the song picker they pushed). With add
 * (the boolean true) the new fragment covers the container's and hides the one given, or else the
 * one on top, which comes back on pop; otherwise it replaces the fragments of its container. The
 * first fragment is the activity's own content, so popFragment never pops it: it says false, and
 * the activity decides (APushMain finishes).
 */
public class BaseActivity extends FragmentActivity {

	static void log(String pLog) {
		JMLog.e("BaseActivity] " + pLog);
	}

	public enum FragmentAnimationType {
		SlidInOut,
		SlidUpDown,
	}

	protected ResourceManager	resManager;
	protected AQuery			aQuery;
	private Dialog				mLoading	= null;
	private int					mPushCount	= 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getResManager();
		aQuery = new AQuery(this);
	}

	public ResourceManager getResManager() {
		if (resManager == null)
			resManager = ResourceManager.getInstance(getApplicationContext());
		return resManager;
	}

	//========================================================================
	// Fragments
	//========================================================================
	public void pushFragment(BaseFrag pFrag, int pContainerID, String pTag) {
		pushFragment(pFrag, null, pContainerID, pTag, false, null, null);
	}

	public void pushFragment(BaseFrag pFrag, Bundle pArgs, int pContainerID, String pTag) {
		pushFragment(pFrag, pArgs, pContainerID, pTag, false, null, null);
	}

	public void pushFragment(BaseFrag pFrag, int pContainerID, String pTag, boolean pIsAdd) {
		pushFragment(pFrag, null, pContainerID, pTag, pIsAdd, null, null);
	}

	public void pushFragment(BaseFrag pFrag, Bundle pArgs, int pContainerID, String pTag, boolean pIsAdd) {
		pushFragment(pFrag, pArgs, pContainerID, pTag, pIsAdd, null, null);
	}

	public void pushFragment(BaseFrag pFrag, Bundle pArgs, int pContainerID, String pTag, FragmentAnimationType pAnimation) {
		pushFragment(pFrag, pArgs, pContainerID, pTag, false, pAnimation, null);
	}

	public void pushFragment(BaseFrag pFrag, Bundle pArgs, int pContainerID, String pTag, boolean pIsAdd, FragmentAnimationType pAnimation) {
		pushFragment(pFrag, pArgs, pContainerID, pTag, pIsAdd, pAnimation, null);
	}

	/**
	 * Shows pFrag in pContainerID and puts it on the back stack. pArgs become its arguments (added
	 * to those it has) and go to its updateData, also when null.
	 *
	 * @param pIsAdd     add over the container's fragments, hiding pHideFrag (or, when null, the
	 *                   fragment on top); else replace them
	 * @param pAnimation slide of the new fragment in and out, null for none
	 */
	public void pushFragment(BaseFrag pFrag, Bundle pArgs, int pContainerID, String pTag, boolean pIsAdd, FragmentAnimationType pAnimation, BaseFrag pHideFrag) {
		log("pushFragment " + pFrag.getClass().getSimpleName() + " tag:" + pTag + " add:" + pIsAdd + " stack:" + getFragStackCount());
		if (pArgs != null) {
			if (pFrag.getArguments() == null)
				pFrag.setArguments(pArgs);
			else
				pFrag.getArguments().putAll(pArgs);
		}
		pFrag.updateData(pArgs);

		FragmentTransaction lFT = getSupportFragmentManager().beginTransaction();
		if (pAnimation == FragmentAnimationType.SlidInOut)
			lFT.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_left_in_pop, R.anim.slide_left_out_pop);
		else if (pAnimation == FragmentAnimationType.SlidUpDown)
			lFT.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_in_pop, R.anim.slide_up_out_pop);

		// The entry's name is unique and is also the fragment's tag, so the top entry leads to its
		// fragment (getCurFragment).
		String lName = pTag + "#" + (++mPushCount);
		if (pIsAdd) {
			BaseFrag lHide = pHideFrag != null ? pHideFrag : getShowingFrag();
			if (lHide != null && lHide != pFrag && lHide.isAdded())
				lFT.hide(lHide);
			lFT.add(pContainerID, pFrag, lName);
		} else {
			lFT.replace(pContainerID, pFrag, lName);
		}
		lFT.addToBackStack(lName);
		lFT.commitAllowingStateLoss();
	}

	/**
	 * Pops the top fragment unless it is the only one.
	 *
	 * @return whether one was popped
	 */
	public boolean popFragment() {
		if (getFragStackCount() <= 1)
			return false;
		getSupportFragmentManager().popBackStack();
		return true;
	}

	public int getFragStackCount() {
		return getSupportFragmentManager().getBackStackEntryCount();
	}

	/**
	 * The fragment of the top back-stack entry; null when the stack is empty.
	 */
	public Fragment getCurFragment() {
		FragmentManager lFM = getSupportFragmentManager();
		int lCount = lFM.getBackStackEntryCount();
		return lCount == 0 ? null : lFM.findFragmentByTag(lFM.getBackStackEntryAt(lCount - 1).getName());
	}

	/**
	 * The fragment on top while it is on screen (added and not hidden), else null.
	 */
	public BaseFrag getShowingFrag() {
		Fragment lFrag = getCurFragment();
		return lFrag instanceof BaseFrag && lFrag.isAdded() && !lFrag.isHidden() ? (BaseFrag) lFrag : null;
	}

	//========================================================================
	// Loading and toasts
	//========================================================================
	public void showLoading() {
		showLoading(new EveryShotProgress(this));
	}

	/**
	 * With a message: a progress dialog that shows it.
	 */
	public void showLoading(String pMessage) {
		ProgressDialog lDialog = new ProgressDialog(this);
		lDialog.setMessage(pMessage);
		showLoading(lDialog);
	}

	private void showLoading(Dialog pDialog) {
		removeLoading();
		if (isFinishing())
			return;
		mLoading = pDialog;
		mLoading.show();
	}

	public void removeLoading() {
		if (mLoading != null) {
			if (mLoading.isShowing())
				mLoading.dismiss();
			mLoading = null;
		}
	}

	public void showToast(String pMessage) {
		Tool_App.toast(pMessage);
	}
}
