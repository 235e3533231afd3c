// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served): one or two linked option
// wheels; confirm reports the chosen indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

/**
 * The third index handed to the listener is always 0, because this stub builds at most two wheels,
 * while the library's options picker can also show a third linked wheel and report its index.
 */
public class OptionsPickerView<T> extends BasePickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final OnOptionsSelectListener mListener;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private int mSelected1, mSelected2;
    private NumberPicker mWheel1, mWheel2;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        mListener = builder.listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
    }

    public void setSelectOptions(int option1) {
        mSelected1 = option1;
        mSelected2 = 0;
    }

    private static String[] labels(List<?> items) {
        String[] labels = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return labels;
    }

    private List<T> second(int option1) {
        return mOptions2 == null || option1 >= mOptions2.size() ? null : mOptions2.get(option1);
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        mWheel1 = addWheel(row, labels(mOptions1), mSelected1);
        mWheel2 = null;
        if (mOptions2 != null) {
            mWheel2 = addWheel(row, labels(second(mWheel1.getValue())), mSelected2);
            mWheel1.setOnValueChangedListener((p, oldVal, newVal) -> setLabels(mWheel2, labels(second(newVal)), 0));
        }
    }

    @Override
    protected void onConfirm(View v) {
        mSelected1 = mWheel1.getValue();
        mSelected2 = mWheel2 == null ? 0 : mWheel2.getValue();
        if (mListener != null && mOptions1 != null && !mOptions1.isEmpty()) mListener.onOptionsSelect(mSelected1, mSelected2, 0, v);
    }
}
