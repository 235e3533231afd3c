/*
 * Supplies IUserHeadBusiness with the holder user id passed to its constructor.
 */
package com.gallarex.community.business

import com.gallarex.community.business.itf.IUserHeadBusiness

class UserHeadBusinessImpl(override val holderUserId: Long?) : IUserHeadBusiness
