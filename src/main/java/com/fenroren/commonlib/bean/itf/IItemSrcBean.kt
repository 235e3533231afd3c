/*
 * Joins item fields with a nullable Int resource into one bean contract.
 */
package com.fenroren.commonlib.bean.itf

interface IItemSrcBean : IItemBean, ISrcBean
