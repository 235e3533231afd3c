/*
 * Shows a list of comments in a RecyclerView, where each item's own type picks a header row or a
 * comment row. onCreateViewHolder inflates the row layout for that type, and the holder
 * constructor binds its view fields through ButterKnife. onBindViewHolder fills a comment row from
 * its user, like state, optional parent comment and post time. It also sets listeners that post
 * like, long-click and reply events on the OttoBus, each carrying the comment id. The adapter
 * keeps the list it was given and reads it directly, so changes to that list show only after a
 * notify call.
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
import com.ixlanex.brainmusic.model.CoaxComment;
import com.ixlanex.brainmusic.model.CoaxCommentLikeModel;
import com.ixlanex.brainmusic.model.CoaxCommentReply;
import com.ixlanex.brainmusic.model.CommentLongClick;

import java.util.ArrayList;
import java.util.List;

public class CoaxCommentListAdapter extends RecyclerView.Adapter<CoaxCommentListAdapter.MyViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor's list; that reference is indexed by adapter position in every
     * method below.
     */
    protected List<CoaxComment> data = new ArrayList<>();

    public CoaxCommentListAdapter(Context context, List<CoaxComment> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's getType value is its view type, passed to onCreateViewHolder and switched on
        // again in onBindViewHolder.
        return data.get(position).getType();
    }

    /**
     * Base holder for both row kinds. ButterKnife.bind in this constructor fills the fields of the
     * runtime subclass before the subclass constructor body runs. Giving a subclass field an
     * initializer would therefore overwrite the bound view after super returns.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    public class MyCommentViewHolder extends MyViewHolder{
        ImageView imgUserIcon;
        ImageView imgVipHead;
        LinearLayout layoutUserIcon;
        TextView tvCommentUserName;
        MyImageView imgVipLogo;
        TextView tvCommentPostTime;
        TextView tvComment;
        ImageView imgComLike;
        TextView tvComLikeCount;
        RelativeLayout layoutRadioComment;
        TextView tvCommentParent;

        public MyCommentViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class MyHeaderViewHolder extends MyViewHolder{
        TextView tvArticleListTitle;

        public MyHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    // view type 1 is the header, every other type is a comment
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 1:
                return new MyHeaderViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_idol_comment_header,parent,false));
            // Type 0 and the default branch inflate the same comment layout, so any type other
            // than 1 gets a comment row.
            case 0:
                return new MyCommentViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_idol_comment_list,parent,false));
            default:
                return new MyCommentViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_idol_comment_list,parent,false));

        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Rows are filled only for types 1 and 0; other types reach no branch here.
        switch (getItemViewType(position)){
            // For a header item, the comment content field holds the title text.
            case 1:
                ((MyHeaderViewHolder) holder).tvArticleListTitle.setText(data.get(position).getComment_content());
                break;

            case 0:
                // The avatar, name and VIP badges come from the comment's user, or defaults without one.
                if(data.get(position).getComment_user()!=null) {
                    // an empty avatar or "/0" falls back to the default avatar
                    Glide.with(context).load(!TextUtils.isEmpty(data.get(position).getComment_user().getAvatar())
                            && !TextUtils.equals("/0", data.get(position).getComment_user().getAvatar())
                            ? data.get(position).getComment_user().getAvatar() : R.mipmap.fenroren_user_default_avatar_sex_unknow)
                            .apply(new RequestOptions()
                                    .transform(new GlideCircleTransform(context))
                                    .placeholder(R.mipmap.fenroren_user_default_avatar_sex_unknow)
                                    .error(R.mipmap.fenroren_user_default_avatar_sex_unknow)).into(((MyCommentViewHolder) holder).imgUserIcon);
                    ((MyCommentViewHolder) holder).tvCommentUserName.setText(TextUtils.isEmpty(data.get(position).getComment_user().getName())
                            ? context.getResources().getString(R.string.str_user_name_empty) : data.get(position).getComment_user().getName());
                    ((MyCommentViewHolder) holder).imgVipLogo.setVisibility(data.get(position).getComment_user().getIs_vip() == 1?View.VISIBLE:View.GONE);
                    ((MyCommentViewHolder) holder).imgVipHead.setVisibility(
                            data.get(position).getComment_user().getIs_vip() == 1 && BaseApplicationLike.getInstance().isShowChristmas() ? View.VISIBLE : View.GONE);
                } else {
                    // Without a user, the default avatar is loaded with the circle transform but
                    // without placeholder or error images. The name shows the empty-name string,
                    // and both VIP views are hidden.
                    Glide.with(context).load(R.mipmap.fenroren_user_default_avatar_sex_unknow)
                            .apply(new RequestOptions()
                                    .transform(new GlideCircleTransform(context))).into(((MyCommentViewHolder) holder).imgUserIcon);
                    ((MyCommentViewHolder) holder).tvCommentUserName.setText(context.getResources().getString(R.string.str_user_name_empty));
                    ((MyCommentViewHolder) holder).imgVipLogo.setVisibility(View.GONE);
                    ((MyCommentViewHolder) holder).imgVipHead.setVisibility(View.GONE);
                }
                ((MyCommentViewHolder) holder).imgComLike.setImageResource(data.get(position).getHas_praised()==1?R.mipmap.fenroren_social_buttom_unlike:R.mipmap.fenroren_social_buttom_like);
                ((MyCommentViewHolder) holder).tvComLikeCount.setText(data.get(position).getComment_praise());
                // Rows with a parent comment show the parent author and text in tvCommentParent.
                // In the else branch, only the item's own content is shown.
                if (data.get(position).getComment_parent()!=null){
                    // If there is a parent but no parent user, the item is logged as JSON and
                    // the row is shown as a plain comment.
                    if (data.get(position).getComment_parent().getComment_user()==null){
                        System.out.println("空值："+ JSON.toJSONString(data.get(position)));
                        ((MyCommentViewHolder) holder).tvComment.setText(data.get(position).getComment_content());
                        ((MyCommentViewHolder) holder).tvCommentParent.setVisibility(View.GONE);
                    } else {
                    // The str_comment_reply prefix with the parent author's name is joined to the
                    // content and parsed as HTML below. Markup in either the name or the content
                    // is therefore rendered rather than shown as text.
                    String s = context.getResources().getString(R.string.str_comment_reply,
                            data.get(position).getComment_parent().getComment_user().getName()) + data.get(position).getComment_content();
                    // Html.fromHtml with a flags argument exists from API 24 (N). Older devices
                    // use the one-argument form, which gives the same legacy mode.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        ((MyCommentViewHolder) holder).tvComment.setText(Html.fromHtml(s,Html.FROM_HTML_MODE_LEGACY));
                    }else{
                        ((MyCommentViewHolder) holder).tvComment.setText(Html.fromHtml(s));
                    }
                    ((MyCommentViewHolder) holder).tvCommentParent.setVisibility(View.VISIBLE);
                    ((MyCommentViewHolder) holder).tvCommentParent.setText(data.get(position).getComment_parent().getComment_user().getName()
                    + "： " + data.get(position).getComment_parent().getComment_content());
                    }
                }else{
                    ((MyCommentViewHolder) holder).tvComment.setText(data.get(position).getComment_content());
                    ((MyCommentViewHolder) holder).tvCommentParent.setVisibility(View.GONE);
                }
                ((MyCommentViewHolder) holder).imgComLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the like icon and the like count post the same CoaxCommentLikeModel
                        // for this comment id. data is read at the position captured when bound,
                        // so after items are added or removed the list must be rebound before
                        // taps.
                        OttoBus.getInstance().post(new CoaxCommentLikeModel(data.get(position).getComment_id()));
                    }
                });
                ((MyCommentViewHolder) holder).tvComLikeCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OttoBus.getInstance().post(new CoaxCommentLikeModel(data.get(position).getComment_id()));
                    }
                });
                ((MyCommentViewHolder) holder).tvCommentPostTime.setText(Utils.getCommunityPostTime(context,data.get(position).getCreated_at()));
                ((MyCommentViewHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        boolean isThisUserComment = false;
                        // Any exception here, such as from a null comment user or a null member,
                        // leaves isThisUserComment false. The event then marks the comment as not
                        // the viewer's own.
                        try{
                            isThisUserComment = (data.get(position).getComment_user()
                                    .getId() == BaseApplicationLike.getInstance().getMember().getId());
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        OttoBus.getInstance().post(new CommentLongClick(data.get(position).getComment_id(), data.get(position).getComment_content(), isThisUserComment));
                        // Returning true consumes the long press, so the row's click listener does
                        // not also post a reply event.
                        return true;
                    }
                });
                ((MyCommentViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A normal tap on the row posts CoaxCommentReply with the comment id.
                        OttoBus.getInstance().post(new CoaxCommentReply(data.get(position).getComment_id()));
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, header items included.
        return data.size();
    }
}
