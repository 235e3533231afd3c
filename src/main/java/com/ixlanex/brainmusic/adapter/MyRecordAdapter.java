/*
 * Renders a list of MyRecordItem cards whose layout is picked per item from its layout type, in a
 * light or dark palette. setData copies the items, recomputes the score-card width and rebinds,
 * while setDark switches the palette and rebinds. onBindViewHolder first sets the click action,
 * title, subtitle and background that every card has. It then branches on the type: type 1000
 * sizes the card and spells a numeric score as up to three icon-font digits, and types 1002 and
 * 1003 fill a label with fixed text and colours.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.ActivityThreadHelp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.mine.MyRecordItem;

import java.util.ArrayList;
import java.util.List;

public class MyRecordAdapter extends RecyclerView.Adapter<MyRecordAdapter.MyRecordItemHolder> {

    /**
     * The adapter owns this list. setData replaces its contents rather than the reference, so
     * later changes to the caller's list are not seen here.
     */
    private final List<MyRecordItem> myRecordItems = new ArrayList<>();
    /**
     * Read on every bind. It changes only through setDark, which rebinds all rows.
     */
    private boolean darkMode;
    /**
     * Pixel width given to type-1000 cards. It stays zero until updateScoreWidth runs, which
     * setData does before its first notify.
     */
    private int mScoreWidth;

    public MyRecordAdapter() {
    }

    public void setDark(boolean dark) {
        darkMode = dark;
        notifyDataSetChanged();
    }

    public void updateScoreWidth(){
        // Takes half of the screen width left after a fixed 74 dp and two side margins. For
        // example, on a 1080 px screen at density 3 with a 60 px margin: (1080 − 222 − 120) / 2 =
        // 369 px. The int cast drops any fraction.
        mScoreWidth =(int)((ScreenUtils.getWindowRealScreenWidth(ActivityThreadHelp.getCurrentApplication())-ConverUtils.dp2px(74)-ActivityThreadHelp.getCurrentApplication().getResources().getDimension(R.dimen._600_margin_40)*2)/2f);
    }

    public void setData(List<MyRecordItem> myRecordItems) {
        this.myRecordItems.clear();
        this.myRecordItems.addAll(myRecordItems);
        // Recomputed before notifyDataSetChanged so the rebound score cards use the current screen
        // width.
        updateScoreWidth();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own layout type, so holders are recycled only among items
        // that share a layout. getLayoutByType maps the type back to a layout.
        return myRecordItems.get(position).getLayoutType();
    }

    @Override
    public MyRecordItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyRecordItemHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutByType(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(MyRecordItemHolder holder, int position) {
        final MyRecordItem myRecordItem = myRecordItems.get(position);
        // The listener captures this item, so it is replaced on every bind to follow whatever item
        // the recycled holder now shows.
        holder.itemView.setOnClickListener(v -> myRecordItem.go());
        // Only the first row gets a 12 dp left inset. Other rows are reset to zero because a
        // recycled holder may still carry the inset.
        holder.itemView.setPadding(position == 0 ? ConverUtils.dp2px(12) : 0, 0, 0, 0);

        // The background drawable comes from the item itself, with one resource per palette.
        holder.mRoot.setBackgroundResource(darkMode ? myRecordItem.getDark_bg() : myRecordItem.getLight_bg());
        holder.mTitleTextView.setText(myRecordItem.getTitle());
        holder.mTitleTextView.setTextColor(holder.itemView.getResources().getColor(darkMode ? R.color.BL1_a99 : R.color.BL5_aB3));

        holder.mSubTitleTextView.setText(myRecordItem.getSubTitle());
        holder.mSubTitleTextView.setTextColor(holder.itemView.getResources().getColor(darkMode ? R.color.BL1_a33 : R.color.BL5_a4D));

        // Types with no case here, such as 1001, get only the shared title, subtitle, background
        // and click action.
        switch (myRecordItem.getLayoutType()) {
            case 1002:
                // Fixed label text. In dark mode the colours are translucent versions of the light
                // ones, since an 8-digit colour string carries alpha first.
                holder.mCbtiTitleTextView.setText("继续治疗");
                holder.mCbtiTitleTextView.setTextColor(Color.parseColor(darkMode ? "#B3FFFFFF" : "#FFFFFF"));
                holder.mRoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode ? "#5093B6FB" : "#93B6FB"));

                break;
            case 1000:
                // Forces the card width to mScoreWidth. The cast relies on the root's layout
                // params being RelativeLayout params.
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mRoot.getLayoutParams();
                layoutParams.width = mScoreWidth;
                holder.mRoot.setLayoutParams(layoutParams);

                holder.mUnitTextView.setText(myRecordItem.getUnit());
                holder.mUnitTextView.setTextColor(holder.itemView.getResources().getColor(darkMode ? R.color.BL1_a66 : R.color.BL5_aB3));

                holder.mHScoreTextView.setTextColor(Color.parseColor(darkMode ? "#CCFFFFFF" : "#161731"));
                holder.mTScoreTextView.setTextColor(Color.parseColor(darkMode ? "#CCFFFFFF" : "#161731"));
                holder.mSScoreTextView.setTextColor(Color.parseColor(darkMode ? "#CCFFFFFF" : "#161731"));

                try {
                    // Integer.parseInt throws NumberFormatException for a null, empty or
                    // non-numeric score. That sends control to the catch branch, which shows the
                    // two empty-state views instead of digits.
                    int score = Integer.parseInt(myRecordItem.getScore());
                    setScoreText(score, holder.mHScoreTextView, holder.mTScoreTextView, holder.mSScoreTextView);
                    holder.mEmptyTextView.setVisibility(View.GONE);
                    holder.mEmpty2TextView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.mHScoreTextView.setVisibility(View.GONE);
                    holder.mTScoreTextView.setVisibility(View.GONE);
                    holder.mSScoreTextView.setVisibility(View.GONE);

                    holder.mEmptyTextView.setVisibility(View.VISIBLE);
                    holder.mEmpty2TextView.setVisibility(View.VISIBLE);

                    holder.mEmptyTextView.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#161731"));
                    holder.mEmpty2TextView.setTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#161731"));

                }

                // The arrow icon is also supplied per item, with one resource per palette.
                holder.goImageView.setBackgroundResource(darkMode ? myRecordItem.getIc_go_dark() : myRecordItem.getIc_go_light());
                break;
            case 1003:
                // Uses the same label views as type 1002, with different fixed text and a
                // different background pair.
                holder.mCbtiTitleTextView.setText("立即购买");
                holder.mCbtiTitleTextView.setTextColor(Color.parseColor(darkMode ? "#B3FFFFFF" : "#FFFFFF"));
                holder.mRoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode ? "#4DDB9440" : "#FFCA72"));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return myRecordItems.size();
    }

    /**
     * Caches the views looked up once per inflated row. findViewById returns null for ids the
     * inflated layout lacks, so which fields are set depends on the layout chosen for the view
     * type.
     */
    static class MyRecordItemHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRoot;
        private IconTextView mHScoreTextView;
        private IconTextView mTScoreTextView;
        private IconTextView mSScoreTextView;
        private TextView mUnitTextView;
        private TextView mTitleTextView;
        private TextView mSubTitleTextView;
        private ImageView goImageView;
        private RoundCornerRelativeLayout mRoundCornerRelativeLayout;
        private TextView mCbtiTitleTextView;
        private IconTextView mEmptyTextView;
        private IconTextView mEmpty2TextView;

        public MyRecordItemHolder(View itemView) {
            super(itemView);

            mRoot = itemView.findViewById(R.id.rl_root);
            goImageView = itemView.findViewById(R.id.iv_go);
            mUnitTextView = itemView.findViewById(R.id.tv_unit);
            mHScoreTextView = itemView.findViewById(R.id.itv_score_h);
            mTScoreTextView = itemView.findViewById(R.id.itv_score_t);
            mSScoreTextView = itemView.findViewById(R.id.itv_score_s);
            mTitleTextView = itemView.findViewById(R.id.tv_title);
            mSubTitleTextView = itemView.findViewById(R.id.tv_subtitle);
            mRoundCornerRelativeLayout = itemView.findViewById(R.id.rcrl);
            mCbtiTitleTextView = itemView.findViewById(R.id.tv_cbti_text);
            mEmptyTextView = itemView.findViewById(R.id.tv_empty);
            mEmpty2TextView = itemView.findViewById(R.id.tv_empty2);
        }
    }

    /**
     * Shows the score across hundreds, tens and units views and hides the unused leading
     * positions. A score of 7 shows only the units view, 57 shows 5 and 7, and 305 shows 3, 0 and
     * 5. A score of -1 hides all three views.
     */
    private void setScoreText(int score, IconTextView hScoreTextView, IconTextView tScoreTextView, IconTextView sScoreTextView) {
        if (score == -1) {
            hScoreTextView.setVisibility(View.GONE);
            tScoreTextView.setVisibility(View.GONE);
            sScoreTextView.setVisibility(View.GONE);
        } else {
            if (score >= 100) {
                hScoreTextView.setIconText(getIconTextByNum(score / 100));
                hScoreTextView.setVisibility(View.VISIBLE);
            } else {
                hScoreTextView.setVisibility(View.GONE);
            }
            if (score > 9) {
                // (score / 10) % 10 isolates the tens digit. Because the tens view is shown for
                // any score above 9, a middle zero such as the one in 305 is still displayed.
                tScoreTextView.setIconText(getIconTextByNum((score / 10) % 10));
                tScoreTextView.setVisibility(View.VISIBLE);
            } else
                tScoreTextView.setVisibility(View.GONE);

            sScoreTextView.setVisibility(View.VISIBLE);
            sScoreTextView.setIconText(getIconTextByNum(score % 10));
        }
    }

    /**
     * Maps a digit 0–9 to a fixed icon-font string. Any other value returns the same string as 0,
     * including a hundreds quotient of 10 or more from a score above 999.
     */
    private String getIconTextByNum(int num) {
        switch (num) {
            case 0:
                return "&#xe6b7;";
            case 1:
                return "&#xe6b6;";
            case 2:
                return "&#xe6b4;";
            case 3:
                return "&#xe6b3;";
            case 4:
                return "&#xe6b2;";
            case 5:
                return "&#xe6b1;";
            case 6:
                return "&#xe6b0;";
            case 7:
                return "&#xe6af;";
            case 8:
                return "&#xe6b5;";
            case 9:
                return "&#xe6ae;";
            default:
                return "&#xe6b7;";
        }
    }

    @LayoutRes
    private int getLayoutByType(int type) {
        switch (type) {
            case 1000:
                return R.layout.item_new_my_record_score;
            case 1003:
            case 1002:
                return R.layout.item_new_my_record_cbti;
            case 1001:
                return R.layout.item_new_my_record_pic;
            default:
                return R.layout.item_new_my_record_score;
        }
    }
}
