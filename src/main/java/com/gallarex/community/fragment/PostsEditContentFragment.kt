/*
 * Lets the user edit a post's text with highlighted @-mentions and passes the result on to the
 * post-building screen. initView refills the editor from the host activity's intent ("content" and
 * "friends.json") and shows the character count. When the editor reports an @ input, the follower
 * picker opens, and onActivityResult either appends the chosen friend or deletes the character
 * before the cursor. Restored and picked friends share mSimpleFriendBeanList. The complete button
 * removes repeated names from that list, sends the text and the matched mentions to
 * PostsAddFragment, and then finishes the host activity.
 */
package com.gallarex.community.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.muduleservice.CombineAlbumModuleService
import com.fenroren.commonlib.utils.JsonConvert
import com.fenroren.commonlib.utils.ListUtils
import com.fenroren.commonlib.view.wiget.atUser.AtUserEditText
import com.fenroren.commonlib.view.wiget.atUser.AtUserHelper
import com.fenroren.commonlib.view.wiget.atUser.SimpleFriendBean
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.databinding.FragmentPostsEditContentBinding
import com.gallarex.core.base.fragment.DataBindingFragment
import com.zenvitor.xinchao.umenglibrary.UMFactory

/**
 *  发布
 */
class PostsEditContentFragment : DataBindingFragment<FragmentPostsEditContentBinding>() {
    /**
     * Set true in onInputAt and false just before the add-follower button edits the text. After a
     * pick with no friend, the character before the cursor is deleted only while it is false.
     */
    var isWhenAddAt = false
    /**
     * Holds restored and picked friends in order and may contain repeated names. Repeats are
     * removed only when the "atList" extra is built.
     */
    var mSimpleFriendBeanList: MutableList<SimpleFriendBean> = ArrayList<SimpleFriendBean>()

    override fun initView() {
        dataBinding.run {
            // The counter reads "size/1000", and tvEditNum shows the size part.
            tvEditNumMax.text = "/$POST_TEXT_LIMIT_SIZE"
            ivBlub.setImageResource(if (isDark()) R.mipmap.ic_blub_dark else R.mipmap.ic_blub)
            rcrlAddFollowUser.setBgColor(if (isDark()) Color.parseColor("#06FFFFFF") else Color.parseColor("#4DCBD1E1"))
            ivAddFollowUser.setImageResource(if (isDark()) R.mipmap.ic_add_follower_dark else R.mipmap.ic_add_follower)
            rcrlComplete.setBgColor(if (isDark()) Color.parseColor(COMPLETE_BTN_DARK_COLOR) else Color.parseColor(COMPLETE_BTN_LIGHT_COLOR))
            llPublishingGuidelines.setBackgroundResource(if (isDark()) R.drawable.shape_r6_bg_white else R.drawable.shape_r6_bg_gray)

            //editText 回显，从上一页获得的数据展示
            holderActivity?.intent?.run {
                val content = getStringExtra("content")
                et.setText(content)

                //editText 中已@的用户
                val friendsGson = getStringExtra("friends.json")
                // An empty or missing extra leaves the list as it was, which is empty on first
                // use.
                if (!TextUtils.isEmpty(friendsGson)) {
                    mSimpleFriendBeanList = JsonConvert.parseJsonArray(friendsGson, SimpleFriendBean::class.java)
                }
                // Re-highlights the restored mentions inside the restored content in
                // AT_USER_COLOR.
                if (!ListUtils.isEmpty(mSimpleFriendBeanList)) AtUserHelper.parseKeyWordList2HighLightText(et, Color.parseColor(AT_USER_COLOR), content, mSimpleFriendBeanList)

                // A missing "content" extra counts as 0 characters.
                if (null == content) updatePostNumView(0) else updatePostNumView(content.length)
            }
        }
    }

