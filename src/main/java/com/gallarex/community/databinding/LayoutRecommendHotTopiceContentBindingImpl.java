/*
 * Binds up to three TopicBean items into one recommendation row. Each bean controls whether its
 * inner layout is visible, the text of its title, and the IconsInfo passed to its included icon
 * layout; a click on an inner layout calls simpleClick() on that bean. The setters store a bean,
 * set its bit in mDirtyFlags and ask for a rebind. executeBindings later takes a copy of the
 * flags, clears them, updates only the groups whose bits are set, and then runs any pending work
 * in the three included icon bindings.
 */
package com.gallarex.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallarex.community.BR;

/**
 * Serves as the listener handed to each callback OnClickListener in the constructor, so
 * _internalCallbackOnClick receives the source id given there (1, 2 or 3).
 */
public class LayoutRecommendHotTopiceContentBindingImpl extends LayoutRecommendHotTopiceContentBinding implements com.gallarex.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 16 binding slots in all. Slots 3, 6 and 9 are FrameLayouts that each host one
        // layout_icons include, whose bindings go into slots 10, 11 and 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, 
            new String[] {"layout_icons"},
            new int[] {10},
            new int[] {com.gallarex.community.R.layout.layout_icons});
        sIncludes.setIncludes(6, 
            new String[] {"layout_icons"},
            new int[] {11},
            new int[] {com.gallarex.community.R.layout.layout_icons});
        sIncludes.setIncludes(9, 
            new String[] {"layout_icons"},
            new int[] {12},
            new int[] {com.gallarex.community.R.layout.layout_icons});
        // Views that have ids but no expressions take slots 13 to 15, so that mapBindings still
        // returns them for the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gallarex.community.R.id.id_hot_topice_tip_iv, 13);
        sViewsWithIds.put(com.gallarex.community.R.id.id_right_one_topice_iv, 14);
        sViewsWithIds.put(com.gallarex.community.R.id.id_right_tow_topice_iv, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    /**
     * mCallback31, 32 and 33 are attached to inner layouts 1, 2 and 3 in executeBindings, and
     * carry source ids 1, 2 and 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public LayoutRecommendHotTopiceContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 16-element array at the slot
        // indices declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendHotTopiceContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: the three included icon bindings are observed as fields
        // 0 to 2, which onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (com.gallarex.community.databinding.LayoutIconsBinding) bindings[10]
            , (com.gallarex.community.databinding.LayoutIconsBinding) bindings[11]
            , (com.gallarex.community.databinding.LayoutIconsBinding) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views, so no binding marker stays on
        // them.
        this.idInner1Layout.setTag(null);
        this.idInner2Layout.setTag(null);
        this.idInner3Layout.setTag(null);
        this.idTopice1TitleTv.setTag(null);
        this.idTopice2TitleTv.setTag(null);
        this.idTopice3TitleTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links root to this binding so it can be looked up later from the view.
        setRootTag(root);
        // listeners
        mCallback33 = new com.gallarex.community.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.gallarex.community.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.gallarex.community.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Only 0x40 is left set, and every group mask (0x48,
                // 0x50, 0x60) contains it, so all three groups are rebound; for example, 0x40 &
                // 0x48 = 0x40, which is not 0.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, since executeBindings runs their pending work
        // through executeBindingsOn.
        iconLayout1.invalidateAll();
        iconLayout2.invalidateAll();
        iconLayout3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iconLayout1.hasPendingBindings()) {
            return true;
        }
        if (iconLayout2.hasPendingBindings()) {
            return true;
        }
        if (iconLayout3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean1 == variableId) {
            setBean1((com.gallarex.community.bean.TopicBean) variable);
        }
        else if (BR.bean3 == variableId) {
            setBean3((com.gallarex.community.bean.TopicBean) variable);
        }
        else if (BR.bean2 == variableId) {
            setBean2((com.gallarex.community.bean.TopicBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean1(@Nullable com.gallarex.community.bean.TopicBean Bean1) {
        this.mBean1 = Bean1;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of the bean1 property before the rebind is queued.
        notifyPropertyChanged(BR.bean1);
        super.requestRebind();
    }
    @Override
    public void setBean3(@Nullable com.gallarex.community.bean.TopicBean Bean3) {
        this.mBean3 = Bean3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bean3);
        super.requestRebind();
    }
    @Override
    public void setBean2(@Nullable com.gallarex.community.bean.TopicBean Bean2) {
        this.mBean2 = Bean2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bean2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iconLayout1.setLifecycleOwner(lifecycleOwner);
        iconLayout2.setLifecycleOwner(lifecycleOwner);
        iconLayout3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIconLayout2((com.gallarex.community.databinding.LayoutIconsBinding) object, fieldId);
            case 1 :
                return onChangeIconLayout3((com.gallarex.community.databinding.LayoutIconsBinding) object, fieldId);
            case 2 :
                return onChangeIconLayout1((com.gallarex.community.databinding.LayoutIconsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconLayout2(com.gallarex.community.databinding.LayoutIconsBinding IconLayout2, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other property id is ignored and
        // returns false. No group in executeBindings tests bits 0x1 to 0x4, so they only keep
        // hasPendingBindings true until the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconLayout3(com.gallarex.community.databinding.LayoutIconsBinding IconLayout3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconLayout1(com.gallarex.community.databinding.LayoutIconsBinding IconLayout1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and clear happen under the lock, so a setter called during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gallarex.community.bean.TopicBean bean1 = mBean1;
        com.gallarex.community.bean.IconsInfo bean1AsIconsInfo = null;
        java.lang.String bean1TopicName = null;
        boolean bean2NoneValue = false;
        boolean bean1Value = false;
        com.gallarex.community.bean.TopicBean bean3 = mBean3;
        java.lang.String bean3TopicName = null;
        com.gallarex.community.bean.IconsInfo bean3AsIconsInfo = null;
        boolean bean3Value = false;
        com.gallarex.community.bean.TopicBean bean2 = mBean2;
        java.lang.String bean2TopicName = null;
        com.gallarex.community.bean.IconsInfo bean2AsIconsInfo = null;

        // 0x48 is bean1's bit 0x8 plus the full-refresh bit 0x40.
        if ((dirtyFlags & 0x48L) != 0) {



                // When bean1 is null, its icons info and title stay null and bean1Value is false.
                if (bean1 != null) {
                    // read bean1.asIconsInfo()
                    bean1AsIconsInfo = bean1.asIconsInfo();
                    // read bean1.topicName
                    bean1TopicName = bean1.getTopic_name();
                }


                // read Bean1!=null
                bean1Value = (bean1) != (null);
        }
        // 0x50 is bean3's bit 0x10 plus 0x40.
        if ((dirtyFlags & 0x50L) != 0) {



                if (bean3 != null) {
                    // read bean3.topicName
                    bean3TopicName = bean3.getTopic_name();
                    // read bean3.asIconsInfo()
                    bean3AsIconsInfo = bean3.asIconsInfo();
                }


                // read Bean3!=null
                bean3Value = (bean3) != (null);
        }
        // 0x60 is bean2's bit 0x20 plus 0x40; bean2NoneValue is true when bean2 is present.
        if ((dirtyFlags & 0x60L) != 0) {



                if (bean2 != null) {
                    // read bean2.topicName
                    bean2TopicName = bean2.getTopic_name();
                    // read bean2.asIconsInfo()
                    bean2AsIconsInfo = bean2.asIconsInfo();
                }


                // read Bean2!=null
                bean2NoneValue = (bean2) != (null);
        }
        // Only the flagged groups write to their views. For example, after setBean2 alone
        // dirtyFlags is 0x20, so only the 0x60 block runs and groups 1 and 3 keep what they
        // showed.
        if ((dirtyFlags & 0x48L) != 0) {

            this.iconLayout1.setBean(bean1AsIconsInfo);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idInner1Layout, bean1Value);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTopice1TitleTv, bean1TopicName);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.iconLayout2.setBean(bean2AsIconsInfo);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idInner2Layout, bean2NoneValue);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTopice2TitleTv, bean2TopicName);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.iconLayout3.setBean(bean3AsIconsInfo);
            com.gallarex.core.util.AdapterBinderHelpKt.viewVisibility(this.idInner3Layout, bean3Value);
            com.gallarex.core.util.AdapterBinderHelpKt.setText(this.idTopice3TitleTv, bean3TopicName);
        }
        // Listeners are attached only on a full refresh. They never need replacing, because the
        // callback reads the current bean when the click happens.
        if ((dirtyFlags & 0x40L) != 0) {

            this.idInner1Layout.setOnClickListener(mCallback31);
            this.idInner2Layout.setOnClickListener(mCallback32);
            this.idInner3Layout.setOnClickListener(mCallback33);
        }
        // The included bindings run after setBean has been called on them, so they pick up the new
        // IconsInfo in this same pass.
        executeBindingsOn(iconLayout1);
        executeBindingsOn(iconLayout2);
        executeBindingsOn(iconLayout3);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // bean3
        com.gallarex.community.bean.TopicBean bean3 = mBean3;
        // bean2
        com.gallarex.community.bean.TopicBean bean2 = mBean2;
        // Bean1
        com.gallarex.community.bean.TopicBean bean1 = mBean1;
        // bean3 != null
        boolean bean3JavaLangObjectNull = false;
        // bean2 != null
        boolean bean2JavaLangObjectNull = false;
        // Bean1 != null
        boolean bean1JavaLangObjectNull = false;



        // The beans are read at click time, not at bind time. A null bean makes the click do
        // nothing, and an id other than 1 to 3 matches no case.
        switch(sourceId) {
            case 3: {
                // bean3 != null
                bean3JavaLangObjectNull = (bean3) != (null);
                if (bean3JavaLangObjectNull) {




                    bean3.simpleClick();
                }
                break;
            }
            case 2: {
                // bean2 != null
                bean2JavaLangObjectNull = (bean2) != (null);
                if (bean2JavaLangObjectNull) {




                    bean2.simpleClick();
                }
                break;
            }
            case 1: {
                // Bean1 != null
                bean1JavaLangObjectNull = (bean1) != (null);
                if (bean1JavaLangObjectNull) {




                    bean1.simpleClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconLayout2
        flag 1 (0x2L): iconLayout3
        flag 2 (0x4L): iconLayout1
        flag 3 (0x8L): Bean1
        flag 4 (0x10L): bean3
        flag 5 (0x20L): bean2
        flag 6 (0x40L): null
    flag mapping end*/
}
