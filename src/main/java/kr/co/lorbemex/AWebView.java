/*
 * Shows a full-screen WebView for the URL passed in the intent extra "Url". Every link loads in
 * the same view, except "market:" links, which go to an external ACTION_VIEW intent. When the
 * extra "WebViewType" is CyreRioMusicNationOAuth, a redirect whose URL contains "#access_token"
 * has its token pulled from the fragment. A background task then fetches the profile with a Bearer
 * header, parses the JSON reply and, on success, signs in through Manager_Login. The activity
 * finishes after any reply that parses.
 */
package kr.co.lorbemex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.everyshot.server.structure.SNDate;

import kr.co.lorbemex.lib.manager.Manager_Login;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class AWebView extends Activity {

    private FrameLayout vRootContainer = null;
    private WebView mWebView;
    /**
     * Both fields are overwritten from the intent in onCreate. A missing "WebViewType" extra
     * leaves null, which never equals the OAuth mode, so the view behaves as Default.
     */
    public String aUrl = "";
    public WebViewType aWebViewType = WebViewType.Default;

    static void log(String pLog) {
        JMLog.e("AWebView] " + pLog);
    }

    public enum WebViewType {
        Default,
        CyreRioMusicNationOAuth
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log("dev01 savedInstanceState: " + savedInstanceState);
        aWebViewType = (WebViewType) getIntent().getSerializableExtra("WebViewType");
        aUrl = (String) getIntent().getSerializableExtra("Url");
        log("dev01 aWebViewType: " + aWebViewType);
        log("dev01 aUrl: " + aUrl);
        vRootContainer = new FrameLayout(this);
        LinearLayout vRoot = new LinearLayout(this);
        vRoot.setBackgroundColor(Color.WHITE);
        vRoot.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT, so the white column fills the whole frame.
        vRootContainer.addView(vRoot, new ViewGroup.LayoutParams(-1, -1));

        setContentView(vRootContainer);
        mWebView = new WebView(this);
        // Width MATCH_PARENT, height WRAP_CONTENT (-2) with weight 1, so the WebView takes all
        // remaining vertical space in the column.
        vRoot.addView(mWebView, new LinearLayout.LayoutParams(-1, -2, 1.0f));

        mWebView.setFocusable(true);
        mWebView.requestFocus(View.FOCUS_DOWN);
        // A tap (down or up) makes the WebView take focus if it has lost it. Returning false
        // leaves the event to the WebView's own handling, so scrolling and clicks still work.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
        mWebView.setBackgroundColor(Color.WHITE);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDatabaseEnabled(false);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Plugin state is set only on API level 8 and above, where this setting exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // Overview mode with a wide viewport starts a page zoomed out to fit the screen width;
        // built-in zoom lets the user zoom in.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // WebViewClient
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // the fragment may carry the access token, so it is not logged
                log("shouldOverrideUrlLoading url:" + url.split("#")[0]);
                // The token is handled before navigation, and the redirect URL is still loaded
                // afterwards like any other link.
                if (aWebViewType == WebViewType.CyreRioMusicNationOAuth && url.contains("#access_token")) {
                    log("access_token 받음");
                    setCyreRioMusicNationOAuth(url);
                }
                if (url.startsWith("market:")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } else {
                    mWebView.loadUrl(url);
                }
                // Returning true tells the WebView the app handled the URL; the loadUrl call above
                // is what actually navigates.
                return true;
            }
        });
        mWebView.loadUrl(aUrl);
    }

    /**
     * Splits the URL on "#", keeps the last fragment that contains "&", and splits that into
     * key=value pairs. Only the access_token value is kept. Example:
     * "...#access_token=abc&token_type=bearer&expires_in=3600" gives lToken "abc" and the header
     * value "Bearer abc".
     */
    private void setCyreRioMusicNationOAuth(String pUrl) {
        log("dev01 setCyreRioMusicNationOAuth");
        try {
            String lToken = null;
            String[] fragments = pUrl.split("#");
            String[] tokens = null;
            for (int i = 0; i < fragments.length; i++) {
                if (fragments[i].contains("&")) {
                    tokens = fragments[i].split("&");
                }
            }
            for (int i = 0; i < tokens.length; i++) {
                if (tokens[i].contains("access_token")) {
                    lToken = tokens[i].replace("access_token=", "");
                } else if (tokens[i].contains("token_type")) {
                    tokens[i].replace("token_type=", "");
                } else if (tokens[i].contains("expires_in")) {
                    tokens[i].replace("expires_in=", "");
                } else if (tokens[i].contains("state")) {
                    tokens[i].replace("state=", "");
                }
            }
            final String lValue = "Bearer " + lToken;
            log("dev01 lValue: Bearer <token>");

            // task2_InBackground does the HTTP GET. Its own catch swallows network errors, which
            // leaves lString null so task9_InPostExecute does nothing.
            new AsyncTask_Void() {
                private String lString = null;

                @Override
                public void task2_InBackground() throws Throwable {
                    try {
                        HttpClient client = new DefaultHttpClient();
                        String getURL = "https://api.service.example/api/profile";
                        HttpGet get = new HttpGet(getURL);
                        get.addHeader("Authorization", lValue);
                        HttpResponse responseGet = client.execute(get);
                        HttpEntity resEntityGet = responseGet.getEntity();
                        if (resEntityGet != null) {
                            lString = EntityUtils.toString(resEntityGet);
                            log("dev01 lString: " + lString);
                        }
                    } catch (Exception e) {
                        JMLog.ex(e);
                    }
                }

                @Override
                public void task9_InPostExecute(Throwable e, boolean pIsCancelled) {
                    super.task9_InPostExecute(e, pIsCancelled);
                    if (e != null) {
                        JMLog.uex(e);
                    } else {
                        if (lString != null) {
                            try {
                                // The reply must have result, message, code and data, with data
                                // itself a JSON string holding no, email, name, status, birth, sex
                                // and profile_picture. A missing key throws and is reported below.
                                JSONObject obj = new JSONObject(lString);
                                boolean result = obj.getBoolean("result");
                                String message = obj.getString("message");
                                String code = obj.getString("code");
                                String data = obj.getString("data");
                                log("result: " + result);
                                log("message: " + message);
                                log("code: " + code);
                                log("data: " + data);
                                JSONObject objData = new JSONObject(data);
                                String no = objData.getString("no");
                                String email = objData.getString("email");
                                String name = objData.getString("name");
                                int status = objData.getInt("status");
                                String birth = objData.getString("birth");
                                String gender = objData.getString("sex");
                                String profile_picture = objData.getString("profile_picture");
                                log("no: " + no);
                                log("email: " + email);
                                log("name: " + name);
                                log("status: " + status);
                                log("birth: " + birth);
                                String[] birthday_sns = new String[3];
                                SNDate birthday_date;
                                // birth is read as yyyyMMdd only when it is exactly 8 characters:
                                // "19900315" gives SNDate(1990, 3, 15). Any other length uses a
                                // default SNDate().
                                if (birth.length() == 8) {
                                    birthday_sns[0] = birth.substring(0, 4);
                                    birthday_sns[1] = birth.substring(4, 6);
                                    birthday_sns[2] = birth.substring(6, 8);
                                    birthday_date = new SNDate(Integer.parseInt(birthday_sns[0]), Integer.parseInt(birthday_sns[1]), Integer.parseInt(birthday_sns[2]));
                                    log("birthday_sns[0]: " + birthday_sns[0]);
                                    log("birthday_sns[1]: " + birthday_sns[1]);
                                    log("birthday_sns[2]: " + birthday_sns[2]);
                                } else {
                                    birthday_date = new SNDate();
                                }

                                // Only "m" marks the user as male; "f" and any other value leave
                                // it false.
                                boolean lIsMale = false;
                                if (gender.compareTo("m") == 0) {
                                    lIsMale = true;
                                } else if (gender.compareTo("f") == 0) {
                                    lIsMale = false;
                                }
                                // Sign-in happens only when result is true and status is 1. The
                                // activity finishes after any successfully parsed reply, whether
                                // or not sign-in ran.
                                if (result && objData != null && status == 1) {
                                    // 가입성공
                                    Manager_Login.signin_WithCyreRio_Async(AWebView.this, name, email, name, birthday_date, lIsMale, no, profile_picture);
                                }

                                AWebView.this.finish();

                            } catch (Throwable e1) {
                                // A parse failure is reported, and finish() is not reached, so the
                                // WebView stays open.
                                JMLog.uex(e1);
                            }
                        }
                    }
                }
            }.executeAsyncTask();
        } catch (Exception e) {
            JMLog.ex(e);
        }
    }
}
