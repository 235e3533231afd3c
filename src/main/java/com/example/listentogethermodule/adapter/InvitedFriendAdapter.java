/*
 * Binds a list of InvitedModel rows into clickable name-and-icon items inside a CoBaseDialog. The
 * icon colour depends on the row's type and the current theme. A click closes the dialog and then
 * passes the row's type to an optional listener. setItemOnClickListener supplies both the listener
 * and the dialog, and must be called before any row is clicked.
 */
package com.example.listentogethermodule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.CoBaseDialog;
import com.fenroren.commonlib.ui.CoBaseRecyleAdapter;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.example.listentogethermodule.R;
import com.example.listentogethermodule.model.InvitedModel;

import java.util.List;

public class InvitedFriendAdapter extends CoBaseRecyleAdapter<InvitedModel, InvitedFriendAdapter.InvitedFriendViewHolder> {
    private ItemOnClickListener itemOnClickListener;
    /**
     * Read once when the adapter is built, so a theme change afterwards does not recolour its
     * rows.
     */
    private boolean isDark = DarkThemeUtils.isDark();
    /**
     * Dismissed on each row click.
     */
    private CoBaseDialog mCoBaseDialog;

    public InvitedFriendAdapter(Context context, List<InvitedModel> list) {
        super(context, list, R.layout.item_invite_friend);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener, CoBaseDialog coBaseDialog) {
        this.itemOnClickListener = itemOnClickListener;
        this.mCoBaseDialog = coBaseDialog;
    }

    @Override
    protected InvitedFriendViewHolder createViewHoler(View view, int viewType) {
        return new InvitedFriendViewHolder(view);
    }

    @Override
    protected void conver(InvitedFriendViewHolder h, InvitedModel model, int position) {
        h.mNameTextView.setText(model.getName());
        // The dark theme uses a semi-transparent white (ARGB) for the name. The light theme uses a
        // mostly opaque dark colour.
        h.mNameTextView.setTextColor(Color.parseColor(isDark ? "#66FFFFFF" : "#CC161731"));
        h.mBgRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#302F33" : "#F6F7FC"));
        h.iconFontTextView.setIconText(model.getIcon());
        h.iconFontTextView.setAlpha(isDark ? 0.8f : 1f);
        h.iconFontTextView.setTextColor(getColorByType(model.getType()));
        h.itemView.setOnClickListener(v -> {
            // Dismissed before the listener runs and with no null check, so the dialog from
            // setItemOnClickListener must be set first.
            mCoBaseDialog.dismiss();
            if (itemOnClickListener != null) {
                itemOnClickListener.onClickItem(model.getType());
            }
        });
    }

    private int getColorByType(int type) {
        // The theme default colour covers type 10003 and any type without a case. For example,
        // type 5 gets #161731 in light mode, while 10001 gets #55CA69 in both themes.
        int color = Color.parseColor(isDark ? "#FFFFFF" : "#161731");

        switch (type) {
            case 10003:
                color = Color.parseColor(isDark ? "#FFFFFF" : "#161731");
                break;
            case 10001:
                color = Color.parseColor("#55CA69");
                break;
            case 10002:
                color = Color.parseColor("#6DB9FE");
                break;
        }
        return color;
    }

    public interface ItemOnClickListener {
        void onClickItem(int type);
    }

    public class InvitedFriendViewHolder extends RecyclerView.ViewHolder {
        private IconFontTextView iconFontTextView;
        private TextView mNameTextView;
        private RoundCornerRelativeLayout mBgRoundCornerRelativeLayout;

        public InvitedFriendViewHolder(View itemView) {
            super(itemView);
            iconFontTextView = itemView.findViewById(R.id.itv_icon);
            mNameTextView = itemView.findViewById(R.id.tv_name);
            mBgRoundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_bg);
        }
    }
}
