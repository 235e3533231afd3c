/*
 * Edits a short profile introduction of at most 30 characters. The current text arrives in the
 * "intro" extra, and a live character count turns red above the limit. Confirming sends the
 * trimmed text to the server without waiting for a reply and returns it as the result. Cancelling
 * closes the page without setting a result. The two colours must be read in onCreate before
 * initView, because updateTextCount uses them.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.fenroren.commonlib.view.TitleBar;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.MemberApi;

public class IntroEditActivity extends BaseActivity {
    /**
     * Count colours for within and above the limit, filled from the theme in onCreate.
     */
    int normalColor;
    int redColor;
    private EditText introEdit;
    private TextView textCount;

    /**
     * Fire-and-forget: the success callback is empty and the page closes right after the call is
     * made, so the server reply never reaches the user.
     */
    private static void update(String intro) {
        CoHttp.api(MemberApi.class).updateUserIntro(intro).call(new SimpleCallBack<CoInfo>() {
            @Override
            public void onSuccess(CoInfo data) {

            }
        });
    }

    /**
     * Hides the keyboard first. A null intro sets no result, so the caller gets the default
     * cancelled result; any non-null text, even an empty one, is returned with RESULT_OK.
     */
    private void exitPage(String intro) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        if (intro != null) {
            Intent intent = new Intent();
            intent.putExtra("intro", intro);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void initView(final String intro) {
        Utils.setStatusBarColor(this, Color.parseColor(DarkThemeUtils.isDark() ? "#0F0E11" : "#F6F7FC"));
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.title("编辑简介");
        titleBar.cancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage(null);
            }
        });
        titleBar.oprBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = introEdit.getText().toString().trim();
                // The limit applies to the trimmed text, while the live counter counts the raw
                // text. So 30 letters plus a trailing space shows 31 in red, yet it is accepted.
                if (str.length() > 30) {
                    ToastManager.show(new TopTextToast("最多只能输入30个字哟"));
                    return;
                }
                update(CommonUtils.isEmpty(str) ? "" : str);
                exitPage(str);
            }
        });
        textCount = (TextView) findViewById(R.id.textcount);
        introEdit = (EditText) findViewById(R.id.introedit);
        if (CommonUtils.isNotEmpty(intro)) {
            introEdit.setText(intro);
            // Sets the counter for the initial text, because the text watcher is only added
            // afterwards and does not fire for this setText.
            updateTextCount(intro);
        }
        introEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTextCount(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateTextCount(CharSequence text) {
        // Null counts as 0. Any length above 30 switches to redColor, matching the check on
        // confirm.
        int length = text != null ? text.length() : 0;
        textCount.setTextColor(length > 30 ? redColor : normalColor);
        textCount.setText(Integer.toString(length));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String intro = intent.getStringExtra("intro");
        // Index 0 becomes the normal colour and index 1 the red colour, each falling back to black
        // when the theme lacks the attribute. The array is recycled right after it is read.
        TypedArray typedArray = obtainStyledAttributes(new int[]{
                R.attr.co_txt_bl5bl1_a4D,
                R.attr.co_s1_cs1,
        });
        normalColor = typedArray.getColor(0, Color.BLACK);
        redColor = typedArray.getColor(1, Color.BLACK);
        typedArray.recycle();
        initView(intro);
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_introedit;
    }
}
