package com.fenroren.sleeplist.view.tiger2;

// 滚动监听器
public interface OnWheelScrollListener
{
	// 滚动开始事件
	public void onScrollingStarted(WheelView wheel);

	// 滚动结束事件
	public void onScrollingFinished(WheelView wheel);
}