    override fun initEvent() {
        dataBinding.run {
            //@关注用户
            rcrlAddFollowUser.setOnClickListener {
                val editable = et.text
                if (editable != null) {
                    isWhenAddAt = false
                    val start = et.selectionStart
                    //这里表示判断光标所在的的位置有没有在接下输入的字符的范围内
                    if (start in 0..(editable.length - 1)) {
                        editable.insert(start, "@")
                    } else editable.append("@")
                }
            }

            //处理输入@事件
            et.setOnInputAtListener(object : AtUserEditText.OnTextChangeListener {
                override fun onInputAt() {
                    isWhenAddAt = true
                    // The pick result comes back through onActivityResult, which does not check
                    // this request code.
                    JumpByCommunitySupport.startSelectFollowerActivity(context, 1201)
                }

                override fun onTextChange() {
                    et.text?.run {
                        updatePostNumView(this.length)
                    }
                }
            })
            // Focus is requested on open so typing goes straight into the editor.
            et.isFocusable = true
            et.isFocusableInTouchMode = true
            et.requestFocus()

            //发布指南
            llPublishingGuidelines.setOnClickListener {
                // Records a statistics event for this step before leaving for the guide.
                buriedPoint(context, "new_community_post", "post_step_3", "发布指南")
                val fenrorenCombineAlbumService = ARouter.getInstance().build("/combine_album/module").navigation() as CombineAlbumModuleService
                fenrorenCombineAlbumService.goCombineAlbumDetail(context, "4")
            }

            //完成
            rcrlComplete.setOnClickListener {
                buriedPoint(context, "new_community_post", "post_step_3", "完成文字编辑")
                // Opens PostsAddFragment through the container route with request code 101, null
                // "data", the raw text and a JSON mention list. The host is then finished so this
                // screen is closed.
                ARouter.getInstance()
                    .build("/community2/singletaskcontainerfragment")
                    .withString("fragment", PostsAddFragment::class.java.name)
                    .withSerializable("data", null)
                    .withInt("arg.request.code", 101)
                    .withString("text", et.getText().toString())
                    .withString(
                        "atList",
                        JsonConvert.toJsonString(
                            AtUserHelper.getFinalMatchList(
                                et.getText().toString(),
                                HashSet<String?>()
                                    .run {
                                        // HashSet.add returns false for a name already seen, so
                                        // only the first friend with each name is kept, in the
                                        // original order. For example, [A, B, A2] where A2 has A's
                                        // name becomes [A, B]. getFinalMatchList then matches that
                                        // list against the text.
                                        val result = ArrayList<SimpleFriendBean>()
                                        mSimpleFriendBeanList.forEach { if (this.add(it.name)) result.add(it) }
                                        result
                                    }
                            )
                        )
                    )
                    .navigation()
                holderActivity?.finish()
            }
        }
    }

    /**
     * 字数超出上限时显示警示色
     */
    private fun getPostNumTextColor(size: Int): Int {
        // Only sizes above the limit get the warning color. At 1000 the normal color is used, and
        // at 1001 the warning color.
        return if (size > POST_TEXT_LIMIT_SIZE) Color.parseColor(
            if (isDark()) POST_TEXT_WARM_DARK_COLOR else POST_TEXT_WARM_LIGHT_COLOR
        ) else Color.parseColor(
            if (isDark()) POST_TEXT_SIMPLE_DARK_COLOR else POST_TEXT_SIMPLE_LIGHT_COLOR
        )
    }

    /**
     * size is the editable's char length. This is called after restore, on each text change and
     * after a pick.
     */
    fun updatePostNumView(size: Int) {
        dataBinding.run {
            tvEditNum.text = "$size"
            tvEditNum.setTextColor(getPostNumTextColor(size))
        }
    }

    companion object {
        const val COMPLETE_BTN_DARK_COLOR = "#2D9262"
        const val COMPLETE_BTN_LIGHT_COLOR = "#7CE4B2"
        const val POST_TEXT_SIMPLE_LIGHT_COLOR = "#4D161731"
        const val POST_TEXT_SIMPLE_DARK_COLOR = "#4DFFFFFF"
        const val POST_TEXT_WARM_LIGHT_COLOR = "#FF5757"
        const val POST_TEXT_WARM_DARK_COLOR = "#C05656"
        const val POST_TEXT_LIMIT_SIZE = 1000
        const val AT_USER_COLOR = "#2E9363"
    }

    /**
     * **************************** 数据埋点 *****************************
     * 数据埋点
     */
    fun buriedPoint(context: Context?, eventName: String, key: String, value: String) {
        // With no context, no event is sent. The application context is used so the event does not
        // hold this fragment's context.
        if (context == null) return
        UMFactory.staticsEventBuilder(context.applicationContext, eventName)
            .append(key, value)
            .commit()
    }

    /**
     * 获取@用户
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        result?.apply {
            // A missing "data" extra means the picker returned without choosing a friend.
            val friendBean = getSerializableExtra("data")
            if (null != friendBean) {
                val friend = friendBean as SimpleFriendBean
                // A space is appended to the stored name, so the list entry and the inserted
                // mention both end with a space.
                friend.name += " "
                mSimpleFriendBeanList.add(friend)
                // Uses the same color value as AT_USER_COLOR and passes the editor's own
                // textWatcher to the helper.
                AtUserHelper.appendChooseUser(dataBinding.et, friend.name, "" + friend.uid, dataBinding.et.textWatcher, Color.parseColor("#2E9363"))
                dataBinding.et.text?.run {
                    updatePostNumView(this.length)
                }
            } else {
                if (!isWhenAddAt) {
                    dataBinding.run {
                        //未选择用户时删除光标前的@
                        val start = et.selectionStart
                        et.text?.run {
                            // Removes the single character before the cursor. For example, "hi @"
                            // with the cursor at 4 becomes "hi ".
                            this.delete(start - 1, start)
                        }
                        // Refreshes the counter after the deletion.
                        et.text?.run { updatePostNumView(this.length) }
                    }
                }

            }
        }
    }

}
