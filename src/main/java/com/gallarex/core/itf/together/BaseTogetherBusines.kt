/*
 * Base for together businesses, holding a fixed room id and a mutable ready flag that defaults to
 * 0 when callers, Java ones included, omit it.
 */
package com.gallarex.core.itf.together

abstract class BaseTogetherBusines @JvmOverloads constructor(val roomId: String,
                                   var myReadyFlag: Int = 0
                          ): ITogetherBusiness
