/*
 * Detail screen for a post: it hosts PostsDetailFragment through NormalFragmentActivity, records
 * visit events on creation and passes the fragment and its arguments to
 * ViewModelFragment.composeProvider.
 */
package com.gallarex.community.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenroren.commonlib.service.UserInfoRepository
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.fragment.PostsDetailFragment
import com.gallarex.core.base.fragment.ViewModelFragment

/**
 * 帖子详情
 */
class PostsDetailActivity : NormalFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        JumpByCommunitySupport.buriedPoint("new_community_visit", "visit_posts_detail", "访问帖子详情页")
        // Exactly one user-status event is sent, its label chosen by UserInfoRepository's isVip().
        if (UserInfoRepository.instance().isVip()){
            JumpByCommunitySupport.buriedPoint("new_community_user_status", "visit_detail_user_status", "有效会员")
        }else{
            JumpByCommunitySupport.buriedPoint("new_community_user_status", "visit_detail_user_status", "已过期会员")
        }
    }

    override fun createMainFragment(): Fragment {
        return PostsDetailFragment()
    }

    override fun handlerArguments(fragment: Fragment) {
        ViewModelFragment.composeProvider(fragment , fragment.arguments , true)
    }
}
