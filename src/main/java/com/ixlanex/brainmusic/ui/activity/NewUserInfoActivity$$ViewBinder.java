/*
 * Wires NewUserInfoActivity's views and clicks when ButterKnife.bind(this) runs. bind looks up
 * each required id in the source, stores four views in the activity's package-visible fields, and
 * attaches click listeners that forward to six public activity methods. unbind clears only those
 * four fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class NewUserInfoActivity$$ViewBinder<T extends NewUserInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the bound
        // layout, so every id used here must exist there.
        view = finder.findRequiredView(source, R.id.rv_list, "field \'mListRecyclerView\'");
        // castView casts to the field's declared type, so a layout element of the wrong kind fails
        // at bind time instead of at first use.
        target.mListRecyclerView = finder.castView(view, R.id.rv_list, "field \'mListRecyclerView\'");
        view = finder.findRequiredView(source, R.id.rv_imgs, "field \'mImgRecyclerView\'");
        target.mImgRecyclerView = finder.castView(view, R.id.rv_imgs, "field \'mImgRecyclerView\'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field \'mAvatarImageView\'");
        target.mAvatarImageView = finder.castView(view, R.id.iv_avatar, "field \'mAvatarImageView\'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field \'mPhoneTextView\'");
        target.mPhoneTextView = finder.castView(view, R.id.tv_phone, "field \'mPhoneTextView\'");
        // For click bindings the description names the target method; it is only used in the error
        // message when the id is missing.
        view = finder.findRequiredView(source, R.id.itv_back, "method 'goBack'");
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending, so a double tap runs goBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mobile, "method 'bindPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindPhone();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_take_photo, "method 'takePhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takePhoto();
            }
        });
        view = finder.findRequiredView(source, R.id.rcrl_logout, "method 'logout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        view = finder.findRequiredView(source, R.id.rcrl_sign_out, "method 'signOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signOut();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_third, "method 'jumpThird'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpThird();
            }
        });
    }

    /**
     * Only the view fields are cleared; the click listeners stay set on the views and hold the
     * target until those views are released.
     */
    @Override
    public void unbind(T target) {
        target.mListRecyclerView = null;
        target.mImgRecyclerView = null;
        target.mAvatarImageView = null;
        target.mPhoneTextView = null;
    }
}
