/*
 * Shows an event web page in a white frame below a title bar. onActivityCreated picks the URL: the
 * "EVENT_ID" argument if it is present and non-empty, otherwise the list address with the board
 * language and country ISO appended. init then builds the views and starts loading. After each
 * page finishes, the title bar shows the page's own title for pages outside the list address. For
 * the list page, or when the page has no title, it falls back to the event menu title.
 */
package kr.co.lorbemex;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public class FMy_Event extends BaseFrag {

	static void log(String pLog) { JMLog.e("FMy_Event] " + pLog); }

	private FrameLayout mFL_Main;
	/**
	 * Held per instance, so each init replaces this fragment's web view.
	 */
	private MLWebView mWebView;
	/**
	 * Also used as a prefix test, so any URL starting with it counts as the list page when the
	 * title is chosen.
	 */
	private static final String ListURL = "http://www.events.example/view/event_app?lang=";
	
	private Bundle mBundle;
	private String mURL;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		log("onCreateView");
		layout = R.layout.f_faq;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		log("onActivityCreated");
		super.onActivityCreated(savedInstanceState);
		mBundle = getArguments();
		log("mBundle="+mBundle);
		// Both branches end in the same list URL. The first covers no arguments at all; the second
		// covers an EVENT_ID key that is missing or empty, since the default is "".
		if(mBundle == null ){
			mURL = ListURL + Tool_App.getBoardLang()+ "&country=" + Tool_App.getCountryISO();
		}else {
			mURL = mBundle.getString("EVENT_ID", "");
			log("mBundle mURL="+mURL);
			if(mURL.length() == 0){
				mURL = ListURL + Tool_App.getBoardLang() + "&country=" + Tool_App.getCountryISO();
			}
		}
		log("mBundle after mURL="+mURL);
		init();
    }


	@Override
	public void updateData(Bundle args) {
		
	}
	private void init(){
		log("init");
		mFL_Main = (FrameLayout) findViewById(R.id.faq_fl_main);
		mFL_Main.setBackgroundColor(Color.WHITE);

		// A vertical column filling the frame: the title bar on top, then the web view. Both span
		// the full width and wrap their height.
		LinearLayout mLL_Field = new LinearLayout(getActivity());
		FrameLayout.LayoutParams params_Field = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mFL_Main.addView(mLL_Field, params_Field);

		mLL_Field.setBackgroundColor(Color.TRANSPARENT);
		mLL_Field.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		final CMTitleBar lTitleBar = new CMTitleBar(getActivity(), LSAT.My.MenuEvent.get());

		mLL_Field.addView(lTitleBar, params);

		// Anonymous subclass, so the title bar can follow each loaded page.
		mWebView = new MLWebView(getActivity()){
			@Override
			public void onMLWebViewPageFinished(WebView pView, String pUrl) {
				super.onMLWebViewPageFinished(pView, pUrl);
				// Show the page title for event details, the menu title for the list page
				if (pView.getTitle() != null && !pUrl.startsWith(ListURL))
					lTitleBar.setText(pView.getTitle());
				else
					lTitleBar.setText(LSAT.My.MenuEvent.get());
			}
		};
		
		// Loading starts before the view is added to the layout.
		mWebView.loadUrl(mURL);
		mWebView.getView().setBackgroundColor(Clrs.Background_Light.getARGB());
		mLL_Field.addView(mWebView.getView(), params);
	}
}
