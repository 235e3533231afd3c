/*
 * Dialog that asks for a playlist name, with title, hint, button texts and starting text taken
 * from its arguments. A text watcher shows the clear button and a remaining-character counter
 * while the field has text. Cancel notifies the listener and then dismisses. Confirm passes
 * non-empty text to the listener and leaves the dialog open, so the caller can dismiss it or call
 * resetEditText to ask again.
 */
package com.ixlanex.brainmusic.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.ixlanex.brainmusic.R;

/**
 * 播单名称编辑弹窗
 */
public class PlayListTipDialog extends CoBaseDialog {

  public static final String TIP_TITLE = "TIP_TITLE";
  public static final String TIP_HINT = "TIP_HINT";
  public static final String TIP_CANCEL_TEXT = "TIP_CANCEL_TEXT";
  public static final String TIP_SURE_TEXT = "TIP_SURE_TEXT";
  /**
   * Each key is read in setArguments. All except the title and default text fall back to built-in
   * text when absent.
   */
  public static final String DEFAULT_TXT = "DEFAULT_TXT";
  private TextView mTitleTextView;
  private EditText mEditText;
  private LinearLayout mCloseLinearLayout;
  private TextView mCancelTextView;
  private TextView mSureTextView;
  private TextView mNumTextView;
  private OnCancelOrSureListener mOnCancelOrSureListener;
  private String title;
  private String hint;
  private String cancel;
  private String sure;
  private String defaulttxt;

  @Override protected int initLayoutRes() {
    return R.layout.layout_play_list_tip;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayoutGravity(13);
    setWindowAnimations(R.style.loading_dialog_animation);
    setAutoFixBottom(true);
  }

  @Override public void setArguments(Bundle args) {
    super.setArguments(args);
    // With null arguments the text fields stay null, and initView later sets those nulls on the
    // views.
    if (args == null) { return; }
    title = args.getString(TIP_TITLE, "");
    hint = args.getString(TIP_HINT, "起个好记的名，方便下回听");
    cancel = args.getString(TIP_CANCEL_TEXT, "取消");
    sure = args.getString(TIP_SURE_TEXT, "确认");
    defaulttxt = args.getString(DEFAULT_TXT, "");
  }

  @Override protected void initView() {
    mTitleTextView = (TextView) bindID(R.id.tv_name);
    mEditText = (EditText) bindID(R.id.et_name);
    mCancelTextView = (TextView) bindID(R.id.tv_cancel);
    mSureTextView = (TextView) bindID(R.id.tv_sure);
    mCloseLinearLayout = (LinearLayout) bindID(R.id.ll_clear);
    mNumTextView = (TextView) bindID(R.id.tv_input_num);
    // mRootView is a field of the base dialog, assigned here from this layout's root.
    mRootView = (RelativeLayout) bindID(R.id.root);
    mTitleTextView.setText(title);
    mEditText.setHint(hint);
    mCancelTextView.setText(cancel);
    mSureTextView.setText(sure);
    // Initial text is set only when non-empty, so an empty default leaves the hint visible.
    if (CommonUtils.isNotEmpty(defaulttxt)) {
      mEditText.setText(defaulttxt);
    }
  }

  @Override protected void setListener() {
    mEditText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          mCloseLinearLayout.setVisibility(View.VISIBLE);
          // The counter shows how many characters remain of 40; with 12 typed it shows 28.
          mNumTextView.setText(String.valueOf(40 - s.length()));
        } else {
          // When the field is emptied, the clear button hides.
          mCloseLinearLayout.setVisibility(View.GONE);
        }
      }
    });

    mCloseLinearLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Clearing the field runs the watcher above, which hides the clear button again.
        mEditText.setText("");
      }
    });

    mCancelTextView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (mOnCancelOrSureListener != null) {
          mOnCancelOrSureListener.cancel();
        }
        dismissAllowingStateLoss();
      }
    });

    mSureTextView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A blank name shows a prompt and does not reach the listener.
        if (TextUtils.isEmpty(mEditText.getText().toString())) {
          ToastUtils.show("还没填写播单名称哦");
          return;
        }
        if (mOnCancelOrSureListener != null) {
          // The dialog is not dismissed here, so the caller stays responsible for closing it once
          // the name is accepted.
          mOnCancelOrSureListener.sure(mEditText.getText().toString());
        }
      }
    });

    // Focus goes to the name field as soon as listeners are attached.
    mEditText.requestFocus();
  }

  /**
   * Lets the caller clear a rejected name and put focus back in the field while the dialog stays
   * open.
   */
  public void resetEditText() {
    mEditText.setText("");
    mEditText.requestFocus();
  }

  public void setOnCancelOrSureListener(
      OnCancelOrSureListener onCancelOrSureListener) {
    mOnCancelOrSureListener = onCancelOrSureListener;
  }

  public interface OnCancelOrSureListener {
    /**
     * cancel
     */
    void cancel();

    /**
     * sure
     */
    void sure(String text);
  }
}
