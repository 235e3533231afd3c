package com.gallarex.community.viewmodel.itf

/**
 *  description : 公用viewmodel接口
 */
interface ICommunityPageViewModel
