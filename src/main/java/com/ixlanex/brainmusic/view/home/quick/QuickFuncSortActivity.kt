/*
 * Shows the quick-function entries in a drag-to-reorder list and stores the order the user leaves
 * them in. onCreate wires the views and then calls setData, which loads the presenter's list into
 * both a snapshot (mOriginList) and the working list (mListItems) that backs the adapter. Dragging
 * swaps entries in mListItems. Saving, from the right title button or from back when the order
 * differs, logs the order, stores each item's type, posts QuickFuncSortUpdateEvent and finishes. A
 * presenter callback may also refresh the description of the type-7 item.
 */
package com.ixlanex.brainmusic.view.home.quick

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroren.commonlib.base.BaseActivity
import com.fenroren.commonlib.utils.CustomItemTouchCallback
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.StatusBarUtils
import com.fenroren.commonlib.view.IconFontTextView
import com.fenroren.commonlib.view.TitleTextTipDialog
import com.fenroren.kt.ext.click
import com.fenroren.kt.ext.getResColor
import com.fenroren.kt.ext.smartBackgroundColor
import com.fenroren.kt.ext.smartTextColor
import com.zenvitor.xinchao.umenglibrary.UMFactory
import com.jaeger.library.StatusBarUtil
import com.priteza.fenroren.library.base.OttoBus
import com.ixlanex.brainmusic.R
import com.ixlanex.brainmusic.view.home.quick.event.QuickFuncSortUpdateEvent
import com.ixlanex.brainmusic.view.home.quick.item.QuickFuncSortViewBinder
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncModel
import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncSortInfo
import com.ixlanex.brainmusic.view.home.quick.presenter.QuickFuncPresenter
import java.util.Collections
import kotterknife.bindView
import me.drakeet.multitype.MultiTypeAdapter

class QuickFuncSortActivity : BaseActivity() {
    private val vRoot by bindView<View>(R.id.root)
    private val vFakeStatusBar by bindView<View>(R.id.fake_status_bar)
    private val vTitleBackIcon by bindView<IconFontTextView>(R.id.tv_title_back_icon)
    private val vTitleView by bindView<TextView>(R.id.tv_title_title)
    private val vRightBtnLayout by bindView<ViewGroup>(R.id.img_title_right_button_layout)
    private val vRightBtn by bindView<IconFontTextView>(R.id.img_title_right_button)
    private val vList by bindView<RecyclerView>(R.id.list)

