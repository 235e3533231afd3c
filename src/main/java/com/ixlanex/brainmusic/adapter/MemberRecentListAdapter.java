/*
 * Shows a member's recent activity in a RecyclerView, one row per timeline entry.
 * onCreateViewHolder inflates the row layout, and MyHolder binds its views through ButterKnife.
 * onBindViewHolder sets the action label, date, like count and comment text according to the
 * entry's timeline type. It then fills the referenced article block: author avatar, name and VIP
 * marks, a tint color and icons from the article's first three rawMusic entries, the title and
 * content, and a deleted tip. Tapping a row either shows a deleted-post toast or converts the
 * article detail with fastjson and opens ArticleInfoActivity.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.MemberRecentModel;
import com.ixlanex.brainmusic.ui.activity.ArticleInfoActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.List;

/**
 * Every view is re-set on each bind because RecyclerView reuses holders. A view left untouched for
 * some branch keeps whatever an earlier row put there.
 */
public class MemberRecentListAdapter extends RecyclerView.Adapter<MemberRecentListAdapter.MyHolder> {

    /**
     * The constructor stores this list reference as given. Later changes to the list are seen by
     * getItemCount and onBindViewHolder, and the list must not be null.
     */
    private List<MemberRecentModel.TimelineListBean> data;
    private Context context;

