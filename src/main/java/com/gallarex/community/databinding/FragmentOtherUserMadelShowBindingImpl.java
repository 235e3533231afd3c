/*
 * Binds a medal screen shown on another user's profile. Five variables (two user beans, one medal
 * bean and two click handlers) are stored by setters. Each setter sets one dirty bit and requests
 * a rebind. Later, executeBindings reads only the beans whose bits are set and pushes their values
 * into the views. Clicks on six views go through numbered listener objects into
 * _internalCallbackOnClick, which dispatches by number to whichever handler variable is current at
 * click time. The dirty-flag word is guarded by synchronizing on this instance and is the state
 * shared by the setters, hasPendingBindings and executeBindings.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class FragmentOtherUserMadelShowBindingImpl extends FragmentOtherUserMadelShowBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13 to 20 of the bindings array; those views are found by id, while
     * slots 0 to 12 hold the views the layout marks for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_bg_image, 13);
        sViewsWithIds.put(R.id.id_title_layout_parent, 14);
        sViewsWithIds.put(R.id.id_title_layout, 15);
        sViewsWithIds.put(R.id.id_left_iv, 16);
        sViewsWithIds.put(R.id.id_view_line, 17);
        sViewsWithIds.put(R.id.id_cover_layout, 18);
        sViewsWithIds.put(R.id.id_show_ready_layout, 19);
        sViewsWithIds.put(R.id.id_small_iv, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 10, 6 and 9 are text views filled only from the medal bean; slot 0, the root
     * ConstraintLayout, is kept only to clear its tag.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback168;
    private final android.view.View.OnClickListener mCallback166;
    private final android.view.View.OnClickListener mCallback164;
    private final android.view.View.OnClickListener mCallback169;
    private final android.view.View.OnClickListener mCallback167;
    private final android.view.View.OnClickListener mCallback165;

    /**
     * Sizes the bindings array at 21 so that slots 0 to 20 exist; mapBindings walks the inflated
     * root, fills each slot with its view and hands the array to the private constructor.
     */
    public FragmentOtherUserMadelShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentOtherUserMadelShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes array slots to the base class in its parameter order, with 0 observable local
        // fields, so the casts here must follow the base constructor's signature; a mismatch fails
        // with ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (com.gallarex.core.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[17]
            );
        // Clears the tags used to locate the bound views during mapping, so they do not remain on
        // the views afterward.
        this.idCoverIv.setTag(null);
        this.idCoverLightIv.setTag(null);
        this.idGoSucceedMadelTv.setTag(null);
        this.idGomyTv.setTag(null);
        this.idShareUserCommunity.setTag(null);
        this.idSignStr.setTag(null);
        this.idUserIconLayout.setTag(null);
        this.idUserIv.setTag(null);
        this.idUserTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback168 = new com.gallarex.community.generated.callback.OnClickListener(this, 5);
        mCallback166 = new com.gallarex.community.generated.callback.OnClickListener(this, 3);
        mCallback164 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        mCallback169 = new com.gallarex.community.generated.callback.OnClickListener(this, 6);
        mCallback167 = new com.gallarex.community.generated.callback.OnClickListener(this, 4);
        mCallback165 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; without it no listener or text would be set until some
        // variable setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.extraInfo == variableId) {
            setExtraInfo((com.gallarex.community.bean.UserExtraInfo) variable);
        }
        else if (BR.medalBusiness == variableId) {
            setMedalBusiness((com.gallarex.community.business.itf.medal.IMedalDoWorkBusiness) variable);
        }
        else if (BR.authorBean == variableId) {
            setAuthorBean((com.gallarex.community.bean.UserHeartInfo) variable);
        }
        else if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.itf.IUserHeadBusiness) variable);
        }
        else if (BR.medalBean == variableId) {
            setMedalBean((com.fenroren.commonlib.bean.MedalLevelInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean, marks bit 0x1 and requests a rebind; the view update happens later in
     * executeBindings, not here.
     */
    public void setExtraInfo(@Nullable com.gallarex.community.bean.UserExtraInfo ExtraInfo) {
        this.mExtraInfo = ExtraInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.extraInfo);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is set, but no block in executeBindings tests it, so this setter's rebind changes no
     * view; the medal handler is only read when a view is clicked.
     */
    public void setMedalBusiness(@Nullable com.gallarex.community.business.itf.medal.IMedalDoWorkBusiness MedalBusiness) {
        this.mMedalBusiness = MedalBusiness;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.medalBusiness);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives the idSignStr hint, the user image and the user name on the next pass.
     */
    public void setAuthorBean(@Nullable com.gallarex.community.bean.UserHeartInfo AuthorBean) {
        this.mAuthorBean = AuthorBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.authorBean);
        super.requestRebind();
    }
    /**
     * As in setMedalBusiness, no bind block tests bit 0x8; the handler is read only when a
     * user-area view is clicked.
     */
    public void setBusiness(@Nullable com.gallarex.community.business.itf.IUserHeadBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    /**
     * Bit 0x10 makes the next pass reload both cover images and the three medal texts.
     */
    public void setMedalBean(@Nullable com.fenroren.commonlib.bean.MedalLevelInfo MedalBean) {
        this.mMedalBean = MedalBean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.medalBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null, so a null bean leaves its values null, and null is
        // passed on to the view setters below.
        java.lang.String extraInfoIntro = null;
        com.gallarex.community.bean.UserExtraInfo extraInfo = mExtraInfo;
        com.gallarex.community.business.itf.medal.IMedalDoWorkBusiness medalBusiness = mMedalBusiness;
        com.gallarex.community.bean.UserHeartInfo authorBean = mAuthorBean;
        java.lang.String authorBeanTitle = null;
        java.lang.String authorBeanCover = null;
        java.lang.String authorBeanHintTip = null;
        com.gallarex.community.business.itf.IUserHeadBusiness business = mBusiness;
        com.fenroren.commonlib.bean.MedalLevelInfo medalBean = mMedalBean;
        java.lang.String medalBeanCover_big = null;
        java.lang.String medalBeanMedal_infoLight_img = null;
        com.fenroren.commonlib.bean.MedalInfo medalBeanMedal_info = null;
        java.lang.String medalBeanComplete_text2 = null;
        java.lang.String medalBeanGuide_text = null;
        java.lang.CharSequence medalBeanNameAndLevelStr = null;

        // For example, after setExtraInfo only 0x1 is set, so this block runs (0x1 & 0x21 = 0x1)
        // while the author and medal blocks are skipped.
        if ((dirtyFlags & 0x21L) != 0) {



                if (extraInfo != null) {
                    // read extraInfo.intro
                    extraInfoIntro = extraInfo.getIntro();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {



                if (authorBean != null) {
                    // read authorBean.Title
                    authorBeanTitle = authorBean.getTitle();
                    // read authorBean.cover
                    authorBeanCover = authorBean.getCover();
                    // read authorBean.hintTip()
                    authorBeanHintTip = authorBean.hintTip();
                }
        }
        // Mask 0x30 matches either bit 0x10 (medalBean) or the 0x20 full-rebind bit.
        if ((dirtyFlags & 0x30L) != 0) {



                if (medalBean != null) {
                    // read medalBean.cover_big
                    medalBeanCover_big = medalBean.getCover_big();
                    // read medalBean.medal_info
                    medalBeanMedal_info = medalBean.getMedal_info();
                    // read medalBean.complete_text2()
                    medalBeanComplete_text2 = medalBean.complete_text2();
                    // read medalBean.guide_text
                    medalBeanGuide_text = medalBean.getGuide_text();
                    // read medalBean.nameAndLevelStr
                    medalBeanNameAndLevelStr = medalBean.getNameAndLevelStr();
                }


                // The light image sits one level down, in the nested medal info, so it is read
                // only when both the bean and its medal_info are non-null; otherwise it stays
                // null.
                if (medalBeanMedal_info != null) {
                    // read medalBean.medal_info.light_img
                    medalBeanMedal_infoLight_img = medalBeanMedal_info.getLight_img();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full rebind (bit 0x20), so listeners are attached once after
            // invalidateAll and not on every variable change.
            this.idGoSucceedMadelTv.setOnClickListener(mCallback168);
            this.idGomyTv.setOnClickListener(mCallback169);
            this.idShareUserCommunity.setOnClickListener(mCallback164);
            this.idSignStr.setOnClickListener(mCallback167);
            this.idUserIconLayout.setOnClickListener(mCallback166);
            // Passes a fixed 0.8 to the helper for the user image on every full rebind.
            com.gallarex.core.util.AdapterBinderHelpKt.setAlphaDark(this.idUserIv, 0.8f);
            this.idUserIv.setOnClickListener(mCallback165);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both medal images go through imageLoadNormal2, while the user image below uses
            // imageLoadNormal.
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal2(this.idCoverIv, medalBeanCover_big);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal2(this.idCoverLightIv, medalBeanMedal_infoLight_img);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView10, medalBeanComplete_text2);
            // Only this text goes through the library's TextViewBindingAdapter; the other texts go
            // through the app helper setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, medalBeanGuide_text);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView9, medalBeanNameAndLevelStr);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Order matters for idSignStr: the author's hint tip is written here before the intro
            // text below, so on a full rebind both are applied, hint first and then text.
            com.gallarex.core.util.AdapterBinderHelpKt.setHintText(this.idSignStr, authorBeanHintTip);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal(this.idUserIv, authorBeanCover);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idUserTv, authorBeanTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // For example, setExtraInfo with a new intro sets only bit 0x1, so this line and the
            // intro read above run, and idSignStr gets the new text while its hint is left as it
            // was.
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idSignStr, extraInfoIntro);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // business != null
        boolean businessJavaLangObjectNull = false;
        // business
        com.gallarex.community.business.itf.IUserHeadBusiness business = mBusiness;
        // medalBusiness
        com.gallarex.community.business.itf.medal.IMedalDoWorkBusiness medalBusiness = mMedalBusiness;
        // medalBusiness != null
        boolean medalBusinessJavaLangObjectNull = false;
        // medalBean
        com.fenroren.commonlib.bean.MedalLevelInfo medalBean = mMedalBean;



        // Handlers and medalBean are read from the fields at click time, not from the last bind,
        // so a handler change applies without waiting for executeBindings; a null handler makes
        // the click do nothing. Source 1 is the share view, 2 the user image, 3 the icon layout, 4
        // the sign text, 5 the go-succeed text and 6 the go-my text.
        switch(sourceId) {
            // Cases 5 and 6, the two medal action texts, need only medalBusiness to be non-null;
            // medalBean may be null and is passed on as it is.
            case 5: {
                // medalBusiness != null
                businessJavaLangObjectNull = (medalBusiness) != (null);
                if (businessJavaLangObjectNull) {




                    medalBusiness.onDoMedalWorkClick(medalBean);
                }
                break;
            }
            case 6: {
                // medalBusiness != null
                businessJavaLangObjectNull = (medalBusiness) != (null);
                if (businessJavaLangObjectNull) {




                    medalBusiness.onShowMyMedalClick();
                }
                break;
            }
            // Source 1, the share view, also goes to medalBusiness along with the current
            // medalBean.
            case 1: {
                // medalBusiness != null
                medalBusinessJavaLangObjectNull = (medalBusiness) != (null);
                if (medalBusinessJavaLangObjectNull) {




                    medalBusiness.onShareMedalClick(medalBean);
                }
                break;
            }
            // Sources 4, 2 and 3 (sign text, user image and icon layout) all call the same
            // userIvClick with the clicked view, so the handler has only that view to tell them
            // apart.
            case 4: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.userIvClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): extraInfo
        flag 1 (0x2L): medalBusiness
        flag 2 (0x4L): authorBean
        flag 3 (0x8L): business
        flag 4 (0x10L): medalBean
        flag 5 (0x20L): null
    flag mapping end*/
}
