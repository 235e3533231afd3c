package com.fenroren.commonlib.bean;

/**
 * 睡眠记录
 */

public class SleepRecordBean {
    /**
     * Raw longs; nothing here checks that et is not before st.
     */
    public long st;//开始时间
    public long et;//结束时间
}
