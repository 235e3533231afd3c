/*
 * Binds a post's action row. setBean and setBusiness record dirty bits and schedule a rebind, and
 * executeBindings then pushes counts, icon resources, animation marks and the post's comment into
 * the views and into the included topiceLayout binding. Clicks go the other way: four
 * OnClickListener objects, each built with a numeric source id, call _internalCallbackOnClick,
 * which reads mBusiness and mBean at click time and forwards to the business object. Listeners and
 * show animations are attached only on a full invalidation, while bean changes refresh only the
 * data views. The included binding is invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package com.gallarex.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.BR;
import com.gallarex.community.generated.callback.OnClickListener;

public class LayoutPostsOperate1BindingImpl extends LayoutPostsOperate1Binding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root (slot 0) and its binding goes to slot 10 of the 13
        // slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tag_comment_layout"},
            new int[] {10},
            new int[] {com.gallarex.community.R.layout.layout_tag_comment_layout});
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no binding tags; mapBindings finds them by id and stores
        // them in slots 11 and 12.
        sViewsWithIds.put(com.gallarex.community.R.id.id_count_layout, 11);
        sViewsWithIds.put(com.gallarex.community.R.id.id_comment_iv, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the listener with source id 1, routed to lieksClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Receives the listener with source id 2, routed to collectClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Receives the listener with source id 3, routed to commentClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback178;
    /**
     * As set in the constructor, mCallback178 carries source id 4, mCallback176 id 2, mCallback177
     * id 3 and mCallback175 id 1; that id, not the field name, selects the switch case.
     */
    private final android.view.View.OnClickListener mCallback176;
    private final android.view.View.OnClickListener mCallback177;
    private final android.view.View.OnClickListener mCallback175;

    public LayoutPostsOperate1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 is the root, 1, 4 and 7 the clickable LinearLayouts, 2 and 5 the animated
        // icons, 3, 6 and 8 the count texts, 9 the share icon, 10 the include, 11 and 12 the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutPostsOperate1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves tracked field 0 for topiceLayout, so its changes
        // arrive in onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (com.gallarex.community.view.LottieAnimationImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.gallarex.community.view.LottieAnimationImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.gallarex.community.databinding.LayoutTagCommentLayoutBinding) bindings[10]
            );
        // Only tagged views are cleared here; idCommentIv and idCountLayout were found by id and
        // carry no binding tag.
        this.idCollectCount.setTag(null);
        this.idColloctIv.setTag(null);
        this.idCommentCount.setTag(null);
        this.idLiksCount.setTag(null);
        this.idPraiseIv.setTag(null);
        this.idShareIv.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (android.widget.LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView4 = (android.widget.LinearLayout) bindings[4];
        mboundView4.setTag(null);
        mboundView7 = (android.widget.LinearLayout) bindings[7];
        mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback178 = new OnClickListener(this, 4);
        mCallback176 = new OnClickListener(this, 2);
        mCallback177 = new OnClickListener(this, 3);
        mCallback175 = new OnClickListener(this, 1);
        // Called after the listeners exist, because the pass it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit; it alone satisfies both the data mask 0xc and
                // the listener mask 0x8 in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the included binding too makes it refresh when executeBindingsOn runs it in
        // the same pass.
        topiceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending updates in the included binding count as pending for this one.
        if (topiceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.business or BR.bean.
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.PostsItemOperateBusiness) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.HeartCommunityPostsInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBusiness(@Nullable com.gallarex.community.business.PostsItemOperateBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // Bit 0x2 marks the business change; no block in executeBindings tests it, because the
            // click handler reads mBusiness when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    public void setBean(@Nullable com.gallarex.community.bean.HeartCommunityPostsInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask, so a bean change refreshes the data views but not
            // the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding so both observe under one owner.
        topiceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is topiceLayout; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTopiceLayout((com.gallarex.community.databinding.LayoutTagCommentLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopiceLayout(com.gallarex.community.databinding.LayoutTagCommentLayoutBinding TopiceLayout, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true; other field ids leave the flags alone and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets setters called during this pass set fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanGetCommentCount = 0;
        int beanGetCollectCount = 0;
        long beanStartCollectAnimMark = 0;
        int beanPraiseCount = 0;
        com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;
        com.gallarex.community.bean.HeartCommunityPostsInfo bean = mBean;
        long beanStartPraiseAnimMark = 0;
        int beanCollectRes = 0;
        int beanPraiseRes = 0;
        com.gallarex.community.bean.CommentInfo beanComment = null;

        // Example: setBean alone gives 0x4; 0x4 & 0xc is nonzero, so this block runs, while 0x4 &
        // 0x8 is zero, so listeners are not reattached. With a null bean the counts, marks and
        // resources stay 0 and the comment stays null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (bean != null) {
                    // read bean.commentCount
                    beanGetCommentCount = bean.getComment_count();
                    // read bean.comment
                    beanComment = bean.getComment();
                    // read bean.collectCount
                    beanGetCollectCount = bean.getCollect_count();
                    // read bean.praiseCount
                    beanPraiseCount = bean.getPraise_count();
                    // read bean.startCollectAnimMark
                    beanStartCollectAnimMark = bean.getStartCollectAnimMark();
                    // read bean.startPraiseAnimMark
                    beanStartPraiseAnimMark = bean.getStartPraiseAnimMark();
                    // read bean.praiseRes
                    beanPraiseRes = bean.getPraiseRes();
                    // read bean.collectRes
                    beanCollectRes = bean.getCollectRes();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each count view gets its number plus a fixed label; the praise count goes to
            // idLiksCount.
            com.gallarex.core.util.AdapterBinderHelpKt.setTextSumSimple2(this.idCollectCount, beanGetCollectCount, "\u6536\u85cf");
            com.gallarex.community.JumpByCommunitySupport.setImageRes(this.idColloctIv, beanCollectRes);
            // Each animated icon gets its image resource and then its animation mark, both read
            // from the bean.
            com.gallarex.community.JumpByCommunitySupport.startAnim(this.idColloctIv, beanStartCollectAnimMark);
            com.gallarex.core.util.AdapterBinderHelpKt.setTextSumSimple2(this.idCommentCount, beanGetCommentCount, "评论");
            com.gallarex.core.util.AdapterBinderHelpKt.setTextSumSimple2(this.idLiksCount, beanPraiseCount, "点赞");
            com.gallarex.community.JumpByCommunitySupport.setImageRes(this.idPraiseIv, beanPraiseRes);
            com.gallarex.community.JumpByCommunitySupport.startAnim(this.idPraiseIv, beanStartPraiseAnimMark);
            // The comment is only stored in the included binding here; its views change when
            // executeBindingsOn runs below.
            this.topiceLayout.setBean(beanComment);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation, so the animation JSON and click listeners are set
            // once rather than on every bean change.
            com.gallarex.community.JumpByCommunitySupport.bindShowAnim(this.idColloctIv, com.gallarex.community.JumpByCommunitySupport.collectAnimJson());
            com.gallarex.community.JumpByCommunitySupport.bindShowAnim(this.idPraiseIv, com.gallarex.community.JumpByCommunitySupport.praisePostAnimJson());
            this.idShareIv.setOnClickListener(mCallback178);
            this.mboundView1.setOnClickListener(mCallback175);
            this.mboundView4.setOnClickListener(mCallback176);
            this.mboundView7.setOnClickListener(mCallback177);
        }
        // Runs the included binding's pending updates in this pass, after its bean was set above.
        executeBindingsOn(topiceLayout);
    }

    /**
     * mBean and mBusiness are read at click time, so the latest values are used even if no rebind
     * has run yet; a source id with no case does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View callbackArg_01 = callbackArg_0;
        // com.gallarex.community.bean.HeartCommunityPostsInfo bean != null
        boolean beanJavaLangObjectNull = false;
        // com.gallarex.community.business.PostsItemOperateBusiness business != null
        boolean businessJavaLangObjectNull = false;
        // com.gallarex.community.bean.HeartCommunityPostsInfo bean
        com.gallarex.community.bean.HeartCommunityPostsInfo bean = mBean;
        // com.gallarex.community.business.PostsItemOperateBusiness business
        com.gallarex.community.business.PostsItemOperateBusiness business = mBusiness;



        switch(sourceId) {
            // Share (id 4, idShareIv) needs both business and bean because it passes
            // bean.getFunc_id(); if either is null the click does nothing.
            case 4: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                // bean != null
                beanJavaLangObjectNull = (bean) != (null);
                if ((businessJavaLangObjectNull) && (beanJavaLangObjectNull)) {



                    business.shareOtherClick(callbackArg_01, (bean.getFunc_id()));
                }
                break;
            }
            // Id 2 comes from mboundView4 and needs only business; a null business ignores the
            // click.
            case 2: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    business.collectClick(callbackArg_01);
                }
                break;
            }
            // Id 3 comes from mboundView7 and needs only business.
            case 3: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    business.commentClick(callbackArg_01);
                }
                break;
            }
            // Id 1 comes from mboundView1 and calls lieksClick when business is set.
            case 1: {
                // business != null
                businessJavaLangObjectNull = (business) != (null);
                if (businessJavaLangObjectNull) {



                    business.lieksClick(callbackArg_01);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topiceLayout
        flag 1 (0x2L): business
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
