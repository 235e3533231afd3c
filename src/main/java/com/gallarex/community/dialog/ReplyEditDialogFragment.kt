/*
 * Hosts the reply input for a comment, bound to a ReplyCommentViewModel shared at activity scope.
 * initView styles the views for dark or light mode, ties the send button's opacity and the draft
 * text to the view model's edittext field, and fills the hint and text whenever reply info is
 * observed. A PostsOperateOtto for the same post that carries a sent reply marks the info as sent
 * and calls disconnect(). On view destruction an unsent showOperateInfo is posted back on the bus,
 * and every edittext callback this view added is removed.
 */
package com.gallarex.community.dialog

import android.graphics.Color
import android.util.Log
import android.view.View

import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.bean.otto.PostsOperateOtto
import com.gallarex.community.business.ReplayCommentBusinessImpl
import com.gallarex.community.business.itf.IReplayCommentBusiness
import com.gallarex.community.databinding.FragmentReplyCommentBinding
import com.gallarex.community.viewmodel.ReplyCommentViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.addObserver
import com.gallarex.core.ExtensionCoreMethod.registerOtto
import com.gallarex.core.base.fragment.DataBindingFragment
import com.priteza.fenroren.library.base.OttoBus
import com.squareup.otto.Subscribe

class ReplyEditDialogFragment : DataBindingFragment<FragmentReplyCommentBinding>() {


    companion object{
        const val MAX_RECOMMENT_LENGHT = 300
    }

    /**
     * Activity scope means the edittext field and reply info outlive this fragment's view, which
     * is why callbacks added to them are detached in onDestroyView.
     */
    val viewModel: ReplyCommentViewModel by activityViewModels()

    /** This view's callbacks on the activity-scoped edittext field; removed with the view. */
    private val edittextCallbacks = ArrayList<Observable.OnPropertyChangedCallback>()

    override fun initView() {

        dataBinding.llBg.setBackgroundColor(ExtensionCoreMethod.androidColorGet(if (isDark()) R.color.BD2 else R.color.BL1))
        dataBinding.rlEt.setBackground(
            DrawableUtil.getRadiusDrawable(
                ConverUtils.dp2px(6f),
                Color.parseColor(if (isDark()) "#302F33" else "#F6F7FC"),
                if (isDark()) 0.4f else 1f
            )
        )

        dataBinding.idSendCommentEt.setHintTextColor(Color.parseColor(if (isDark()) "#4DFFFFFF" else "#4D161731"))
        dataBinding.idSendCommentEt.setTextColor(Color.parseColor(if (isDark()) "#B3FFFFFF" else "#B3161731"))
        //发送 "#2D9262" "#29AE73"
        dataBinding.idSendTv.setTextColor(Color.parseColor("${if (isDark()) "#2D9262" else "#29AE73" }"))
        dataBinding.idSendTv.alpha = 0.4f
        dataBinding.idSendTv.setBackground(
            DrawableUtil.getRadiusDrawable(
                ConverUtils.dp2px(6f),
                Color.parseColor(if (!isDark()) "#7CE4B2" else "#2D9262"),
                if (isDark()) 0.2f else 0.3f
            )
        )
        // The send button stays at 0.4 alpha until the draft is non-empty, e.g. typing "a" raises
        // it to 1f and clearing it drops it back; a null value leaves alpha unchanged.
        edittextCallbacks += viewModel.uiInfo.edittext.addObserver {
            it?.let {
                dataBinding.idSendTv.alpha = if (it.isNotEmpty()) 1f else 0.4f
            }

        }
        dataBinding.model = viewModel
        // Tapping the spacer outside the input calls disconnect().
        dataBinding.idSpaceView.setOnClickListener {
            disconnect()
        }


        KeyboardUtil.showKeyboard(dataBinding.idSendCommentEt)
        // Held outside the observer so the business object is created only on the first non-null
        // info and reused on later emissions.
        var business:IReplayCommentBusiness? = null
        viewModel.observerReplayCommentInfo(this){
            it?.let { info ->
                dataBinding.idSendCommentEt.setHint(info.replayTip)
                dataBinding.idSendCommentEt.setText((info.replayConmnent ?: ""))
                if (business==null) {
                    business = ReplayCommentBusinessImpl.createInstance(viewModel,info)
                }
                dataBinding.business = business!!
                // The cursor goes to the end of a restored draft, e.g. a 12-character draft puts
                // the selection at 12; it is posted with runOnUiThread after the setText above.
                info.replayConmnent?.let {
                    if (it.isNotEmpty()){
                        runOnUiThread {
                            dataBinding.idSendCommentEt.setSelection(
                                info.replayConmnent!!.length
                            )
                        }
                    }
                }
                // Each non-null info emission adds another callback that copies every edit into
                // info.replayConmnent and runs the length check; all of them are tracked in
                // edittextCallbacks so they can be removed.
                edittextCallbacks += viewModel.uiInfo.edittext.addObserver {
                    Log.i("viewModeluiInfo", "initView: edittextaddObserver ${it}")
                    info.replayConmnent = it
                    JumpByCommunitySupport.checkRecommentMax(it)
                }
            }
        }
        checkEditTextHeight()
        // Registration lets the @Subscribe handler onMessage receive PostsOperateOtto events.
        registerOtto()
    }

    // Limits the input to about three times its unconstrained measured height
    private fun checkEditTextHeight() {
        // UNSPECIFIED with size 0 lets the input measure at its natural height, e.g. a measured
        // height of 40px gives a maximum of 40 * 3 + 5 = 125px.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        dataBinding.idSendCommentEt.measure(spec, spec)
        val measuredHeight = dataBinding.idSendCommentEt.getMeasuredHeight()
        dataBinding.idSendCommentEt.setMaxHeight(measuredHeight * 3 + 5)
    }
    /**
     * Acts only when the event's postsId equals the shown info's postsId and its replaysComment is
     * flagged sent; a null anywhere along that chain ignores the event.
     */
    @Subscribe
    fun onMessage(operate: PostsOperateOtto) {
        viewModel.showOperateInfo?.let {
            info->
            operate.postsId?.let {
                if (it==info.postsId){
                    operate.replaysComment?.let {
                        if (it.isSend){
                            info.isSend = true
                            disconnect()
                        }
                    }
                }
            }

        }
    }

    /**
     * An unsent showOperateInfo is posted back on the bus, then each edittext callback is detached
     * before the base class tears down the view, so none of them fire on a dead binding.
     */
    override fun onDestroyView() {
        viewModel.showOperateInfo?.let {
            if (!it.isSend){
                OttoBus.getInstance().post(it)
            }
        }
        edittextCallbacks.forEach { viewModel.uiInfo.edittext.removeOnPropertyChangedCallback(it) }
        edittextCallbacks.clear()
        super.onDestroyView()
    }
    /**
     * Starts the view model's default load; reply info that reaches the observer set up in
     * initView then fills the input.
     */
    override fun initEvent() {
        viewModel.loadDefualt()
    }
}
