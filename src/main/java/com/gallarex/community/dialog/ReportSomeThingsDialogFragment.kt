/*
 * Dialog for reporting a post, comment or user. createInstance packs the object type, target id
 * and optional parent id into arguments and shows the dialog, and handlerArguments reads them
 * back. initView picks the background for dark mode and a title by object type, while initEvent
 * lists the fixed report reasons from getReportData. Tapping a reason other than id "7" opens
 * ReportTipDialog with the type, target id, reason id and title. Id "7" opens the other-reason
 * dialog instead, and tapping the root or cancel simply dismisses.
 */
package com.gallarex.community.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentManager

import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.databinding.DialogReportSomethingsBinding
import com.gallarex.community.databinding.ItemText1Binding
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.linearLayoutManager
import com.gallarex.core.StringChooseBean
import com.gallarex.core.base.fragment.DataBindingDialogFragment

import java.util.ArrayList

class ReportSomeThingsDialogFragment : DataBindingDialogFragment<DialogReportSomethingsBinding>() {
    companion object {

        /**
         * Null arguments are stored as 0, so a null parentId comes back as 0L rather than null.
         * The dialog is shown before it is returned, so callers get an instance that is already
         * showing.
         */
        fun createInstance(fragmentManager: FragmentManager , object_type:Int?, id: Long?, parentId: Long? = null): ReportSomeThingsDialogFragment {
            Log.i(TAG, "createInstance: object_type = ${object_type} , operateId = ${id} , paranetId = ${parentId}")
            return ReportSomeThingsDialogFragment().apply {
                val bundle = Bundle()
                bundle.putInt(OBJECT_TYPE_KEY,object_type ?: 0)
                bundle.putLong("id", id ?: 0L)
                bundle.putLong(PARENT_ID_KEY, parentId ?: 0L)
                arguments = bundle
                this.show(fragmentManager, "ReportSomeThingsDialogFragment")
            }
        }
        /**
         * Builds a new list on each call. Ids are parsed with toInt() on tap, so each must stay
         * numeric, and rows appear in insertion order, which puts id 2 above id 1.
         */
        fun getReportData():List<StringChooseBean>{
            val list = ArrayList<StringChooseBean>()
            list.add(StringChooseBean().apply {
                setId_("2")
                setTitle("谩骂引战、不友善行为")
            })
            list.add(StringChooseBean().apply {
                setId_("1")
                setTitle("营销广告")
            })
            list.add(StringChooseBean().apply {
                setId_("3")
                setTitle("淫秽色情")
            })
            list.add(StringChooseBean().apply {
                setId_("4")
                setTitle("违法信息")
            })
            list.add(StringChooseBean().apply {
                setId_("5")
                setTitle("抄袭他人")
            })
            list.add(StringChooseBean().apply {
                setId_("6")
                setTitle("涉及未成年")
            })
            list.add(StringChooseBean().apply {
                setId_("7") //这个需要触发填写其他原因过来
                setTitle("其他原因")
            })
            return list
        }
        /**
         * Values of object_type; initView sets a title only for 1, 2 and 3, so 4 and 5 leave the
         * title untouched by this code.
         */
        const val POST_REPORT_TYPE = 1
        const val COMMENT_REPORT_KEY = 2
        const val USER_REPORT_KEY = 3
        const val COMMENT_OPERATE_ME_KEY = 4
        const val COMMENT_OPERATE_OTHER_KEY = 5
        const val OBJECT_TYPE_KEY  = "object_type"
        const val PARENT_ID_KEY = "PARENT_ID_KEY"
        const val TAG = "ReportSomeThings"
    }

    /**
     * Filled in handlerArguments; a key missing from the bundle reads back as 0.
     */
    var object_type: Int? = 0
    var operateId: Long? = null
    var parentId: Long? = null
    /**
     * Read once when the instance is constructed, so a mode change while the dialog is open does
     * not restyle it.
     */
    val isDarkMode = ExtensionCoreMethod.isHeatDarkMode()
    override fun handlerArguments() {
        requireArguments().apply {
            object_type = getInt(OBJECT_TYPE_KEY)
            operateId = getLong("id")
            parentId = getLong(PARENT_ID_KEY)
        }
    }

    override fun initView() {
        dataBinding.cl.setBackgroundResource(if (isDarkMode) R.drawable.shape_choose_topic_dark else R.drawable.shape_choose_topic_light);
        // Tapping the root dismisses the dialog; dismissAllowingStateLoss avoids the state-loss
        // exception if this happens after onSaveInstanceState.
        dataBinding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Types with no branch, such as 0 from missing arguments, keep whatever title the layout
        // already shows.
        object_type?.let {
            if (it==POST_REPORT_TYPE)
                dataBinding.idTitleTv.setText(R.string.repost_posts_str)
            else if (it==USER_REPORT_KEY)
                dataBinding.idTitleTv.setText(R.string.repost_user_str)
            else if (it== COMMENT_REPORT_KEY)
                dataBinding.idTitleTv.setText(R.string.repost_comment_str)
        }
    }
    override fun initEvent() {
        dataBinding.idCancelTv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        dataBinding.idRecyclerView.linearLayoutManager {
            // The divider colour and alpha of each row follow isDarkMode; the click handler reads
            // object_type and operateId at tap time.
            ExtensionCoreMethod.adapter(getReportData(), ItemText1Binding::class.java) { d: ItemText1Binding, i: StringChooseBean, _: Int ->
                d.vTopLine.setBackgroundColor(Color.parseColor(if (isDarkMode) "#514F5F" else "#CBD1E1"))
                d.vTopLine.setAlpha(if (isDarkMode) 0.2f else 0.16f)
                d.root.setOnClickListener {
                    Log.i("usersReport", "initEvent: object_type = ${object_type} , content_type = ${i.getId_().toInt()} , article_id = ${operateId}")
                    object_type?.let {
                        // Ids are compared as strings. Any id other than "7" is parsed to an Int
                        // and passed with its title to ReportTipDialog, e.g. "3" sends reason 3,
                        // and this dialog is dismissed after that one is shown. For "7" it
                        // dismisses first, then opens the other-reason dialog; both paths use the
                        // activity rather than this fragment.
                        if (i.getId_()!="7"){
                            ReportTipDialog.createInstance(requireActivity().supportFragmentManager,operateId!!,
                                it ,i.getId_().toInt(),i.getTitle()!!)
                            dismissAllowingStateLoss()
                        }else{
                            dismissAllowingStateLoss()
                            JumpByCommunitySupport.showOtherReportDialog(requireActivity(),it,operateId!!)
                        }

                    }
                }
            }
        }
    }}
