package com.gallarex.community.bean;

//用于判断AppBarLayout状态
public enum  CollapsingToolbarLayoutState {
    EXPANDED,//完全展开状态
    COLLAPSED,//完全折叠状态
    INTERNEDIATE//中间状态
}
