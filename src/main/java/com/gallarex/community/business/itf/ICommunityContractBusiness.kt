/*
 * Click callbacks for a contract view: agreeing to it or closing it.
 */
package com.gallarex.community.business.itf

import android.view.View

interface ICommunityContractBusiness {

    fun agreeContractClick(view: View)

    fun closeClick(view: View)

}
