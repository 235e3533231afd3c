// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served): a dialog holding a row
// of number wheels and a confirm button.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * This stub builds only a confirm button above the wheels, with no cancel button or title, which
 * the library's picker shows.
 */
public abstract class BasePickerView {
    protected final Context context;
    private Dialog mDialog;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** Adds the wheels to the row. */
    protected abstract void buildWheels(LinearLayout row);

    /** Called with the confirm button when it is tapped. */
    protected abstract void onConfirm(View v);

    protected NumberPicker addWheel(LinearLayout row, String[] labels, int value) {
        NumberPicker picker = new NumberPicker(context);
        setLabels(picker, labels, value);
        row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    protected static void setLabels(NumberPicker picker, String[] labels, int value) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, labels.length - 1));
        picker.setDisplayedValues(labels.length == 0 ? null : labels);
        picker.setValue(Math.max(0, Math.min(value, labels.length - 1)));
    }

    public void show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            onConfirm(v);
            dismiss();
        });
        root.addView(ok, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
        LinearLayout row = new LinearLayout(context);
        buildWheels(row);
        root.addView(row);
        mDialog = new Dialog(context);
        mDialog.setContentView(root);
        if (mDialog.getWindow() != null) mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }
}
