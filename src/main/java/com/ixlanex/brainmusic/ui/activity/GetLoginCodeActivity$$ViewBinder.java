/*
 * Looks up each view of the login-code screen by id, casts it into the matching field of the
 * activity, and attaches debounced click listeners to the resend text and the back icon. bind must
 * run before the activity touches any of these fields, and unbind clears the same seven fields
 * afterwards.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.IconTextView;
import com.ixlanex.brainmusic.R;

import me.leefeng.libverify.VerificationView;

public class GetLoginCodeActivity$$ViewBinder<T extends GetLoginCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is cast into its field before
        // the next lookup overwrites it.
        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so every view listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTipTextView'");
        target.mTipTextView = finder.castView(view, R.id.tv_tip, "field 'mTipTextView'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLinearLayout'");
        target.mLoadingLinearLayout = finder.castView(view, R.id.ll_loading, "field 'mLoadingLinearLayout'");
        // The description names both the field and the click method, because this view is stored
        // and also gets a listener.
        view = finder.findRequiredView(source, R.id.tv_send_tip, "field 'mSendTipTextView' and method 'sendVerificationCode'");
        target.mSendTipTextView = finder.castView(view, R.id.tv_send_tip, "field 'mSendTipTextView'");
        // DebouncingOnClickListener ignores rapid repeat clicks. The resend gate in
        // sendVerificationCode still decides whether a tap actually sends anything.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendVerificationCode();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");
        view = finder.findRequiredView(source, R.id.verification_code, "field 'mVerificationView'");
        target.mVerificationView = finder.castView(view, R.id.verification_code, "field 'mVerificationView'");
        // The back icon both fills a field and forwards its clicks to goBack, which runs the
        // activity's back handling.
        view = finder.findRequiredView(source, R.id.itv_back, "field 'mBackIconTextView2' and method 'goBack'");
        target.mBackIconTextView2 = finder.castView(view, R.id.itv_back, "field 'mBackIconTextView2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_root, "field 'mRootRelativeLayout'");
        target.mRootRelativeLayout = finder.castView(view, R.id.layout_root, "field 'mRootRelativeLayout'");
    }

    /**
     * Nulls exactly the fields set in bind, so the activity keeps no view references after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mTipTextView = null;
        target.mLoadingLinearLayout = null;
        target.mSendTipTextView = null;
        target.mTitleTextView = null;
        target.mVerificationView = null;
        target.mBackIconTextView2 = null;
        target.mRootRelativeLayout = null;
    }
}
