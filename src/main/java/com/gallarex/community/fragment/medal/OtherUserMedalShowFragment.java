/*
 * Shows another user's medal page: picks day or dark backgrounds, colors and a background image,
 * then binds user, extra info, medal data and click handlers from the shared view model as its
 * observers fire. initView does the styling and registers observers for the user id, user info and
 * medal info. initEvent registers a second medal observer and then starts the two loads whose
 * results feed these observers. Both medal observers set the business binding.
 */
package com.gallarex.community.fragment.medal;

import android.graphics.Color;
import android.view.View;

import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.DrawableUtil;
import com.gallarex.community.R;
import com.gallarex.community.business.UserHeadBusinessImpl;
import com.gallarex.community.business.itf.IUserHeadBusiness;
import com.gallarex.community.databinding.FragmentOtherUserMadelShowBinding;
import com.gallarex.community.viewmodel.MedalHelpViewModel;
import com.gallarex.core.ExtensionCoreMethod;
import com.gallarex.core.base.fragment.ViewModelFragment;
import com.gallarex.core.util.AdapterBinderHelpKt;
import com.gallarex.core.util.ScreenUtil;

public class OtherUserMedalShowFragment extends ViewModelFragment<MedalHelpViewModel, FragmentOtherUserMadelShowBinding> {

    /**
     * Pixel sizes are computed once when the class loads and are shared by every instance; they
     * are the corner radii passed to getRadiusDrawable below.
     */
    public static int _14dp = ScreenUtil.getDp(14);
    public static int _10dp = ScreenUtil.getDp(10);
    public static int _4dp = ScreenUtil.getDp(4);
    public static int _6dp = ScreenUtil.getDp(6);

    @Override
    public void initView() {
        dataBinding.idGoSucceedMadelTv.setTextColor(Color.parseColor("#F0F5F5"));
        // Each mode supplies its own color and third argument for the same four views. For
        // example, the ready layout gets white with 0.06f in dark mode but BL4 with 0.24f in day
        // mode.
        if (ExtensionCoreMethod.isHeatDarkMode()) {
            dataBinding.idGomyTv.setBackground(DrawableUtil.getRadiusDrawable(_10dp, Color.parseColor("#A0C782"), 0.9f));
            dataBinding.idShowReadyLayout.setBackground(DrawableUtil.getRadiusDrawable(_14dp, Color.WHITE, 0.06f));
            dataBinding.idGoSucceedMadelTv.setBackground(DrawableUtil.getRadiusDrawable(_4dp, Color.parseColor("#83A965"), 1f));
            dataBinding.idGomyTv.setTextColor(ExtensionCoreMethod.androidColorGet(R.color.BL1_90));

            AdapterBinderHelpKt.showImage(dataBinding.idBgImage, R.mipmap.ic_other_madel_bg_dark);

            dataBinding.idSmallIv.setBackground(DrawableUtil.getRadiusDrawable(_6dp, Color.parseColor("#FAF7F1"), 0.1f));

        } else {
            dataBinding.idGomyTv.setBackground(DrawableUtil.getRadiusDrawable(_10dp, Color.parseColor("#A0C782"), 1f));
            dataBinding.idShowReadyLayout.setBackground(DrawableUtil.getRadiusDrawable(_14dp, ExtensionCoreMethod.androidColorGet(R.color.BL4), 0.24f));
            dataBinding.idGoSucceedMadelTv.setBackground(DrawableUtil.getRadiusDrawable(_4dp, Color.parseColor("#A0C782"), 1f));
            dataBinding.idGomyTv.setTextColor(Color.WHITE);

            AdapterBinderHelpKt.showImage(dataBinding.idBgImage, R.mipmap.ic_other_madel_bg_day);

            dataBinding.idSmallIv.setBackground(DrawableUtil.getRadiusDrawable(_6dp, ExtensionCoreMethod.androidColorGet(R.color.BL4), 0.4f));
        }

        // Share entry is shown only for a valid user other than the current one
        getViewModel().observerUserId(this, userId -> {
            // The null check runs first so longValue never unboxes null. A null id, an id of 0 or
            // below, or the current user's own id all hide the entry.
            AdapterBinderHelpKt.viewVisibility(dataBinding.idShareUserCommunity, (userId != null && userId.longValue() != UserInfoRepository.instance().getUserId() && userId > 0));
        });

        getViewModel().observerThisUserInfo(this, data -> {
            // User and extra info are bound independently, so a response carrying only one of them
            // still updates that part, and a null response leaves the previous bindings untouched.
            if (data != null && data.getUser() != null) {
                dataBinding.setAuthorBean(data.getUser());
            }
            if (data != null && data.getUser_extra() != null) {
                dataBinding.setExtraInfo(data.getUser_extra());
            }
        });

        getViewModel().observerUserMedalInfo(this, data -> {
            // A null medal result skips the medal binding but still installs the click business
            // below.
            if (data != null) {
                dataBinding.setMedalBean(data);
            }
            // The click is handed to the interface's default behavior, and the holder id is read
            // from the view model when asked rather than captured here.
            IUserHeadBusiness business = new IUserHeadBusiness() {
                @Override
                public void userIvClick(View v) {
                    IUserHeadBusiness.super.userIvClick(v);
                }

                @Override
                public Long getHolderUserId() {
                    return getViewModel().getUserId();
                }
            };
            dataBinding.setBusiness(business);
        });

        // The divider color is picked once, from the mode at the time initView runs.
        if (ExtensionCoreMethod.isHeatDarkMode()) {
            dataBinding.idViewLine.setBackgroundColor(Color.parseColor("#1D232A"));
        } else {
            dataBinding.idViewLine.setBackgroundColor(Color.parseColor("#EBF6FD"));
        }
    }

    @Override
    public void initEvent() {
        // Unlike the observer in initView, this one binds the medal data even when it is null. It
        // replaces the business with a UserHeadBusinessImpl built from the user id at that moment
        // and also binds the medal holder business.
        getViewModel().observerUserMedalInfo(this, data -> {
            dataBinding.setMedalBean(data);
            dataBinding.setBusiness(new UserHeadBusinessImpl(getViewModel().getUserId()));
            dataBinding.setMedalBusiness(getViewModel().getHolderBusiness());
        });
        // Both requests start after this method's observer is registered; their results arrive
        // through the observers above.
        getViewModel().loadUserCommunityDetail();
        getViewModel().loadMedalLevelInfo();
    }
}
