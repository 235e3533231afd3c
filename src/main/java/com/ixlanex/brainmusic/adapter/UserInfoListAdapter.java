/*
 * Builds the rows of a user profile screen from a JSON list in the app's assets and fills each row
 * from profile values the caller sets. The constructor parses the list. The setters store
 * birthday, sex, region, phone, linked-account icons and last sync time in fields.
 * onBindViewHolder reads those fields whenever a row is drawn and picks the row's layout by the
 * item's id. Taps on rows and on the sync help texts are posted to OttoBus rather than handled in
 * the adapter. Setters only store values, so the caller must notify the adapter before rows
 * redraw.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.UserInfoList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserInfoListAdapter extends RecyclerView.Adapter<UserInfoListAdapter.MyViewHolder> {
    private Context context;
    private List<UserInfoList> data;
    private String phone;
    private List<Integer> thirdPartyIcon = new ArrayList<>();
    /**
     * Region text; when null or empty, the row shows the not-set string.
     */
    private String loacation;
    private int sex;
    /**
     * Seconds since the epoch. It stays 0 until setBirthday runs, so an unset birthday formats as
     * the epoch's date in the local time zone.
     */
    private long birthday;
    /**
     * Public, so it can be read or set without the setter. When null or empty, the sync row's
     * value text is blank.
     */
    public String lastUpdateTime;

    /**
     * When isReleaseServer is true, the entry at index 7 is removed by position, not by id. The
     * asset list therefore needs at least eight entries, or remove throws
     * IndexOutOfBoundsException.
     */
    public UserInfoListAdapter(Context context, boolean isReleaseServer) {
        this.context = context;

        String listString = FileUtils.readFromAssets(context, "userInfoList.json");
        data = JSON.parseArray(listString, UserInfoList.class);
        if(isReleaseServer) {
            data.remove(7);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_info2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final UserInfoList userInfoList = data.get(position);

        holder.tvUserInfoAction.setText(userInfoList.getTitleText(context));
        // Rows are recycled, so every bind first resets what some ids change: the extra lines are
        // hidden, the icon text is shown, the right image is cleared and any account-icon adapter
        // is dropped.
        holder.tvItemLine3.setVisibility(View.GONE);
        holder.tvItemLine4.setVisibility(View.GONE);
        holder.imgUserInfoIcon.setVisibility(View.GONE);
        holder.imgUserInfoIcon2.setVisibility(View.VISIBLE);
        holder.imgUserInfoIcon2.setIconText(userInfoList.getIconRes());
        holder.imgIconRight.setImageResource(R.color.transparent);
        // A fresh token is tagged on the right image at each bind. The Glide callbacks below set
        // their bitmap only while the tag is still this token, so a load that finishes after the
        // row was rebound to another item is discarded.
        final Object iconToken = new Object();
        holder.imgIconRight.setTag(R.id.img_icon_right, iconToken);
        holder.rvIcon.setAdapter(null);

        // The switch keys on the item's id from the JSON, not on its position, so removals in the
        // constructor or setBindPhoneDisable do not change which case a row takes. Ids outside 0
        // to 7 match no case and keep only the reset state.
        switch (userInfoList.getId()) {
            case 0://出生日期
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getResources().getString(R.string.str_date_format_yyyMMdd));
                // birthday is a long, so birthday * 1000 is computed in long: 946684800 seconds
                // becomes 946684800000 ms. The pattern comes from a string resource.
                holder.tvUserInfo.setText(simpleDateFormat.format(new Date(birthday * 1000)));
                holder.imgIconRight.setImageResource(R.color.transparent);
                holder.tvLine2.setVisibility(View.GONE);
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.imgItemOk.setVisibility(View.GONE);
                break;
            case 1://性别
                // Sex 1 and 2 clear the value text and load a bundled icon as a bitmap, with disk
                // and memory caching turned off. A value of 0, or any other value, shows the
                // not-set string with no icon.
                switch (sex) {
                    case 1://男
                        holder.tvUserInfo.setText("");
                        Glide.with(context)
                                .asBitmap()
                                .load(R.mipmap.fenroren_user_icon_male)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate())
                                .into(new SimpleTarget<Bitmap>() {

                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        if (holder.imgIconRight.getTag(R.id.img_icon_right) == iconToken)
                                            holder.imgIconRight.setImageBitmap(resource);
                                    }
                                });
                        break;
                    case 2://女
                        holder.tvUserInfo.setText("");
                        Glide.with(context)
                                .asBitmap()
                                .load(R.mipmap.fenroren_user_icon_female)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        if (holder.imgIconRight.getTag(R.id.img_icon_right) == iconToken)
                                            holder.imgIconRight.setImageBitmap(resource);
                                    }
                                });
                        break;
                    case 0://未设置
                    default:
                        holder.imgIconRight.setImageResource(R.color.transparent);
                        holder.tvUserInfo.setText(R.string.str_never_set);
                        break;
                }

                holder.tvLine2.setVisibility(View.GONE);
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.imgItemOk.setVisibility(View.GONE);
                break;
            case 2://地区
                holder.tvUserInfo.setText(TextUtils.isEmpty(loacation) ? context.getResources().getString(R.string.str_never_set) : loacation);
                holder.imgIconRight.setImageResource(R.color.transparent);
                holder.tvLine2.setVisibility(View.GONE);
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.imgItemOk.setVisibility(View.GONE);
                break;
            case 3://手机号
                holder.tvUserInfo.setText(TextUtils.isEmpty(phone) ? context.getResources().getString(R.string.str_never_bind) : phone);
                holder.imgIconRight.setImageResource(R.color.transparent);
                holder.tvLine2.setVisibility(View.GONE);
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.imgItemOk.setVisibility(View.GONE);
                break;
            case 4://三方账号
                holder.rvIcon.setAdapter(new UserInfoAccountIconAdapter(context, thirdPartyIcon));
                holder.tvUserInfo.setText("");
                holder.tvLine2.setVisibility(View.GONE);
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.imgItemOk.setVisibility(View.GONE);
                break;
            case 5:
                holder.tvLine2.setVisibility(View.VISIBLE);
                // This row shows the extra lines and the ok mark instead of the arrow. The arrow
                // is INVISIBLE rather than GONE, so it still takes up its space.
                holder.tvUserInfo.setText(TextUtils.isEmpty(lastUpdateTime) ? "" : context.getResources().getString(R.string.str_last_sync_time, lastUpdateTime));
                holder.imgArrow.setVisibility(View.INVISIBLE);
                holder.imgItemOk.setVisibility(View.VISIBLE);
                holder.tvItemLine3.setVisibility(View.VISIBLE);
                holder.tvItemLine4.setVisibility(View.VISIBLE);

                // Only characters 0 to 4 of the resource string become the tappable link. The text
                // must therefore be at least four characters long, or setSpan throws. The span
                // covers the first four characters in every locale.
                SpannableString spannableString = new SpannableString(context.getResources().getString(R.string.str_click_fix_sync_error));
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        OttoBus.getInstance().post("UserInfoCollectSyncFull");
                    }
                }, 0, 4, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.tvItemLine3.setText(spannableString);
                // LinkMovementMethod is what lets the ClickableSpan receive taps.
                holder.tvItemLine3.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvItemLine3.setLinkTextColor(Color.parseColor("#4587c1"));
                holder.tvItemLine3.setHighlightColor(Color.parseColor("#4587c1"));

                // These taps post plain strings, so subscribers must match on the exact string
                // value.
                holder.tvItemLine4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OttoBus.getInstance().post("userInfoGoToFeedBack");
                    }
                });
                break;
            case 6:
                holder.tvUserInfo.setText("");
                holder.imgIconRight.setImageResource(R.color.transparent);
                holder.tvLine2.setVisibility(View.GONE);
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.imgItemOk.setVisibility(View.GONE);
                break;
            case 7:
                holder.tvUserInfo.setText("");
                holder.imgIconRight.setImageResource(R.color.transparent);
                holder.tvLine2.setVisibility(View.GONE);
                holder.imgArrow.setVisibility(View.VISIBLE);
                holder.imgItemOk.setVisibility(View.GONE);
                break;
        }

        // Posts the whole UserInfoList item, leaving subscribers to decide from it what to open.
        holder.layoutUserItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OttoBus.getInstance().post(userInfoList);
            }
        });

        // The gap is chosen by position, so it shows on the third row whatever ids the rows carry.
        if(position == 2){
            holder.viewGap.setVisibility(View.VISIBLE);
        }else{
            holder.viewGap.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Clearing and refilling keeps the same list object that an account-row icon adapter already
     * holds. A null argument throws from addAll.
     */
    public void setThirdPartyIcon(List<Integer> thirdPartyIcon) {
        this.thirdPartyIcon.clear();
        this.thirdPartyIcon.addAll(thirdPartyIcon);
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setLoacation(String loacation) {
        this.loacation = loacation;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Removes only the first item with id 3 and stops. Nothing changes when no such item exists,
     * and the adapter is not notified here.
     */
    public void setBindPhoneDisable() {
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId() == 3) {
                    data.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Non-static so that its constructor can use the adapter's context.
     */
    final class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_user_info_icon2)
        IconTextView imgUserInfoIcon2;
        @Bind(R.id.img_user_info_icon)
        MyImageView imgUserInfoIcon;
        @Bind(R.id.tv_user_info_action)
        TextView tvUserInfoAction;
        @Bind(R.id.tv_user_info)
        TextView tvUserInfo;
        @Bind(R.id.layout_user_item)
        RelativeLayout layoutUserItem;
        @Bind(R.id.img_icon_right)
        MyImageView imgIconRight;
        @Bind(R.id.tv_item_line2)
        TextView tvLine2;
        @Bind(R.id.img_item_arrow)
        ImageView imgArrow;
        @Bind(R.id.img_item_ok)
        ImageView imgItemOk;
        @Bind(R.id.tv_item_line3)
        TextView tvItemLine3;
        @Bind(R.id.rv_icon)
        MyRecyclerView rvIcon;
        @Bind(R.id.tv_item_line4)
        TextView tvItemLine4;
        @Bind(R.id.view_gap)
        View viewGap;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A horizontal layout manager is set once per holder; onBindViewHolder only swaps the
            // adapter.
            rvIcon.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
