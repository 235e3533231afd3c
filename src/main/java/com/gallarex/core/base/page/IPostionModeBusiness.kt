/*
 * Declares one method that receives two lists of the same element type.
 */
package com.gallarex.core.base.page

interface IPostionModeBusiness <I> {
  fun<I> convertListByNewData(data:List<I>,transList:List<I>)
}
