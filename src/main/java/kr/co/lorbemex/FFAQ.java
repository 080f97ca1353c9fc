/*
 * Shows the FAQ page in a web view under a title bar. onCreateView names the layout. After the
 * base activity-created step, init fills the layout's frame with a vertical column holding the
 * title bar and the web view's view.
 */
package kr.co.lorbemex;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.androidapp.R;
import com.cyrerio.everyshot.server.structure.LSAT;

import kr.co.lorbemex.compo.BaseFrag;
import kr.co.lorbemex.lib.Tool_App;
import kr.co.lorbemex.lib.structure.Clrs;
import kr.co.lorbemex.ui.view.CMTitleBar;
import kr.co.lorbemex.ui.view.MLWebView;

public class FFAQ extends BaseFrag
{

	static void log(String pLog)
	{
		JMLog.e("FFAQ] " + pLog);
	}

	/**
	 * Wrapper whose getView() supplies the actual view that is colored and added to the column.
	 */
	private MLWebView mWebView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		log("onCreateView");

		// Set before delegating, so the base onCreateView call sees this layout id.
		this.layout = R.layout.f_faq;

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		log("onActivityCreated");

		super.onActivityCreated(savedInstanceState);

		init();
	}

	@Override
	public void updateData(Bundle args)
	{

	}

	private void init()
	{
		log("init");

		FrameLayout mFL_Main = (FrameLayout) findViewById(R.id.faq_fl_main);
		mFL_Main.setBackgroundColor(Color.WHITE);

		final LinearLayout mLL_Field = new LinearLayout(getActivity());
		final FrameLayout.LayoutParams params_Field = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mFL_Main.addView(mLL_Field, params_Field);

		mLL_Field.setBackgroundColor(Color.TRANSPARENT);
		mLL_Field.setOrientation(LinearLayout.VERTICAL);

		// Full-width, wrap-content params shared by the title bar and the web view, so both span
		// the screen width.
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// TitleBar.
		{
			final CMTitleBar lTitleBar = new CMTitleBar(getActivity(), LSAT.Setting.FAQ.get());
			mLL_Field.addView(lTitleBar, params);
		}

		// Webview.
		mWebView = new MLWebView(getActivity());
		// The page address ends with the current language code, so the FAQ follows the app's
		// language.
		mWebView.loadUrl("http://app-site.example/faq_app.sm?lang=" + Tool_App.getLanguageISO());
		mWebView.getView().setBackgroundColor(Clrs.Background_Light.getARGB());
		mLL_Field.addView(mWebView.getView(), params);
	}
}
