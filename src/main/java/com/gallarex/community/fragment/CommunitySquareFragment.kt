package com.gallarex.community.fragment

import com.gallarex.community.R
import com.gallarex.community.business.itf.ICommunitySquareMainBusiness
import com.gallarex.community.databinding.FragmentCommunitySquareBinding
import com.gallarex.community.viewmodel.CommunitySquareViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.fragment.DataBindingFragment

/**
 * 圈子广场：关注、精选、最新三页，由 CommunityMainFragment 放进它的内容区。
 * The pages and the remembered page index are the square view model's, from the activity's
 * provider, so the lists below find the same model through topInstance.
 */
class CommunitySquareFragment : DataBindingFragment<FragmentCommunitySquareBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = CommunitySquareFragment()
    }

    override fun initView() {
        // Without the square view model (no top provider) the pages are not built.
        val viewModel = ExtensionCoreMethod.topInstance(CommunitySquareViewModel::class.java, this) ?: return
        ICommunitySquareMainBusiness.buildCommunitySquareTabsUi(
            resources.getStringArray(R.array.community_square_titles),
            dataBinding.idMainViewpage,
            this,
            viewModel
        )
    }

    override fun initEvent() {
    }
}
