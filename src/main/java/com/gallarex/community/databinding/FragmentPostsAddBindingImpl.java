/*
 * Binds the post-adding screen to a PostsOperateBusiness handler and a PostArticleBean, and
 * includes a music-post layout at slot 6 inside the FrameLayout at slot 1. The constructor unpacks
 * a 27-slot view array, builds three click callbacks and calls invalidateAll, so the first
 * executeBindings attaches the listeners and fills the topic title. Setters and change
 * notifications OR bits into mDirtyFlags under the object's lock. executeBindings takes the mask,
 * clears it and does only the work those bits select, then runs the included binding. Clicks
 * return through _internalCallbackOnClick, which reads mBusiness at click time.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;
import com.gallarex.community.R;

public class FragmentPostsAddBindingImpl extends FragmentPostsAddBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the include: the arrays give its name, its target slot 6 and its layout
        // resource, and 27 is the total size of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"item_music_post"},
            new int[] {6},
            new int[] {R.layout.item_music_post});
        // Views found by id fill slots 7 to 26, slots 0 to 5 are tagged views and slot 6 is the
        // include, so these numbers must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.ll_save_draft, 8);
        sViewsWithIds.put(R.id.iv_draft, 9);
        sViewsWithIds.put(R.id.id_select_music_rcrl, 10);
        sViewsWithIds.put(R.id.itv_go_select, 11);
        sViewsWithIds.put(R.id.tv_reselect, 12);
        sViewsWithIds.put(R.id.sv, 13);
        sViewsWithIds.put(R.id.rl_content, 14);
        sViewsWithIds.put(R.id.tv_content, 15);
        sViewsWithIds.put(R.id.ll_complete, 16);
        sViewsWithIds.put(R.id.iv_complete_top_cover, 17);
        sViewsWithIds.put(R.id.id_topic_state_iv, 18);
        sViewsWithIds.put(R.id.id_topic_jump_iv, 19);
        sViewsWithIds.put(R.id.rv_topic_tag, 20);
        sViewsWithIds.put(R.id.rcrl_guide_text, 21);
        sViewsWithIds.put(R.id.tv_guide, 22);
        sViewsWithIds.put(R.id.tv_post_article, 23);
        sViewsWithIds.put(R.id.rl_exit, 24);
        sViewsWithIds.put(R.id.id_v_line, 25);
        sViewsWithIds.put(R.id.rl_loading, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The id each listener is built with (1, 2 or 3), not the number in its name, selects the
     * branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback172;
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    @Nullable
    private final android.view.View.OnClickListener mCallback171;

    public FragmentPostsAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentPostsAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the included music binding and
        // slot 1 the bean, matching onFieldChange and setBean.
        super(bindingComponent, root, 2
            , (com.gallarex.community.databinding.ItemMusicPostBinding) bindings[6]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[25]
            , (com.fenroren.commonlib.view.IconTextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.llSelectTopic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDraftState.setTag(null);
        this.tvTopicTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback172 = new com.gallarex.community.generated.callback.OnClickListener(this, 3);
        // Id 1 is used by the topic selector, id 2 by the draft-state text and id 3 by the text in
        // slot 5, as wired in executeBindings.
        mCallback170 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        mCallback171 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, leaving only 0x10, which is the
                // one bit that attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        idMusicLayout.invalidateAll();
        requestRebind();
    }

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
        return false;
    }

    /**
     * Returns false for any id other than business and bean; a value of the wrong type fails its
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.business == variableId) {
            setBusiness((com.gallarex.community.business.PostsOperateBusiness) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.gallarex.community.bean.PostArticleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is not observed, and bit 0x4 lies outside both the 0x1a and 0x10 masks, so no
     * view is rebound; callbacks still see the new handler because they read mBusiness when
     * clicked.
     */
    public void setBusiness(@Nullable com.gallarex.community.business.PostsOperateBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    public void setBean(@Nullable com.gallarex.community.bean.PostArticleBean Bean) {
        // Registering the bean as observed field 1 routes its property notifications to
        // onChangeBean; bit 0x2 then makes the next pass reread topic_title.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.idMusicLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by observed slot; a true result means the change affects this binding and needs a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdMusicLayout((com.gallarex.community.databinding.ItemMusicPostBinding) object, fieldId);
            case 1 :
                return onChangeBean((com.gallarex.community.bean.PostArticleBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change counts, and its bit 0x1 drives no view here, so its only effect
     * is another pass that reaches executeBindingsOn.
     */
    private boolean onChangeIdMusicLayout(com.gallarex.community.databinding.ItemMusicPostBinding IdMusicLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Whole-bean changes set 0x2 and topic_title changes set 0x8, and both lie in the 0x1a mask;
     * any other property returns false.
     */
    private boolean onChangeBean(com.gallarex.community.bean.PostArticleBean Bean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.topic_title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means bits set during this pass are left
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.PostsOperateBusiness Business = mBusiness;
        java.lang.String beanTopicTitle = null;
        com.gallarex.community.bean.PostArticleBean Bean = mBean;

        // 0x1a = 0x2 | 0x8 | 0x10. After setBean the mask is 0x2, 0x2 & 0x1a is nonzero and the
        // title is read; a null bean leaves it null.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (Bean != null) {
                    // read bean.topic_title
                    beanTopicTitle = Bean.getTopic_title();
                }
        }
        // Listeners are attached only on full invalidation, so bean or business changes never
        // reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.llSelectTopic.setOnClickListener(mCallback170);
            this.mboundView5.setOnClickListener(mCallback172);
            this.tvDraftState.setOnClickListener(mCallback171);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.tvTopicTitle, beanTopicTitle);
        }
        executeBindingsOn(idMusicLayout);
    }
    /**
     * Each branch copies mBusiness into a local before its null check, so the checked reference is
     * the one called. A null handler makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Business != null
                boolean BusinessJavaLangObjectNull = false;
                // Business
                com.gallarex.community.business.PostsOperateBusiness Business = mBusiness;



                BusinessJavaLangObjectNull = (Business) != (null);
                if (BusinessJavaLangObjectNull) {




                    Business.topiceClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Bean
                com.gallarex.community.bean.PostArticleBean Bean = mBean;
                // Business != null
                boolean BusinessJavaLangObjectNull = false;
                // Business
                com.gallarex.community.business.PostsOperateBusiness Business = mBusiness;



                BusinessJavaLangObjectNull = (Business) != (null);
                if (BusinessJavaLangObjectNull) {





                    // Passes true and the current bean, which may be null, along with the clicked
                    // view.
                    Business.saveDraftClick(callbackArg_0, true, Bean);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Business != null
                boolean BusinessJavaLangObjectNull = false;
                // Business
                com.gallarex.community.business.PostsOperateBusiness Business = mBusiness;



                BusinessJavaLangObjectNull = (Business) != (null);
                if (BusinessJavaLangObjectNull) {




                    Business.finishClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
