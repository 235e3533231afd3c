/*
 * Renders heart messages in a RecyclerView. Each row shows the text, the author's round avatar, a
 * gender icon, age, post time and a password view, plus play, share and delete controls.
 * onCreateViewHolder inflates item_heart_message, and onBindViewHolder fills each row from the
 * shared data list and hooks clicks that post the item, a share wrapper or a command string on
 * OttoBus. Adapter-wide state (the list type, editMode, and the current heart id with its play
 * flag) is read on every bind, so the setters call notifyDataSetChanged to redraw all rows.
 * Deleting sends a form request and removes the item once the server answers with status 1.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.HeartMessageList;
import com.ixlanex.brainmusic.model.HeartMessageShare;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.view.HeartMessagePasswordView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeartMessageListAdapter extends RecyclerView.Adapter<HeartMessageListAdapter.MyHolder> {
    private Context context;
    private List<HeartMessageList.ActionHeartInfoBean> data;
    /**
     * One formatter is shared by both date views of every row. created_at is in seconds, so it is
     * multiplied by 1000 before formatting.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Compared against TYPE_OWN in onBindViewHolder and in the long-press handler. Any value other
     * than TYPE_OWN is treated as the other-user layout.
     */
    private int type = 0;
    public static int TYPE_OWN = 0;
    public static int TYPE_OTHER_USER = 1;

    public HeartMessageListAdapter(Context context, List<HeartMessageList.ActionHeartInfoBean> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    /**
     * When true, rows show the delete icon and make play and share invisible. It is turned on by
     * setEditMode or by a long press on any row.
     */
    private boolean editMode = false;

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Rebinds every visible row so the delete, play and share visibility matches the new mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_heart_message, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Only the first row gets a left inset of dimen50px. Other rows reset it to zero because a
        // recycled view may still carry the inset from position 0.
        if (position == 0) {
            holder.itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen50px), 0, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        holder.passwordView.setSmall(true);
        holder.tvHeartMessage.setText(data.get(position).getHeart_content());
        // The expand flag lives on the item, so a row keeps its expanded state after its view is
        // recycled. Expanded rows allow 50 lines and collapsed rows allow 2.
        holder.tvHeartMessage.setMaxLines(data.get(position).isExpand() ? 50 : 2);
        Glide.with(context)
                .load(data.get(position).getHeart_user_info().getAvatar())
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().transform(new GlideCircleTransform(context)))
                .into(holder.imgUserIcon);
        holder.tvUserName.setText(data.get(position).getHeart_user_info().getName());
        // A sex value of 1 picks the male icon. Every other value, including 0, picks the female
        // icon.
        int ic_default = data.get(position).getHeart_user_info().getSex() == 1 ?
                R.mipmap.fenroren_user_icon_male :
                R.mipmap.fenroren_user_icon_female;
        holder.imgUserGender.setImageResource(ic_default);
        // The 1000L operand makes the product a long. A seconds value near 1,700,000,000 becomes
        // about 1.7e12 milliseconds without overflowing int.
        holder.tvPostDate.setText(dateFormat.format(data.get(position).getCreated_at() * 1000L));
        holder.tvPostDate2.setText(dateFormat.format(data.get(position).getCreated_at() * 1000L));
        holder.passwordView.setPassword(data.get(position).getHeart_password());
        // Only the row whose heart id equals currentHeartId can show the stop icon, and only while
        // isPlay is true. Every other row is reset to the play icon because holders are reused.
        if (currentHeartId == data.get(position).getHeart_id()) {
            holder.imgPlay.setImageResource(isPlay ? R.mipmap.fenroren_social_buttom_card_stop : R.mipmap.fenroren_social_buttom_card_play);
        } else {
            holder.imgPlay.setImageResource(R.mipmap.fenroren_social_buttom_card_play);
        }
        holder.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the bare item. setCurrentHeartId is the way to report the resulting play
                // state back so the icons change.
                OttoBus.getInstance().post(data.get(position));
            }
        });
        // The birthday is also in seconds. The computed age gets a 岁 ("years old") suffix.
        holder.tvUserAge.setText(FenroRenUtils.getAgeByBirth(new Date(data.get(position).getHeart_user_info().getBirthday() * 1000L)) + "岁");

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Once edit mode is on, a long press returns false and is not consumed, so the
                // event is not posted a second time.
                if (editMode) {
                    return false;
                }
                editMode = true;
                // The posted string names which list entered edit mode, so a subscriber can tell
                // own-list events from all-list events.
                if(type == TYPE_OWN){
                    OttoBus.getInstance().post("beginMineHeartMessageEditMode");
                }else{
                    OttoBus.getInstance().post("beginAllHeartMessageEditMode");
                }
                notifyDataSetChanged();
                return true;
            }
        });

        holder.iconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than using the bound position, because
                // earlier removals may have shifted rows. NO_POSITION means the holder is no
                // longer laid out, and the click is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    deleteItem(pos);
                }
            }
        });

        holder.tvHeartMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the item's flag and changes maxLines on this view directly, without
                // rebinding the row.
                if (data.get(position).isExpand()) {
                    data.get(position).setExpand(false);
                    holder.tvHeartMessage.setMaxLines(2);
                } else {
                    data.get(position).setExpand(true);
                    holder.tvHeartMessage.setMaxLines(50);
                }
            }
        });

        // In edit mode, share and play (below) become INVISIBLE rather than GONE, so they still take up
        // space and the card layout does not shift.
        if (data.get(position).getShare_info() == null) {
            // An item without share_info never shows the share icon, whatever the mode.
            holder.iconShare.setVisibility(View.GONE);
        } else {
            holder.iconShare.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
        }
        holder.iconShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is wrapped in HeartMessageShare so subscribers can tell a share request
                // from the play click, which posts the bare item.
                OttoBus.getInstance().post(new HeartMessageShare(data.get(position)));
            }
        });

        // The own-list section and the other-user section are mutually exclusive, and type decides
        // which one shows.
        if (type == TYPE_OWN) {
            holder.layoutUserOwn.setVisibility(View.VISIBLE);
            holder.layoutOtherUser.setVisibility(View.GONE);
        } else {
            holder.layoutUserOwn.setVisibility(View.GONE);
            holder.layoutOtherUser.setVisibility(View.VISIBLE);
        }
        holder.imgPlay.setVisibility(editMode ? View.INVISIBLE : View.VISIBLE);
        // The delete icon is GONE outside edit mode, but play uses INVISIBLE, so the card keeps
        // its size when switching modes.
        holder.iconDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Before the first setCurrentHeartId call these hold 0 and false, so every row shows the play
     * icon.
     */
    private int currentHeartId;
    private boolean isPlay;

    public void setCurrentHeartId(int currentHeartId, boolean isPlay) {
        // A repeated call with the same id and play state returns early and skips redrawing the
        // whole list.
        if (this.currentHeartId == currentHeartId && this.isPlay == isPlay) {
            return;
        }
        this.currentHeartId = currentHeartId;
        this.isPlay = isPlay;
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private because the view binder assigns them directly.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvHeartMessage;
        ImageView imgUserIcon;
        TextView tvUserName;
        ImageView imgUserGender;
        TextView tvUserAge;
        TextView tvPostDate;
        RelativeLayout layoutOtherUser;
        ImageView imgPlay;
        IconTextView iconDelete;
        RelativeLayout layoutUserOwn;
        IconTextView iconShare;
        HeartMessagePasswordView passwordView;
        TextView tvPostDate2;
        RoundCornerRelativeLayout layoutUserInfo;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sends heart_id as a signed form post to lab/heart/delete with a ver header of 1. The list
     * changes only after a successful reply.
     */
    private void deleteItem(final int pos) {
        String url = FenroRenConfig.getUrl(context, "lab/heart/delete");
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // The item object is captured now and found again with indexOf when the reply arrives,
        // because pos may point elsewhere by then.
        final HeartMessageList.ActionHeartInfoBean item = data.get(pos);
        params.put("heart_id", String.valueOf(item.getHeart_id()));
        headers.put("ver", "1");
        HttpUtils.postFormDataAndSig(context, url, params, headers, new JsonResultSubscriber(context) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Any status other than 1 is treated as failure, and the list stays unchanged.
                if (jsonResult.getStatus() != 1) {
                    return;
                }
                int index = data.indexOf(item);
                // A negative index means the item was already removed, for example by an earlier
                // delete of the same row, so nothing is notified.
                if (index < 0) {
                    return;
                }
                data.remove(index);
                notifyItemRemoved(index);
            }
        });
    }
}
