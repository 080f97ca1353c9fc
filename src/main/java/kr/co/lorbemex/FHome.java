/*
 * Shows the home page in a web view that fills the layout's home_content frame. On every resume it
 * also signals that tab 0 is current. That signal is both a direct write to the resource manager's
 * mCurIdx and a MoveTab event, posted on the default EventBus with MOVE_TAB_INDEX set to 0.
 */
package kr.co.lorbemex;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;

import de.greenrobot.event.EventBus;

import kr.co.lorbemex.compo.BaseActivity;
import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.compo.Events;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.ui.dialog.specific.EveryShotProgress;
import kr.co.lorbemex.ui.view.MLWebView;

public class FHome extends BaseFrag {

	static void log(String pLog) {
		JMLog.e("FHome] " + pLog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		log("onCreateView");
		this.layout = R.layout.f_home;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private MLWebView mWebView;
	private BaseActivity mAmain;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		log("onActivityCreated");
		super.onActivityCreated(savedInstanceState);
		init();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on each resume, not only the first, so returning to this screen resets the current
		// tab index to 0 for both mCurIdx and event subscribers.
		getResManager().mCurIdx = 0;
		Events.MoveTab lMove = new Events.MoveTab();
		lMove.setParam("MOVE_TAB_INDEX", 0);
		EventBus.getDefault().post(lMove);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void updateData(Bundle args) {

	}

	private EveryShotProgress mProgressDlg;

	private void init() {
		log("init");
		mAmain = (BaseActivity) this.getActivity();
		FrameLayout mFL_Main = (FrameLayout) findViewById(R.id.home_content);

		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		mWebView = new MLWebView(getActivity()) {
			@Override
			public void onMLWebViewPageFinished(WebView pView, String pUrl) {
				super.onMLWebViewPageFinished(pView, pUrl);
			}
		};

		// Makes the web view draw through a software layer instead of hardware acceleration.
		mWebView.getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		mWebView.getView().setBackgroundResource(Color.TRANSPARENT);
		// The home address carries the current language code as its lang parameter.
		mWebView.loadUrl("http://app-site.example/home.sm?lang=" + Tool_App.getLanguageISO());

		mFL_Main.addView(mWebView.getView(), params);
	}
}
