package kr.co.lorbemex.compo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.cyrelix.lib.android.JMProject_AndroidApp;

import kr.co.lorbemex.ResourceManager;

/**
 * The app's fragments: a subclass sets `layout` in onCreateView before calling super, which
 * inflates it as contentView; findViewById looks in it. The loading dialog and popFragment are
 * the BaseActivity's.
 */
public abstract class BaseFrag extends Fragment {

	protected int		layout;
	protected View		contentView;
	protected AQuery	aQuery;

	/**
	 * Called by pushFragment with the bundle it gives (null when none), before the fragment is
	 * shown.
	 */
	public abstract void updateData(Bundle args);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = inflater.inflate(layout, container, false);
		return contentView;
	}

	public View findViewById(int pID) {
		return contentView.findViewById(pID);
	}

	public Context getApplicationContext() {
		return JMProject_AndroidApp.getContext();
	}

	public ResourceManager getResManager() {
		return ResourceManager.getInstance(getApplicationContext());
	}

	/**
	 * The inflater of this fragment's views (support-fragment 25 has only the Bundle form).
	 */
	public LayoutInflater getLayoutInflater() {
		return getLayoutInflater(null);
	}

	private BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}

	public void showLoading() {
		if (getActivity() != null)
			getBaseActivity().showLoading();
	}

	public void showLoading(String pMessage) {
		if (getActivity() != null)
			getBaseActivity().showLoading(pMessage);
	}

	public void removeLoading() {
		if (getActivity() != null)
			getBaseActivity().removeLoading();
	}

	public boolean popFragment() {
		return getActivity() != null && getBaseActivity().popFragment();
	}
}
