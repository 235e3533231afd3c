/*
 * Lists share targets in a RecyclerView, each row drawn with a label and a light or dark icon
 * chosen by its type code, and reports the tapped type through ShareItemListener. setData copies
 * the items and samples the dark-theme state once. Every later bind uses that stored flag for the
 * icon, text colour and background.
 */
package com.zenvitor.xinchao.selectmusicmodule.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.zenvitor.xinchao.selectmusicmodule.R;
import com.zenvitor.xinchao.selectmusicmodule.model.ShareItem;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {

    private List<ShareItem> shareItems = new ArrayList<>();
    private ShareItemListener shareItemListener;
    private boolean isDark;

    /**
     * Copies the entries into the adapter's own list; list must not be null.
     */
    public void setData(List<ShareItem> list) {
        shareItems.clear();
        shareItems.addAll(list);
        // Read once per setData, so a theme change shows only after setData is called again.
        isDark = DarkThemeUtils.isDark();
        notifyDataSetChanged();
    }

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShareHolder holder = new ShareHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_idol, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(ShareHolder holder, final int position) {
        // Codes 1001 to 1005 each set their own label and icon; any other code sets neither, so
        // such a row keeps whatever text and image its recycled holder last showed.
        switch (shareItems.get(position).getType()) {
            case 1001:
                holder.textView.setText("复制链接");
                holder.imageView.setImageResource(isDark ? R.mipmap.ic_share_link_dark : R.mipmap.ic_share_link_light);
                break;
            case 1002:
                holder.textView.setText("微信好友");
                holder.imageView.setImageResource(isDark ? R.mipmap.ic_share_wx_dark : R.mipmap.ic_share_wx_light);
                break;
            case 1003:
                holder.textView.setText("朋友圈");
                holder.imageView.setImageResource(isDark ? R.mipmap.ic_share_wx_zone_dark : R.mipmap.ic_share_wx_zone_light);
                break;
            case 1004:
                holder.textView.setText("微博");
                holder.imageView.setImageResource(isDark ? R.mipmap.ic_share_wb_dark : R.mipmap.ic_share_wb_light);
                break;
            case 1005:
                holder.textView.setText("QQ好友");
                holder.imageView.setImageResource(isDark ? R.mipmap.ic_share_qq_dark : R.mipmap.ic_share_qq_light);
                break;
        }
        // Text colour and background are applied to every row after the switch, whatever its type.
        holder.textView.setTextColor(Color.parseColor(isDark ? "#66FFFFFF" : "#CC161731"));
        holder.roundCornerRelativeLayout.setBgColor(Color.parseColor(isDark ? "#302F33" : "#F6F7FC"));
        // Reports the type at the position captured at bind time; with no listener set the tap
        // does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (shareItemListener != null)
                shareItemListener.shareType(shareItems.get(position).getType());
        });
    }

    @Override
    public int getItemCount() {
        return shareItems.size();
    }

    static class ShareHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;
        private RoundCornerRelativeLayout roundCornerRelativeLayout;

        public ShareHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_share_icon);
            textView = (TextView) itemView.findViewById(R.id.tv_share_name);
            roundCornerRelativeLayout = itemView.findViewById(R.id.rcrl_share_bg);
        }
    }

    /**
     * Can be set before or after setData, since the listener is read only when a row is tapped.
     */
    public void setShareItemListener(ShareItemListener shareItemListener) {
        this.shareItemListener = shareItemListener;
    }

    public interface ShareItemListener {
        void shareType(int type);
    }
}
