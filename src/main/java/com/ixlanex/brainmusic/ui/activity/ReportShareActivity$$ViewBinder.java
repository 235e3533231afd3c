/*
 * Connects ReportShareActivity's fields to the views in its layout through Butter Knife. bind
 * looks up each resource id in source, casts the view when the field has a typed view class, and
 * stores it on the target. It also attaches a click handler on the exit view that calls
 * onClickClose. unbind clears the same fields afterwards, so bind must run before the activity
 * reads any of them.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class ReportShareActivity$$ViewBinder<T extends ReportShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name when the id is absent, so every id
        // here must exist in the inflated layout; plain View fields skip castView.
        target.mValueContainer = finder.findRequiredView(source, R.id.valuecontainer, "field 'mValueContainer'");
        // castView casts the found view to the field's declared type; the id and name are passed
        // again only to build the error message if that cast fails.
        target.mTvSleepStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_val, "field 'mTvSleepStartTime'"), R.id.tv_sleep_val, "field 'mTvSleepStartTime'");
        target.mTvWakeUp = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_val_up, "field 'mTvWakeUp'"), R.id.tv_sleep_val_up, "field 'mTvWakeUp'");
        target.mTvSleepDur = finder.castView(finder.findRequiredView(source, R.id.tv_dur_val, "field 'mTvSleepDur'"), R.id.tv_dur_val, "field 'mTvSleepDur'");
        target.imgUserIcon = finder.castView(finder.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon'"), R.id.img_user_icon, "field 'imgUserIcon'");
        target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_uname, "field 'mTvName'"), R.id.tv_uname, "field 'mTvName'");
        target.mTVScore = finder.castView(finder.findRequiredView(source, R.id.tv_score_val, "field 'mTVScore'"), R.id.tv_score_val, "field 'mTVScore'");
        target.mContainerStar = finder.castView(finder.findRequiredView(source, R.id.inc_stars, "field 'mContainerStar'"), R.id.inc_stars, "field 'mContainerStar'");
        target.mTvTfVal = finder.castView(finder.findRequiredView(source, R.id.tv_t3_v1, "field 'mTvTfVal'"), R.id.tv_t3_v1, "field 'mTvTfVal'");
        target.mTvFzVal = finder.castView(finder.findRequiredView(source, R.id.tv_t3_v2, "field 'mTvFzVal'"), R.id.tv_t3_v2, "field 'mTvFzVal'");
        target.mTvHyqVal = finder.castView(finder.findRequiredView(source, R.id.tv_t3_v3, "field 'mTvHyqVal'"), R.id.tv_t3_v3, "field 'mTvHyqVal'");
        target.mCatContainer = finder.castView(finder.findRequiredView(source, R.id.cat_imgs, "field 'mCatContainer'"), R.id.cat_imgs, "field 'mCatContainer'");
        target.shareSaveImg = finder.findRequiredView(source, R.id.share_save_img, "field 'shareSaveImg'");
        target.shareWx = finder.findRequiredView(source, R.id.share_wxfriends, "field 'shareWx'");
        target.shareWxpyq = finder.findRequiredView(source, R.id.share_wxpyq, "field 'shareWxpyq'");
        target.shareWeibo = finder.findRequiredView(source, R.id.share_weibo, "field 'shareWeibo'");
        target.shareMore = finder.findRequiredView(source, R.id.share_more, "field 'shareMore'");
        target.mReportView = finder.findRequiredView(source, R.id.report_view, "field 'mReportView'");
        // The exit view is not kept in a field; it is looked up here only to receive the listener.
        View view;
        view = finder.findRequiredView(source, R.id.iv_exit, "method 'onClickClose'");
        // DebouncingOnClickListener drops further clicks until its reset has run on the main
        // thread, so a fast double tap calls onClickClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
    }

    /**
     * Nulls every field that bind set, so the activity stops holding its views; the exit view's
     * listener stays on the view itself.
     */
    @Override
    public void unbind(T target) {
        target.mValueContainer = null;
        target.mTvSleepStartTime = null;
        target.mTvWakeUp = null;
        target.mTvSleepDur = null;
        target.imgUserIcon = null;
        target.mTvName = null;
        target.mTVScore = null;
        target.mContainerStar = null;
        target.mTvTfVal = null;
        target.mTvFzVal = null;
        target.mTvHyqVal = null;
        target.mCatContainer = null;
        target.shareSaveImg = null;
        target.shareWx = null;
        target.shareWxpyq = null;
        target.shareWeibo = null;
        target.shareMore = null;
        target.mReportView = null;
    }
}
