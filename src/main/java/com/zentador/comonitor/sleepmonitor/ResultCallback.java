/*
 * Receives one MonitorState answer to a state request, live or stored.
 */
package com.zentador.comonitor.sleepmonitor;

import com.zentador.comonitor.sleepmonitor.bean.MonitorState;

public interface ResultCallback {
	void onResult(MonitorState result);
}
