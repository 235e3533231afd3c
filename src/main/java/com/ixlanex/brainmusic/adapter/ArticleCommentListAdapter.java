/*
 * Shows article comments in a RecyclerView, mixing header rows and comment rows according to each
 * item's getType() value. onCreateViewHolder inflates the header layout for type 1 and the comment
 * layout for every other type, and onBindViewHolder fills the matching holder from the shared data
 * list. Comment rows show the avatar, name, VIP marks, like state and count, post time and, for
 * replies, the quoted parent comment. User actions are not handled here: likes, long presses and
 * taps are posted as CommentLikeModel, CommentLongClick and ArticleReply events on OttoBus.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ixlanex.brainmusic.model.ArticleComment;
import com.ixlanex.brainmusic.model.ArticleReply;
import com.ixlanex.brainmusic.model.CommentLikeModel;
import com.ixlanex.brainmusic.model.CommentLongClick;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentListAdapter extends RecyclerView.Adapter<ArticleCommentListAdapter.MyViewHolder> {
    private Context context;
    /**
     * Replaced by the caller's list in the constructor, which stores the reference without
     * copying, so the caller's later changes show after a notify call. A null list makes
     * getItemCount throw.
     */
    protected List<ArticleComment> data = new ArrayList<>();

    public ArticleCommentListAdapter(Context context, List<ArticleComment> commentList) {
        this.context = context;
        data = commentList;
    }

    /**
     * The item's own type value is the view type, so it must agree with the cases below: 1 is a
     * header, 0 a comment.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public ArticleCommentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 gets a comment holder, so a type such as 2 is built as a comment
        // row; onBindViewHolder fills only types 0 and 1.
        switch (viewType) {
            case 1:
                return new MyHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_comment_header, parent, false));
            case 0:
            default:
                return new MyCommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_article_comment_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ArticleCommentListAdapter.MyViewHolder holderM, final int position) {
        // Each branch casts holderM to the holder class that onCreateViewHolder made for the same
        // type; the casts hold because both methods take the type from getItemViewType.
        int viewType = getItemViewType(position);
        // The avatar URL is used only when it is non-empty and not "/0". Otherwise, and when
        // loading fails, the default avatar is drawn, always cropped by GlideCircleTransform. An
        // empty name falls back to str_user_name_empty. Both VIP marks need is_vip == 1, and the
        // head float also needs isShowChristmas().
        if (viewType == 0) {
            // Without a comment user, the avatar, name and VIP views show their defaults.
            if (data.get(position).getComment_user() != null) {
                //初始化用户头像
                Glide.with(context)
                        .load(!TextUtils.isEmpty(data.get(position).getComment_user().getAvatar()) && !TextUtils.equals("/0", data.get(position).getComment_user().getAvatar()) ? data.get(position).getComment_user().getAvatar() : R.mipmap.fenroren_user_default_avatar_sex_unknow)
                        .apply(new RequestOptions().transform(new GlideCircleTransform(context)).placeholder(R.mipmap.fenroren_user_default_avatar_sex_unknow).error(R.mipmap.fenroren_user_default_avatar_sex_unknow))
                        .into(((MyCommentViewHolder) holderM).imgUserIcon);

                //昵称
                ((MyCommentViewHolder) holderM).tvCommentUserName.setText(TextUtils.isEmpty(data.get(position).getComment_user().getName()) ? context.getResources().getString(R.string.str_user_name_empty) : data.get(position).getComment_user().getName());

                ((MyCommentViewHolder) holderM).imgVipLogo.setVisibility(data.get(position).getComment_user().getIs_vip() == 1 ? View.VISIBLE : View.GONE);
                ((MyCommentViewHolder) holderM).imgVipLogo.setOnClickListener(new View.OnClickListener() {
                    // Tapping the VIP logo opens NewVipJoinActivity from the adapter's context;
                    // each bind replaces the previous listener.
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, NewVipJoinActivity.class));
                    }
                });

                ((MyCommentViewHolder) holderM).imgVipHead.setVisibility(data.get(position).getComment_user().getIs_vip() == 1 && BaseApplicationLike.getInstance().isShowChristmas() ? View.VISIBLE : View.GONE);
            } else {
                // Every field is reset explicitly because the holder may be recycled from a row
                // whose user was a VIP with a real avatar and name.
                Glide.with(context).load(R.mipmap.fenroren_user_default_avatar_sex_unknow)
                        .apply(new RequestOptions().transform(new GlideCircleTransform(context)))
                        .into(((MyCommentViewHolder) holderM).imgUserIcon);
                ((MyCommentViewHolder) holderM).tvCommentUserName.setText(context.getResources().getString(R.string.str_user_name_empty));
                ((MyCommentViewHolder) holderM).imgVipLogo.setVisibility(View.GONE);
                ((MyCommentViewHolder) holderM).imgVipHead.setVisibility(View.GONE);
            }

            //是否点赞
            ((MyCommentViewHolder) holderM).imgComLike.setImageResource(data.get(position).getHas_praised() == 1 ? R.mipmap.fenroren_social_buttom_unlike : R.mipmap.fenroren_social_buttom_like);
            //点赞数量
            ((MyCommentViewHolder) holderM).tvComLikeCount.setText(data.get(position).getComment_praise());
            // A reply shows its text after str_comment_reply formatted with the parent user's
            // name, plus a separate quoted line of the parent. A top-level comment shows plain
            // text and hides the quoted line, which a recycled holder may still show.
            if (data.get(position).getComment_parent() != null) {
                // If the parent has no user, the comment is logged as JSON and shown without the
                // quoted parent.
                if (data.get(position).getComment_parent().getComment_user() == null) {
                    System.out.println("空值：" + JSON.toJSONString(data.get(position)));
                    ((MyCommentViewHolder) holderM).tvComment.setText(data.get(position).getComment_content());
                    ((MyCommentViewHolder) holderM).tvCommentParent.setVisibility(View.GONE);
                } else {
                // Both the parent name and this comment's text pass through htmlEncode before
                // Html.fromHtml. A name "a<b" becomes "a&lt;b" and displays as "a<b", so only
                // markup from the string resource is rendered. String.valueOf turns a null into
                // the text "null".
                String html = context.getResources().getString(R.string.str_comment_reply, TextUtils.htmlEncode(String.valueOf(data.get(position).getComment_parent().getComment_user().getName()))) + TextUtils.htmlEncode(String.valueOf(data.get(position).getComment_content()));
                // The flags overload of fromHtml exists only from API 24, so older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 如果API高于等于24
                    ((MyCommentViewHolder) holderM).tvComment.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    ((MyCommentViewHolder) holderM).tvComment.setText(Html.fromHtml(html));
                }

                ((MyCommentViewHolder) holderM).tvCommentParent.setVisibility(View.VISIBLE);
                ((MyCommentViewHolder) holderM).tvCommentParent.setText(data.get(position).getComment_parent().getComment_user().getName() + "： " + data.get(position).getComment_parent().getComment_content());
                }
            } else {
                //评论内容
                ((MyCommentViewHolder) holderM).tvComment.setText(data.get(position).getComment_content());
                ((MyCommentViewHolder) holderM).tvCommentParent.setVisibility(View.GONE);
            }

            //点赞按钮添加监听
            ((MyCommentViewHolder) holderM).imgComLike.setOnClickListener(new View.OnClickListener() {
                // The like icon and the like count post the same CommentLikeModel, which carries
                // only the comment id, so either view acts as the like button.
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, and the list is read on click,
                    // so the id comes from whatever item sits at that index when tapped.
                    OttoBus.getInstance().post(new CommentLikeModel(data.get(position).getComment_id()));
                }
            });
            //评论点赞数添加监听
            ((MyCommentViewHolder) holderM).tvComLikeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OttoBus.getInstance().post(new CommentLikeModel(data.get(position).getComment_id()));
                }
            });

            //评论发布时间
            ((MyCommentViewHolder) holderM).tvCommentPostTime.setText(Utils.getCommunityPostTime(context, data.get(position).getCreated_at()));
            //长按事件
            holderM.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                // canDelete becomes true only when the comment user's id equals the logged-in
                // member's id, and the event is posted with the id, the text and that flag.
                @Override
                public boolean onLongClick(View view) {
                    boolean canDelete = false;
                    // A null comment user or member throws inside the try; it is caught, canDelete
                    // stays false, and the event is still posted.
                    try {
                        if (data.get(position).getComment_user().getId() == BaseApplicationLike.getInstance().getMember().getId()) {
                            canDelete = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    OttoBus.getInstance().post(new CommentLongClick(data.get(position).getComment_id(), data.get(position).getComment_content(), canDelete));
                    // Returning true consumes the long press, so the row's click listener does not
                    // also post an ArticleReply.
                    return true;
                }
            });
            holderM.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A plain tap on the row posts ArticleReply with this comment's id.
                    OttoBus.getInstance().post(new ArticleReply(data.get(position).getComment_id()));
                }
            });
        } else if (viewType == 1) {
            ((MyHeaderViewHolder) holderM).tvArticleListTitle.setText(data.get(position).getComment_content());
        }
    }

    @Override
    public int getItemCount() {
        // Counts header and comment rows alike, since both live in the one list.
        return data.size();
    }

    /**
     * ButterKnife.bind looks up the binder for the runtime class of this, so one call here fills
     * the fields of whichever subclass is being built.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MyHeaderViewHolder extends MyViewHolder {
        TextView tvArticleListTitle;

        public MyHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The view fields are package-private so the binder class in the same package can assign and
     * clear them.
     */
    public class MyCommentViewHolder extends MyViewHolder {
        ImageView imgUserIcon;
        LinearLayout layoutUserIcon;
        TextView tvCommentUserName;
        TextView tvCommentPostTime;
        TextView tvComment;
        ImageView imgComLike;
        TextView tvComLikeCount;
        RelativeLayout layoutArticleComment;
        TextView tvCommentParent;
        MyImageView imgVipLogo;
        ImageView imgVipHead;

        public MyCommentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
