package com.gallarex.community.bean

import com.gallarex.core.StringChooseBean

/**
 * 点赞排行模块: 实时热帖页面的tab选项
 */

class RealTabINfo(title: String, var subTitle:String):StringChooseBean(title)
