/*
 * Shows a white screen with a news title bar above a web view, loading either an address passed in
 * the arguments or the localized news list. onCreateView only picks the layout; onActivityCreated
 * then resolves the address into mURL and calls init, which needs both that address and the
 * created view to build the title bar and web view.
 */
package kr.co.lorbemex;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class FMy_News extends BaseFrag
{
    static void log(String pLog) { JMLog.e("FMy_News] " + pLog); }
    
    @Override public void updateData(Bundle bundle)
    {
    }
    
    private Bundle  mBundle;
    private String  mURL;
    
    /**
     * Base of the news list address; the board language goes right after the lang parameter,
     * followed by a country parameter holding the ISO country code.
     */
    private static final String ListURL = "http://www.app.example/view/news_app?lang=";
    
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        log("onCreateView"); 
        // Assigned before the superclass call so the layout id is already set when that call runs.
        layout = R.layout.f_faq;

        log("onCreateView bundle=" + getArguments());

        View lView = super.onCreateView(inflater, container, savedInstanceState); 
        return lView; 
    }
    
    @Override public void onActivityCreated(Bundle savedInstanceState)
    {
        log("onActivityCreated");
        super.onActivityCreated(savedInstanceState);

        mBundle = getArguments();
        log("mBundle=" + mBundle);
        
        // No arguments, or a NOTICE_ID that is missing or empty (getString then returns the ""
        // default), both fall back to the localized list address; any other NOTICE_ID value is
        // loaded unchanged as a complete address.
        if (mBundle == null)
        {
            mURL = ListURL + Tool_App.getBoardLang() + "&country=" + Tool_App.getCountryISO();
        }
        else
        {
            mURL = mBundle.getString("NOTICE_ID", "");
            log("mURL=" + mURL);
            
            if (mURL.length() == 0)
            {
                mURL = ListURL + Tool_App.getBoardLang() + "&country=" + Tool_App.getCountryISO();
            }
        }
        log("mURL after=" + mURL);
        
        // Runs last because init loads mURL and looks up a view in the already created layout.
        init();
    }
    
    /**
     * Web view created by init() for this instance.
     */
    private MLWebView mWebView;
    
    private void init()
    {
        log("init");
        
        FrameLayout   mFL_Main  = (FrameLayout)   findViewById(R.id.faq_fl_main);
                     mFL_Main.setBackgroundColor(Color.WHITE);
        
        LinearLayout  mLL_Field;
        // The -1 sizes are MATCH_PARENT, so the vertical column fills the white frame.
        mFL_Main.addView(mLL_Field = new LinearLayout(getActivity()),
                         new FrameLayout.LayoutParams(-1, -1));
        mLL_Field.setBackgroundColor(Color.TRANSPARENT);
        mLL_Field.setOrientation(LinearLayout.VERTICAL);

        // Shared by the title bar and the web view: full width (-1) and wrap-content height (-2).
        LinearLayout.LayoutParams
        params = new LinearLayout.LayoutParams(-1, -2);
        
        CMTitleBar lTitleBar = new CMTitleBar(getActivity(), LSAT.My.MenuNews.get());
        mLL_Field.addView(lTitleBar, params);
        
        mWebView = new MLWebView(getActivity());
        mWebView.loadUrl(mURL);
        mWebView.getView().setBackgroundColor(Clrs.Background_Light.getARGB());
        mLL_Field.addView(mWebView.getView(), params);
    }

}
