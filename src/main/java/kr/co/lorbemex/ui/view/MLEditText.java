/*
 * Wraps an EditText whose size changes are forwarded to the overridable onMLSizeChanged hook. The
 * constructor installs the view first, then applies the chosen MLEditText_Style, then sets the
 * bg_edittext background. Styles can therefore use getView(), but any background they set is
 * replaced. Helpers read trimmed text, show or hide the soft keyboard through the input method
 * service, reset focus and cap input length.
 */
package kr.co.lorbemex.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.method.DialerKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everyshot.androidapp.R;

import kr.co.lorbemex.lib.Tool_App;

public class MLEditText extends MLCommonView<EditText> {
    /**
     * Kept alongside the base class context and used here for system service lookups.
     */
    private Context mContext;

    public MLEditText(Context pContext) {
        this(pContext, MLEditText_Style.Default);
    }

    public MLEditText(Context pContext, MLEditText_Style pStyle) {
        super(pContext);

        mContext = pContext;

        setView(new EditText(pContext) {
            @Override
            protected void onSizeChanged(int pW, int pH, int pOldw, int pOldh) {
                super.onSizeChanged(pW, pH, pOldw, pOldh);

                MLEditText.this.onMLSizeChanged(pW, pH);
            }
        });

        // Must follow setView, because every style reads getView().
        pStyle.style(this);

        getView().setBackgroundResource(R.drawable.bg_edittext);
    }

    /**
     * No-op by default; subclasses override it to react to the field's new width and height in
     * pixels.
     */
    protected void onMLSizeChanged(int pW, int pH) {
        // None
    }

    public void showKeyboard() {
        // Focus comes first so the input method attaches to this field; SHOW_IMPLICIT marks the
        // request as not forced by the user.
        getView().requestFocus();

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(getView(), InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Uses this field's window token; HIDE_NOT_ALWAYS leaves open a keyboard that was shown
        // with SHOW_FORCED.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public String getText() {
        // Leading and trailing whitespace is removed, so "  ab " returns "ab" and all-blank input
        // returns an empty string.
        return getView().getText().toString().trim();
    }

    public void clearAndRequestFocus() {
        // Deferred through Tool_App.post rather than run inline; clearing and then requesting
        // focus drops and regains focus on the same field.
        Tool_App.post(new Runnable() {
            public void run() {
                getView().clearFocus();
                getView().requestFocus();
            }
        });
    }

    public void setText(String pText) {
        getView().setText(pText);
    }

    public void setTextSize(float pDP) {
        getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, pDP);
    }

    /**
     * Drops every existing LengthFilter, keeps the other filters in their order and appends one
     * new cap. For example, [A, LengthFilter(80)] with 20 becomes [A, LengthFilter(20)].
     */
    public void setMaxTextLength(int pMaxLength) {
        JMVector<InputFilter> newFilters = new JMVector<InputFilter>();
        InputFilter[] filters = getView().getFilters();

        for (int i = 0; i < filters.length; i++) {
            if ((filters[i] instanceof LengthFilter)) {
                // None
            }
            else {
                newFilters.add(filters[i]);
            }
        }

        newFilters.add(new LengthFilter(pMaxLength));

        getView().setFilters(newFilters.toArray(new InputFilter[newFilters.size()]));
    }

    /**
     * The constants are independent: Email, Password and Phone do not apply Default's text color
     * or size.
     */
    public enum MLEditText_Style implements IMLViewStyle<MLEditText> {
        Default {
            @Override
            public void style(MLEditText pView) {
                pView.getView().setTextColor(Color.rgb(55, 55, 55));
                pView.getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                pView.getView().setGravity(Gravity.CENTER_VERTICAL);
            }
        }, Email {
            @Override
            public void style(MLEditText pView) {
                pView.getView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                Tool_App.setFilter(pView.getView(), "^[a-zA-Z][a-zA-Z0-9]*$", new LengthFilter(Tool_App.STANDARD_EMAIL_LENGTH_MAX));
                pView.getView().setPrivateImeOptions("defaultInputmode=english;");
                pView.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }, Password {
            @Override
            public void style(MLEditText pView) {
                pView.getView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Tool_App.setFilter(pView.getView(), "^[a-zA-Z][a-zA-Z0-9]*$", new LengthFilter(80));
                pView.getView().setPrivateImeOptions("defaultInputmode=english;");
                // Shows entered characters masked.
                pView.getView().setTransformationMethod(new PasswordTransformationMethod());
                pView.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }, Phone {
            @Override
            public void style(MLEditText pView) {
                pView.getView().setInputType(InputType.TYPE_CLASS_PHONE);
                // setFilters replaces the whole array, so only these two filters apply;
                // DialerKeyListener is itself an InputFilter that limits input to dialer
                // characters.
                pView.getView().setFilters(new InputFilter[] {new DialerKeyListener(), new LengthFilter(Tool_App.STANDARD_PHONENUMBER_LENGTH_MAX)});
                pView.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        };
    }
}
