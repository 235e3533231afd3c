/*
 * Binds a post-detail screen layout to four variables: a PostsDetailInfo bean, a
 * PostsItemOperateBusiness handler, a PostsDetailViewModel and an ITitleOperateBean. The
 * constructor resolves 61 view slots from the root view, clears their tags, and creates 25 click
 * listeners, each of which routes a fixed source id back into _internalCallbackOnClick. It then
 * requests a full bind. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, reads the article, author, medal and
 * extra info from the bean, and writes text, images, visibility and animation marks into the views
 * before it runs the three included layouts. Click handlers read the current business, model or
 * title variable at click time and do nothing when it is null.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

/**
 * Implements OnClickListener.Listener so that the shared listener instances can hand each click
 * back here with a fixed source id. mBusiness, mModel, mTitleBean and mBean are not declared in
 * this class, so they come from FragmentPostsDetailBinding, and so do the id-named view fields and
 * the three include binding fields.
 */
public class FragmentPostsDetailBindingImpl extends FragmentPostsDetailBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    /**
     * Shared by every instance and filled once in the static block. It tells mapBindings which
     * container slots host included layouts and which slot of the 61-slot array receives each
     * include's binding object.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 48 through 60. These views have no binding expression but are
     * still cast and handed to the super constructor, for example the app bar at slot 51, the view
     * pager at slot 57 and the nested scroll view at slot 58.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 61 is the total slot count and must match the size passed to mapBindings in the public
        // constructor. Slots 0 to 44 are tagged views, 45 to 47 are include bindings, and 48 to 60
        // come from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(61);
        // Container slot 33 is cast to FrameLayout in the super call and hosts the contract
        // include. The include's binding goes to slot 46, which is cast to
        // LayoutCommunityContractBinding.
        sIncludes.setIncludes(33, 
            new String[] {"layout_community_contract"},
            new int[] {46},
            new int[] { R.layout.layout_community_contract});
        // Slot 28 is also kept locally as the FrameLayout mboundView28. The music item it hosts is
        // stored at slot 45 and cast to ItemMusic1Binding.
        sIncludes.setIncludes(28, 
            new String[] {"item_music_1"},
            new int[] {45},
            new int[] { R.layout.item_music_1});
        // Slot 37 is cast to RelativeLayout in the super call and hosts the empty-state include,
        // whose binding lands at slot 47 as LayoutCommunitySquareEmptyBinding.
        sIncludes.setIncludes(37, 
            new String[] {"layout_community_square_empty"},
            new int[] {47},
            new int[] { R.layout.layout_community_square_empty});
        // Each put pairs a view id with the slot that mapBindings fills when it meets that id.
        // These slots start right after the three include slots, 45 to 47.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 48);
        sViewsWithIds.put(R.id.id_bg_cover, 49);
        sViewsWithIds.put(R.id.id_follow_main_layout, 50);
        sViewsWithIds.put(R.id.id_appbarLayout, 51);
        sViewsWithIds.put(R.id.id_user_icon_layout, 52);
        sViewsWithIds.put(R.id.id_small_topic_iv, 53);
        sViewsWithIds.put(R.id.v_line, 54);
        sViewsWithIds.put(R.id.id_other_recomment_layout, 55);
        sViewsWithIds.put(R.id.id_comment_count_layout, 56);
        sViewsWithIds.put(R.id.id_viewpage, 57);
        sViewsWithIds.put(R.id.idNestedScrollView, 58);
        sViewsWithIds.put(R.id.id_bottom_line, 59);
        // 60 is the last slot, so the array size of 61 leaves no gap. Adding another id-mapped
        // view means raising both 61 constants, the one in the static block and the one in the
        // public constructor.
        sViewsWithIds.put(R.id.id_commment_iv, 60);
    }
    // views
    @Nullable
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 10 layout. Its clicks go through mCallback128, source id 8, to userIvClick.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView10;
    /**
     * Shows the author title. The same value is also written to idUserTv and mboundView5.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Visible only when the author's vipExpires is true and is_deleted is not true.
     * setAlphaDark(…, 0.8f) is applied once per full bind, and clicks reach simpleVipClick through
     * source id 12.
     */
    @NonNull
    private final android.widget.ImageView mboundView17;
    /**
     * Visible only when soundExpires is true and is_deleted is not true. Clicks reach
     * soundVipClick through source id 13.
     */
    @NonNull
    private final android.widget.ImageView mboundView18;
    /**
     * Visible only when babyExpires is true and is_deleted is not true. Clicks reach babyVipClick
     * through source id 14.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Receives medal.levelStr(). That value is a CharSequence, so it is bound through
     * TextViewBindingAdapter.setText instead of the String helper.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Shows the article's view_count through setTextNumber2. Whether its row is shown depends
     * separately on isShowViewCountByPost.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Hosts the music include. Apart from the tag reset, this binding never touches it directly.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView28;
    /**
     * Shows article.createTimeStr(), or null text when the article is missing.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * Shows the topic name, and its clicks reach topicesClick through source id 17. The topic
     * row's visibility comes from checkTopiceShow, not from this text.
     */
    @NonNull
    private final android.widget.TextView mboundView32;
    /**
     * Shows article.convertCommentStr().
     */
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * Clicks go through mCallback124, source id 4, to userIvClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Clicks go through mCallback145, source id 25, to commentReplyClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView43;
    /**
     * A third view that shows the author title.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows author_extra.getFansStr(), or null text when author_extra is missing.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback124;
    /**
     * Each listener forwards to _internalCallbackOnClick with the number it was constructed with,
     * which is its name's suffix minus 120, so mCallback136 sends 16. The listeners are created
     * once in the constructor and attached only in the full-bind batch of executeBindings.
     */
    private final android.view.View.OnClickListener mCallback136;
    private final android.view.View.OnClickListener mCallback140;
    private final android.view.View.OnClickListener mCallback137;
    private final android.view.View.OnClickListener mCallback125;
    private final android.view.View.OnClickListener mCallback141;
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback134;
    private final android.view.View.OnClickListener mCallback135;
    private final android.view.View.OnClickListener mCallback123;
    private final android.view.View.OnClickListener mCallback128;
    private final android.view.View.OnClickListener mCallback144;
    private final android.view.View.OnClickListener mCallback132;
    private final android.view.View.OnClickListener mCallback129;
    private final android.view.View.OnClickListener mCallback133;
    private final android.view.View.OnClickListener mCallback145;
    private final android.view.View.OnClickListener mCallback121;
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback138;
    private final android.view.View.OnClickListener mCallback142;
    private final android.view.View.OnClickListener mCallback130;
    private final android.view.View.OnClickListener mCallback139;
    private final android.view.View.OnClickListener mCallback127;
    private final android.view.View.OnClickListener mCallback131;
    private final android.view.View.OnClickListener mCallback143;

    /**
     * Public entry point. mapBindings walks the inflated root and returns a 61-element array that
     * holds every tagged view, every id-mapped view and every include binding. The private
     * constructor then distributes that array into fields.
     */
    public FragmentPostsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private FragmentPostsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the count of locally observed fields, which matches the three include cases
        // in onFieldChange. The casts must follow the parameter order of
        // FragmentPostsDetailBinding's constructor. A wrong slot index either throws
        // ClassCastException or silently wires the wrong view of the same type to a field.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[51]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[49]
            , (android.view.View) bindings[59]
            , (android.widget.TextView) bindings[42]
            , (com.gallarex.community.view.LottieAnimationImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[60]
            , (com.gallarex.community.view.HeartExpandableTextView) bindings[29]
            , (com.gallarex.community.databinding.LayoutCommunityContractBinding) bindings[46]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[37]
            , (com.gallarex.community.databinding.LayoutCommunitySquareEmptyBinding) bindings[47]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.ImageView) bindings[8]
            , (com.gallarex.core.view.CircleImageView) bindings[11]
            , (com.gallarex.community.view.LottieAnimationImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.gallarex.community.databinding.ItemMusic1Binding) bindings[45]
            , (androidx.core.widget.NestedScrollView) bindings[58]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.fenroren.commonlib.view.MultipleImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (com.gallarex.core.view.CircleImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.viewpager2.widget.ViewPager2) bindings[57]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[38]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[54]
            );
        // Clears the layout tag that mapBindings used to locate each view. Only views that carry
        // binding expressions or listeners appear in this list, and the id-mapped views keep their
        // tags.
        this.idBackIv.setTag(null);
        this.idCollectCount.setTag(null);
        this.idCollectIv.setTag(null);
        this.idCommmentCount.setTag(null);
        this.idContentTv.setTag(null);
        this.idContractLayoutParent.setTag(null);
        this.idEmptyContentLayout.setTag(null);
        this.idFollowIv.setTag(null);
        this.idHadFollowIv.setTag(null);
        this.idImageCover2.setTag(null);
        this.idLikesIv.setTag(null);
        this.idLiksCount.setTag(null);
        this.idMedalLayout.setTag(null);
        this.idNewsPageTv.setTag(null);
        this.idOfficail2Iv.setTag(null);
        this.idRecommendPageTv.setTag(null);
        this.idRightIv.setTag(null);
        this.idSignStr.setTag(null);
        this.idSmallTopicLayout.setTag(null);
        this.idTopMedalIv.setTag(null);
        this.idTopMedalTv.setTag(null);
        this.idTopRightUserLayout.setTag(null);
        this.idTopUserLayout.setTag(null);
        this.idUserIv.setTag(null);
        this.idUserTv.setTag(null);
        this.idViewCountLayout.setTag(null);
        this.idVipLayout.setTag(null);
        this.ivTopUserAvatar.setTag(null);
        this.llEtBg.setTag(null);
        // Slot 0 is the root RelativeLayout. It gets no listener or value binding, only the tag
        // reset.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.FrameLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView43 = (android.widget.LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so that it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback124 = new com.gallarex.community.generated.callback.OnClickListener(this, 4);
        // Construction order does not matter. Only the second argument decides which switch case
        // in _internalCallbackOnClick runs for the click.
        mCallback136 = new com.gallarex.community.generated.callback.OnClickListener(this, 16);
        mCallback140 = new com.gallarex.community.generated.callback.OnClickListener(this, 20);
        mCallback137 = new com.gallarex.community.generated.callback.OnClickListener(this, 17);
        mCallback125 = new com.gallarex.community.generated.callback.OnClickListener(this, 5);
        mCallback141 = new com.gallarex.community.generated.callback.OnClickListener(this, 21);
        mCallback122 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        mCallback134 = new com.gallarex.community.generated.callback.OnClickListener(this, 14);
        mCallback135 = new com.gallarex.community.generated.callback.OnClickListener(this, 15);
        mCallback123 = new com.gallarex.community.generated.callback.OnClickListener(this, 3);
        mCallback128 = new com.gallarex.community.generated.callback.OnClickListener(this, 8);
        mCallback144 = new com.gallarex.community.generated.callback.OnClickListener(this, 24);
        mCallback132 = new com.gallarex.community.generated.callback.OnClickListener(this, 12);
        mCallback129 = new com.gallarex.community.generated.callback.OnClickListener(this, 9);
        mCallback133 = new com.gallarex.community.generated.callback.OnClickListener(this, 13);
        mCallback145 = new com.gallarex.community.generated.callback.OnClickListener(this, 25);
        mCallback121 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        mCallback126 = new com.gallarex.community.generated.callback.OnClickListener(this, 6);
        mCallback138 = new com.gallarex.community.generated.callback.OnClickListener(this, 18);
        mCallback142 = new com.gallarex.community.generated.callback.OnClickListener(this, 22);
        mCallback130 = new com.gallarex.community.generated.callback.OnClickListener(this, 10);
        mCallback139 = new com.gallarex.community.generated.callback.OnClickListener(this, 19);
        mCallback127 = new com.gallarex.community.generated.callback.OnClickListener(this, 7);
        mCallback131 = new com.gallarex.community.generated.callback.OnClickListener(this, 11);
        mCallback143 = new com.gallarex.community.generated.callback.OnClickListener(this, 23);
        // Starts with a full bind. invalidateAll replaces the all-ones initial flags with 0x80 and
        // requests a rebind, so the first executeBindings attaches the listeners and the fixed
        // images and reads the bean even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Assigning 0x80 instead of ORing it is enough, because every variable mask tested in
     * executeBindings (0xc0, 0x88 and 0x80) contains that bit. The expiry bits are derived later
     * from the 0xc0 test. All three includes are invalidated as well, then one rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters on other threads. The include calls that
        // follow run outside it.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        idMusicLayout.invalidateAll();
        idContractLayout.invalidateAll();
        idEmptyShowLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding or any include still has pending work. It checks its own
     * flags under the lock first, then each include in turn, and stops at the first one that
     * reports pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idMusicLayout.hasPendingBindings()) {
            return true;
        }
        if (idContractLayout.hasPendingBindings()) {
            return true;
        }
        if (idEmptyShowLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the variable id to the matching typed setter. An id this layout does not use
     * returns false and changes no state. A value of the wrong type fails with ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.PostsItemOperateBusiness) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.gallarex.community.viewmodel.PostsDetailViewModel) variable);
        }
        else if (BR.titleBean == variableId) {
            setTitleBean((com.fenroren.commonlib.bean.itf.ITitleOperateBean) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.PostsDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Uses bit 0x8. executeBindings pushes the business into the music include under mask 0x88,
     * and every click case except 1, 18 and 19 reads it at click time. There is no equality check,
     * so setting the same instance again still schedules a rebind.
     */
    public void setBusiness(@Nullable com.gallarex.community.business.PostsItemOperateBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    /**
     * Uses bit 0x10, which no mask in executeBindings tests, so a new model changes no view. The
     * model is only read when the comment page tabs are clicked (source ids 18 and 19).
     */
    public void setModel(@Nullable com.gallarex.community.viewmodel.PostsDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Uses bit 0x20, which also leaves the views untouched. The title bean is read only by the
     * back button click, source id 1.
     */
    public void setTitleBean(@Nullable com.fenroren.commonlib.bean.itf.ITitleOperateBean TitleBean) {
        this.mTitleBean = TitleBean;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.titleBean);
        super.requestRebind();
    }
    /**
     * Uses bit 0x40, which falls inside mask 0xc0, so a new bean makes every article, author and
     * medal value be read again and every data-driven view be rewritten. Passing null resets those
     * views to defaults: counts go to 0, texts to null, and the follow, medal, official and VIP
     * views get a false visibility flag. idSignStr gets true, because isIntro defaults to false.
     */
    public void setBean(@Nullable com.gallarex.community.bean.PostsDetailInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    /**
     * Forwards the same owner to each include after setting it on this binding, so the whole tree
     * shares one lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idMusicLayout.setLifecycleOwner(lifecycleOwner);
        idContractLayout.setLifecycleOwner(lifecycleOwner);
        idEmptyShowLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId follows the include numbering used by the cases: 0 is the contract layout, 1
     * the music layout and 2 the empty-state layout. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdContractLayout((com.gallarex.community.databinding.LayoutCommunityContractBinding) object, fieldId);
            case 1 :
                return onChangeIdMusicLayout((com.gallarex.community.databinding.ItemMusic1Binding) object, fieldId);
            case 2 :
                return onChangeIdEmptyShowLayout((com.gallarex.community.databinding.LayoutCommunitySquareEmptyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with BR._all sets bit 0x1, and returning true signals that a rebind
     * is needed. No mask in executeBindings tests 0x1, 0x2 or 0x4. Each include is refreshed by
     * the executeBindingsOn calls at the end of every pass instead.
     */
    private boolean onChangeIdContractLayout(com.gallarex.community.databinding.LayoutCommunityContractBinding IdContractLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the contract case, but for the music include and bit 0x2. Any other field id
     * returns false.
     */
    private boolean onChangeIdMusicLayout(com.gallarex.community.databinding.ItemMusic1Binding IdMusicLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the empty-state include and bit 0x4.
     */
    private boolean onChangeIdEmptyShowLayout(com.gallarex.community.databinding.LayoutCommunitySquareEmptyBinding IdEmptyShowLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a rebind is processed. The steps are: snapshot the flags, read the bean values,
     * derive the expiry bits, read is_deleted only when it is needed, compute the VIP
     * visibilities, then write the views in three batches (0x80 fixed setup, 0xc0 bean data, 0x88
     * business), and finally run the three includes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once into locals, so the whole pass works with one consistent
        // bean and business even if a setter replaces them in the meantime.
        com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
        com.gallarex.community.bean.PostsDetailInfo bean = mBean;
        // Every derived value starts at a default of null, 0 or false. When the bean or any nested
        // object is null, these defaults are what reach the views.
        com.gallarex.community.bean.HeartCommunityPostsInfo article = null;
        com.gallarex.community.bean.UserExtraInfo authorExtra = null;
        com.gallarex.community.bean.TopiceInfo topic = null;
        com.gallarex.community.bean.UserHeartInfo author = null;
        com.fenroren.commonlib.bean.MedalLevelInfo medal = null;
        com.fenroren.commonlib.bean.MedalInfo medalInfo = null;
        com.gallarex.community.bean.PostSoundInfo localPostMusic = null;
        boolean checkTopiceShow = false;
        int collectCount = 0;
        int collectRes = 0;
        int praiseCount = 0;
        int likesIvImage = 0;
        long startPraisePostAnimMark = 0;
        long startCollectAnimMark = 0;
        int viewCount = 0;
        int commentCount = 0;
        java.lang.String content = null;
        java.lang.String commentStr = null;
        java.lang.String createTime = null;
        boolean isIntro = false;
        boolean showSign = false;
        java.lang.String fansStr = null;
        java.lang.String userSign = null;
        java.lang.String topicName = null;
        long authorId = 0;
        boolean checkFollow = false;
        boolean checkUnFollow = false;
        boolean babyExpires = false;
        boolean vipExpires = false;
        boolean soundExpires = false;
        boolean isOfficial = false;
        boolean hadMedal = false;
        java.lang.String title = null;
        java.lang.String hintTip = null;
        java.lang.String cover = null;
        boolean isShowViewCountByPost = false;
        java.lang.CharSequence medalLevelStr = null;
        java.lang.String medalName = null;
        java.lang.Boolean isDeleted = null;
        boolean notDeleted = false;
        boolean showSimpleVip = false;
        boolean showSoundVip = false;
        boolean showBabyVip = false;
        // 0xc0 is the bean bit 0x40 ORed with the full-bind bit 0x80, so these reads happen only
        // when the bean changes or on a full bind.
        if ((dirtyFlags & 0xc0L) != 0) {

                // A null bean leaves both article and authorExtra null, and every later null check
                // then skips its reads.
                if (bean != null) {
                    // read bean.article
                    article = bean.getArticle();
                    // read bean.author_extra
                    authorExtra = bean.getAuthor_extra();
                }

                // All counts, the content, the music item and the two animation marks come from
                // the article. A null article leaves the counts at 0 and the marks at 0 for the
                // writes below.
                if (article != null) {
                    // read bean.article.checkTopiceShow()
                    checkTopiceShow = article.checkTopiceShow();
                    // read bean.article.topic
                    topic = article.getTopic();
                    // read bean.article.collect_count
                    collectCount = article.getCollect_count();
                    // read bean.article.author
                    author = article.getAuthor();
                    // read bean.article.getCollectRes()
                    collectRes = article.getCollectRes();
                    // read bean.article.praise_count
                    praiseCount = article.getPraise_count();
                    // read bean.article.getPraiseRes()
                    likesIvImage = article.getPraiseRes();
                    // read bean.article.startPraiseAnimMark
                    startPraisePostAnimMark = article.getStartPraiseAnimMark();
                    // read bean.article.content
                    content = article.getContent();
                    // read bean.article.convertCommentStr()
                    commentStr = article.convertCommentStr();
                    // read bean.article.view_count
                    viewCount = article.getView_count();
                    // read bean.article.postsMusic
                    localPostMusic = article.getPostsMusic();
                    // read bean.article.createTimeStr()
                    createTime = article.createTimeStr();
                    // read bean.article.startCollectAnimMark
                    startCollectAnimMark = article.getStartCollectAnimMark();
                    // read bean.article.comment_count
                    commentCount = article.getComment_count();
                }

                // isIntro controls the sign line, since showSign is its negation. For example, a
                // missing authorExtra keeps isIntro false, so idSignStr is made visible with null
                // text and the hint from author.hintTip().
                if (authorExtra != null) {
                    // read bean.author_extra.is_intro()
                    isIntro = authorExtra.is_intro();
                    // read bean.author_extra.fansStr
                    fansStr = authorExtra.getFansStr();
                    // read bean.author_extra.intro
                    userSign = authorExtra.getIntro();
                }

                // A null topic only leaves topicName null. The topic row's visibility still
                // follows article.checkTopiceShow().
                if (topic != null) {
                    // read bean.article.topic.name
                    topicName = topic.getName();
                }

                // read !bean.author_extra.is_intro()
                showSign = !isIntro;

                // When author is null, authorId stays 0 and that 0 is still passed to
                // isShowViewCountByPost. All follow, medal, official and expiry flags also stay
                // false.
                if (author != null) {
                    // read bean.article.author.id
                    authorId = author.getId();
                    // read bean.article.author.isCheckFollow()
                    checkFollow = author.isCheckFollow();
                    // read bean.article.author.medal
                    medal = author.getMedal();
                    // read bean.article.author.isBabyExpires()
                    babyExpires = author.isBabyExpires();
                    // read bean.article.author.is_official()
                    isOfficial = author.is_official();
                    // read bean.article.author.isHadMedal()
                    hadMedal = author.isHadMedal();
                    // read bean.article.author.title
                    title = author.getTitle();
                    // read bean.article.author.hintTip()
                    hintTip = author.hintTip();
                    // read bean.article.author.isVipExpires()
                    vipExpires = author.isVipExpires();
                    // read bean.article.author.cover
                    cover = author.getCover();
                    // read bean.article.author.isCheckUnFollow()
                    checkUnFollow = author.isCheckUnFollow();
                    // read bean.article.author.isSoundExpires()
                    soundExpires = author.isSoundExpires();
                }

            // mark which expiry branch needs the is_deleted check
            if ((dirtyFlags & 0xc0L) != 0) {
                    // Example: if babyExpires is true, 0x2000 is set, which is one of the bits in
                    // mask 0x2a00, so is_deleted will be read. If it is false, 0x1000 is set,
                    // which that mask ignores.
                    if (babyExpires) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
            }
            // vipExpires selects 0x200, which requires reading is_deleted, or 0x100, which does
            // not.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (vipExpires) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
            }
            // soundExpires selects 0x800 or 0x400. The three "expired" bits together give 0x200 |
            // 0x800 | 0x2000 = 0x2a00.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (soundExpires) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
            }

                // read JumpByCommunitySupport.isShowViewCountByPost(bean.article.author.id)
                isShowViewCountByPost = com.gallarex.community.JumpByCommunitySupport.isShowViewCountByPost(authorId);

                // The whole medal object is also passed to loadSmallerMedalImage. A null medal
                // leaves medalInfo, medalName and medalLevelStr all null.
                if (medal != null) {
                    // read bean.article.author.medal.medal_info
                    medalInfo = medal.getMedal_info();
                    // read bean.article.author.medal.levelStr()
                    medalLevelStr = medal.levelStr();
                }

                // A medal without medal_info leaves medalName null, so idTopMedalTv gets null text
                // while idMedalLayout's visibility still follows hadMedal.
                if (medalInfo != null) {
                    // read bean.article.author.medal.medal_info.name
                    medalName = medalInfo.getName();
                }
        }
        // Entered only when at least one expiry flag is true. Example: vipExpires is true, the
        // other two are false and is_deleted is null. Then 0x200 is set, safeUnbox(null) gives
        // false and notDeleted becomes true, so showSimpleVip is true and the other two stay
        // false. If is_deleted is TRUE, all three VIP icons are hidden.
        if ((dirtyFlags & 0x2a00L) != 0) {

                // If author were null, isDeleted would stay null and safeUnbox would turn it into
                // false. In that case, though, the expiry flags are all false too, so this block
                // is never reached.
                if (author != null) {
                    // read bean.article.author.is_deleted
                    isDeleted = author.is_deleted();
                }

                // read !(ViewDataBinding.safeUnbox(bean.article.author.is_deleted))
                notDeleted = !androidx.databinding.ViewDataBinding.safeUnbox(isDeleted);
        }
        // Each VIP icon needs both its own expiry flag and notDeleted. When no expiry flag is set,
        // notDeleted keeps its false default, which causes no harm because every ternary then
        // yields false anyway.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read vipExpires ? notDeleted : false
                showSimpleVip = vipExpires ? notDeleted : false;
                // read soundExpires ? notDeleted : false
                showSoundVip = soundExpires ? notDeleted : false;
                // read babyExpires ? notDeleted : false
                showBabyVip = babyExpires ? notDeleted : false;
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.idBackIv.setOnClickListener(mCallback121);
            // Both the collect count label and the collect icon (mCallback143) end in
            // collectClick. In the same way, the likes icon and the likes count both end in
            // lieksClick.
            this.idCollectCount.setOnClickListener(mCallback144);
            // The animation source is bound only on a full bind. Later bean changes only swap the
            // image resource and pass a new start mark to startAnim.
            com.gallarex.community.JumpByCommunitySupport.bindShowAnim(this.idCollectIv, com.gallarex.community.JumpByCommunitySupport.collectAnimJson());
            this.idCollectIv.setOnClickListener(mCallback143);
            this.idFollowIv.setOnClickListener(mCallback125);
            this.idHadFollowIv.setOnClickListener(mCallback126);
            com.gallarex.community.JumpByCommunitySupport.bindShowAnim(this.idLikesIv, com.gallarex.community.JumpByCommunitySupport.praisePostAnimJson());
            this.idLikesIv.setOnClickListener(mCallback141);
            this.idLiksCount.setOnClickListener(mCallback142);
            this.idMedalLayout.setOnClickListener(mCallback135);
            this.idNewsPageTv.setOnClickListener(mCallback139);
            // The official icon's image is fixed here. Only its visibility changes with the data,
            // through is_official().
            com.gallarex.core.util.AdapterBinderHelpKt.imageResNormal(this.idOfficail2Iv, com.gallarex.community.JumpByCommunitySupport.officailRes());
            this.idRecommendPageTv.setOnClickListener(mCallback138);
            this.idRightIv.setOnClickListener(mCallback129);
            this.idSignStr.setOnClickListener(mCallback136);
            // Eight source ids end in userIvClick: 2, 3, 4, 7, 8, 10, 11 and 16. They cover the
            // top-right user layout, the top avatar, the top user layout, the user icon, the VIP
            // layout, the sign line and two unnamed layouts.
            this.idTopRightUserLayout.setOnClickListener(mCallback122);
            this.idTopUserLayout.setOnClickListener(mCallback127);
            // setAlphaDark with 0.8f is applied to the user icon and the three VIP icons only on a
            // full bind, not on each data change.
            com.gallarex.core.util.AdapterBinderHelpKt.setAlphaDark(this.idUserIv, 0.8f);
            this.idUserIv.setOnClickListener(mCallback130);
            this.idVipLayout.setOnClickListener(mCallback131);
            this.ivTopUserAvatar.setOnClickListener(mCallback123);
            // llEtBg (source id 20) and mboundView43 (source id 25) both lead to
            // commentReplyClick.
            this.llEtBg.setOnClickListener(mCallback140);
            this.mboundView10.setOnClickListener(mCallback128);
            com.gallarex.core.util.AdapterBinderHelpKt.setAlphaDark(this.mboundView17, 0.8f);
            this.mboundView17.setOnClickListener(mCallback132);
            com.gallarex.core.util.AdapterBinderHelpKt.setAlphaDark(this.mboundView18, 0.8f);
            this.mboundView18.setOnClickListener(mCallback133);
            com.gallarex.core.util.AdapterBinderHelpKt.setAlphaDark(this.mboundView19, 0.8f);
            this.mboundView19.setOnClickListener(mCallback134);
            // The topic name text is the view that receives topic clicks, source id 17.
            this.mboundView32.setOnClickListener(mCallback137);
            this.mboundView4.setOnClickListener(mCallback124);
            this.mboundView43.setOnClickListener(mCallback145);
        }
        // Every bean-derived write shares mask 0xc0, so even a change to one bean field rewrites
        // every view in this batch.
        if ((dirtyFlags & 0xc0L) != 0) {
            // api target 1

            com.gallarex.core.util.AdapterBinderHelpKt.setTextSumSimple2(this.idCollectCount, collectCount, "收藏");
            // The icon resource comes from article.getCollectRes(). The likes icon follows the
            // same pattern with getPraiseRes().
            com.gallarex.community.JumpByCommunitySupport.setImageRes(this.idCollectIv, collectRes);
            // startAnim runs on every bean pass with whatever mark the article holds, including 0
            // when the article is null.
            com.gallarex.community.JumpByCommunitySupport.startAnim(this.idCollectIv, startCollectAnimMark);
            // setTextSumSimple2 takes a count together with a fixed label string. The same helper
            // serves the collect, comment and like counts.
            com.gallarex.core.util.AdapterBinderHelpKt.setTextSumSimple2(this.idCommmentCount, commentCount, "评论");
            // The content goes into a HeartExpandableTextView through setExpandableText, not
            // through a plain text setter.
            com.gallarex.community.JumpByCommunitySupport.setExpandableText(this.idContentTv, content);
            // The follow and followed icons are driven by two separate author checks. With a null
            // author both flags are false, so both icons get a false visibility flag.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idFollowIv, checkUnFollow);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idHadFollowIv, checkFollow);
            // The author's cover feeds two views: a circular load into idImageCover2 and
            // imageLoadNormal2 into idUserIv.
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadCircular(this.idImageCover2, cover);
            com.gallarex.community.JumpByCommunitySupport.setImageRes(this.idLikesIv, likesIvImage);
            com.gallarex.community.JumpByCommunitySupport.startAnim(this.idLikesIv, startPraisePostAnimMark);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextSumSimple2(this.idLiksCount, praiseCount, "点赞");
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idMedalLayout, hadMedal);
            // The music include receives the article's postsMusic here and the business in the
            // 0x88 batch. Its own executeBindings runs at the end of this method.
            this.idMusicLayout.setBean(localPostMusic);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idOfficail2Iv, isOfficial);
            // Hint, text and visibility are all set on idSignStr. The hint comes from the author,
            // while the text and the visibility come from author_extra.
            com.gallarex.core.util.AdapterBinderHelpKt.setHintText(this.idSignStr, hintTip);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idSignStr, userSign);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idSignStr, showSign);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idSmallTopicLayout, checkTopiceShow);
            // The icon is loaded from the whole medal object, and its name text comes from
            // medal_info. A medal whose medal_info is null therefore still gets an icon call.
            com.gallarex.community.JumpByCommunitySupport.loadSmallerMedalImage(this.idTopMedalIv, medal);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTopMedalTv, medalName);
            com.gallarex.core.util.AdapterBinderHelpKt.imageLoadNormal2(this.idUserIv, cover);
            // The author title is written to three views: idUserTv, mboundView12 and mboundView5.
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idUserTv, title);
            // Whether the view count row is shown depends on authorId through
            // isShowViewCountByPost, while the count itself in mboundView26 comes from the
            // article.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idViewCountLayout, isShowViewCountByPost);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView12, title);
            // The three VIP icons take the booleans computed from the expiry flags and notDeleted,
            // so at most one of them follows each of the author's expiry flags.
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView17, showSimpleVip);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView18, showSoundVip);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.mboundView19, showBabyVip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, medalLevelStr);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextNumber2(this.mboundView26, viewCount);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView30, createTime);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView32, topicName);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView34, commentStr);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView5, title);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView6, fansStr);
        }
        // batch finished
        if ((dirtyFlags & 0x88L) != 0) {
                // Mask 0x88 is the business bit 0x8 ORed with the full-bind bit 0x80. A business
                // change on its own touches nothing else in this pass.
                this.idMusicLayout.setBusiness(business);
        }
        // The includes run last, so they see the bean and business just set on the music include.
        // The contract and empty-state includes receive no variables from this binding.
        executeBindingsOn(idMusicLayout);
        executeBindingsOn(idContractLayout);
        executeBindingsOn(idEmptyShowLayout);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with. Every case copies the variable it
        // needs into a local, checks it for null and only then calls it, so a variable cleared
        // between the check and the call cannot throw. A null variable makes the click do nothing.
        // An id with no case is ignored.
        switch(sourceId) {
            // The back icon. This is the only case that uses titleBean.
            case 1: {
                // localize variables for thread safety
                // titleBean != null
                boolean titleBeanJavaLangObjectNull = false;
                // titleBean
                com.fenroren.commonlib.bean.itf.ITitleOperateBean titleBean = mTitleBean;



                titleBeanJavaLangObjectNull = (titleBean) != (null);
                if (titleBeanJavaLangObjectNull) {




                    titleBean.goBackClick(callbackArg_0);
                }
                break;
            }
            // The top-right user layout.
            case 2: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            // The top user avatar.
            case 3: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            // mboundView4.
            case 4: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            // idFollowIv, visible when author.isCheckUnFollow() is true, calls followUserClick.
            case 5: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.followUserClick(callbackArg_0);
                }
                break;
            }
            // idHadFollowIv, visible when author.isCheckFollow() is true, calls unFollowUserClick.
            case 6: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.unFollowUserClick(callbackArg_0);
                }
                break;
            }
            // The top user layout.
            case 7: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            // mboundView10.
            case 8: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            // idRightIv passes a fixed second argument of 1 to rightMoreClick.
            case 9: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.rightMoreClick(callbackArg_0, 1);
                }
                break;
            }
            // The user icon, which also shows the author's cover.
            case 10: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            // idVipLayout goes to userIvClick rather than to one of the VIP handlers.
            case 11: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            // mboundView17, the VIP icon tied to vipExpires.
            case 12: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.simpleVipClick(callbackArg_0);
                }
                break;
            }
            // mboundView18, tied to soundExpires.
            case 13: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.soundVipClick(callbackArg_0);
                }
                break;
            }
            // mboundView19, tied to babyExpires.
            case 14: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.babyVipClick(callbackArg_0);
                }
                break;
            }
            // idMedalLayout, visible only when author.isHadMedal() is true.
            case 15: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.medalClick(callbackArg_0);
                }
                break;
            }
            // idSignStr, the sign line, goes to userIvClick.
            case 16: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.userIvClick(callbackArg_0);
                }
                break;
            }
            // mboundView32, the topic name text.
            case 17: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.topicesClick(callbackArg_0);
                }
                break;
            }
            // idRecommendPageTv selects comment page 0. Both tab cases call the model rather than
            // the business, so they need setModel to have been called.
            case 18: {
                // localize variables for thread safety
                // model
                com.gallarex.community.viewmodel.PostsDetailViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.changeCommentPage(0);
                }
                break;
            }
            // idNewsPageTv selects comment page 1.
            case 19: {
                // localize variables for thread safety
                // model
                com.gallarex.community.viewmodel.PostsDetailViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.changeCommentPage(1);
                }
                break;
            }
            // llEtBg.
            case 20: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.commentReplyClick(callbackArg_0);
                }
                break;
            }
            // idLikesIv.
            case 21: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.lieksClick(callbackArg_0);
                }
                break;
            }
            // idLiksCount uses the same handler as the likes icon.
            case 22: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.lieksClick(callbackArg_0);
                }
                break;
            }
            // idCollectIv.
            case 23: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.collectClick(callbackArg_0);
                }
                break;
            }
            // idCollectCount uses the same handler as the collect icon.
            case 24: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.collectClick(callbackArg_0);
                }
                break;
            }
            // mboundView43 is the last listener. Ids 1 through 25 each have exactly one case.
            case 25: {
                // localize variables for thread safety
                // business
                com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull = false;



                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {




                    business.commentReplyClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