    public MemberRecentListAdapter(Context context, List<MemberRecentModel.TimelineListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the inflater use the parent's layout params without
        // attaching the view, because RecyclerView attaches the view itself.
        MyHolder myHolder = new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_comm_member_recent_list, parent, false));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // These defaults are reset before the switch. Only case 5 with a parent comment shows
        // tvCommentParent, so every other type needs it hidden again after reuse.
        holder.layoutArticle.setVisibility(View.VISIBLE);
        holder.tvCommentParent.setVisibility(View.GONE);
        // Handles timeline types 1 to 5. Any other value skips every case, so date, action, like
        // count and comment views keep the values from the row this holder last showed.
        switch (data.get(position).getTimeline_type()) {
            case 1://收藏
                // Types 1, 2 and 3 take the date from the timeline entry itself. Type 4 uses the
                // article's date and type 5 the comment's date instead.
                holder.tvRecentDate.setText(Utils.getCommunityPostTime(context, data.get(position).getTimeline_detail().getCreated_at()));
                holder.tvCommentContent.setVisibility(View.GONE);
                holder.tvRecentLikeCount.setText("");
                holder.tvRecentAction.setText(context.getResources().getString(R.string.str_user_collected));
                break;

            case 2://点赞
                holder.tvRecentDate.setText(Utils.getCommunityPostTime(context, data.get(position).getTimeline_detail().getCreated_at()));
                holder.tvCommentContent.setVisibility(View.GONE);
                holder.tvRecentLikeCount.setText("");
                holder.tvRecentAction.setText(context.getResources().getString(R.string.str_user_liked));
                break;

            // A post entry shows its like count only when article_praise is non-empty and not "0".
            // For example, "12" is formatted into str_like_count, while "" or "0" leaves the view
            // blank.
            case 4:
                holder.tvRecentAction.setText(context.getResources().getString(R.string.str_user_posted));
                holder.tvRecentDate.setText(Utils.getCommunityPostTime(context, data.get(position).getTimeline_detail().getArticle_detail().getCreated_at()));
                holder.tvCommentContent.setVisibility(View.GONE);
                holder.tvRecentLikeCount.setText(!TextUtils.isEmpty(data.get(position).getTimeline_detail().getArticle_detail().getArticle_praise()) && !"0".equals(data.get(position).getTimeline_detail().getArticle_detail().getArticle_praise()) ? context.getResources().getString(R.string.str_like_count,data.get(position).getTimeline_detail().getArticle_detail().getArticle_praise()) : "");
                break;

            // A like on a comment uses the same liked label as type 2, but it also shows the liked
            // comment's text.
            case 3://点赞留言
                holder.tvRecentDate.setText(Utils.getCommunityPostTime(context, data.get(position).getTimeline_detail().getCreated_at()));
                holder.tvCommentContent.setVisibility(View.VISIBLE);
                holder.tvCommentContent.setText(data.get(position).getTimeline_detail().getComment_detail().getComment_content());
                holder.tvRecentLikeCount.setText("");
                holder.tvRecentAction.setText(context.getResources().getString(R.string.str_user_liked));
                break;

            case 5://留言
                // Follows the same rule as type 4, but reads comment_praise, so the count shown is
                // the comment's likes, not the article's.
                holder.tvRecentLikeCount.setText(!TextUtils.isEmpty(data.get(position).getTimeline_detail().getComment_detail().getComment_praise()) && !"0".equals(data.get(position).getTimeline_detail().getComment_detail().getComment_praise()) ? context.getResources().getString(R.string.str_like_count,data.get(position).getTimeline_detail().getComment_detail().getComment_praise()) : "");
                holder.tvRecentDate.setText(Utils.getCommunityPostTime(context, data.get(position).getTimeline_detail().getComment_detail().getCreated_at()));
                holder.tvCommentContent.setVisibility(View.VISIBLE);
                holder.tvCommentContent.setText(data.get(position).getTimeline_detail().getComment_detail().getComment_content());
                // A non-null comment_parent marks this comment as a reply. The row then shows the
                // parent text and uses the replied label instead of the commented label.
                if (data.get(position).getTimeline_detail().getComment_detail().getComment_parent() != null) {//是回复别人的
                    holder.tvCommentParent.setVisibility(View.VISIBLE);
                    String parentName="";
                    if(data.get(position).getTimeline_detail().getComment_detail().getComment_parent().getComment_user()!=null){
                        // The prefix is the parent author's name, a full-width colon and a space.
                        // For example, a name Ann gives "Ann： " before the parent text. A parent
                        // with no comment_user shows only its content.
                        parentName=data.get(position).getTimeline_detail().getComment_detail().getComment_parent().getComment_user().getName()+"\uff1a ";
                    }
                    holder.tvCommentParent.setText(parentName + data.get(position).getTimeline_detail().getComment_detail().getComment_parent().getComment_content());
                    holder.layoutArticle.setVisibility(View.VISIBLE);
                    holder.tvRecentAction.setText(context.getResources().getString(R.string.str_user_replied));
                } else {//不是
                    holder.tvRecentAction.setText(context.getResources().getString(R.string.str_user_commented));
                    holder.layoutArticle.setVisibility(View.VISIBLE);
                }
                break;
        }
        // This runs for every type, so each entry must carry an article_detail with a created_at.
        // It is the article's time shown inside the article block, separate from the action date
        // above.
        holder.tvRecentTargetTime.setText(Utils.getCommunityPostTime(context, data.get(position).getTimeline_detail().getArticle_detail().getCreated_at()));


        // FenroRenUtils.getColor combines the color, playing flag and volume of rawMusic entries
        // 0, 1 and 2 into one int. The article must therefore have at least three rawMusic
        // entries.
        int musicColor = FenroRenUtils.getColor(data.get(position).getTimeline_detail().getArticle_detail().getRawMusic().get(0).getColor_music_plus(),
                data.get(position).getTimeline_detail().getArticle_detail().getRawMusic().get(1).getColor_music_plus(),
                data.get(position).getTimeline_detail().getArticle_detail().getRawMusic().get(2).getColor_music_plus(),
                data.get(position).getTimeline_detail().getArticle_detail().getRawMusic().get(0).isPlaying(),
                data.get(position).getTimeline_detail().getArticle_detail().getRawMusic().get(1).isPlaying(),
                data.get(position).getTimeline_detail().getArticle_detail().getRawMusic().get(2).isPlaying(),
                data.get(position).getTimeline_detail().getArticle_detail().getRawMusic().get(0).getMusic_volume(),
                data.get(position).getTimeline_detail().getArticle_detail().getRawMusic().get(1).getMusic_volume(),
                data.get(position).getTimeline_detail().getArticle_detail().getRawMusic().get(2).getMusic_volume());
        // With no author info, the else branch shows the default avatar, the empty-name string and
        // no VIP marks. This keeps a recycled row from showing the previous author.
        if (data.get(position).getTimeline_detail().getArticle_detail().getArticle_author_info() != null) {
            // An empty avatar, or the literal "/0", loads the default avatar resource instead of a
            // URL. The same resource serves as placeholder and error image, so a failed download
            // still shows the default, cropped by GlideCircleTransform.
            Glide.with(context).load(!TextUtils.isEmpty(data.get(position).getTimeline_detail().getArticle_detail().getArticle_author_info().getAvatar())&&!TextUtils.equals("/0",data.get(position).getTimeline_detail().getArticle_detail().getArticle_author_info().getAvatar())? data.get(position).getTimeline_detail().getArticle_detail().getArticle_author_info().getAvatar() : R.mipmap.fenroren_user_default_avatar_sex_unknow)
                    .apply(new RequestOptions()
                            .transform(new GlideCircleTransform(context))
                            .placeholder(R.mipmap.fenroren_user_default_avatar_sex_unknow)
                            .error(R.mipmap.fenroren_user_default_avatar_sex_unknow))
                    .into(holder.imgRecentTargetUserIcon);
            holder.tvRecentTargetUserName.setText(TextUtils.isEmpty(data.get(position).getTimeline_detail().getArticle_detail().getArticle_author_info().getName())? context.getResources().getString(R.string.str_user_name_empty) : data.get(position).getTimeline_detail().getArticle_detail().getArticle_author_info().getName());

            // Only is_vip equal to 1 shows the VIP logo. The head float is shown on top of that
            // only while BaseApplicationLike reports isShowChristmas, and both marks are hidden
            // for any other is_vip value.
            if (data.get(position).getTimeline_detail().getArticle_detail().getArticle_author_info().getIs_vip() == 1){
                if (BaseApplicationLike.getInstance().isShowChristmas()) {
                    holder.imgVipHeadFloat.setVisibility(View.VISIBLE);
                } else {
                    holder.imgVipHeadFloat.setVisibility(View.GONE);
                }
                holder.tvVipLogo.setVisibility(View.VISIBLE);
            } else {
                holder.imgVipHeadFloat.setVisibility(View.GONE);
                holder.tvVipLogo.setVisibility(View.GONE);
            }

        } else {
            Glide.with(context).load(R.mipmap.fenroren_user_default_avatar_sex_unknow)
                    .apply(new RequestOptions().transform(new GlideCircleTransform(context)))
                    .into(holder.imgRecentTargetUserIcon);
            holder.tvRecentTargetUserName.setText(context.getResources().getString(R.string.str_user_name_empty));
            holder.imgVipHeadFloat.setVisibility(View.GONE);
            holder.tvVipLogo.setVisibility(View.GONE);
        }
        // All three circles get the same musicColor, so the tint reflects the combined state of
        // the three entries rather than each entry separately.
        holder.layoutRecentTargetMusic.setCircularColorAlpha(musicColor);
        holder.layoutRecentTargetMusic2.setCircularColorAlpha(musicColor);
        holder.layoutRecentTargetMusic3.setCircularColorAlpha(musicColor);
        Glide.with(context).load(data.get(position).getTimeline_detail().getArticle_detail().getRawMusic().get(0).getResurl()).into(holder.imgRecentTargetMusic);
        // The white color filter recolors each loaded icon to white so it shows against the tinted
        // circle.
        holder.imgRecentTargetMusic.setColorFilter(Color.WHITE);
        Glide.with(context).load(data.get(position).getTimeline_detail().getArticle_detail().getRawMusic().get(1).getResurl()).into(holder.imgRecentTargetMusic2);
        holder.imgRecentTargetMusic2.setColorFilter(Color.WHITE);
        Glide.with(context).load(data.get(position).getTimeline_detail().getArticle_detail().getRawMusic().get(2).getResurl()).into(holder.imgRecentTargetMusic3);
        holder.imgRecentTargetMusic3.setColorFilter(Color.WHITE);
        holder.tvRecentTargetTitle.setText(data.get(position).getTimeline_detail().getArticle_detail().getArticle_title());
        holder.tvRecentTargetContent.setText(data.get(position).getTimeline_detail().getArticle_detail().getArticle_content());
        // An article_status of 1 shows the article info and hides the deleted tip. Any other
        // status shows the tip instead, so exactly one of the two is visible.
        holder.layoutArticleInfo.setVisibility(data.get(position).getTimeline_detail().getArticle_detail().getArticle_status() == 1 ? View.VISIBLE : View.GONE);
        holder.tvArticleDeletedTips.setVisibility(data.get(position).getTimeline_detail().getArticle_detail().getArticle_status() == 1 ? View.GONE : View.VISIBLE);


        // The listener reads data at the position captured when the row was bound. It looks up the
        // entry again when tapped rather than holding the entry itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only status 0 gives the deleted-post toast. Every other status, including ones
                // that also show the deleted tip in the row, goes on to open the article.
                if(data.get(position).getTimeline_detail().getArticle_detail().getArticle_status()==0){
                    Utils.showToast(context,R.string.str_post_deleted);
                }
                else{
                    // Serializing the article detail to JSON and parsing it back builds an
                    // ArticleListBeanWithOutRealm by matching JSON field names. Fields whose names
                    // don't match are left at their defaults.
                    ArticleListBeanWithOutRealm o = JSON.parseObject(JSON.toJSONString(data.get(position).getTimeline_detail().getArticle_detail()), ArticleListBeanWithOutRealm.class);
                    Bundle b = new Bundle();
                    // putSerializable requires ArticleListBeanWithOutRealm to be Serializable. The
                    // object is stored under the key "ArticleListBean".
                    b.putSerializable("ArticleListBean",o);
                    context.startActivity(new Intent(context, ArticleInfoActivity.class).putExtras(b));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it follows any changes made to that
        // list.
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_recent_date)
        TextView tvRecentDate;
        @Bind(R.id.tv_recent_action)
        TextView tvRecentAction;
        @Bind(R.id.tv_recent_like_count)
        TextView tvRecentLikeCount;
        @Bind(R.id.tv_comment_content)
        EllipsizeTextView tvCommentContent;
        @Bind(R.id.img_recent_target_music)
        ImageView imgRecentTargetMusic;
        @Bind(R.id.layout_recent_target_music)
        CircularColorRelativeLayout layoutRecentTargetMusic;
        @Bind(R.id.img_recent_target_music2)
        ImageView imgRecentTargetMusic2;
        @Bind(R.id.layout_recent_target_music2)
        CircularColorRelativeLayout layoutRecentTargetMusic2;
        @Bind(R.id.img_recent_target_music3)
        ImageView imgRecentTargetMusic3;
        @Bind(R.id.layout_recent_target_music3)
        CircularColorRelativeLayout layoutRecentTargetMusic3;
        @Bind(R.id.tv_recent_target_title)
        TextView tvRecentTargetTitle;
        @Bind(R.id.tv_recent_target_content)
        EllipsizeTextView tvRecentTargetContent;
        @Bind(R.id.img_recent_target_user_icon)
        ImageView imgRecentTargetUserIcon;
        @Bind(R.id.layout_recent_target_user_icon)
        LinearLayout layoutRecentTargetUserIcon;
        @Bind(R.id.tv_recent_target_user_name)
        TextView tvRecentTargetUserName;
        @Bind(R.id.tv_recent_target_time)
        TextView tvRecentTargetTime;
        @Bind(R.id.layout_recent_content)
        RelativeLayout layoutRecentContent;
        @Bind(R.id.tv_article_deleted_tips)
        TextView tvArticleDeletedTips;
        @Bind(R.id.layout_article_info)
        RelativeLayout layoutArticleInfo;
        @Bind(R.id.tv_recent_target_comment_parent)
        EllipsizeTextView tvCommentParent;
        @Bind(R.id.layout_article)
        RelativeLayout layoutArticle;
        @Bind(R.id.img_vip_head_float)
        ImageView imgVipHeadFloat;
        @Bind(R.id.tv_vip_logo)
        ImageView tvVipLogo;

        public MyHolder(View itemView) {
            super(itemView);
            // If the layout lacks any @Bind id or has the wrong view type for one, this call
            // fails, and no holder is created for the row.
            ButterKnife.bind(this, itemView);
        }
    }


}
