/*
 * Shows EmoStatusModel rows as a single-choice list. The row whose type equals mSelectType gets
 * the selected background and a green fill, and every other row is drawn plain. Tapping a row
 * makes its type the selection, tells the optional SelectEmoDialog.OnSelectListener, and redraws
 * the whole list so the highlight moves to that row.
 */
package com.example.listentogethermodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.ui.CoBaseRecyleAdapter;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.example.listentogethermodule.R;
import com.example.listentogethermodule.dialog.SelectEmoDialog;
import com.example.listentogethermodule.model.EmoStatusModel;

import java.util.List;

public class SelectEmoAdapter extends CoBaseRecyleAdapter<EmoStatusModel, SelectEmoAdapter.SelectEmoViewHolder> {
    /**
     * -1 starts with nothing selected, unless a model itself has type -1.
     */
    private int mSelectType = -1;
    private int mAgreeType = -1;
    private SelectEmoDialog.OnSelectListener onSelectListener;

    public SelectEmoAdapter(Context context, List<EmoStatusModel> list) {
        super(context, list, R.layout.item_select_emo);
    }

    public void setSelectType(int selectType) {
        // Only stores the value and does not redraw. Rows already bound change on their next bind
        // or refresh.
        this.mSelectType = selectType;
    }

    public void setAgreeType(int selectType) {
        this.mAgreeType = selectType;
    }

    public void setOnSelectListener(SelectEmoDialog.OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected SelectEmoViewHolder createViewHoler(View view, int viewType) {
        return new SelectEmoViewHolder(view);
    }

    @Override
    protected void conver(SelectEmoViewHolder h, EmoStatusModel model, int position) {
        h.imageView.setImageResource(model.getIcon());
        h.name.setText(model.getName());
        // Selection is matched by type, not by position, so two rows sharing a type are
        // highlighted together.
        if (mSelectType == model.getType()) {
            h.mContentView.setBackgroundResource(R.drawable.shape_select_emo);
            h.roundCornerRelativeLayout.setBgColor(Color.parseColor("#82C57C"));
        } else {
            h.mContentView.setBackgroundResource(R.drawable.shape_select_no_emo);
            h.roundCornerRelativeLayout.setBgColor(Color.TRANSPARENT);
        }

        // The listener gets the new type before the redraw. For example, tapping a row of type 3
        // reports 3, then every row is rebound, so only rows of type 3 stay highlighted.
        h.itemView.setOnClickListener(v -> {
            mSelectType = model.getType();
            if (onSelectListener != null) {
                onSelectListener.selectEmo(mSelectType);
            }
            // A full refresh is needed because the row that was highlighted before must also lose
            // its highlight.
            notifyDataSetChanged();
        });
    }

    public static class SelectEmoViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView imageView;
        private View mContentView;
        private RoundCornerRelativeLayout roundCornerRelativeLayout;

        public SelectEmoViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.iv_icon);
            mContentView = itemView.findViewById(R.id.ll_content);
            roundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_select);
        }
    }
}
