/*
 * Connects GeneralTextDialog's views to its fields and sends three clickable views to three
 * handlers: close, commit and cancel. Each lookup throws if its id is absent from the inflated
 * layout, so every one of the six views must exist even when the dialog hides some of them. unbind
 * nulls the same six fields and leaves the listeners in place.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class GeneralTextDialog$$ViewBinder<T extends GeneralTextDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The close icon calls onClickClose, which reports to the listener as a cancel.
        view = (View) finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClickClose'");
        target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
        target.tvServicePrivacy = finder.castView((View) finder.findRequiredView(source, R.id.tv_service_privacy, "field 'tvServicePrivacy'"), R.id.tv_service_privacy, "field 'tvServicePrivacy'");
        // tv_commit is routed to onViewClicked, not to a method named after commit.
        view = (View) finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvServicePrivacyTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_service_privacy_title, "field 'tvServicePrivacyTitle'"), R.id.tv_service_privacy_title, "field 'tvServicePrivacyTitle'");
        // Cancel is bound even though the dialog hides it in onCreate, so the layout must still
        // contain tv_cancel.
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });
        target.tvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    }

    @Override
    public void unbind(T target) {
        target.imgClose = null;
        target.tvServicePrivacy = null;
        target.tvCommit = null;
        target.tvServicePrivacyTitle = null;
        target.tvCancel = null;
        target.tvDesc = null;
    }
}
