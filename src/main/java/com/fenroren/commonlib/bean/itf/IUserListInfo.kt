/*
 * User list entry: praise, item and follow state plus a nullable publisher count.
 */
package com.fenroren.commonlib.bean.itf

interface IUserListInfo : IPraiseInfo,IItemBean,IFollowInfo{
    var publisher_count :Int?
}
