/*
 * Lists collected community articles in a RecyclerView, one row per
 * CommunityModel.ArticleListBean. Each bind reads the row's first three raw music tracks to
 * compute one colour with FenroRenUtils.getColor, tints the three circular track layouts with it
 * and loads each track icon drawn in white. It then fills the author avatar, VIP badge and name,
 * the title, the content and the post time. Tapping a row copies the bean into an
 * ArticleListBeanWithOutRealm through a fastjson round trip and opens ArticleInfoActivity with it.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.dinuscxj.ellipsize.EllipsizeTextView;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.ui.activity.ArticleInfoActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.List;

public class ArticleCollectAdapter extends RecyclerView.Adapter<ArticleCollectAdapter.MyHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount and every bind read it directly.
     */
    private List<CommunityModel.ArticleListBean> data;

    public ArticleCollectAdapter(Context context, List<CommunityModel.ArticleListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_article_collect_list,parent,false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Each row needs at least three raw music entries: all nine arguments come from indexes 0
        // to 2, so a shorter list makes get throw before any view is filled.
        int color = FenroRenUtils.getColor(
                data.get(position).getRawMusic().get(0).getColor_music_plus()
                ,data.get(position).getRawMusic().get(1).getColor_music_plus()
                ,data.get(position).getRawMusic().get(2).getColor_music_plus()
                ,data.get(position).getRawMusic().get(0).isPlaying()
                ,data.get(position).getRawMusic().get(1).isPlaying()
                ,data.get(position).getRawMusic().get(2).isPlaying()
                ,data.get(position).getRawMusic().get(0).getMusic_volume()
                ,data.get(position).getRawMusic().get(1).getMusic_volume()
                ,data.get(position).getRawMusic().get(2).getMusic_volume());
        // With no author info, the avatar, VIP badge and name views are reset to their defaults.
        if(data.get(position).getArticle_author_info() != null){
            // The author's avatar string is used only when it is non-empty and not exactly "/0";
            // otherwise the default unknown-sex avatar is loaded. That default also serves as
            // placeholder and error image, and every result is cropped by GlideCircleTransform.
            Glide.with(context).load(
                    (!TextUtils.isEmpty(data.get(position).getArticle_author_info().getAvatar()) && !TextUtils.equals("/0",data.get(position).getArticle_author_info().getAvatar()))
                            ? (Object) data.get(position).getArticle_author_info().getAvatar()
                            : (Object) R.mipmap.fenroren_user_default_avatar_sex_unknow)
                    .apply(new RequestOptions().transform(new GlideCircleTransform(context)).placeholder(R.mipmap.fenroren_user_default_avatar_sex_unknow).error(R.mipmap.fenroren_user_default_avatar_sex_unknow)).into(holder.imgRecentTargetUserIcon);
            // The badge shows only when getIs_vip() equals 1; any other value hides it.
            holder.imgVipLogo.setVisibility(data.get(position).getArticle_author_info().getIs_vip() == 1 ? View.VISIBLE : View.GONE);
            // An empty author name falls back to str_user_name_empty.
            holder.tvRecentTargetUserName.setText(TextUtils.isEmpty(data.get(position).getArticle_author_info().getName()) ? context.getResources().getString(R.string.str_user_name_empty) : data.get(position).getArticle_author_info().getName());
        } else {
            // With no author info, the default avatar is still loaded explicitly so a recycled row
            // never keeps a previous author's picture, badge or name.
            Glide.with(context).load(R.mipmap.fenroren_user_default_avatar_sex_unknow)
                    .apply(new RequestOptions().transform(new GlideCircleTransform(context))).into(holder.imgRecentTargetUserIcon);
            holder.imgVipLogo.setVisibility(View.GONE);
            holder.tvRecentTargetUserName.setText(context.getResources().getString(R.string.str_user_name_empty));
        }
        // All three circles get the same colour computed above.
        holder.layoutRecentTargetMusic.setCircularColorAlpha(color);
        holder.layoutRecentTargetMusic2.setCircularColorAlpha(color);
        holder.layoutRecentTargetMusic3.setCircularColorAlpha(color);
        Glide.with(context).load(data.get(position).getRawMusic().get(0).getResurl()).into(holder.imgRecentTargetMusic);
        // setColorFilter(Color.WHITE) draws each loaded icon in white whatever its source colours.
        holder.imgRecentTargetMusic.setColorFilter(Color.WHITE);
        Glide.with(context).load(data.get(position).getRawMusic().get(1).getResurl()).into(holder.imgRecentTargetMusic2);
        holder.imgRecentTargetMusic2.setColorFilter(Color.WHITE);
        Glide.with(context).load(data.get(position).getRawMusic().get(2).getResurl()).into(holder.imgRecentTargetMusic3);
        holder.imgRecentTargetMusic3.setColorFilter(Color.WHITE);

        holder.tvRecentTargetTitle.setText(data.get(position).getArticle_title());
        holder.tvRecentTargetContent.setText(data.get(position).getArticle_content());
        // created_at goes through Utils.getCommunityPostTime with the context to produce the
        // displayed time.
        holder.tvRecentTargetTime.setText(Utils.getCommunityPostTime(context,data.get(position).getCreated_at()));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Serialising the bean to JSON and parsing it as ArticleListBeanWithOutRealm
                // yields a separate copy that putSerializable accepts; fields match by JSON name,
                // and fastjson by default skips any the target class lacks.
                ArticleListBeanWithOutRealm articleListBean = JSON.parseObject(JSON.toJSONString(data.get(position)), ArticleListBeanWithOutRealm.class);
                Bundle bundle=new Bundle();
                // The key "ArticleListBean" must match the one ArticleInfoActivity reads the
                // article from.
                bundle.putSerializable("ArticleListBean", articleListBean);
                context.startActivity(new Intent(context, ArticleInfoActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView imgRecentTargetMusic;
        CircularColorRelativeLayout layoutRecentTargetMusic;
        ImageView imgRecentTargetMusic2;
        CircularColorRelativeLayout layoutRecentTargetMusic2;
        ImageView imgRecentTargetMusic3;
        CircularColorRelativeLayout layoutRecentTargetMusic3;
        TextView tvRecentTargetTitle;
        EllipsizeTextView tvRecentTargetContent;
        ImageView imgRecentTargetUserIcon;
        LinearLayout layoutRecentTargetUserIcon;
        TextView tvRecentTargetUserName;
        TextView tvRecentTargetTime;
        MyImageView imgVipLogo;

        public MyHolder(View view) {
            super(view);
            // ButterKnife.bind fills the thirteen fields through
            // ArticleCollectAdapter$MyHolder$$ViewBinder.
            ButterKnife.bind(this,view);
        }
    }

}
