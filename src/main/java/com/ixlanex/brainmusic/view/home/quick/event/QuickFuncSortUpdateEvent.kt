package com.ixlanex.brainmusic.view.home.quick.event

/**
 * Description: 快捷功能排列更新事件
 */
class QuickFuncSortUpdateEvent
