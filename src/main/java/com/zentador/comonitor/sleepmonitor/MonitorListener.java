/*
 * Receives each monitoring state change that the service connection forwards.
 */
package com.zentador.comonitor.sleepmonitor;

import com.zentador.comonitor.sleepmonitor.bean.MonitorState;

public interface MonitorListener {
	void onStateChanged(MonitorState state);
}
