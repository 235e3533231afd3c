/*
 * Lists BreatheGuideBean items as cards with a rounded image and a name, and marks one selected
 * position. It passes item_breathe_guide to CoBaseRecyleAdapter and fills each row in conver. A
 * tap or setSelectPos moves selectPos and redraws all rows, and a tap also reports the item's id
 * to the IDListener. Dark mode is read once at construction and lowers the alpha of the image, the
 * selection view and the name.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.ui.CoBaseRecyleAdapter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.sleeplist.bean.BreatheGuideBean;
import com.ixlanex.brainmusic.R;

import java.util.List;

public class BreatheGuideAdapter extends CoBaseRecyleAdapter<BreatheGuideBean, BreatheGuideAdapter.GuideViewHolder> {

    private int selectPos = 0;
    private IDListener posListener;
    private boolean mDarkMode = DarkThemeUtils.isDark();

    public BreatheGuideAdapter(Context context, List<BreatheGuideBean> list) {
        super(context, list, R.layout.item_breathe_guide);
    }

    @Override
    protected GuideViewHolder createViewHoler(View view, int viewType) {
        return new GuideViewHolder(view);
    }

    @Override
    protected void conver(GuideViewHolder vHolder, BreatheGuideBean bean, int position) {
        ImgUtils.loadRound(vHolder.itemView.getContext(), vHolder.imageView, ConverUtils.dp2px(5), bean.getGuideImg());
        vHolder.guideNameTextView.setText(bean.getGuideName());
        // The selection view and icon are shown only on selectPos and set to GONE everywhere else,
        // which also clears them on recycled rows.
        vHolder.mSelectView.setVisibility(selectPos == position ?  View.VISIBLE : View.GONE);
        vHolder.selectIconTextView.setVisibility(selectPos == position ?  View.VISIBLE : View.GONE);
        vHolder.imageView.setAlpha(mDarkMode?0.8f:1f);
        vHolder.mSelectView.setAlpha(mDarkMode?0.8f:1f);
        // The name is dimmed more than the image: 0.6 against 0.8 in dark mode, and 0.8 against 1
        // otherwise.
        vHolder.guideNameTextView.setAlpha(mDarkMode?0.6f:0.8f);
        // The listener receives the bean's id, not its position, while selectPos keeps the
        // position.
        vHolder.itemView.setOnClickListener((view) -> {
            selectPos = position;
            if (posListener != null) posListener.selectId(bean.getId());
            notifyDataSetChanged();
        });
    }

    public void setIDListener(IDListener posListener) {
        this.posListener = posListener;
    }

    public void setSelectPos(long selectId) {
        // Scans in list order and stops at the first bean with this id. If none matches, selectPos
        // keeps its old value, but the rows are still redrawn.
        for (int i = 0; i < getItemCount(); i++) {
            if (selectId == mData.get(i).getId()) {
                selectPos = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    static class GuideViewHolder extends BaseViewHolder {
        private ImageView imageView;
        private View mSelectView;
        private TextView guideNameTextView, subTitleTextView;
        private IconTextView selectIconTextView;

        public GuideViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_guide);
            mSelectView = itemView.findViewById(R.id.v_select);
            subTitleTextView = (TextView) itemView.findViewById(R.id.tv_use_num);
            selectIconTextView = (IconTextView) itemView.findViewById(R.id.itv_select);
            guideNameTextView = (TextView) itemView.findViewById(R.id.tv_guide_name);
        }
    }

    public interface IDListener {
        void selectId(int id);
    }
}
