// Stand-in for libverify (me.leefeng, not served): a row of one-digit boxes; typing moves to the
// next box, delete on an empty box goes back, and a full code is handed to the finish callback.
package me.leefeng.libverify;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VerificationView extends LinearLayout {
    private static final int LENGTH = 4;
    private Function1<? super String, Unit> mFinish;

    public VerificationView(Context context) {
        this(context, null);
    }

    public VerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            final EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 0) return;
                    if (index + 1 < LENGTH) getChildAt(index + 1).requestFocus();
                    String code = code();
                    if (code.length() == LENGTH && mFinish != null) mFinish.invoke(code);
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.length() == 0 && index > 0) {
                    EditText previous = (EditText) getChildAt(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            });
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private String code() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) sb.append(((EditText) getChildAt(i)).getText());
        return sb.toString();
    }

    public void setFinish(Function1<? super String, Unit> finish) {
        mFinish = finish;
    }

    public void clear() {
        for (int i = 0; i < getChildCount(); i++) ((EditText) getChildAt(i)).setText("");
        if (getChildCount() > 0) getChildAt(0).requestFocus();
    }
}
