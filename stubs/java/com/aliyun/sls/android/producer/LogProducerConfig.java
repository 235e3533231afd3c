// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer, not served): the producer's
// settings. Logs are dropped here, so the settings are taken and change nothing.
package com.aliyun.sls.android.producer;

import android.content.Context;

/**
 * Throws LogProducerException on a null endpoint, project or logstore and never reads the context
 * or keys; each method below ignores its argument, unlike the real SDK, whose methods configure
 * the producer.
 */
public class LogProducerConfig {
    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret) throws LogProducerException {
        if (endpoint == null || project == null || logstore == null) {
            throw new LogProducerException("endpoint, project and logstore are required");
        }
    }

    public void addTag(String key, String value) {
    }

    public void setPacketLogBytes(int value) {
    }

    public void setPacketLogCount(int value) {
    }

    public void setPacketTimeout(int value) {
    }

    public void setMaxBufferLimit(int value) {
    }

    public void setSendThreadCount(int value) {
    }

    public void setConnectTimeoutSec(int value) {
    }

    public void setSendTimeoutSec(int value) {
    }

    public void setDestroyFlusherWaitSec(int value) {
    }

    public void setDestroySenderWaitSec(int value) {
    }

    public void setCompressType(int value) {
    }

    public void setNtpTimeOffset(int value) {
    }

    public void setMaxLogDelayTime(int value) {
    }

    public void setDropDelayLog(int value) {
    }

    public void setDropUnauthorizedLog(int value) {
    }

    public void setPersistent(int value) {
    }

    public void setCallbackFromSenderThread(boolean value) {
    }

    public void setPersistentFilePath(String path) {
    }

    public void setPersistentForceFlush(int value) {
    }

    public void setPersistentMaxFileCount(int value) {
    }

    public void setPersistentMaxFileSize(int value) {
    }

    public void setPersistentMaxLogCount(int value) {
    }
}
