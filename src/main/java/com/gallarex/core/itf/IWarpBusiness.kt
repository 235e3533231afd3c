/*
 * Merges IBusiness and IAgentWrap for view type V into one interface.
 */
package com.gallarex.core.itf

interface IWarpBusiness<V : IViewInstance> : IBusiness, IAgentWrap<V>
