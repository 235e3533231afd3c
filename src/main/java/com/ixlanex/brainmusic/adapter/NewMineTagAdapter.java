/*
 * Shows shop product items as tappable tags. Tapping a tag records a "click_store" event with the
 * tag text, then opens the item's link through the web view route. setData swaps the list and the
 * palette together and rebinds.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.ScrollPic;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.ixlanex.brainmusic.R;

import java.util.ArrayList;
import java.util.List;

public class NewMineTagAdapter extends RecyclerView.Adapter<NewMineTagAdapter.NewMineTagHolder> {
    private List<ScrollPic.SleepShopsInfo.ProductItem> mProductItems = new ArrayList<>();
    private boolean isDark;
    public void setData(List<ScrollPic.SleepShopsInfo.ProductItem> productItems,boolean isDark) {
        // Keeps the caller's list reference, which may be null. getItemCount treats a null list as
        // empty.
        mProductItems=productItems;
        this.isDark=isDark;
        notifyDataSetChanged();
    }

    @Override
    public NewMineTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewMineTagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_newmine_item_tag, null));
    }

    @Override
    public void onBindViewHolder(final NewMineTagHolder holder, int position) {
        // Palette colours are chosen on every bind from isDark.
        holder.mTextView.setTextColor( Color.parseColor(isDark?"#88FFFFFF":"#CC161731"));
        holder.mRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark?"#CC302F33" :"#CCEDF0FA"));
        String name = mProductItems.get(position).getDesc();
        holder.mTextView.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the tag's description as its "clicks" value and is committed
                // before navigation starts.
                UMFactory.staticsEventBuilder(holder.itemView.getContext(), "click_store").append("clicks", name).commit();
                // Reads the link by the position captured at bind time and passes it as
                // "webViewUrl" to the "/web/webview" route.
                ARouter.getInstance().build("/web/webview").withString("webViewUrl",
                         mProductItems.get(position).getLink()).
                        navigation();
            }
        });
        // The first tag gets a 42 dp left inset. Other tags are reset to zero because holders are
        // reused.
        if (position == 0) {
            holder.itemView.setPadding(ConverUtils.dp2px(42),0,0,0);
        } else {
            holder.itemView.setPadding(0,0,0,0);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setData was given a null list.
        return mProductItems==null?0:mProductItems.size();
    }

    class NewMineTagHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public RoundCornerRelativeLayout mRoundCornerRelativeLayout;

        public NewMineTagHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_tag);
            mRoundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_tag);
        }
    }
}
