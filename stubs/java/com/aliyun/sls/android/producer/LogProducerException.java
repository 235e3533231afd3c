// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer, not served): a producer that
// could not be set up.
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
