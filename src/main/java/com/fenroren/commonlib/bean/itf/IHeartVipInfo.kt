/*
 * Declares IHeartVipInfo, an interface with no members for types to implement.
 */
package com.fenroren.commonlib.bean.itf

interface IHeartVipInfo{
}
