/*
 * Shows a full-screen confirmation dialog with two tappable agreement titles in its tip text, plus
 * cancel and confirm buttons. Each title opens WebViewActivity with its own webViewUrl extra. The
 * constructor binds and styles the views in findView before setListener wires the buttons, since
 * setListener uses the text views that findView assigns. Both buttons notify an optional
 * TextTipAlertDialog.OnCancelOrSureListener and then dismiss the dialog.
 */
package com.ixlanex.brainmusic.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.TextTipAlertDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.fenroren.idolsleep.ui.ClickableSpanNoUnderLine;

public class AgreementAndServiceDialog extends FullScreenDialog {

    private TextView mCancelTextView;
    private TextView mSureTextView;
    public static final String TIP_TITLE = "TIP_TITLE";
    public static final String TIP_CANCEL_TEXT = "TIP_CANCEL_TEXT";
    public static final String TIP_SURE_TEXT = "TIP_SURE_TEXT";

    private TextTipAlertDialog.OnCancelOrSureListener mOnCancelOrSureListener;

    public AgreementAndServiceDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_agreement_service, null, false);
        setContentView(view);
        findView(view);

        getWindow().setWindowAnimations(R.style.loading_dialog_animation);

        setListener();
    }


    protected void findView(View view) {
        // The theme is read only once, while the views are bound, so the link colour does not
        // follow a theme switch while the dialog is open.
        boolean isDarkTheme = DarkThemeUtils.isDarkMode();
        TextView mTipsTextView = view.findViewById(R.id.tv_name);
        mCancelTextView = view.findViewById(R.id.tv_cancel);
        mSureTextView = view.findViewById(R.id.tv_sure);

        // The span offsets below are indices into this literal. The range 7..23 covers
        // 《会员/声音卡/宝宝卡服务协议》, and 24..32 covers 《自动续费协议》, which ends at the string's length of 32.
        // If this text is edited, both ranges must be recomputed, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableString mSpannableString = new SpannableString("请您阅读并确认《会员/声音卡/宝宝卡服务协议》和《自动续费协议》");
        mSpannableString.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("webViewUrl", "https://docs.example/help/doc#/agreement"));
            }
        }, 7, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mSpannableString.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("webViewUrl", "https://docs.example/help/doc#/bf8290"));
            }
        }, 24, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTipsTextView.setText(mSpannableString);
        // LinkMovementMethod routes touches to the ClickableSpans; without it the titles render
        // but ignore taps.
        mTipsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTipsTextView.setLinkTextColor(Color.parseColor(isDarkTheme ? "#99FFFFFF" : "#161731"));
        mTipsTextView.setHighlightColor(Color.TRANSPARENT);

        mCancelTextView.setText("取消");
        mSureTextView.setText("确认并开通");
    }

    /**
     * The listener is read at click time, so it may be set before or after show. With no listener
     * set, the buttons only dismiss.
     */
    protected void setListener() {
        mCancelTextView.setOnClickListener(v -> {
            if (mOnCancelOrSureListener != null) mOnCancelOrSureListener.cancel();
            dismiss();
        });

        mSureTextView.setOnClickListener(v -> {
            if (mOnCancelOrSureListener != null) mOnCancelOrSureListener.sure();
            dismiss();
        });


    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnCancelOrSureListener(TextTipAlertDialog.OnCancelOrSureListener onCancelOrSureListener) {
        this.mOnCancelOrSureListener = onCancelOrSureListener;
    }

}
