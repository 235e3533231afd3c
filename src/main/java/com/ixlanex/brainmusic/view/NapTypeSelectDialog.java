/*
 * Lets the user pick one of five nap types from a vertical list and reports the choice on save.
 * The constructor turns the incoming type into a row index. onCreate binds the list, attaches the
 * adapter and marks that row as selected. save maps the adapter's current row back through types,
 * notifies the listener and dismisses. transformType and types undo each other for types 1 to 5.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.FullScreenDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.NapTypeSelectAdapter;

public class NapTypeSelectDialog extends FullScreenDialog {


    /**
     * Initial row index from transformType, always between 0 and 4. It reaches the adapter only in
     * onCreate.
     */
    private int mSelectPos = 0;

    /**
     * Maps row to type: row i reports types[i], which is i + 1.
     */
    private int[] types = new int[]{1, 2, 3, 4, 5};
    /**
     * Created together with the dialog. After onCreate it holds the current selection that save
     * reads.
     */
    private NapTypeSelectAdapter mNapTypeAdapter = new NapTypeSelectAdapter();
    RecyclerView mNapTypeRecyclerView;

    public void save() {
        // The adapter's row indexes types directly, so it must stay within 0 to 4.
        if (mOnSelectItemListener != null)
            mOnSelectItemListener.selectItem(types[mNapTypeAdapter.getSelectPos()]);
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    public NapTypeSelectDialog(Context context, int selectType, OnSelectItemListener onSelectItemListener) {
        super(context);
        mSelectPos = transformType(selectType);
        mOnSelectItemListener = onSelectItemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_select_nap_type, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation_bottom);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(view);
        ButterKnife.bind(this);
        mNapTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mNapTypeRecyclerView.setAdapter(mNapTypeAdapter);
        // Seeds the adapter with the row derived from the type given to the constructor.
        mNapTypeAdapter.setSelectPos(mSelectPos);
    }

    private OnSelectItemListener mOnSelectItemListener;

    /**
     * Maps a type to a row index: 2 to 5 give 1 to 4, and 1 or any other value gives 0. For
     * example, type 4 gives row 3, which save later reports as types[3] = 4. Type 9 gives row 0
     * and would be saved as 1.
     */
    private static int transformType(int type) {
        switch (type) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
        }
        return 0;
    }

    /**
     * Receives the chosen type, one of the values in types.
     */
    public interface OnSelectItemListener {
        void selectItem(int napType);
    }
}
