/*
 * Wraps a WebView in an MLFrameLayout, applies a fixed set of settings and turns WebView callbacks
 * into overridable hooks. Size changes, load progress, page finish and URL overrides each call a
 * method that does nothing here and is meant for subclasses. URL loading asks the subclass hook
 * first, then opens Play Store app links through an ACTION_VIEW intent and leaves every other URL
 * to default handling. The inner WebView calls destroy when it is detached from its window.
 */
package kr.co.lorbemex.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

@SuppressLint("SetJavaScriptEnabled")
public class MLWebView extends MLFrameLayout
{
	private WebView mWebView = null;
	
	public WebView getWebView()
	{
		return mWebView;
	}
	
	public MLWebView(final Activity pActivity)
	{
		super(pActivity);		
		
		mWebView = new WebView(pActivity)
		{
			@Override
			protected void onSizeChanged(int pW, int pH, int pOw, int pOh)
			{
				super.onSizeChanged(pW, pH, pOw, pOh);
				
				onMLSizeChanged(pW, pH, pOw, pOh);
			}
			
			@Override
			protected void onDetachedFromWindow()
			{
				super.onDetachedFromWindow();
				// Any Throwable from destroy is swallowed, so detaching never throws.
				try {
					destroy();
				} catch (Throwable ignore) {}
			}
		};
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		addView(mWebView, MLFrameLayout_LayoutType.AllMatch);
		
		getWebView().setFocusable(true);
		getWebView().setFocusableInTouchMode(true);
		getWebView().requestFocus(View.FOCUS_DOWN);
			
		getWebView().setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View pView, MotionEvent pEvent)
			{
				switch (pEvent.getAction())
				{
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					// Focus follows taps, and returning false still lets the WebView process the
					// touch normally.
					if (!pView.hasFocus())
					{
						pView.requestFocus();
					}
					break;
				}
				return false;
			}
		});
		
		getWebView().setBackgroundColor(0xFFFFFFFF);
		getWebView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		getWebView().getSettings().setLoadsImagesAutomatically(true);
		getWebView().getSettings().setLoadWithOverviewMode(true);
		getWebView().getSettings().setDatabaseEnabled(false);
		getWebView().getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		getWebView().getSettings().setJavaScriptEnabled(true);
		getWebView().getSettings().setAllowFileAccess(true);
		getWebView().getSettings().setSupportMultipleWindows(false);
		getWebView().getSettings().setBuiltInZoomControls(true);
		getWebView().getSettings().setSupportZoom(false);
		getWebView().getSettings().setUseWideViewPort(true);
		getWebView().getSettings().setAppCacheEnabled(false);
		getWebView().getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
		getWebView().getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// setPluginState first appeared in API level 8, hence the version check.
		if (android.os.Build.VERSION.SDK_INT >= 8)
			getWebView().getSettings().setPluginState(WebSettings.PluginState.ON);
		
		getWebView().setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView pView, int pNewProgress) {
				super.onProgressChanged(pView, pNewProgress);
				
				onMLWebViewProgressCahnged(pView, pNewProgress);
			}			
		});
		
		getWebView().setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageFinished(WebView view, String url)
			{
				// The hook runs before the default handling of page finish.
				onMLWebViewPageFinished(view, url);
				
				super.onPageFinished(view, url);
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				super.onPageStarted(view, url, favicon);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// A true from the subclass hook ends handling here, before the Play Store check.
				if (MLWebView.this.shouldMLOverrideUrlLoading(MLWebView.this, url))
					return true;
				
				// 구글 플레이스토어 사용을 위해 구글 플레이스토어 링크 처리
				// 웹뷰에서 구글 플레이스토어를 열기 위해 'Intent'를 실행 하도록 한다.
				if (url.startsWith("https://play.google.com/store/apps/")) 
				{
					pActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
				else 
				{
					// The default handler returns false, so the WebView loads the URL itself.
					return super.shouldOverrideUrlLoading(view, url);
				}

				// Play Store links are consumed after the intent starts, so the WebView never
				// navigates to them.
				return true;
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
			{	
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});
	}
	
	/**
	 * The default returns false, so every URL falls through to the built-in handling.
	 */
	protected boolean shouldMLOverrideUrlLoading(MLWebView pView, String pUrl)
	{
		return false;
	}
	
	public void onMLWebViewPageFinished(WebView pView, String pUrl)
	{		
	}
	
	protected void onMLWebViewProgressCahnged(WebView pView, int pNewProgress)
	{
	}
	
	@Override
	public void onMLSizeChanged(int pW, int pH, int pOw, int pOh)
	{	
	}
	
	public void loadUrl(String pUrl)
	{	
		getWebView().loadUrl(pUrl);
	}
	
    public void clearCookie()
    {
		CookieManager cm = CookieManager.getInstance();
		// CookieManager is a process-wide singleton, so this clears cookies for every WebView in
		// the app; only this view's history and cache are cleared next.
		cm.removeAllCookie();
		mWebView.clearHistory();		
		mWebView.clearCache(true);
    }
}
