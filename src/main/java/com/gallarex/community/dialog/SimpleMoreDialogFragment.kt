/*
 * Shows a bottom "more" menu for a post, comment, user page or types 4 and 5, and sends each
 * tapped row to share, report or delete flows. createInstance packs the caller's values into
 * arguments and shows the dialog. handlerArguments copies them into fields, and initView uses
 * those fields to build the row list in bean. initEvent then binds each row's tap to the
 * IMoreClick handler by index. The fields and bean are shared across these steps, so arguments
 * must be read before initView runs, and initView must run before initEvent.
 */
package com.gallarex.community.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.JumpByCommunitySupport.isIdEqualMe
import com.gallarex.community.R
import com.gallarex.community.bean.DialogCellBean
import com.gallarex.community.bean.DialogTipBean
import com.gallarex.community.business.itf.IMoreClick
import com.gallarex.community.databinding.DialogUserMoreBinding
import com.gallarex.community.databinding.ItemSimpleDialogTextBinding
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.adapter
import com.gallarex.core.ExtensionCoreMethod.linearLayoutManager
import com.gallarex.core.base.client.FragmentClient
import com.gallarex.core.base.fragment.DataBindingDialogFragment

class SimpleMoreDialogFragment: DataBindingDialogFragment<DialogUserMoreBinding>() {
    companion object{
        const val TAG            = "moretagdialog"
        const val ID_KEY         = "id"
        const val PARENT_ID_KEY  = "PARENT_ID_KEY"
        //是否是我自己，用来修改删除显示状态.1.true是我自己。
        const val ISME_KEY       = "ISME_KEY"

        /**
         * Builds the dialog, stores its arguments and shows it at once, so the caller gets back a
         * dialog that is already showing. Null inputs are stored as 0 or false, so the dialog
         * never sees a null id or type. The fragment tag passed to show is a literal that differs
         * from TAG.
         */
        fun createInstance(
            fragmentManager: FragmentManager,
            object_type: Int?,
            id: Long?,
            parentId: Long?=null,
            operateIsLoginUser: Boolean?
        ) : SimpleMoreDialogFragment {

            Log.i(TAG, "createInstance: object_type = $object_type , id = $id , parentId = $parentId  , operateIsLoginUser = $operateIsLoginUser")

            val dialog = SimpleMoreDialogFragment()
            val bundle = Bundle()
            // The "object_type" key is a literal rather than a constant, so handlerArguments must
            // read it with exactly the same string.
            bundle.putInt("object_type", object_type ?: 0)
            bundle.putLong(SimpleMoreDialogFragment.ID_KEY, id ?: 0)
            bundle.putLong(SimpleMoreDialogFragment.PARENT_ID_KEY, parentId ?:0)
            bundle.putBoolean(SimpleMoreDialogFragment.ISME_KEY, operateIsLoginUser ?: false)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "PostsMoreDialogFragment")

            return dialog
        }
    }

    /**
     * Selects which rows initView builds and which report, share and delete branch runs. Values 1
     * to 5 have rows; any other value gives an empty list.
     */
    var objectType: Int? = null

    var operateId: Long? = null

    /**
     * Is passed with operateId to report comments and type 5 items, and to both delete dialogs.
     */
    var operateParentId: Long? = null

    var operateIsLoginUser: Boolean = false

    /**
     * Is assigned in every branch of initView's when, and initEvent reads it without a check, so
     * initView must run first.
     */
    lateinit var bean : DialogTipBean

    override fun handlerArguments() {
        val bundle = requireArguments()
        // A missing key reads as 0. That matches no type in initView, so bean gets no rows.
        objectType          = bundle.getInt("object_type")
        // getLong gives 0, not null, for a missing key, so after this line operateId and
        // operateParentId are never null.
        operateId           = bundle.getLong(ID_KEY)
        operateParentId     = bundle.getLong(PARENT_ID_KEY)
        operateIsLoginUser  = bundle.getBoolean(ISME_KEY, false)
    }

    override fun initView() {
        // On fold devices, both the list container and the cancel view get the same left and right
        // margins. The safe cast skips a view whose layout params have no margins.
        if(ExtensionCommon.isFoldDeviceByContext(requireActivity())){
            val marginFun = { lp: ViewGroup.MarginLayoutParams ->
                lp.leftMargin = resources.getDimension(R.dimen._600_margin_80).toInt()
                lp.rightMargin = resources.getDimension(R.dimen._600_margin_80).toInt()
                Unit
            }
            (dataBinding.llRecycle.layoutParams as? ViewGroup.MarginLayoutParams)?.let(marginFun)
            (dataBinding.idCancleTv.layoutParams as? ViewGroup.MarginLayoutParams)?.let(marginFun)
        }

        val isHeatDarkMode: Boolean = ExtensionCoreMethod.isHeatDarkMode()

        // Both panels use a 12dp corner radius and the same fill, so the list and the cancel
        // button look like matching cards in light and dark mode.
        val radius = ConverUtils.dp2px(12f)
        dataBinding.llRecycle.background = DrawableUtil.getRadiusDrawable(
            radius,
            Color.parseColor(if(isHeatDarkMode) "#262527" else "#ffffff"),
            1f
        )
        dataBinding.idCancleTv.background = DrawableUtil.getRadiusDrawable(
            radius,
            Color.parseColor(if(isHeatDarkMode) "#262527" else "#ffffff"),
            1f
        )

        // Types 1 and 2 show share plus delete for the caller's own item and share plus report
        // otherwise. Type 3 gives share plus report in both branches, so ISME_KEY has no effect on
        // its rows. The first row takes the theme text color, and the second takes S1.
        when(objectType) {
            // 帖子
            1 -> {
                bean = if(operateIsLoginUser) {
                    val tips = arrayListOf<DialogCellBean>(
                        DialogCellBean(
                            title = "分享",
                            color= ExtensionCoreMethod.androidColorGet(if(isHeatDarkMode) R.color.BL1_aCC else R.color.BL5)
                        ),
                        DialogCellBean(
                            title = "删除",
                            color= ExtensionCoreMethod.androidColorGet(R.color.S1)
                        )
                    )
                    DialogTipBean( array = tips )
                }else{
                    val tips = arrayListOf<DialogCellBean>(
                        DialogCellBean(
                            title = "分享",
                            color= ExtensionCoreMethod.androidColorGet(if(isHeatDarkMode) R.color.BL1_aCC else R.color.BL5)
                        ),
                        DialogCellBean(
                            title = "举报",
                            color= ExtensionCoreMethod.androidColorGet(R.color.S1)
                        )
                    )
                    DialogTipBean( array = tips )
                }

                // cColor is set only in the numbered branches, so the empty else list keeps the
                // bean's default value.
                bean.cColor = ExtensionCoreMethod.androidColorGet(if(isHeatDarkMode) R.color.BL1_aCC else R.color.BL5)
            }
            // 评论
            2 -> {
                bean = if(operateIsLoginUser) {
                    val tips = arrayListOf<DialogCellBean>(
                        DialogCellBean(
                            title = "分享",
                            color= ExtensionCoreMethod.androidColorGet(if(isHeatDarkMode) R.color.BL1_aCC else R.color.BL5)
                        ),
                        DialogCellBean(
                            title = "删除",
                            color= ExtensionCoreMethod.androidColorGet(R.color.S1)
                        )
                    )
                    DialogTipBean( array = tips )
                }else{
                    val tips = arrayListOf<DialogCellBean>(
                        DialogCellBean(
                            title = "分享",
                            color= ExtensionCoreMethod.androidColorGet(if(isHeatDarkMode) R.color.BL1_aCC else R.color.BL5)
                        ),
                        DialogCellBean(
                            title = "举报",
                            color= ExtensionCoreMethod.androidColorGet(R.color.S1)
                        )
                    )
                    DialogTipBean( array = tips )
                }

                bean.cColor = ExtensionCoreMethod.androidColorGet(if(isHeatDarkMode) R.color.BL1_aCC else R.color.BL5)
            }
            // 用户主页
            3 -> {
                bean = if(operateIsLoginUser) {
                    val tips = arrayListOf<DialogCellBean>(
                        DialogCellBean(
                            title = "分享",
                            color= ExtensionCoreMethod.androidColorGet(if(isHeatDarkMode) R.color.BL1_aCC else R.color.BL5)
                        ),
                        DialogCellBean(
                            title = "举报",
                            color= ExtensionCoreMethod.androidColorGet(R.color.S1)
                        )
                    )
                    DialogTipBean( array = tips )
                }else{
                    val tips = arrayListOf<DialogCellBean>(
                        DialogCellBean(
                            title = "分享",
                            color= ExtensionCoreMethod.androidColorGet(if(isHeatDarkMode) R.color.BL1_aCC else R.color.BL5)
                        ),
                        DialogCellBean(
                            title = "举报",
                            color= ExtensionCoreMethod.androidColorGet(R.color.S1)
                        )
                    )
                    DialogTipBean( array = tips )
                }
                bean.cColor = ExtensionCoreMethod.androidColorGet(if(isHeatDarkMode) R.color.BL1_aCC else R.color.BL5)
            }
            // Every row in this branch, report included, uses the theme text color instead of S1.
            4, 5 -> {
                val tips = arrayListOf<DialogCellBean>(
                    DialogCellBean(
                        title = "复制",
                        color= ExtensionCoreMethod.androidColorGet(if(isHeatDarkMode) R.color.BL1_aCC else R.color.BL5)
                    ),
                    DialogCellBean(
                        title = "不友善",
                        color= ExtensionCoreMethod.androidColorGet(if(isHeatDarkMode) R.color.BL1_aCC else R.color.BL5)
                    )
                )
                // 仅类型 5 提供举报
                if(objectType == 5){
                    tips.add(DialogCellBean(
                        title = "举报",
                        color= ExtensionCoreMethod.androidColorGet(if(isHeatDarkMode) R.color.BL1_aCC else R.color.BL5)
                    ))
                }
                bean = DialogTipBean( array = tips )

                bean.cColor = ExtensionCoreMethod.androidColorGet(if(isHeatDarkMode) R.color.BL1_aCC else R.color.BL5)
            }
            else -> {
                bean = DialogTipBean( array = arrayListOf<DialogCellBean>() )
            }
        }

        // Binding the bean lets the layout read cColor and the rows. The RecyclerView itself is
        // filled later in initEvent.
        dataBinding.bean = bean

    }

    override fun initEvent() {
        // The row click listeners call back through dataBinding.business, so it has to be set
        // before any row can be tapped.
        dataBinding.business = object : IMoreClick {
            override fun getOnClickByIndex(v: View, index: Int) {
                Log.d(TAG, "getOnClickByIndex: objectType = ${objectType.toString()} , bean.array!![${index}] = ${bean.array!![index]}")

                // Actions are chosen by the row's title string, so a title here must match the
                // titles built in initView character for character. A title with no branch does
                // nothing when tapped.
                when (bean.array!![index].title) {
                    "分享"-> {
                        // Share and report run only through onLoginRun and close the dialog inside
                        // it, while delete closes the dialog at once without that wrapper.
                        JumpByCommunitySupport.onLoginRun {
                            cancelClick(v)
                            val act = requireActivity()
                            // Share works only when the host activity is a FragmentClient, because
                            // the share dialogs take that activity.
                            if(act is FragmentClient){
                                // Every type except a user page is shared as an article by
                                // operateId. For example, a comment (type 2) opens the article
                                // share dialog with the comment's id.
                                if(objectType != 3){
                                    operateId?.let {
                                        JumpByCommunitySupport.buriedPoint("new_community_clicks", "click_posts_detail", "分享")
                                        JumpByCommunitySupport.showShareArticleDialog(act, it)
                                    }
                                }else{//分享主页
                                    operateId?.let {

                                        // Only the analytics label depends on whether the page is
                                        // the caller's own. The user share dialog opens with the
                                        // same id in both cases.
                                        if(it.isIdEqualMe()){
                                            JumpByCommunitySupport.buriedPoint("new_community_clicks", "click_mine_page", "分享主页")
                                        }else{
                                            JumpByCommunitySupport.buriedPoint("new_community_clicks", "click_others_page", "分享主页")
                                        }

                                        JumpByCommunitySupport.showShareUserDialog(act, it)
                                    }
                                }

                            }
                        }
                    }
                    "举报"-> {
                        JumpByCommunitySupport.onLoginRun {
                            cancelClick(v)
                            val fm = requireActivity().supportFragmentManager
                            when(objectType){
                                // Type 1 and type 3 report with the item id only. Since this arm
                                // covers just 1 and 3, the objectType != 1 test picks the
                                // user-page label for type 3. Types 2 and 5 also pass the parent
                                // id. No other type starts a report.
                                1, 3 ->{
                                    if(objectType != 1){
                                        JumpByCommunitySupport.buriedPoint("new_community_clicks", "click_others_page", "举报")
                                    }else{
                                        JumpByCommunitySupport.buriedPoint("new_community_clicks", "click_posts_detail", "举报")
                                    }
                                    JumpByCommunitySupport.showReportPosts(fm, objectType, operateId)
                                }
                                2, 5 ->{
                                    JumpByCommunitySupport.showReportPosts(fm, objectType, operateId, operateParentId)
                                }
                            }
                        }
                    }
                    "删除"-> {
                        // The dialog closes before the confirm dialog opens, and that dialog goes
                        // on the activity's fragment manager, so it outlives this fragment.
                        dismissAllowingStateLoss()
                        val fm = requireActivity().supportFragmentManager
                        when(objectType){
                            1->{
                                // These null checks always pass, because handlerArguments stores 0
                                // rather than null. A missing id therefore reaches the confirm
                                // dialog as 0.
                                if(operateParentId!=null && operateId!=null){
                                    JumpByCommunitySupport.showDeletePostsTipDialog( fm, operateId!!, operateParentId!!)
                                }
                            }
                            // Comment deletion passes an empty string as its last argument.
                            2->{
                                if(operateParentId!=null && operateId!=null){
                                    //删除评论
                                    JumpByCommunitySupport.showDeleteCommentTipDialog(
                                        fm,
                                        operateId!!,
                                        operateParentId!!, ""
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Is called both by the cancel view and at the start of share and report, and closes
            // the dialog with state loss allowed.
            override fun cancelClick(v: View) {
                dismissAllowingStateLoss()
            }
        }
        // Uses the same list that was bound in initView, so the adapter position i maps to the
        // same index that getOnClickByIndex reads from bean.array. The list is read at bind time,
        // so changing it later leaves the rows unchanged.
        bean.array?.let { list->
            dataBinding.llRecycle.linearLayoutManager {
                adapter(
                    list,
                    ItemSimpleDialogTextBinding::class.java
                ){ d, _, i->
                    d.apply {
                        // Each row's root view sends its position to the shared handler, so rows
                        // need no listeners of their own.
                        this.root.setOnClickListener {
                            dataBinding.business?.getOnClickByIndex(it, i)
                        }
                    }
                }
            }
        }

    }
}
