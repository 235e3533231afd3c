/*
 * Lets a bean expose and replace an optional Breathe object it holds.
 */
package com.fenroren.commonlib.bean.itf

import com.fenroren.commonlib.bean.Breathe

interface IHolderBreatheBean {
    var breathe: Breathe?
}
