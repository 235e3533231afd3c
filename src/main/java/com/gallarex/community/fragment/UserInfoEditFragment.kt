/*
 * Edit-profile screen that binds a UserHeartInfo from UserInfoEditViewModel to its layout and
 * opens the cover chooser when the cover row is tapped. initEvent asks the view model to load the
 * info, and the observer registered in initView under USER_HEART_INFO_KEY rebinds the layout with
 * each UserHeartInfo it receives.
 */
package com.gallarex.community.fragment

import android.view.ViewGroup
import com.fenroren.commonlib.bean.itf.ITitleOperateBean
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.bean.UserHeartInfo
import com.gallarex.community.databinding.FragmentUserInfoEditBinding
import com.gallarex.community.viewmodel.UserInfoEditViewModel
import com.gallarex.core.liveSaveStateObserver
import com.gallarex.core.base.fragment.ViewModelFragment

class UserInfoEditFragment:ViewModelFragment<UserInfoEditViewModel, FragmentUserInfoEditBinding>(), ITitleOperateBean{

    override var title:String?="编辑资料"

    override fun initView(){
        liveSaveStateObserver("USER_HEART_INFO_KEY",this,viewModel){ info: UserHeartInfo ->
            dataBinding.bean=info
        }

        dataBinding.idTitleLayout.setBean(this)

        //选择封面
        (dataBinding.idBgCoverTv.parent as ViewGroup).setOnClickListener {
            JumpByCommunitySupport.startChooseBgCoverActivity(it.context)
        }

    }


    override fun initEvent(){
        viewModel.loadUserHeartInfo()
    }




}
