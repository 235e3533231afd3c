/*
 * Binds a community profile-detail layout to a user record (`bean`), that user's extra counts
 * (`extraBean`) and a click handler (`business`). Each setter stores its value, sets a bit in
 * `mDirtyFlags` and requests a rebind. `executeBindings` then takes and clears those bits under a
 * lock and reads only the inputs whose bits are set. It derives display values such as the likes
 * total and the expiry-badge visibility, and pushes them into views through shared adapter
 * helpers. Thirteen numbered click listeners all route into `_internalCallbackOnClick`, which
 * reads the handler at click time and calls it only when it is non-null.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallarex.community.BR;
import com.gallarex.community.JumpByCommunitySupport;
import com.gallarex.community.R;
import com.gallarex.core.util.AdapterBinderHelpKt;

/**
 * Implementing `Listener` lets every numbered click wrapper created in the constructor call back
 * into this instance with its source id.
 */
public class FragmentMyCommunityDetailBindingImpl extends com.gallarex.community.databinding.FragmentMyCommunityDetailBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout maps no included sub-layouts, so `mapBindings` has nothing to
     * resolve there.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slot in the bindings array for views that have an id but no
     * bound expression. These fill slots 32 to 53, above the slots 0 to 31 used by
     * expression-bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_user_info_layout, 32);
        sViewsWithIds.put(R.id.iv_mask, 33);
        sViewsWithIds.put(R.id.id_bg_image_iv, 34);
        sViewsWithIds.put(R.id.id_SmartRefreshLayout, 35);
        sViewsWithIds.put(R.id.id_main_layout, 36);
        sViewsWithIds.put(R.id.id_title_main_layout, 37);
        sViewsWithIds.put(R.id.id_back_iv, 38);
        sViewsWithIds.put(R.id.id_top_right_user_layout, 39);
        sViewsWithIds.put(R.id.id_top_follow_layout, 40);
        sViewsWithIds.put(R.id.id_top_user_layout, 41);
        sViewsWithIds.put(R.id.id_share_user_community, 42);
        sViewsWithIds.put(R.id.id_music_play_iv, 43);
        sViewsWithIds.put(R.id.id_CoordinatorLayout, 44);
        sViewsWithIds.put(R.id.id_appbar_layout, 45);
        sViewsWithIds.put(R.id.id_ConstraintLayout_title_layout, 46);
        sViewsWithIds.put(R.id.id_user_name_l2, 47);
        sViewsWithIds.put(R.id.id_user_name_HorizontalScrollView, 48);
        sViewsWithIds.put(R.id.id_vip_layout, 49);
        sViewsWithIds.put(R.id.id_user_id_iv, 50);
        sViewsWithIds.put(R.id.fl_top, 51);
        sViewsWithIds.put(R.id.id_tab_layout, 52);
        sViewsWithIds.put(R.id.id_viewpage, 53);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The `mboundViewN` fields hold bound views that have no resource id, so the parent binding
     * exposes no public field for them; N is the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final com.gallarex.core.view.CircleImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback112;
    /**
     * Each listener wraps one source id from 1 to 13, and the number in the field name is the id
     * plus 103; for example, `mCallback112` carries id 9 and `mCallback104` carries id 1. The ids
     * select the branch taken in `_internalCallbackOnClick`.
     */
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback113;
    private final android.view.View.OnClickListener mCallback109;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback116;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback114;
    private final android.view.View.OnClickListener mCallback115;

    /**
     * `mapBindings` walks the view tree under `root` and fills a 54-slot array, whose indices 0 to
     * 53 cover every slot used here. Any view the walk cannot find stays null in its slot.
     */
    public FragmentMyCommunityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each view in the array to the parent constructor in the exact order of its parameter
     * list, so reordering these casts would put views into the wrong fields. The 0 goes with the
     * empty `onFieldChange` switch: no observable field is watched, and changes inside a bean
     * reach the views only when its setter is called again.
     */
    private FragmentMyCommunityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[51]
            , (com.google.android.material.appbar.AppBarLayout) bindings[45]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[44]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (com.gallarex.core.view.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.fenroren.commonlib.view.PlayerStateView) bindings[43]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[42]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[35]
            , (com.google.android.material.tabs.TabLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[40]
            , (com.fenroren.commonlib.view.MultipleImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[32]
            , (com.gallarex.core.view.CircleImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (androidx.viewpager2.widget.ViewPager2) bindings[53]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.ImageView) bindings[33]
            );
        // Clears the layout tags that `mapBindings` used to find each bound view, so none of them
        // keeps a leftover tag afterwards.
        this.idBgImage.setTag(null);
        this.idEditUserEt.setTag(null);
        this.idFansCountLayout.setTag(null);
        this.idFansCountTv.setTag(null);
        this.idFollowCountLayout.setTag(null);
        this.idFollowCountTv.setTag(null);
        this.idFollowIv.setTag(null);
        this.idFollowOperateLayout.setTag(null);
        this.idHadFollow2Iv.setTag(null);
        this.idHadFollowIv.setTag(null);
        this.idImageCover2.setTag(null);
        this.idLikesCollectCountTv.setTag(null);
        this.idLikesCollectLayout.setTag(null);
        this.idMedalLayout.setTag(null);
        this.idPointFandsCount.setTag(null);
        this.idTopMedalIv.setTag(null);
        this.idTopMedalTv.setTag(null);
        this.idUserIdNumberTv.setTag(null);
        this.idUserIv.setTag(null);
        this.idUserNameTv.setTag(null);
        this.idUserSignStrTv.setTag(null);
        // Slot 0 is the layout's root `RelativeLayout`.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.gallarex.core.view.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback112 = new com.gallarex.community.generated.callback.OnClickListener(this, 9);
        mCallback108 = new com.gallarex.community.generated.callback.OnClickListener(this, 5);
        mCallback113 = new com.gallarex.community.generated.callback.OnClickListener(this, 10);
        mCallback109 = new com.gallarex.community.generated.callback.OnClickListener(this, 6);
        mCallback106 = new com.gallarex.community.generated.callback.OnClickListener(this, 3);
        mCallback110 = new com.gallarex.community.generated.callback.OnClickListener(this, 7);
        mCallback107 = new com.gallarex.community.generated.callback.OnClickListener(this, 4);
        mCallback111 = new com.gallarex.community.generated.callback.OnClickListener(this, 8);
        mCallback104 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        mCallback116 = new com.gallarex.community.generated.callback.OnClickListener(this, 13);
        mCallback105 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        mCallback114 = new com.gallarex.community.generated.callback.OnClickListener(this, 11);
        mCallback115 = new com.gallarex.community.generated.callback.OnClickListener(this, 12);
        // Runs last, after every field is assigned, so the first bind pass sets all values and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x10 is set, yet every mask used in `executeBindings` (0x1c, 0x14, 0x18, 0x10)
        // includes it. For example, 0x10 & 0x14 and 0x10 & 0x18 are both non-zero, so one full
        // pass refreshes both beans and attaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Schedules a later `executeBindings` pass rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and `executeBindings` use, so a
        // half-updated value is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id. It returns false for ids this layout does not declare, so a
     * caller can tell the variable was ignored. A value of the wrong type fails the cast with a
     * `ClassCastException`.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.IUserHandlerBusiness) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.gallarex.community.viewmodel.UserCommunityDetailViewModel) variable);
        }
        else if (BR.extraBean == variableId) {
            setExtraBean((com.gallarex.community.bean.UserExtraInfo) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.UserHeartInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(@Nullable com.gallarex.community.business.itf.IUserHandlerBusiness Business) {
        // Sets bit 0x1, but no mask in `executeBindings` tests that bit alone, so no view changes
        // here. The click handler reads `mBusiness` when a click happens.
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gallarex.community.viewmodel.UserCommunityDetailViewModel Viewmodel) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and
        // `executeBindings` never reads `mViewmodel`.
        this.mViewmodel = Viewmodel;
    }
    @Override
    public void setExtraBean(@Nullable com.gallarex.community.bean.UserExtraInfo ExtraBean) {
        // Bit 0x4 selects the `extraBean` reads and view updates at the 0x14 and 0x1c masks.
        this.mExtraBean = ExtraBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.extraBean);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.gallarex.community.bean.UserHeartInfo Bean) {
        // Bit 0x8 selects the `bean` reads and view updates at the 0x18 and 0x1c masks.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists because no observable field is registered, so every call reports that
        // nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.gallarex.community.business.itf.IUserHandlerBusiness business = mBusiness;
        com.gallarex.community.bean.UserExtraInfo extraBean = mExtraBean;
        com.gallarex.community.bean.UserHeartInfo bean = mBean;
        // local variables
        int likesCollectCount = 0;
        java.lang.String extraBeanIntro = null;
        java.lang.Integer extraBeanFansCount = null;
        java.lang.String extraBeanMedalCountString = null;
        java.lang.Integer extraBeanFollowerCount = null;
        java.lang.Integer extraBeanCollectCount = null;
        java.lang.String extraBeanHolderBgImgae = null;
        java.lang.Integer extraBeanPraiseCount = null;
        java.lang.String extraBeanFansStr = null;
        java.lang.String beanCover = null;
        boolean beanIsEmptyMedalValue = false;
        boolean beanMedalNotEmpty = false;
        boolean beanIsBabyExpires = false;
        boolean beanIsVipExpires = false;
        boolean beanIsMe = false;
        boolean beanIsCheckFollow = false;
        boolean beanIsCheckUnFollow = false;
        boolean beanIsSoundExpires = false;
        com.fenroren.commonlib.bean.MedalLevelInfo beanMedal = null;
        com.fenroren.commonlib.bean.MedalInfo beanMedalMedalInfo = null;
        java.lang.String beanMedalMedalInfoName = null;
        java.lang.CharSequence beanMedalLevelStr = null;
        java.lang.String beanTitle = null;
        java.lang.String beanHintTip = null;
        java.lang.String beanName = null;
        long beanId = 0;
        java.lang.String extraBeanPointFansStr = null;
        boolean extraBeanPointFansStrNotNull = false;
        boolean beanNotDeleted = false;
        boolean vipExpiresVisible = false;
        boolean soundExpiresVisible = false;
        boolean babyExpiresVisible = false;

        // 0x1c is bits 2 to 4, so this block runs when `extraBean` or `bean` changed, or on a full
        // invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {
            // 0x14 is `extraBean` or a full invalidation.
            if ((dirtyFlags & 0x14L) != 0) {
                // With a null `extraBean` every read stays null. `safeUnbox` turns a null Integer
                // into 0, so the likes total is then 0; with collect 3 and praise null it is 3,
                // and with 3 and 5 it is 8.
                if (extraBean != null) {
                    // read extraBean.intro
                    extraBeanIntro = extraBean.getIntro();
                    // read extraBean.fans_count
                    extraBeanFansCount = extraBean.getFans_count();
                    // read extraBean.medalCountString()
                    extraBeanMedalCountString = extraBean.medalCountString();
                    // read extraBean.follower_count
                    extraBeanFollowerCount = extraBean.getFollower_count();
                    // read extraBean.collect_count
                    extraBeanCollectCount = extraBean.getCollect_count();
                    // read extraBean.holderBgImgae()
                    extraBeanHolderBgImgae = extraBean.holderBgImgae();
                    // read extraBean.praise_count
                    extraBeanPraiseCount = extraBean.getPraise_count();
                    // read extraBean.fansStr
                    extraBeanFansStr = extraBean.getFansStr();
                }

                // read (extraBean.collect_count) + (extraBean.praise_count)
                likesCollectCount = androidx.databinding.ViewDataBinding.safeUnbox(extraBeanCollectCount) + androidx.databinding.ViewDataBinding.safeUnbox(extraBeanPraiseCount);
            }
            // 0x18 is `bean` or a full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {
                // With a null `bean` all flags stay false and all strings and the medal stay null,
                // which hides the follow, edit and expiry views.
                if (bean != null) {
                    // read bean.cover
                    beanCover = bean.getCover();
                    // read bean.isEmptyMedalValue()
                    beanIsEmptyMedalValue = bean.isEmptyMedalValue();
                    // read bean.isBabyExpires
                    beanIsBabyExpires = bean.isBabyExpires();
                    // read bean.isVipExpires
                    beanIsVipExpires = bean.isVipExpires();
                    // read bean.isMe()
                    beanIsMe = bean.isMe();
                    // read bean.isCheckFollow()
                    beanIsCheckFollow = bean.isCheckFollow();
                    // read bean.medal
                    beanMedal = bean.getMedal();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.hintTip()
                    beanHintTip = bean.hintTip();
                    // read bean.isCheckUnFollow()
                    beanIsCheckUnFollow = bean.isCheckUnFollow();
                    // read bean.isSoundExpires
                    beanIsSoundExpires = bean.isSoundExpires();
                    // read bean.name
                    beanName = bean.getName();
                }
                // Records which branch of each expiry ternary applies: the true bits are 0x400,
                // 0x100 and 0x40, and the false bits are 0x200, 0x80 and 0x20. These bits only
                // steer the `is_deleted` read further down and are never stored back into
                // `mDirtyFlags`.
                if((dirtyFlags & 0x18L) != 0) {
                    if(beanIsBabyExpires) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(beanIsVipExpires) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(beanIsSoundExpires) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read !bean.isEmptyMedalValue()
                beanMedalNotEmpty = !beanIsEmptyMedalValue;

                // A null medal leaves the medal name and level string null; a medal with null
                // `medal_info` leaves only the name null.
                if (beanMedal != null) {
                    // read bean.medal.medal_info
                    beanMedalMedalInfo = beanMedal.getMedal_info();
                    // read bean.medal.levelStr()
                    beanMedalLevelStr = beanMedal.levelStr();
                }

                if (beanMedalMedalInfo != null) {
                    // read bean.medal.medal_info.name
                    beanMedalMedalInfoName = beanMedalMedalInfo.getName();
                }
            }

            // Sits outside the 0x18 block because the point-fans string below needs `bean.id` even
            // when only `extraBean` changed. A null `bean` passes id 0.
            if (bean != null) {
                // read bean.id
                beanId = bean.getId();
            }
            // A null `extraBean`, or a null result, leaves the string null, so the flag is false
            // and `idPointFandsCount` is hidden.
            if (extraBean != null) {
                // read extraBean.getPointFansStr(bean.id)
                extraBeanPointFansStr = extraBean.getPointFansStr(beanId);
            }
            // read extraBean.getPointFansStr(bean.id) != null
            extraBeanPointFansStrNotNull = extraBeanPointFansStr != null;
        }
        // 0x540 is the three true-branch bits, so `is_deleted` is read only when some expiry flag
        // is true. For example, vip true with the others false gives 0x100, 0x200 and 0x20, and
        // 0x320 & 0x540 = 0x100, so it is read. All false gives 0x2a0 & 0x540 = 0, so it is
        // skipped, and each ternary then yields false anyway.
        if ((dirtyFlags & 0x540L) != 0) {
            // `safeUnbox` maps a null `is_deleted` to false, so an unknown deletion state counts
            // as not deleted.
            java.lang.Boolean beanIsDeleted = null;
            if (bean != null) {
                // read bean.is_deleted
                beanIsDeleted = bean.is_deleted();
            }
            // read !bean.is_deleted
            beanNotDeleted = !androidx.databinding.ViewDataBinding.safeUnbox(beanIsDeleted);
        }
        // Each badge shows only when its expiry flag is true and the user is not deleted. For
        // example, `isVipExpires` true with `is_deleted` true gives false, and with `is_deleted`
        // null gives true.
        if ((dirtyFlags & 0x18L) != 0) {
                // read (bean.isSoundExpires) ? (!bean.is_deleted) : (false)
                soundExpiresVisible = beanIsSoundExpires ? beanNotDeleted : false;
                // read (bean.isVipExpires) ? (!bean.is_deleted) : (false)
                vipExpiresVisible = beanIsVipExpires ? beanNotDeleted : false;
                // read (bean.isBabyExpires) ? (!bean.is_deleted) : (false)
                babyExpiresVisible = beanIsBabyExpires ? beanNotDeleted : false;
        }
        // Updates the counts, background, intro and fans text from `extraBean`; on a full
        // invalidation this runs too, writing null or zero values if `extraBean` was never set.
        if ((dirtyFlags & 0x14L) != 0) {
                AdapterBinderHelpKt.imageLoadNormal(this.idBgImage, extraBeanHolderBgImgae);
                AdapterBinderHelpKt.setTextNumber2(this.idFansCountTv, extraBeanFansCount);
                AdapterBinderHelpKt.setTextNumber2(this.idFollowCountTv, extraBeanFollowerCount);
                AdapterBinderHelpKt.setTextNumber2(this.idLikesCollectCountTv, likesCollectCount);
                AdapterBinderHelpKt.setText(this.idUserSignStrTv, extraBeanIntro);
                AdapterBinderHelpKt.setText(this.mboundView19, extraBeanMedalCountString);
                AdapterBinderHelpKt.setText(this.mboundView4, extraBeanFansStr);
        }
        // `idFollowIv` and `idFollowOperateLayout` both follow `isCheckUnFollow`, while both
        // had-follow icons follow `isCheckFollow`, so the follow and unfollow controls switch
        // together.
        if ((dirtyFlags & 0x18L) != 0) {
                AdapterBinderHelpKt.viewVisibility(this.idEditUserEt, java.lang.Boolean.valueOf(beanIsMe));
                AdapterBinderHelpKt.viewVisibility(this.idFollowIv, java.lang.Boolean.valueOf(beanIsCheckUnFollow));
                AdapterBinderHelpKt.viewVisibility(this.idFollowOperateLayout, java.lang.Boolean.valueOf(beanIsCheckUnFollow));
                AdapterBinderHelpKt.viewVisibility(this.idHadFollow2Iv, java.lang.Boolean.valueOf(beanIsCheckFollow));
                AdapterBinderHelpKt.viewVisibility(this.idHadFollowIv, java.lang.Boolean.valueOf(beanIsCheckFollow));
                // The same cover string feeds three image views: `idImageCover2` and `mboundView2`
                // through the normal loader and `idUserIv` through the circular loader.
                AdapterBinderHelpKt.imageLoadNormal(this.idImageCover2, beanCover);
                AdapterBinderHelpKt.viewVisibility(this.idMedalLayout, java.lang.Boolean.valueOf(beanMedalNotEmpty));
                JumpByCommunitySupport.loadSmallerMedalImage(this.idTopMedalIv, beanMedal);
                AdapterBinderHelpKt.setText(this.idTopMedalTv, beanMedalMedalInfoName);
                // The id is boxed as a `Long`; with a null `bean` this shows 0.
                AdapterBinderHelpKt.setTextNumber(this.idUserIdNumberTv, java.lang.Long.valueOf(beanId));
                AdapterBinderHelpKt.imageLoadCircular(this.idUserIv, beanCover);
                AdapterBinderHelpKt.setText(this.idUserNameTv, beanName);
                // `idUserSignStrTv` takes its text from `extraBean` above and its hint from `bean`
                // here, so each part refreshes only when its own bean changes.
                AdapterBinderHelpKt.setHintText(this.idUserSignStrTv, beanHintTip);
                AdapterBinderHelpKt.viewVisibility(this.mboundView11, java.lang.Boolean.valueOf(vipExpiresVisible));
                AdapterBinderHelpKt.viewVisibility(this.mboundView12, java.lang.Boolean.valueOf(soundExpiresVisible));
                AdapterBinderHelpKt.viewVisibility(this.mboundView13, java.lang.Boolean.valueOf(babyExpiresVisible));
                // Uses the library `setText`, since the medal level is a `CharSequence` rather
                // than the `String` the other text helpers receive.
                TextViewBindingAdapter.setText(this.mboundView17, beanMedalLevelStr);
                AdapterBinderHelpKt.imageLoadNormal(this.mboundView2, beanCover);
                AdapterBinderHelpKt.setText(this.mboundView3, beanTitle);
                AdapterBinderHelpKt.setText(this.mboundView8, beanTitle);
        }
        // Only the 0x10 bit from `invalidateAll` attaches listeners. The listener objects are
        // final and read `mBusiness` at click time, so changing the handler never needs them
        // attached again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.idEditUserEt.setOnClickListener(mCallback114);
            this.idFansCountLayout.setOnClickListener(mCallback112);
            this.idFollowCountLayout.setOnClickListener(mCallback111);
            this.idFollowIv.setOnClickListener(mCallback104);
            this.idFollowOperateLayout.setOnClickListener(mCallback116);
            this.idHadFollow2Iv.setOnClickListener(mCallback115);
            this.idHadFollowIv.setOnClickListener(mCallback105);
            this.idLikesCollectLayout.setOnClickListener(mCallback113);
            this.idMedalLayout.setOnClickListener(mCallback109);
            this.mboundView11.setOnClickListener(mCallback106);
            this.mboundView12.setOnClickListener(mCallback107);
            this.mboundView13.setOnClickListener(mCallback108);
            this.mboundView18.setOnClickListener(mCallback110);
        }
        // 0x1c because the point-fans text depends on both beans: `extraBean` computes it, using
        // `bean.id`.
        if ((dirtyFlags & 0x1cL) != 0) {
            AdapterBinderHelpKt.setText(this.idPointFandsCount, extraBeanPointFansStr);
            AdapterBinderHelpKt.viewVisibility(this.idPointFandsCount, java.lang.Boolean.valueOf(extraBeanPointFansStrNotNull));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks from paired controls share an action: ids 1 and 13 follow, ids 2 and 12 unfollow,
        // and ids 3 to 5 are the three expiry badges. Every case reads `mBusiness` at click time,
        // so a click before `setBusiness`, or after it is set to null, does nothing.
        switch(sourceId) {
            // Id 1 comes from `idFollowIv`; the flag is true when a handler is present.
            case 1: {
                boolean businessImplNotAllowed = false;
                // Business
                com.gallarex.community.business.itf.IUserHandlerBusiness business = mBusiness;
                // Business != null
                businessImplNotAllowed = (business) != (null);
                if (businessImplNotAllowed) {
                    // Business.followUserClick(callbackArg_0)
                    business.followUserClick(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from `idLikesCollectLayout`.
            case 10: {
                boolean businessImplNotAllowed1 = false;
                // Business
                com.gallarex.community.business.itf.IUserHandlerBusiness business1 = mBusiness;
                // Business != null
                businessImplNotAllowed1 = (business1) != (null);
                if (businessImplNotAllowed1) {
                    // Business.userExtraShowClick(callbackArg_0)
                    business1.userExtraShowClick(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from `idEditUserEt`, which is shown only when `bean.isMe()` is true.
            case 11: {
                boolean businessImplNotAllowed2 = false;
                // Business
                com.gallarex.community.business.itf.IUserHandlerBusiness business2 = mBusiness;
                // Business != null
                businessImplNotAllowed2 = (business2) != (null);
                if (businessImplNotAllowed2) {
                    // Business.editUserClick(callbackArg_0)
                    business2.editUserClick(callbackArg_0);
                }
                break;
            }
            // Id 12 comes from `idHadFollow2Iv`.
            case 12: {
                boolean businessImplNotAllowed3 = false;
                // Business
                com.gallarex.community.business.itf.IUserHandlerBusiness business3 = mBusiness;
                // Business != null
                businessImplNotAllowed3 = (business3) != (null);
                if (businessImplNotAllowed3) {
                    // Business.unFollowUserClick(callbackArg_0)
                    business3.unFollowUserClick(callbackArg_0);
                }
                break;
            }
            // Id 13 comes from `idFollowOperateLayout` and calls the same follow action as id 1.
            case 13: {
                boolean businessImplNotAllowed4 = false;
                // Business
                com.gallarex.community.business.itf.IUserHandlerBusiness business4 = mBusiness;
                // Business != null
                businessImplNotAllowed4 = (business4) != (null);
                if (businessImplNotAllowed4) {
                    // Business.followUserClick(callbackArg_0)
                    business4.followUserClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from `idHadFollowIv` and calls the same unfollow action as id 12.
            case 2: {
                boolean businessImplNotAllowed5 = false;
                // Business
                com.gallarex.community.business.itf.IUserHandlerBusiness business5 = mBusiness;
                // Business != null
                businessImplNotAllowed5 = (business5) != (null);
                if (businessImplNotAllowed5) {
                    // Business.unFollowUserClick(callbackArg_0)
                    business5.unFollowUserClick(callbackArg_0);
                }
                break;
            }
            // Ids 3, 4 and 5 come from `mboundView11`, `mboundView12` and `mboundView13`, the vip,
            // sound and baby expiry badges in that order.
            case 3: {
                boolean businessImplNotAllowed6 = false;
                // Business
                com.gallarex.community.business.itf.IUserHandlerBusiness business6 = mBusiness;
                // Business != null
                businessImplNotAllowed6 = (business6) != (null);
                if (businessImplNotAllowed6) {
                    // Business.simpleVipClick(callbackArg_0)
                    business6.simpleVipClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                boolean businessImplNotAllowed7 = false;
                // Business
                com.gallarex.community.business.itf.IUserHandlerBusiness business7 = mBusiness;
                // Business != null
                businessImplNotAllowed7 = (business7) != (null);
                if (businessImplNotAllowed7) {
                    // Business.soundVipClick(callbackArg_0)
                    business7.soundVipClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                boolean businessImplNotAllowed8 = false;
                // Business
                com.gallarex.community.business.itf.IUserHandlerBusiness business8 = mBusiness;
                // Business != null
                businessImplNotAllowed8 = (business8) != (null);
                if (businessImplNotAllowed8) {
                    // Business.babyVipClick(callbackArg_0)
                    business8.babyVipClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from `idMedalLayout`, which is visible only when the medal value is not
            // empty.
            case 6: {
                boolean businessImplNotAllowed9 = false;
                // Business
                com.gallarex.community.business.itf.IUserHandlerBusiness business9 = mBusiness;
                // Business != null
                businessImplNotAllowed9 = (business9) != (null);
                if (businessImplNotAllowed9) {
                    // Business.medalClick(callbackArg_0)
                    business9.medalClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from `mboundView18`, the layout holding the medal-count text.
            case 7: {
                boolean businessImplNotAllowed10 = false;
                // Business
                com.gallarex.community.business.itf.IUserHandlerBusiness business10 = mBusiness;
                // Business != null
                businessImplNotAllowed10 = (business10) != (null);
                if (businessImplNotAllowed10) {
                    // Business.achieveClick(callbackArg_0)
                    business10.achieveClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from `idFollowCountLayout`.
            case 8: {
                boolean businessImplNotAllowed11 = false;
                // Business
                com.gallarex.community.business.itf.IUserHandlerBusiness business11 = mBusiness;
                // Business != null
                businessImplNotAllowed11 = (business11) != (null);
                if (businessImplNotAllowed11) {
                    // Business.followListsClick(callbackArg_0)
                    business11.followListsClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from `idFansCountLayout`. An id outside 1 to 13 matches no case and is
            // ignored.
            case 9: {
                boolean businessImplNotAllowed12 = false;
                // Business
                com.gallarex.community.business.itf.IUserHandlerBusiness business12 = mBusiness;
                // Business != null
                businessImplNotAllowed12 = (business12) != (null);
                if (businessImplNotAllowed12) {
                    // Business.fansListsClick(callbackArg_0)
                    business12.fansListsClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): business
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): extraBean
        flag 3 (0x8L): bean
        flag 4 (0x10L): null
        flag 5 (0x20L): bean.isSoundExpires ? !bean.is_deleted : false (false)
        flag 6 (0x40L): bean.isSoundExpires ? !bean.is_deleted : false (true)
        flag 7 (0x80L): bean.isVipExpires ? !bean.is_deleted : false (false)
        flag 8 (0x100L): bean.isVipExpires ? !bean.is_deleted : false (true)
        flag 9 (0x200L): bean.isBabyExpires ? !bean.is_deleted : false (false)
        flag 10 (0x400L): bean.isBabyExpires ? !bean.is_deleted : false (true)
    flag mapping end*/
}
