/*
 * Turns each message bean into a row that is built in code, not inflated from a layout. A tap
 * hands the item to MessageUtils.onClickMessage. If the message was unread, the tap also clears
 * its flag, lowers unreadCount and redraws the row. On page 0 it additionally records the message
 * as read in Realm. The caller seeds the count with setUnreadCount and reads the lowered value
 * back through getUnreadCount.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.ixlanex.brainmusic.model.MessageModel;
import com.ixlanex.brainmusic.model.SystemMessageRealm;
import com.ixlanex.brainmusic.utils.MessageUtils;

import java.util.List;

import io.realm.Realm;

/**
 * A message list: icon, title and text of each message, a dot on the unread ones. A tap opens the
 * message (MessageUtils.onClickMessage, with the page as "from" and the category); an unread
 * message then counts as read: on the system page (page 0) the read flag is kept locally, and the
 * unread count goes down.
 */
public class MessageSystemAdapter extends RecyclerView.Adapter<MessageSystemAdapter.MyHolder> {

    private final Context context;
    private final List<MessageModel.MessageListBean> data;
    private final int pagePosition;
    private final int messageCategory;
    /**
     * Stays 0 until setUnreadCount is called. Taps lower it but never below 0.
     */
    private int unreadCount;

    public MessageSystemAdapter(Context context, List<MessageModel.MessageListBean> data, int pagePosition, int messageCategory) {
        this.context = context;
        this.data = data;
        this.pagePosition = pagePosition;
        this.messageCategory = messageCategory;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row has the same shape, so viewType is ignored and MyHolder builds the whole
        // layout itself.
        return new MyHolder(new LinearLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final MessageModel.MessageListBean item = data.get(position);
        holder.tvTitle.setText(item.getMessage_title());
        holder.tvContent.setText(item.getMessage_content());
        // INVISIBLE rather than GONE keeps the dot's 6dp slot, so the text column has the same
        // width on read and unread rows.
        holder.vDot.setVisibility(item.getMessage_new() == 1 ? View.VISIBLE : View.INVISIBLE);
        // An empty icon address skips loading altogether.
        if (!TextUtils.isEmpty(item.getMessage_icon())) {
            ImgUtils.loadCircle(context, holder.imgIcon, item.getMessage_icon());
        }
        holder.itemView.setOnClickListener(v -> {
            // The unread state is captured before onClickMessage runs, so the read bookkeeping
            // depends on the state at the moment of the tap.
            boolean wasNew = item.getMessage_new() == 1;
            MessageUtils.onClickMessage(item, context, pagePosition, messageCategory);
            if (wasNew) {
                item.setMessage_new(0);
                // For example, a count of 3 becomes 2, while a count of 0 stays 0 even if the item
                // was flagged new.
                unreadCount = Math.max(0, unreadCount - 1);
                if (pagePosition == 0) {
                    // Realm is opened for this single synchronous transaction and closed straight
                    // after. The stored SystemMessageRealm(id, true) marks that message id as read
                    // on the device.
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(r -> r.copyToRealmOrUpdate(new SystemMessageRealm(item.getMessage_id(), true)));
                    realm.close();
                }
                // The holder's current adapter position is used rather than the position captured
                // at bind time, because the row may have moved since. Rebinding then hides the
                // dot.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvTitle;
        TextView tvContent;
        View vDot;

        MyHolder(LinearLayout root) {
            super(root);
            Context context = root.getContext();
            // This gives 16dp of horizontal padding and half of that, 8dp, vertically.
            int padding = ConverUtils.dp2px(16);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setPadding(padding, padding / 2, padding, padding / 2);
            root.setGravity(Gravity.CENTER_VERTICAL);
            imgIcon = new ImageView(context);
            root.addView(imgIcon, new LinearLayout.LayoutParams(ConverUtils.dp2px(40), ConverUtils.dp2px(40)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding / 2, 0, padding / 2, 0);
            tvTitle = new TextView(context);
            tvContent = new TextView(context);
            tvContent.setMaxLines(2);
            texts.addView(tvTitle);
            texts.addView(tvContent);
            // Width 0 with weight 1 lets the text column take all the width left between the 40dp
            // icon and the 6dp dot.
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            vDot = new View(context);
            vDot.setBackgroundColor(Color.parseColor("#FF5B5B"));
            root.addView(vDot, new LinearLayout.LayoutParams(ConverUtils.dp2px(6), ConverUtils.dp2px(6)));
        }
    }
}
