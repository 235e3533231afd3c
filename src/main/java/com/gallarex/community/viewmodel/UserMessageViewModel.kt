/*
 * A view model that ties IUserMessageClient to EmptyBusiness through ClientViewModel and exposes
 * one key constant, DATA_KEY.
 */
package com.gallarex.community.viewmodel

import com.gallarex.community.client.IUserMessageClient
import com.gallarex.core.base.business.EmptyBusiness
import com.gallarex.core.base.vm.ClientViewModel

/**
 *  description : 用户消息
 */
class UserMessageViewModel : ClientViewModel<IUserMessageClient, EmptyBusiness>() {
    companion object {
        const val DATA_KEY = "DATA_KEY"
    }
}
