/*
 * Binds a post-editing screen layout to a PostArticleBean (`bean`) and a PostsOperateBusiness
 * (`business`), and routes five click targets back to the business object. The constructor maps 24
 * view slots, passes most of them to the superclass, and builds five click listeners whose source
 * ids 1 to 5 all lead into _internalCallbackOnClick. Setters and observed bean changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under a lock
 * and rewrites only the texts whose bits are set. It attaches the listeners only on a full
 * invalidate, and finally rebinds the included music layout.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;

public class PostsAddDataBindingImpl extends PostsAddDataBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 24 binding slots; slot 1, the FrameLayout mboundView1, hosts the included
        // item_music_1 layout, whose binding lands in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"item_music_1"},
            new int[] {9},
            new int[] {com.gallarex.community.R.layout.item_music_1});
        // Views that carry an id but no expression are mapped to slots 10 to 23, so mapBindings
        // puts them into the array that the private constructor hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallarex.community.R.id.iv_close, 10);
        sViewsWithIds.put(com.gallarex.community.R.id.ll_save_draft, 11);
        sViewsWithIds.put(com.gallarex.community.R.id.iv_draft, 12);
        sViewsWithIds.put(com.gallarex.community.R.id.id_select_music_rcrl, 13);
        sViewsWithIds.put(com.gallarex.community.R.id.itv_go_select, 14);
        sViewsWithIds.put(com.gallarex.community.R.id.tv_reselect, 15);
        sViewsWithIds.put(com.gallarex.community.R.id.sv, 16);
        sViewsWithIds.put(com.gallarex.community.R.id.ll_complete, 17);
        sViewsWithIds.put(com.gallarex.community.R.id.iv_complete_top_cover, 18);
        sViewsWithIds.put(com.gallarex.community.R.id.id_topic_state_iv, 19);
        sViewsWithIds.put(com.gallarex.community.R.id.tv_post_article, 20);
        sViewsWithIds.put(com.gallarex.community.R.id.rl_exit, 21);
        sViewsWithIds.put(com.gallarex.community.R.id.id_v_line, 22);
        sViewsWithIds.put(com.gallarex.community.R.id.rl_loading, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 0, 1, 2, 3 and 8 are held here: slots 2 and 8 get click listeners, slot 3 shows
     * bean.content, and slots 0 and 1 are only untagged.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private android.view.View.OnClickListener mCallback138;
    /**
     * mCallback135 to mCallback139 carry source ids 1 to 5 in that order, so the number in a field
     * name is not its id.
     */
    private android.view.View.OnClickListener mCallback136;
    private android.view.View.OnClickListener mCallback139;
    private android.view.View.OnClickListener mCallback137;
    private android.view.View.OnClickListener mCallback135;

    public PostsAddDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 24-element array, indexed by the
        // slot numbers in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PostsAddDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields (0 is the included music layout, 1 is the
        // bean), matching the cases in onFieldChange; the order of the casts must match the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (com.gallarex.community.databinding.ItemMusic1Binding) bindings[9]
            , (com.fenroren.commonlib.view.RoundCornerRelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[22]
            , (com.fenroren.commonlib.view.IconTextView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ScrollView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        this.idTopicJumpIv.setTag(null);
        this.llSelectTopic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDraftState.setTag(null);
        this.tvTopicTitle.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback138 = new com.gallarex.community.generated.callback.OnClickListener(this, 4);
        mCallback136 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        mCallback139 = new com.gallarex.community.generated.callback.OnClickListener(this, 5);
        mCallback137 = new com.gallarex.community.generated.callback.OnClickListener(this, 3);
        mCallback135 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x20, so the first executeBindings attaches the listeners and fills both
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the all-ones start value is replaced; 0x20 is part
                // of every mask tested in executeBindings, so this single bit refreshes
                // everything.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        idMusicLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending if this binding or the included music layout has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idMusicLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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
            // Any other variable id is not part of this layout, and reporting false tells the
            // caller so.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBusiness(@Nullable com.gallarex.community.business.PostsOperateBusiness Business) {
        this.mBusiness = Business;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, because the click handlers read mBusiness when
            // a click happens; a new business takes effect without touching any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.business);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.gallarex.community.bean.PostArticleBean Bean) {
        // Moves observation of local field 1 to the new bean, so that bean's property changes
        // reach onFieldChange case 1.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            // 0x2 appears in both text masks (0x2a and 0x32), so a new bean rewrites both content
            // and topic title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same lifecycle owner for any lifecycle-aware values it
        // observes.
        idMusicLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown local field id returns false, which means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIdMusicLayout((com.gallarex.community.databinding.ItemMusic1Binding) object, fieldId);
            case 1 :
                return onChangeBean((com.gallarex.community.bean.PostArticleBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdMusicLayout(com.gallarex.community.databinding.ItemMusic1Binding IdMusicLayout, int fieldId) {
        // Only a whole-object change counts; flag 0x1 is in no text mask and only makes
        // hasPendingBindings true, because the include rebinds itself through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.gallarex.community.bean.PostArticleBean Bean, int fieldId) {
        // _all sets 0x2 (both texts), content sets 0x8 (mask 0x2a only), and topic_title sets 0x10
        // (mask 0x32 only); any other bean property is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.topic_title) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.business.PostsOperateBusiness business = mBusiness;
        java.lang.String beanContent = null;
        com.gallarex.community.bean.PostArticleBean bean = mBean;
        java.lang.String beanTopic_title = null;

        // 0x3a is 0x2, 0x8, 0x10 and 0x20 together. Example: only content changed gives flags 0x8;
        // 0x8 & 0x2a is nonzero, so the content is read, while 0x8 & 0x32 is zero, so the topic
        // title is neither read nor written.
        if ((dirtyFlags & 0x3aL) != 0) {

                // read bean.content
                beanContent = ((dirtyFlags & 0x2aL) != 0 && bean != null) ? bean.getContent() : null;
                // read bean.topic_title
                beanTopic_title = ((dirtyFlags & 0x32L) != 0 && bean != null) ? bean.getTopic_title() : null;
        }
        // Listeners hold no bean or business, so they are attached once on a full invalidate and
        // never again when those objects change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.idTopicJumpIv.setOnClickListener(mCallback137);
            this.llSelectTopic.setOnClickListener(mCallback136);
            this.mboundView2.setOnClickListener(mCallback135);
            this.mboundView8.setOnClickListener(mCallback139);
            this.tvDraftState.setOnClickListener(mCallback138);
        }
        // With a null bean, beanContent stays null and null is what reaches setText.
        if ((dirtyFlags & 0x2aL) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.mboundView3, beanContent);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.tvTopicTitle, beanTopic_title);
        }
        // The included layout is rebound on every pass, after this binding's own views.
        executeBindingsOn(idMusicLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Every handler reads mBean and mBusiness at click time; for edit, both must be
            // non-null, and the handler passes the bean's content and followers.
            case 1: {
                // bean
                com.gallarex.community.bean.PostArticleBean bean1 = mBean;
                // business
                com.gallarex.community.business.PostsOperateBusiness business1 = mBusiness;
                // business != null
                boolean businessJavaLangObjectNull1 = false;
                // bean != null
                boolean beanJavaLangObjectNull1 = false;


                businessJavaLangObjectNull1 = (business1) != (null);
                beanJavaLangObjectNull1 = (bean1) != (null);
                if (businessJavaLangObjectNull1 && beanJavaLangObjectNull1) {


                    business1.editClick(callbackArg_0, bean1.getContent(), bean1.getFollowers());
                }
                break;
            }
            // Only business is checked here, so a null bean is passed straight to saveDraftClick,
            // with true as the second argument.
            case 4: {
                // business != null
                boolean businessJavaLangObjectNull2 = false;
                // bean
                com.gallarex.community.bean.PostArticleBean bean2 = mBean;
                // business
                com.gallarex.community.business.PostsOperateBusiness business2 = mBusiness;



                businessJavaLangObjectNull2 = (business2) != (null);
                if (businessJavaLangObjectNull2) {




                    business2.saveDraftClick(callbackArg_0, true, bean2);
                }
                break;
            }
            // Topic selection needs only a business; the bean is not read.
            case 2: {
                // business != null
                boolean businessJavaLangObjectNull3 = false;
                // business
                com.gallarex.community.business.PostsOperateBusiness business3 = mBusiness;


                businessJavaLangObjectNull3 = (business3) != (null);
                if (businessJavaLangObjectNull3) {


                    business3.topiceClick(callbackArg_0);
                }
                break;
            }
            // Finish needs only a business.
            case 5: {
                // business != null
                boolean businessJavaLangObjectNull4 = false;
                // business
                com.gallarex.community.business.PostsOperateBusiness business4 = mBusiness;


                businessJavaLangObjectNull4 = (business4) != (null);
                if (businessJavaLangObjectNull4) {


                    business4.finishClick(callbackArg_0);
                }
                break;
            }
            // Nothing happens at all when the bean is null. A nonzero topic_id calls
            // topiceDeleteClick with the bean; topic_id 0 falls back to topiceClick, the same as
            // source id 2.
            case 3: {
                // business != null
                boolean businessJavaLangObjectNull5 = false;
                // bean != null
                boolean beanJavaLangObjectNull2 = false;
                // bean
                com.gallarex.community.bean.PostArticleBean bean3 = mBean;
                // bean.topic_id
                int beanTopic_id1 = 0;
                // business
                com.gallarex.community.business.PostsOperateBusiness business5 = mBusiness;
                // bean.topic_id != 0
                boolean beanTopic_idInt01 = false;


                beanJavaLangObjectNull2 = (bean3) != (null);
                if (beanJavaLangObjectNull2) {




                    beanTopic_id1 = bean3.getTopic_id();


                    beanTopic_idInt01 = (beanTopic_id1) != (0);
                    if (beanTopic_idInt01) {


                        businessJavaLangObjectNull5 = (business5) != (null);
                        if (businessJavaLangObjectNull5) {


                            business5.topiceDeleteClick(callbackArg_0, bean3);
                        }
                    }
                    else {


                        businessJavaLangObjectNull5 = (business5) != (null);
                        if (businessJavaLangObjectNull5) {


                            business5.topiceClick(callbackArg_0);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idMusicLayout
        flag 1 (0x2L): bean
        flag 2 (0x4L): business
        flag 3 (0x8L): bean.content
        flag 4 (0x10L): bean.topic_title
        flag 5 (0x20L): null
    flag mapping end*/
}
