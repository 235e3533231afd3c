/*
 * Turns a ReportInfo into a T, then delivers it or reports a failure code and message.
 */
package com.fenroren.sleepmonitor.monitor;

import com.fenroren.sleepmonitor.bean.ReportInfo;

public interface ReportTransform<T> {
    T transform(ReportInfo reportInfo);

    void report(T t);

    void fail(int code, String msg);
}
