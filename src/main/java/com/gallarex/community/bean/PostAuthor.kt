/*
 * Post author type joining UserHeartInfo with follow and VIP-authority interfaces, adding no
 * members.
 */
package com.gallarex.community.bean

import com.fenroren.commonlib.bean.itf.IFollowInfo
import com.fenroren.commonlib.bean.itf.IUserVipAuthority

class PostAuthor : UserHeartInfo(), IFollowInfo, IUserVipAuthority {

}
