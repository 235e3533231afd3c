/*
 * Shows a titled panel with a horizontal list of four playback modes and applies the one the user
 * taps. Construction inflates the layout, finds its views, colours them for dark or light mode,
 * registers a row binder on the MultiType adapter and fills the shared item list. A tap runs the
 * callback. The callback clears every row's chosen flag, marks the tapped mode, rebinds all rows,
 * passes the numeric type to MusicController and shows the mode name in a toast.
 */
package com.ixlanex.brainmusic.view.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.music.controller.MusicController;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PlayerModeControlView extends FrameLayout {
    private RoundCornerRelativeLayout vBg;
    private TextView vTitle;
    private RecyclerView vModeList;

    /**
     * Shared by the adapter and the tap callback. The callback changes these PlayerMode objects in
     * place, and the adapter reads them on its next bind.
     */
    private final Items mModeItems = new Items();
    private final MultiTypeAdapter mModeAdapter = new MultiTypeAdapter(mModeItems);

    /**
     * Receives the mode the user tapped in a list row.
     */
    public interface Callback {
        public void onChooseNewMode(PlayerMode newMode);
    }

    public PlayerModeControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }
    /**
     * Every constructor chains into the three-argument form, so init runs exactly once per
     * instance.
     */
    public PlayerModeControlView(Context context) {
        this(context,null);
    }
    public PlayerModeControlView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }
    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        // Inflating with attachToRoot true adds the layout as children of this FrameLayout.
        // findView must follow it, and bindView must follow findView because bindView uses the
        // found views.
        LayoutInflater.from(context).inflate(R.layout.view_player_mode_control_view,this,true);
        findView(this);
        bindView();
        setData();
    }

    private void findView(View itemView) {
        vBg = itemView.findViewById(R.id.bg);
        vTitle = itemView.findViewById(R.id.title);
        vModeList = itemView.findViewById(R.id.mode_list);
    }
    private void bindView() {
        // Dark mode is checked once here, so the panel colours stay fixed for the life of this
        // view.
        boolean isDark = DarkThemeUtils.isDark();
        vBg.setBgColor(getResColor(isDark ? R.color.c_262527 : R.color.c_FFFFFF));
        vTitle.setTextColor(getResColor(isDark ? R.color.c_a80_FFFFFF : R.color.c_161731));

        mModeAdapter.register(PlayerMode.class, new PlayerModeItemViewBinder(new Callback() {
            @Override
            public void onChooseNewMode(PlayerMode newMode) {
                // When only single-track modes are allowed, other modes are refused with a warning
                // and the current selection is left unchanged.
                if (isOnlyShowSingle() && !isSinglePlayMode(newMode)) {
                    ToastUtils.showWarnToast(getContext(), "当前音频不支持此模式");
                    return;
                }
                // Clearing every flag first leaves exactly one mode marked as chosen after the
                // tap.
                for (Object rawItem : mModeItems) {
                    if (rawItem instanceof PlayerMode) {
                        PlayerMode rawMode = (PlayerMode) rawItem;
                        rawMode.isChoose = false;
                    }
                }
                newMode.isChoose = true;
                // A full refresh rebinds every row, which moves the highlight from the old row to
                // the new one.
                mModeAdapter.notifyDataSetChanged();
                // The numeric type from setData is handed to MusicController unchanged.
                MusicController.setPlayMode(newMode.modeType);
                ToastUtils.showSuccessToast(getContext(), newMode.modeName);
            }
        }));
        vModeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        vModeList.setAdapter(mModeAdapter);
    }

    // 单曲循环 (1) 与单曲一次 (2)
    private boolean isSinglePlayMode(PlayerMode mode){
        return mode.modeType == 1 || mode.modeType == 2;
    }

    private boolean isOnlyShowSingle() {
        return false;
    }
    private void setData() {
        // Clearing first keeps a repeat call from duplicating rows. The order of the adds is the
        // order of the horizontal list. Each entry pairs a mode number, an icon-font glyph and the
        // name shown in the toast.
        mModeItems.clear();
        mModeItems.add(new PlayerMode(4, "&#xe631;", "列表随机"));
        mModeItems.add(new PlayerMode(3, "&#xe632;", "列表循环"));
        mModeItems.add(new PlayerMode(1, "&#xe638;", "单曲循环"));
        mModeItems.add(new PlayerMode(2, "&#xe636;", "单曲一次"));
        chooseByCurrentMode();
    }

    private void chooseByCurrentMode() {
    }

    private int getResColor(int colorRes) {
        return ResourcesCompat.getColor(getContext().getResources(), colorRes, null);
    }

    /**
     * Holds one row's data. isChoose is the selection flag that the binder reads for highlighting.
     */
    private static class PlayerMode {
        int modeType;
        String modeIconFont;
        String modeName;
        boolean isChoose;

        public PlayerMode(int modeType, String modeIconFont, String modeName) {
            this.modeType = modeType;
            this.modeIconFont = modeIconFont;
            this.modeName = modeName;
        }
    }

    private class PlayerModeItemViewBinder extends ItemViewBinder<PlayerMode, PlayerModeItemViewBinder.ViewHolder> {
        private final Callback mCallback;

        public PlayerModeItemViewBinder(Callback callback) {
            mCallback = callback;
        }

        @Override
        protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_player_mode, parent, false));
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, PlayerMode item) {
            // The chosen row gets a tinted background and an accent icon colour. Other rows get a
            // transparent background and a colour that depends on the theme.
            boolean isDark = DarkThemeUtils.isDark();
            if (item.isChoose) {
                int bgColor = isDark ? R.color.c_a12_606DFF : R.color.c_a10_606DFF;
                holder.vBg.setBgColor(getResColor(bgColor));
            } else {
                holder.vBg.setBgColor(getResColor(R.color.clock_transparent));
            }
            int textColor = item.isChoose ? R.color.c_6D79FE : (isDark ? R.color.c_a70_FFFFFF : R.color.c_161731);
            holder.vIcon.setTextColor(getResColor(textColor));
            holder.vIcon.setIconText(item.modeIconFont);
            // Dims the modes that the single-only check in the tap callback would refuse.
            if (isOnlyShowSingle()) {
                float alpha = isSinglePlayMode(item) ? 1.0f : 0.1f;
                holder.itemView.setAlpha(alpha);
            }
            // The listener is replaced on every bind and captures this row's item, so a recycled
            // row reports the mode it currently shows.
            holder.itemView.setOnClickListener(new DelayOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onChooseNewMode(item);
                    }
                }
            }));
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final RoundCornerRelativeLayout vBg;
            private final IconFontTextView vIcon;

            public ViewHolder(View itemView) {
                super(itemView);
                vBg = itemView.findViewById(R.id.bg);
                vIcon = itemView.findViewById(R.id.icon);
            }
        }
    }
}
