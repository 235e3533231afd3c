/*
 * Supplies the nullable user id that the user-related click handlers act on.
 */
package com.gallarex.community.business.itf

interface IUserBusiness {
   val holderUserId: Long?
}
