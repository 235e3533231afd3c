package com.gallarex.community.viewmodel

import com.gallarex.community.viewmodel.itf.IMusicPlayViewModel
import com.gallarex.community.viewmodel.itf.INotifyDataSetChangedViewModel
import com.gallarex.core.base.business.EmptyBusiness
import com.gallarex.core.base.vm.DataDriveViewModel

class MusicPlayImplViewModel : DataDriveViewModel<EmptyBusiness>(),
    IMusicPlayViewModel,
    INotifyDataSetChangedViewModel {

    var mINotifyDataSetChangedViewModel: INotifyDataSetChangedViewModel? = null
    /**
     * Falls back to this view model when no other notifier is set, so callers never get null.
     */
    override val notifycationViewModel: INotifyDataSetChangedViewModel get() {
        if (mINotifyDataSetChangedViewModel == null) {
            return this@MusicPlayImplViewModel
        }
        return mINotifyDataSetChangedViewModel!!
    }

    /**
     * getPlayInfoTarget returns an empty string until this is assigned.
     */
    var target = ""

    override val playInfoTarget: String get() {
        return target
    }
}
