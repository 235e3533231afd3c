/*
 * Shows a themed full-screen dialog with a single-line text input, a remaining-character counter,
 * a clear button and optional sure and cancel buttons. The constructor renders once with empty
 * fields. A later bindDataAndListener call stores the title, text, hint, length limit and labels,
 * then renders again. Sure passes the trimmed text to the listener and dismisses; cancel notifies
 * the listener and dismisses. Half a second after each render, the input takes focus and the soft
 * keyboard is requested.
 */
package com.fenroren.purealarmclock.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.purealarmclock.R;

public class RemarkEditDialog extends FullScreenDialog {
    /**
     * This default limit applies until bindDataAndListener sets another value.
     */
    public static final int MAX_INPUT_LENGTH = 20;
    private RoundCornerRelativeLayout vContentBg;
    private TextView vTitleText;
    private RoundCornerRelativeLayout vInputBg;
    private EditText vInput;
    private TextView vInputNum;
    private ImageView vClearIcon;
    private View vClearLayout;
    private TextView vCancelText;
    private TextView vSureText;
    /**
     * May be null; the buttons then just dismiss.
     */
    private OnCancelOrSureListener mOnCancelOrSureListener;

    private String mTitle;
    private String mInputText;
    private String mInputHint;
    private int mInputMaxLength = MAX_INPUT_LENGTH;
    private String mSure;
    private String mCancel;

    public RemarkEditDialog(Context context) {
        super(context);
        setContentView(R.layout.pure_alarm_clock_dialog_remark_edit);
        findView(findViewById(R.id.root));
        bindView();
        // At this point every text field is null, so render shows empty text and hides both
        // buttons until bindDataAndListener supplies labels.
        render();
        Window window = getWindow();
        window.setWindowAnimations(R.style.loading_dialog_animation);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With this flag the window draws its own system bar backgrounds; clearing the
            // translucent-status flag keeps the status bar opaque.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void findView(View root) {
        vContentBg = root.findViewById(R.id.content_bg);
        vTitleText = root.findViewById(R.id.tv_title);
        vInputBg = root.findViewById(R.id.input_bg);
        vInput = root.findViewById(R.id.input);
        vInputNum = (TextView) root.findViewById(R.id.input_num);
        vClearIcon = (ImageView) root.findViewById(R.id.clear_icon);
        vClearLayout = root.findViewById(R.id.clear_layout);
        vCancelText = (TextView) root.findViewById(R.id.tv_cancel);
        vSureText = (TextView) root.findViewById(R.id.tv_sure);
    }

    private void bindView() {
        boolean isDark = DarkThemeUtils.isDark();
        vTitleText.setTextColor(Color.parseColor(isDark ? "#CCFFFFFF" : "#161731"));
        vInputBg.setBgColor(getResColor(isDark ? R.color.BD3 : R.color.BL2));
        vInput.setTextColor(getResColor(isDark ? R.color.BL1_aCC : R.color.BL5));
        vInput.setHintTextColor(getResColor(isDark ? R.color.BL1_a33 : R.color.BL5_a4D));
        vInputNum.setTextColor(getResColor(isDark ? R.color.BL1_a4D : R.color.BL5_a4D));
        vClearIcon.setImageResource(isDark ? R.mipmap.ic_clear_dark : R.mipmap.ic_clear_light);
        vCancelText.setTextColor(Color.parseColor(isDark ? "#88FFFFFF" : "#66161731"));
        vContentBg.setBgColor(Color.parseColor(isDark ? "#18181C" : "#FFFFFF"));
    }

    private void render() {
        vTitleText.setText(mTitle);

        if (TextUtils.isEmpty(mInputText)) {
            mInputText = "";
        }
        // Filters are cleared before setText so a length filter from an earlier render cannot cut
        // the new text. The new limit then applies only to later edits.
        vInput.setFilters(new InputFilter[0]);
        vInput.setText(mInputText);
        // The caret is placed at the end of the preset text.
        vInput.setSelection(mInputText.length());

        if (TextUtils.isEmpty(mInputHint)) {
            mInputHint = "";
        }
        vInput.setHint(mInputHint);
        vInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mInputMaxLength)});
        vSureText.setText(mSure);
        vCancelText.setText(mCancel);

        vInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the characters left. For example, with a limit of 20 and 7
                // typed, it shows 13. When the text becomes empty, the counter keeps its last
                // value and only the clear button is hidden.
                if (!TextUtils.isEmpty(s)) {
                    vClearLayout.setVisibility(View.VISIBLE);
                    vInputNum.setText(String.valueOf(mInputMaxLength - s.length()));
                } else {
                    vClearLayout.setVisibility(View.GONE);
                }
            }
        });
        // Clearing the text fires onTextChanged with empty text, which hides the clear button
        // again.
        vClearLayout.setOnClickListener(new DelayOnClickListener(v -> vInput.setText("")));
        vSureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are removed before the listener sees the text.
                String s = vInput.getText().toString().trim();
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.sure(s);
                }
                dismiss();
            }
        });
        vCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelOrSureListener != null) {
                    mOnCancelOrSureListener.cancel();
                }
                dismiss();
            }
        });

        // A button with an empty label is hidden, so a caller can offer only one action.
        vSureText.setVisibility(TextUtils.isEmpty(mSure) ? View.GONE : View.VISIBLE);
        vCancelText.setVisibility(TextUtils.isEmpty(mCancel) ? View.GONE : View.VISIBLE);

        // The delay lets the dialog finish appearing before focus and the keyboard are requested.
        // The vInput check guards the posted callback.
        vContentBg.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vInput != null) {
                    vInput.requestFocus();
                }
                showSoftKeyboard();
            }
        }, 500);
    }

    /**
     * Call this after construction to show real content. It replaces all stored values and renders
     * again, and inputMaxLength becomes both the length filter and the counter base.
     */
    public void bindDataAndListener(String title, String inputText, String inputHint, int inputMaxLength, String sure, String cancel, OnCancelOrSureListener onCancelOrSureListener) {
        mTitle = title;
        mInputText = inputText;
        mInputHint = inputHint;
        mInputMaxLength = inputMaxLength;
        mSure = sure;
        mCancel = cancel;
        mOnCancelOrSureListener = onCancelOrSureListener;
        render();
    }

    private void showSoftKeyboard() {
        try {
            InputMethodManager imm =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Without an input method service, the keyboard request is skipped.
            if (imm == null) {
                return;
            }
            // showSoftInput shows the keyboard for vInput and keeps it shown if it already is.
            // Any exception is swallowed.
            imm.showSoftInput(vInput, 0);
        } catch (Exception e) {

        }
    }

    /**
     * Gives no-op bodies for all three callbacks so the watcher in render overrides only
     * onTextChanged.
     */
    private static class TextWatcherAdapter implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Receives the user's choice: sure gets the trimmed input, and cancel takes no argument.
     */
    public interface OnCancelOrSureListener {
        void cancel();

        void sure(String s);
    }

    private int getResColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }
}
