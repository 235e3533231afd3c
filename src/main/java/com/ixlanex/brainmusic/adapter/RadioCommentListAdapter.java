/*
 * Shows a list of comments in a RecyclerView, where each entry's type picks either a comment row
 * or a header row. Rows are inflated in onCreateViewHolder, and ButterKnife fills each holder's
 * view fields during construction. onBindViewHolder then writes the entry's user, text, reply
 * quote, like state and post time into those views. User actions are not handled here: taps on the
 * like icon or count, row clicks and long presses each post an event with the comment id onto the
 * shared OttoBus. The list is held by reference, so whoever changes it must notify the adapter.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.CommentLongClick;
import com.ixlanex.brainmusic.model.RadioComment;
import com.ixlanex.brainmusic.model.RadioCommentLikeModel;
import com.ixlanex.brainmusic.model.RadioCommentReply;

import java.util.List;

public class RadioCommentListAdapter extends RecyclerView.Adapter<RadioCommentListAdapter.MyViewHolder> {
    private Context context;
    protected List<RadioComment> data;

    public RadioCommentListAdapter(Context context, List<RadioComment> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type field is the view type, so 0 means a comment row and 1 a header row
        // in the two switches below.
        return data.get(position).getType();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new MyCommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_idol_comment_list, parent, false));
            case 1:
                return new MyHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_idol_comment_header, parent, false));
        }
        // Any type other than 0 or 1 also gets the comment layout.
        return new MyCommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_idol_comment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        int viewType = getItemViewType(position);

        // Only types 0 and 1 are filled in; any other type has no data written here.
        switch (viewType) {
            case 0:
                // With no comment user, the default avatar and empty-name text are shown and the
                // VIP marks are hidden.
                if (data.get(position).getComment_user() != null) {
                    // An avatar that is empty or equals "/0" loads the default avatar resource
                    // instead, and the Object casts give both branches of the conditional one type
                    // for load. The default also serves as placeholder and error image. A blank
                    // name shows the empty-name string. The VIP logo shows only when is_vip is 1,
                    // and the head mark also needs the Christmas flag.
                    Glide.with(context)
                            .load(TextUtils.isEmpty(data.get(position).getComment_user().getAvatar()) || TextUtils.equals("/0", data.get(position).getComment_user().getAvatar()) ? (Object) Integer.valueOf(R.mipmap.fenroren_user_default_avatar_sex_unknow) : (Object) data.get(position).getComment_user().getAvatar())
                            .apply(
                                    new RequestOptions()
                                            .transform(new GlideCircleTransform(context))
                                            .placeholder(R.mipmap.fenroren_user_default_avatar_sex_unknow)
                                            .error(R.mipmap.fenroren_user_default_avatar_sex_unknow)
                            ).into(((MyCommentViewHolder) holder).imgUserIcon);
                    ((MyCommentViewHolder) holder).tvCommentUserName.setText(TextUtils.isEmpty(data.get(position).getComment_user().getName()) ? context.getResources().getString(R.string.str_user_name_empty) : data.get(position).getComment_user().getName());
                    ((MyCommentViewHolder) holder).imgVipLogo.setVisibility(data.get(position).getComment_user().getIs_vip() == 1 ? View.VISIBLE : View.GONE);
                    ((MyCommentViewHolder) holder).imgVipHead.setVisibility(data.get(position).getComment_user().getIs_vip() == 1 && BaseApplicationLike.getInstance().isShowChristmas() ? View.VISIBLE : View.GONE);
                } else {
                    // Both VIP marks are hidden here because a recycled holder may still show them
                    // from an earlier row.
                    Glide.with(context)
                            .load(R.mipmap.fenroren_user_default_avatar_sex_unknow)
                            .apply(new RequestOptions().transform(new GlideCircleTransform(context)))
                            .into(((MyCommentViewHolder) holder).imgUserIcon);
                    ((MyCommentViewHolder) holder).tvCommentUserName.setText(context.getResources().getString(R.string.str_user_name_empty));
                    ((MyCommentViewHolder) holder).imgVipLogo.setVisibility(View.GONE);
                    ((MyCommentViewHolder) holder).imgVipHead.setVisibility(View.GONE);
                }
                ((MyCommentViewHolder) holder).imgComLike.setImageResource(data.get(position).getHas_praised() == 1 ? R.mipmap.fenroren_social_buttom_unlike : R.mipmap.fenroren_social_buttom_like);
                ((MyCommentViewHolder) holder).tvComLikeCount.setText(data.get(position).getComment_praise());
                // After the like icon and count are set, there are three cases. With no parent,
                // the row shows plain text and hides the quote. A parent without a user is handled
                // the same way. A parent with a user gets the reply prefix and a visible quote
                // line.
                if (data.get(position).getComment_parent() != null) {
                    // If the parent has no user, the row shows plain text and hides the quote.
                    if (data.get(position).getComment_parent().getComment_user() == null) {
                        // Prints the whole row as JSON to standard output before falling back to
                        // plain text.
                        System.out.println("空值：" + JSON.toJSONString(data.get(position)));
                        ((MyCommentViewHolder) holder).tvComment.setText(data.get(position).getComment_content());
                        ((MyCommentViewHolder) holder).tvCommentParent.setVisibility(View.GONE);
                    } else {
                    // The str_comment_reply resource is formatted with the parent user's name, and
                    // this comment's content is appended. The whole string is parsed as HTML, so
                    // markup in either part is rendered. API 24 (N) and later use the mode-taking
                    // fromHtml with legacy mode; older versions use the one-argument form. The
                    // quote line joins the parent's name, a full-width colon and the parent's
                    // content.
                    String strHtml = context.getResources().getString(R.string.str_comment_reply, data.get(position).getComment_parent().getComment_user().getName()) + data.get(position).getComment_content();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ((MyCommentViewHolder) holder).tvComment.setText(Html.fromHtml(strHtml, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        ((MyCommentViewHolder) holder).tvComment.setText(Html.fromHtml(strHtml));
                    }
                    ((MyCommentViewHolder) holder).tvCommentParent.setVisibility(View.VISIBLE);
                    ((MyCommentViewHolder) holder).tvCommentParent.setText(data.get(position).getComment_parent().getComment_user().getName() + "： " + data.get(position).getComment_parent().getComment_content());
                    }
                } else {
                    ((MyCommentViewHolder) holder).tvComment.setText(data.get(position).getComment_content());
                    ((MyCommentViewHolder) holder).tvCommentParent.setVisibility(View.GONE);
                }
                ((MyCommentViewHolder) holder).imgComLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The like icon and the count text post the same event, so a tap on either
                        // asks to like this comment id. The position used is the one captured when
                        // the row was bound.
                        OttoBus.getInstance().post(new RadioCommentLikeModel(data.get(position).getComment_id()));
                    }
                });
                ((MyCommentViewHolder) holder).tvComLikeCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OttoBus.getInstance().post(new RadioCommentLikeModel(data.get(position).getComment_id()));
                    }
                });
                ((MyCommentViewHolder) holder).tvCommentPostTime.setText(Utils.getCommunityPostTime(context, data.get(position).getCreated_at()));
                ((MyCommentViewHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        boolean isSelf = false;
                        try {
                            // isSelf is true only when the comment user's id equals the logged-in
                            // member's id. If either lookup throws, for example when the comment
                            // has no user, the exception is printed and isSelf stays false.
                            isSelf = data.get(position).getComment_user().getId() == BaseApplicationLike.getInstance().getMember().getId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        OttoBus.getInstance().post(new CommentLongClick(data.get(position).getComment_id(), data.get(position).getComment_content(), isSelf));
                        // Returning true consumes the long press, so the row's click listener does
                        // not also fire and post a reply event.
                        return true;
                    }
                });
                ((MyCommentViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A plain tap on the row posts a reply event carrying this comment's id.
                        OttoBus.getInstance().post(new RadioCommentReply(data.get(position).getComment_id()));
                    }
                });
                break;
            // Header rows show the entry's comment content as their title text.
            case 1:
                ((MyHeaderViewHolder) holder).tvArticleListTitle.setText(data.get(position).getComment_content());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyCommentViewHolder extends MyViewHolder {
        /**
         * These fields must stay without initializers because they are assigned during the
         * superclass constructor. A field initializer here would run afterwards and overwrite the
         * bound view.
         */
        ImageView imgUserIcon;
        LinearLayout layoutUserIcon;
        TextView tvCommentUserName;
        TextView tvCommentPostTime;
        TextView tvComment;
        ImageView imgComLike;
        TextView tvComLikeCount;
        RelativeLayout layoutRadioComment;
        TextView tvCommentParent;
        MyImageView imgVipLogo;
        ImageView imgVipHead;

        public MyCommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class MyHeaderViewHolder extends MyViewHolder {
        TextView tvArticleListTitle;

        public MyHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
            // ButterKnife chooses the binder by the runtime class of this. For a comment or header
            // holder it therefore runs that subclass's binder, even though the call sits in the
            // shared base constructor.
            ButterKnife.bind(this, view);
        }
    }
}
