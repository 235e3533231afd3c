/*
 * Turns a MedalLevelInfo, a title bean and a business handler into the medal detail screen's
 * texts, images, visibility, colours and click handling. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings snapshots those bits and updates
 * only the views whose mask matches, with 0x8 meaning a full refresh. Four OnClickListener objects
 * built in the constructor route clicks by source id into _internalCallbackOnClick, which calls
 * the current business handler with the current bean. No observable fields are tracked, so only
 * the setters and invalidateAll cause a rebind.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

/**
 * Implementing the Listener interface lets the four click listeners call back into this binding by
 * source id.
 */
public class FragmentUserMadelDetailBindingImpl extends FragmentUserMadelDetailBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This screen has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These seven views have ids but no binding expressions. They take slots 13 to 19, after
        // the bound views in slots 0 to 12, which is why mapBindings is asked for 20 slots.
        sViewsWithIds.put(R.id.id_title_layout, 13);
        sViewsWithIds.put(R.id.id_left_iv, 14);
        sViewsWithIds.put(R.id.id_cover_layout, 15);
        sViewsWithIds.put(R.id.id_cover_iv, 16);
        sViewsWithIds.put(R.id.id_HorizontalScrollView_RecyclerView, 17);
        sViewsWithIds.put(R.id.id_light_anim_layout, 18);
        sViewsWithIds.put(R.id.id_boom_anim_layout, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    public FragmentUserMadelDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentUserMadelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed for changes, so onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // The views were located through their layout tags, and those tags are cleared once each
        // view is held in a field.
        this.idCoverLightIv.setTag(null);
        this.idGetRewardTv.setTag(null);
        this.idRewardLayout.setTag(null);
        this.idShareUserCommunity.setTag(null);
        this.idTitleTv.setTag(null);
        this.idWearTv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.gallarex.community.generated.callback.OnClickListener(this, 4);
        mCallback94 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        mCallback95 = new com.gallarex.community.generated.callback.OnClickListener(this, 3);
        mCallback93 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x8, which matches every mask in executeBindings
                // (0x9, 0x8 and 0xc) and is the only bit that attaches the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists only while dirty bits remain, since there is no included layout
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Checks the titleBean, business and bean ids in turn; any other id sets nothing and
        // returns false. A value of the wrong type for a matched id fails its cast.
        if (BR.titleBean == variableId) {
            setTitleBean((com.fenroren.commonlib.bean.itf.ITitleOperateBean) variable);
        }
        else if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.medal.IMedalDetailBusiness) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.fenroren.commonlib.bean.MedalLevelInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBean(@Nullable com.fenroren.commonlib.bean.itf.ITitleOperateBean TitleBean) {
        this.mTitleBean = TitleBean;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x9, so only the title text is redone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleBean);
        super.requestRebind();
    }
    public void setBusiness(@Nullable com.gallarex.community.business.itf.medal.IMedalDetailBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // No mask in executeBindings selects bit 0x2 on its own. The handler is read only when
            // a click arrives, so changing it updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    public void setBean(@Nullable com.fenroren.commonlib.bean.MedalLevelInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 is tested through mask 0xc, which redoes every bean-driven view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count is 0.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter called during the pass
            // leaves bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleBeanTitle = null;
        com.fenroren.commonlib.bean.itf.ITitleOperateBean titleBean = mTitleBean;
        com.gallarex.community.business.itf.medal.IMedalDetailBusiness business = mBusiness;
        float beanHadAwardalpha = 0.0f;
        int beanAwardInfoAwardStatus = 0;
        java.lang.String beanMedalInfoLightImg = null;
        int beanProcessInfoWearStrColor = 0;
        int beanProcessInfoWearBg = 0;
        boolean beanHadAward = false;
        boolean beanHad = false;
        boolean awardReceived = false;
        com.fenroren.commonlib.bean.MedalInfo beanMedalInfo = null;
        com.fenroren.commonlib.bean.MedalProcessInfo beanProcessInfo = null;
        java.lang.CharSequence beanNameAndLevelStr = null;
        java.lang.CharSequence beanAwardTime = null;
        com.fenroren.commonlib.bean.MedalLevelInfo bean = mBean;
        java.lang.String beanCompleteText2 = null;
        java.lang.CharSequence beanShowStr = null;
        java.lang.CharSequence beanWearStr = null;
        java.lang.String beanAwardText = null;
        java.lang.String rewardButtonText = null;
        java.lang.CharSequence beanOperateShowStr = null;
        com.fenroren.commonlib.bean.MedalAwardInfo beanAwardInfo = null;

        // 0x9 is titleBean (0x1) or full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            if (titleBean != null) {
                // read titleBean.title
                titleBeanTitle = titleBean.getTitle();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is bean (0x4) or full refresh (0x8). With a null bean every local keeps its
            // default: null texts, false flags, alpha 0 and award status 0.
            if (bean != null) {
                // read bean.AwardInfo
                beanAwardInfo = bean.getAward_info();
                // read bean.hadAwardalpha
                beanHadAwardalpha = bean.hadAwardalpha();
                // read bean.NameAndLevelStr
                beanNameAndLevelStr = bean.getNameAndLevelStr();
                // read bean.operateShowStr
                beanOperateShowStr = bean.operateShowStr();
                // read bean.complete_text2
                beanCompleteText2 = bean.complete_text2();
                // read bean.WearStr
                beanWearStr = bean.getWearStr();
                // read bean.hadAward
                beanHadAward = bean.isHadAward();
                // read bean.showStr
                beanShowStr = bean.getShowStr();
                // read bean.MedalInfo
                beanMedalInfo = bean.getMedal_info();
                // read bean.isHad()
                beanHad = bean.isHad();
                // read bean.ProcessInfo
                beanProcessInfo = bean.getProcess_info();
                // read bean.AwardText
                beanAwardText = bean.getAward_text();
                // read bean.AwardTime
                beanAwardTime = bean.getAwardTime();
            }
            // The nested objects are checked on their own, since a non-null bean can still return
            // null award or medal info.
            if (beanAwardInfo != null) {
                // read bean.AwardInfo.AwardStatus
                beanAwardInfoAwardStatus = beanAwardInfo.getAward_status();
            }
            if (beanMedalInfo != null) {
                // read bean.MedalInfo.LightImg
                beanMedalInfoLightImg = beanMedalInfo.getLight_img();
            }
            // These helpers are called even when beanProcessInfo is null; they receive whatever
            // getProcess_info returned.
            beanProcessInfoWearStrColor = com.gallarex.community.JumpByCommunitySupport.getWearStrColor(beanProcessInfo);
            beanProcessInfoWearBg = com.gallarex.community.JumpByCommunitySupport.wearBg(beanProcessInfo);
            // an award status of 1 means the reward has been received
            awardReceived = beanAwardInfoAwardStatus == 1;
            if ((dirtyFlags & 0xcL) != 0) {
                if (awardReceived) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: award_status 1 makes awardReceived true and picks the first literal for
            // idGetRewardTv. A missing award info leaves the status at 0, so the second literal is
            // used.
            rewardButtonText = awardReceived ? "\u5df2\u9886\u53d6" : "\u9886\u53d6\u5956\u52b1";
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTitleTv, titleBeanTitle);
        }
        // Listeners are attached only on a full refresh. Later setBean or setTitleBean calls leave
        // them in place, which works because they read mBean and mBusiness only when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.idGetRewardTv.setOnClickListener(mCallback94);
            this.idShareUserCommunity.setOnClickListener(mCallback93);
            this.idWearTv.setOnClickListener(mCallback95);
            this.mboundView12.setOnClickListener(mCallback96);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The light cover gets its image URL and has its visibility driven by isHad. The
            // reward row follows isHadAward and the award time view follows awardReceived.
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idCoverLightIv, beanMedalInfoLightImg);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idCoverLightIv, beanHad);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idGetRewardTv, rewardButtonText);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idRewardLayout, beanHadAward);
            // The wear button's background, text colour and text all come from the bean: the first
            // two from its process info, the text from operateShowStr.
            com.gallarex.core.util.AdapterBinderHelpKt.setBackground(this.idWearTv, beanProcessInfoWearBg);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextColorRes2(this.idWearTv, beanProcessInfoWearStrColor);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idWearTv, beanOperateShowStr);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView12, beanWearStr);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView4, beanNameAndLevelStr);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView5, beanCompleteText2);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView6, beanShowStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, beanAwardText);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView9, beanAwardTime);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView9, awardReceived);
            // View.setAlpha exists only from API 11, so on older builds the hadAwardalpha value is
            // not applied.
            if(getBuildSdkInt() >= 11) {
            this.idGetRewardTv.setAlpha(beanHadAwardalpha);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every click from the four listeners lands here, and sourceId picks the handler call.
        // Each case reads mBean and mBusiness at click time, so a click uses the latest values and
        // does nothing while no business is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // bean
                com.fenroren.commonlib.bean.MedalLevelInfo bean = mBean;
                // business
                com.gallarex.community.business.itf.medal.IMedalDetailBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                // Only the business handler must be present; a null bean is still passed through
                // to onShareMedalClick.
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    business.onShareMedalClick(bean);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.itf.medal.IMedalDetailBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    // The reward click is the only one that passes no bean.
                    business.onGetRewardClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // bean
                com.fenroren.commonlib.bean.MedalLevelInfo bean = mBean;
                // business
                com.gallarex.community.business.itf.medal.IMedalDetailBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    // Passes the current bean, which may be null, to the wear handler.
                    business.onWearMedalClick(bean);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // bean
                com.fenroren.commonlib.bean.MedalLevelInfo bean = mBean;
                // business
                com.gallarex.community.business.itf.medal.IMedalDetailBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    // Passes the current bean, which may be null, to the flaunt handler.
                    business.onFlauntMedalCLick(bean);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBean
        flag 1 (0x2L): business
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
        flag 4 (0x10L): award status is not 1
        flag 5 (0x20L): award status is 1
    flag mapping end*/
}
