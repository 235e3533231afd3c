/*
 * Binds the views and click handlers of UserInfoActivity. bind looks up each required view by id
 * in the source, casts it, and stores it in the matching package-visible field of the activity.
 * Where a view also has a handler, a debouncing click listener is attached that forwards to an
 * activity method. unbind clears the same fields so the activity no longer holds the views. It
 * must run after the activity's layout is set, or the lookups fail.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets a subclass of UserInfoActivity reuse this binder, since every field and
 * handler it touches is inherited.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so a missing id stops binding with an error. That
     * error quotes the description string, such as "field 'imgTopBg'". Because of this, the layout
     * must hold every id used here.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener below is attached to whatever view
        // was found just before it, so a lookup and its listener must stay next to each other.
        View view;
        view = finder.findRequiredView(source, R.id.img_top_bg, "field 'imgTopBg'");
        target.imgTopBg = finder.castView(view, R.id.img_top_bg, "field 'imgTopBg'");
        view = finder.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon'");
        target.imgUserIcon = finder.castView(view, R.id.img_user_icon, "field 'imgUserIcon'");
        view = finder.findRequiredView(source, R.id.layout_user_info_avatar, "field 'layoutUserInfoAvatar'");
        target.layoutUserInfoAvatar = finder.castView(view, R.id.layout_user_info_avatar, "field 'layoutUserInfoAvatar'");
        view = finder.findRequiredView(source, R.id.rv_user_info, "field 'rvUserInfo'");
        target.rvUserInfo = finder.castView(view, R.id.rv_user_info, "field 'rvUserInfo'");
        // tv_sign_out is both stored as a field and wired to a handler, which is why its
        // description names both the field and the method.
        view = finder.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut' and method 'onClickSignOut'");
        target.tvSignOut = finder.castView(view, R.id.tv_sign_out, "field 'tvSignOut'");
        // The debouncing base class drops clicks that arrive too close together. Double taps on
        // these views therefore do not fire the activity method twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClickSignOut();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
        target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
        view = finder.findRequiredView(source, R.id.et_user_name_edit, "field 'etUserName'");
        target.etUserName = finder.castView(view, R.id.et_user_name_edit, "field 'etUserName'");
        // The pencil icon and the name text below both call onClickUserNameEdit, so tapping either
        // one switches the name into edit mode.
        view = finder.findRequiredView(source, R.id.img_user_name_edit, "field 'imgUserNameEdit' and method 'onClickUserNameEdit'");
        target.imgUserNameEdit = finder.castView(view, R.id.img_user_name_edit, "field 'imgUserNameEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClickUserNameEdit();
            }
        });
        view = finder.findRequiredView(source, R.id.img_user_sex, "field 'imgUserSex'");
        target.imgUserSex = finder.castView(view, R.id.img_user_sex, "field 'imgUserSex'");
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
        target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
        view = finder.findRequiredView(source, R.id.tv_vip_logo, "field 'tvVipLogo'");
        target.tvVipLogo = finder.castView(view, R.id.tv_vip_logo, "field 'tvVipLogo'");
        view = finder.findRequiredView(source, R.id.tv_vip_expires, "field 'tvVipExpires'");
        target.tvVipExpires = finder.castView(view, R.id.tv_vip_expires, "field 'tvVipExpires'");
        view = finder.findRequiredView(source, R.id.img_vip_head, "field 'imgVipHead'");
        target.imgVipHead = finder.castView(view, R.id.img_vip_head, "field 'imgVipHead'");
        view = finder.findRequiredView(source, R.id.layout_user_vip_date, "field 'layoutUserVipDate'");
        target.layoutUserVipDate = finder.castView(view, R.id.layout_user_vip_date, "field 'layoutUserVipDate'");
        // This is the second trigger for onClickUserNameEdit, wired the same way as the pencil
        // icon.
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClickUserNameEdit'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClickUserNameEdit();
            }
        });
        // The back title and the avatar image get listeners only. No field holds them, so unbind
        // has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClickBack();
            }
        });
        view = finder.findRequiredView(source, R.id.img_user_avatar, "method 'showAvatarPopup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.showAvatarPopup();
            }
        });
    }

    /**
     * This clears only the fields set in bind. Click listeners stay on their views, which are
     * dropped along with the view tree.
     */
    @Override
    public void unbind(T target) {
        target.imgTopBg = null;
        target.imgUserIcon = null;
        target.layoutUserInfoAvatar = null;
        target.rvUserInfo = null;
        target.tvSignOut = null;
        target.layoutRoot = null;
        target.etUserName = null;
        target.imgUserNameEdit = null;
        target.imgUserSex = null;
        target.layoutTitle = null;
        target.tvUserId = null;
        target.tvVipLogo = null;
        target.tvVipExpires = null;
        target.imgVipHead = null;
        target.layoutUserVipDate = null;
        target.tvUserName = null;
    }
}
