/*
 * Shows the background cover choices from UserInfoEditViewModel in a RecyclerView.
 */
package com.gallarex.community.fragment

import androidx.recyclerview.widget.RecyclerView
import com.gallarex.community.databinding.FragmentChooseBgCoverBinding
import com.gallarex.community.viewmodel.UserInfoEditViewModel
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.base.fragment.ViewModelFragment

class ChooseBgCoverFragment:ViewModelFragment<UserInfoEditViewModel, FragmentChooseBgCoverBinding>(),IRefreshViewClient{

    override fun initView() {
        // Passes this fragment in both arguments; as IRefreshViewClient it hands over the
        // RecyclerView through recycleView().
        viewModel.initBgCovertPageEngine(this,this)
        dataBinding.business=viewModel.holderBusiness
    }
    override fun initEvent() {
        viewModel.loadBgCover()
    }

    override fun recycleView(): RecyclerView {
        return dataBinding.idRecyclerView
    }

}
