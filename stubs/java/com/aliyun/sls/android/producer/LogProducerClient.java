// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer, not served): logs are dropped;
// nothing is buffered, persisted or sent.
package com.aliyun.sls.android.producer;

public class LogProducerClient {
    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("no config");
        }
    }

    public void addLog(Log log, int flush) {
    }
}
