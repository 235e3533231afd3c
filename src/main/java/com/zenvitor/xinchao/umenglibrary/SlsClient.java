/*
 * Owns one shared log producer client, which is built lazily on the first sendLog call and reused
 * for every later event. Each ALogBuilder's log is queued on that client, which batches,
 * compresses and persists logs to a file under the app's files directory, and uploads them in the
 * background. If building the client throws, the error is printed and events are dropped until a
 * later send manages to build it.
 */
package com.zenvitor.xinchao.umenglibrary;

import android.content.Context;

import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;

import java.io.File;

public class SlsClient {

    static final String PROJECT_CONFIG = "mobile-client-project";
    static final String STORE_CONFIG = "mobile-client-log";

    private static LogProducerClient sClient;

    public static void sendLog(ALogBuilder builder) {
        // Uses the application context so the shared client does not keep the builder's context,
        // which may be a short-lived screen, alive.
        if (sClient == null) {
            initProducer(builder.mContext.getApplicationContext());
        }

        // Still null when initProducer caught a LogProducerException; the event is then silently
        // dropped.
        if (sClient != null) {
            sClient.addLog(builder.mLog, 1);
        }
    }

    private static void initProducer(Context context) {

        try {
            LogProducerConfig config = new LogProducerConfig(context, "https://cn-shenzhen.log.aliyuncs.com",
                    PROJECT_CONFIG,
                    STORE_CONFIG,
                    "YOUR_ACCESS_KEY_ID",//用户账号id
                    "YOUR_ACCESS_KEY_SECRET");//用户账号密钥

            config.addTag("platformid","2");//安卓
            config.addTag("packageid","9");//包类型
            config.addTag("sourceid","1");//运营渠道
            config.setPacketLogBytes(1024 * 1024); //每次发送的日志大小
            config.setPacketLogCount(1024); //每次发送的日志条数
            config.setPacketTimeout(3000); //每次发送的最大间隔，单位毫秒
            config.setMaxBufferLimit(64 * 1024 * 1024);
            config.setSendThreadCount(1); //上传线程数
            config.setConnectTimeoutSec(10); //连接超时时间
            config.setSendTimeoutSec(10); //发送超时时间
            config.setDestroyFlusherWaitSec(2);
            config.setDestroySenderWaitSec(2);
            config.setCompressType(1); //使用lz4进行压缩日志
            config.setNtpTimeOffset(3); //校准客户端本地时间和服务器端标准时间
            // 60 * 60 * 24 * 7 is 604800, the number of seconds in seven days.
            config.setMaxLogDelayTime(60 * 60 * 24 * 7); //最大日志延迟时间
            config.setDropDelayLog(0);
            config.setDropUnauthorizedLog(0);
            config.setCallbackFromSenderThread(false); //是否在发送线程中回调
            config.setPersistent(1);
            // Produces a path such as <filesDir>/log_data.dat, built with the platform separator.
            config.setPersistentFilePath(context.getFilesDir()
                    + String.format("%slog_data.dat", File.separator));
            config.setPersistentForceFlush(0);
            config.setPersistentMaxFileCount(10);
            config.setPersistentMaxFileSize(1024 * 1024);
            config.setPersistentMaxLogCount(64 * 1024);

            LogProducerCallback cb = new LogProducerCallback() {
                @Override
                public void onCall(int resultCode, String reqID, String errorMessage, int rawSize, int compressedSize) {
                }
            };
            sClient = new LogProducerClient(config, cb);
        } catch (LogProducerException e) {
            e.printStackTrace();
        }
    }
}
