/*
 * Phone-number input built from an inflated layout with an area-code label, a SpaceEditText, a
 * clear icon and a rounded background. After every text change it checks the text with spaces
 * removed and calls the EditListener's onCompletePhone for a valid 11-digit number, or
 * onIllegalPhone otherwise. It shows a toast for an 11-digit number that fails the pattern, and
 * shows the clear icon only while there is text. The styling setters forward to the inner views,
 * and getPhoneNum and getEditText expose the input.
 */
package com.fenroren.commonlib.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.priteza.fenroren.library.view.SpaceEditText;

public class CoPhoneEditText extends FrameLayout {

    /**
     * Area-code label; showQh toggles it, and the text size and color setters style it together
     * with the input.
     */
    private TextView mQhTextView;

    private SpaceEditText spaceEditText;

    private ImageView mClearImageView;

    private RoundCornerRelativeLayout mBgRoundCornerRelativeLayout;

    /**
     * Optional: every callback site checks it for null, so it may be left unset.
     */
    private EditListener editListener;

    public CoPhoneEditText(Context context) {
        this(context, null);
    }

    public CoPhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
        setListener();
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated without a parent, then added with -1 (MATCH_PARENT) width and height so it
        // fills this FrameLayout.
        View mView = LayoutInflater.from(context).inflate(R.layout.view_phone_edit, null);
        addView(mView, -1, -1);
        mQhTextView = mView.findViewById(R.id.tv_qh);
        spaceEditText = mView.findViewById(R.id.et_phone);
        mClearImageView = mView.findViewById(R.id.iv_clear);
        mBgRoundCornerRelativeLayout = mView.findViewById(R.id.rcrl_bg);
        // The initial clear-icon tint depends on the dark theme; setClearIconColor can override it
        // later.
        setClearIconColor(Color.parseColor(DarkThemeUtils.isDark() ? "#514F5F" : "#CBD1E1"));
        // Posted so it runs after layout, when getHeight is known; the padding centers a 20 dp
        // icon area. Example: a 48 dp tall view at density 2 is 96 px and 20 dp is 40 px, so the
        // padding is (96 - 40) / 2 = 28 px on each side.
        post(() -> {
            int padding = (getHeight() - ConverUtils.dp2px(20.0F)) / 2;
            mClearImageView.setPadding(padding, padding, padding, padding);
        });
    }

    private void setListener() {
        spaceEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so onIllegalPhone fires on each keystroke until 11 valid
                // digits are present, and onCompletePhone fires on any change that leaves a valid
                // number.
                boolean isfinish = isEnablePhoneLoginButton();
                if (editListener != null) {
                    if (isfinish) {
                        editListener.onCompletePhone();
                    } else {
                        editListener.onIllegalPhone();
                    }
                }
                // Visibility follows the raw text length, including any spaces.
                mClearImageView.setVisibility(editable.length() > 0 ? VISIBLE : GONE);
            }
        });
        mClearImageView.setOnClickListener(v -> {
            // Setting empty text triggers afterTextChanged straight away, which calls
            // onIllegalPhone and hides the icon before onClear runs.
            spaceEditText.setText("");
            if (editListener != null) {
                editListener.onClear();
            }
        });
    }

    /**
     * Returns true only for exactly 11 digits that match isMobileNO. Empty text or any other
     * length simply returns false. An 11-digit string that fails the pattern returns false and
     * also shows a toast, each time the text reaches such a value.
     */
    private boolean isEnablePhoneLoginButton() {
        boolean isfinish = true;
        if (TextUtils.isEmpty(spaceEditText.getTextWithoutSpace())) {
            isfinish = false;
        } else if ((spaceEditText.getTextWithoutSpace().length() == 11) && !isMobileNO(spaceEditText.getTextWithoutSpace())) {
            isfinish = false;
            ToastManager.show(new CenterTextToast("请输入正确的手机号"));
        } else if (spaceEditText.getTextWithoutSpace().length() != 11) {
            isfinish = false;
        }
        return isfinish;
    }

    private boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // The whole string must be 11 digits starting with 1 to 4; for example, "13800001111"
        // passes and "53800001111" fails.
        return mobiles.matches("[1234]\\d{10}");
    }

    public void showQh(boolean show) {
        mQhTextView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setBackGroundColor(int color) {
        // Forwarded to the inflated RoundCornerRelativeLayout, which holds the background color
        // and corner radii.
        mBgRoundCornerRelativeLayout.setBgColor(color);
    }

    public void setRadius(float leftTop, float rightTop, float leftDown, float rightDown) {
        mBgRoundCornerRelativeLayout.setRadius(leftTop, rightTop, leftDown, rightDown);
    }

    public void setTextSize(float textSize) {
        mQhTextView.setTextSize(textSize);
        spaceEditText.setTextSize(textSize);
    }

    public void setTextColor(int textColor) {
        mQhTextView.setTextColor(textColor);
        spaceEditText.setTextColor(textColor);
    }

    public void setHintText(String text) {
        spaceEditText.setHint(text);
    }

    public void setHintTextColor(int hintTextColor) {
        spaceEditText.setHintTextColor(hintTextColor);
    }

    public void setClearIconColor(int color) {
        mClearImageView.setColorFilter(color);
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public interface EditListener {
        void onClear();

        void onCompletePhone();

        void onIllegalPhone();
    }

    public EditText getEditText() {
        return spaceEditText;
    }

    /**
     * Returns the entered text with spaces removed, the same value the validation checks.
     */
    public String getPhoneNum() {
        return spaceEditText.getTextWithoutSpace();
    }
}
