/*
 * Exposes a mutable, nullable target string that implementers such as IVipBusiness read.
 */
package com.gallarex.community.business.itf

interface ITargetBusiness {
   var target: String?
}
