package com.fenroren.sleeplist.view.tiger2;

// 滚轮单击监听器
public interface OnWheelClickedListener
{
	/**
	 * 滚轮单击事件
	 * 
	 * @param wheel
	 *            滚轮view
	 * @param itemIndex
	 *            单击项的索引
	 */
	public void onItemClicked(WheelView wheel, int itemIndex);
}