    /**
     * Snapshot of the order as loaded. onBackPressed compares it with mListItems to decide whether
     * to save. It holds the same model instances, so only a change in order or membership counts
     * as a difference.
     */
    private val mOriginList: MutableList<QuickFuncModel> = mutableListOf()
    internal val mListItems: MutableList<QuickFuncModel> = mutableListOf()
    /**
     * The adapter wraps mListItems itself, so the list shows whatever that list holds once a
     * notify call follows a change.
     */
    internal val mListAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(mListItems).also {
            it.register(QuickFuncModel::class.java, QuickFuncSortViewBinder())
        }
    }


    private val mQuickFuncPresenter: QuickFuncPresenter by lazy {
        QuickFuncPresenter()
    }
    private val touchCallback: CustomItemTouchCallback by lazy {
        CustomItemTouchCallback(object : CustomItemTouchCallback.OnItemMoveCallback {
            // A drag may only land on a holder of the same view type. Otherwise the move is
            // refused.
            override fun isCanMove(current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return current.itemViewType == target.itemViewType
            }

            override fun onItemMove(fromPosition: Int, toPosition: Int) {
                // The backing list is swapped before the adapter is notified, so the data order
                // matches the screen. For example, a move from 2 to 1 exchanges elements 1 and 2.
                Collections.swap(mListItems, fromPosition, toPosition)
                mListAdapter.notifyItemMoved(fromPosition, toPosition)
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindView()
        setData()
    }

    private fun bindView() {
        vRightBtnLayout.visibility = View.GONE
        vTitleBackIcon.visibility = View.GONE

        setTranslucentStateBar()

        vRoot.smartBackgroundColor(R.color.c_0F0E11, R.color.c_FFFFFF)

        vTitleBackIcon.text = "取消"
        vTitleBackIcon.smartTextColor(R.color.c_a50_FFFFFF, R.color.c_a50_161731)
        vTitleBackIcon.click {
            onBackPressed()
        }

        vTitleView.text = "调整排序"
        vTitleView.smartTextColor(R.color.c_a80_FFFFFF, R.color.c_161731)

        vRightBtn.setTextColor(getResColor(R.color.c_6D79FE))
        vRightBtnLayout.click {
            save()
        }

        vList.layoutManager = LinearLayoutManager(this)
        vList.adapter = mListAdapter

        // Attaching the helper is what makes the rows draggable. Each move ends up in
        // touchCallback's onItemMove.
        val itemTouchHelper = ItemTouchHelper(touchCallback)
        itemTouchHelper.attachToRecyclerView(vList)
    }

    private fun setTranslucentStateBar() {
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0)
        StatusBarUtils.statusBarLightMode(this, !DarkThemeUtils.isDark())
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // The window is made translucent, so this spacer is sized to the status bar height to keep
        // the title out from under it.
        vFakeStatusBar.layoutParams.height = StatusBarUtils.getStatusBarHeight(this)
        vFakeStatusBar.requestLayout()
    }


    private fun setData() {
        // Both lists receive the same instances, which is why later edits to an item's fields show
        // up in both.
        val quickFuncList = mQuickFuncPresenter.getQuickFuncList(this)
        mOriginList.clear()
        mOriginList.addAll(quickFuncList)
        mListItems.clear()
        mListItems.addAll(quickFuncList)
        mListAdapter.notifyDataSetChanged()

        // When a new description arrives, only the first item of type 7 is updated, and only if
        // its text differs. That item object is shared with mOriginList, so this update does not
        // make back trigger a save.
        mQuickFuncPresenter.getPureClockDesc { _, newDesc ->
            val listItems = mListItems.filter {
                it.type == 7
            }
            if (listItems.isNotEmpty()) {
                val pureClockItem = listItems.first()
                if (newDesc != pureClockItem.desc) {
                    pureClockItem.desc = newDesc
                    mListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onBackPressed() {
        // List equality compares element by element in order. [A,B,C] against [B,A,C] differs, so
        // the order is saved. A drag that puts everything back where it started compares equal,
        // and the activity just closes.
        if (mListItems == mOriginList) {
            super.onBackPressed()
        } else {
            save()
        }
    }

    private fun save() {
        statics()
        // Only each item's type is persisted, in the current display order.
        val list = mListItems.toList().map {
            QuickFuncSortInfo(it.type)
        }
        mQuickFuncPresenter.saveQuickFuncSortInfo(this, list)
        // The event is posted before finish, so listeners can reload the new order.
        OttoBus.getInstance().post(QuickFuncSortUpdateEvent())
        finish()
    }


    private fun statics() {
        val append = UMFactory.staticsEventBuilder(this, "save_easy_access")
        // Names are logged by position under the keys "No.0", "No.1" and so on. For example, the
        // third row's name is stored under "No.2".
        mListItems.map { it.name }
                .forEachIndexed { index, s ->
                    append.append("No.$index", s)
                }
        append.commit()
    }

    private fun showNotSaveTipDialog(callback: (cancel: Boolean, sure: Boolean) -> Unit) {
        val dialog = TitleTextTipDialog()
        val bundle = Bundle()
        bundle.putString("TIP_TITLE", "是否保存当前修改？")
        bundle.putString("TIP_SURE_TEXT", "保存")
        bundle.putString("TIP_CANCEL_TEXT", "不用，谢谢")
        bundle.putBoolean("IS_DARK_MODE", DarkThemeUtils.isDark())
        dialog.arguments = bundle
        dialog.setSetDefaultLayout(false)
        dialog.setOnCancelOrSureListener(object : TitleTextTipDialog.OnCancelOrSureListener {
            override fun cancel() {
                callback.invoke(true, false)
            }

            override fun sure() {
                callback.invoke(true, true)
            }
        })
        dialog.show(this.supportFragmentManager, "NotSaveTipDialog")
    }

    /**
     * Supplies the layout whose ids the bindView delegates above resolve.
     */
    override fun initLayoutResId(): Int {
        return R.layout.activity_quick_func_sort
    }
}
