package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SpaceEditText;
import com.ixlanex.brainmusic.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if the layout lacks one of these ids, findRequiredView fails at
     * once, and the description string naming the field and method goes into that failure message.
     * Fields are filled in the order written here, so a failure leaves the earlier fields set and
     * the later ones null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_check, "field 'mCheckImageView' and method 'toDoByID'");
        target.mCheckImageView = (ImageView) finder.castView(view, R.id.iv_check, "field 'mCheckImageView'");
        // The anonymous listener captures the final target, so taps reach the activity instance
        // passed to bind. DebouncingOnClickListener filters rapid repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.toDoByID(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'mClearImageView' and method 'toDoByID'");
        target.mClearImageView = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mClearImageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.toDoByID(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_quick_login, "field 'mQuickLoginTextView' and method 'toDoByID'");
        target.mQuickLoginTextView = (TextView) finder.castView(view, R.id.tv_quick_login, "field 'mQuickLoginTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.toDoByID(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone' and method 'toDoByID'");
        target.etLoginPhone = (SpaceEditText) finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.toDoByID(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rcrl_get_code, "field 'mGetCodeRoundCornerRelativeLayout' and method 'toDoByID'");
        target.mGetCodeRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView(view, R.id.rcrl_get_code, "field 'mGetCodeRoundCornerRelativeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.toDoByID(v);
            }
        });
        // No listener is set here: the activity makes this text tappable through link spans and a
        // link movement method instead.
        view = (View) finder.findRequiredView(source, R.id.tv_service_privacy, "field 'tvServicePrivacy'");
        target.tvServicePrivacy = (TextView) finder.castView(view, R.id.tv_service_privacy, "field 'tvServicePrivacy'");

        view = (View) finder.findRequiredView(source, R.id.view_cover, "field 'mCoverView' and method 'toDoByID'");
        target.mCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.toDoByID(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_last_login, "field 'mLastLoginLinearLayout'");
        target.mLastLoginLinearLayout = (LinearLayout) finder.castView(view, R.id.ll_last_login, "field 'mLastLoginLinearLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_check, "field 'mCheckLinearLayout'");
        target.mCheckLinearLayout = (LinearLayout) finder.castView(view, R.id.ll_check, "field 'mCheckLinearLayout'");

        // These views get no listener; the activity only reads or restyles them. Examples are the
        // last-login badge it positions by margin, the loading bar and the root layout it recolors
        // for dark mode.
        view = (View) finder.findRequiredView(source, R.id.rv_third_login, "field 'mThirdLoginRecyclerView'");
        target.mThirdLoginRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_third_login, "field 'mThirdLoginRecyclerView'");

        view = (View) finder.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLinearLayout'");
        target.mLoadingLinearLayout = (LinearLayout) finder.castView(view, R.id.ll_loading, "field 'mLoadingLinearLayout'");

        view = (View) finder.findRequiredView(source, R.id.layout_root, "field 'mRootRelativeLayout'");
        target.mRootRelativeLayout = (RelativeLayout) finder.castView(view, R.id.layout_root, "field 'mRootRelativeLayout'");

        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
        target.mTitleTextView = (TextView) finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");

        view = (View) finder.findRequiredView(source, R.id.itv_back, "field 'mBackIconTextView2' and method 'toDoByID'");
        target.mBackIconTextView2 = (IconTextView) finder.castView(view, R.id.itv_back, "field 'mBackIconTextView2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.toDoByID(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_login_tip, "field 'mLoginTipTextView'");
        target.mLoginTipTextView = (TextView) finder.castView(view, R.id.tv_login_tip, "field 'mLoginTipTextView'");
        view = (View) finder.findRequiredView(source, R.id.tv_get_code_text, "field 'mGetCodeTextTextView'");
        target.mGetCodeTextTextView = (TextView) finder.castView(view, R.id.tv_get_code_text, "field 'mGetCodeTextTextView'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone_area_code, "field 'mAreaCodeTextView'");
        target.mAreaCodeTextView = (TextView) finder.castView(view, R.id.tv_phone_area_code, "field 'mAreaCodeTextView'");

        view = (View) finder.findRequiredView(source, R.id.rcrl_edit, "field 'mEditRoundCornerRelativeLayout'");
        target.mEditRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView(view, R.id.rcrl_edit, "field 'mEditRoundCornerRelativeLayout'");

    }

    /**
     * Sets each of the 18 fields filled by bind back to null, so the activity stops holding its
     * views. The click listeners set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mCheckImageView = null;
        target.mClearImageView = null;
        target.mQuickLoginTextView = null;
        target.etLoginPhone = null;
        target.mGetCodeRoundCornerRelativeLayout = null;
        target.tvServicePrivacy = null;
        target.mCoverView = null;
        target.mLastLoginLinearLayout = null;
        target.mCheckLinearLayout=null;
        target.mThirdLoginRecyclerView = null;
        target.mLoadingLinearLayout = null;
        target.mRootRelativeLayout = null;
        target.mTitleTextView = null;
        target.mBackIconTextView2 = null;
        target.mLoginTipTextView=null;
        target.mGetCodeTextTextView=null;
        target.mAreaCodeTextView=null;
        target.mEditRoundCornerRelativeLayout = null;

    }
}
