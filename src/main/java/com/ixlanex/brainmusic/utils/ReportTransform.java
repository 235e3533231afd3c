/*
 * Turns a MonitorInfo plus a sleep report into T, with methods to deliver T or report a failure.
 */
package com.ixlanex.brainmusic.utils;

import com.zentador.comonitor.bean.MonitorInfo;
import com.ixlanex.brainmusic.sleep.FenroRenSleepReport;

public interface ReportTransform<T> {
    T transform(MonitorInfo info, FenroRenSleepReport report);

    void report(T t);

    void fail(int code, String msg);
}
