package com.fenroren.sleeplist.view.tiger2;

// 滚轮改变监听器
public interface OnWheelChangedListener
{

	// 滚轮当前值改变事件
	public void onChanged(WheelView wheel, int oldValue, int newValue);
}
