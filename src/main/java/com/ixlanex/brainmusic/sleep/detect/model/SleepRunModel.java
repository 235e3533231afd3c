/*
 * Turns a finished monitoring session into a saved sleep record. generateAndSaveReport picks the
 * user id and has the report generator build a report. It drops reports under the configured
 * minimum duration, converts the rest with modelToEntity and passes them to saveReport, which
 * inserts the record and returns its id. Failures at each stage go to the same
 * GenerateReportListener, which may be null.
 */
package com.ixlanex.brainmusic.sleep.detect.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.zentador.comonitor.bean.MonitorInfo;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.dao.BaseDao;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.SleepRecord;
import com.ixlanex.brainmusic.sleep.FenroRenSleepReport;
import com.ixlanex.brainmusic.sleep.FenroRenSleepReportGenerator;
import com.ixlanex.brainmusic.utils.ReportTransformImpl;

public class SleepRunModel {
    /**
     * Status values raised here are 1 when no user can be found, 199 for a too-short record and 0
     * for a failed insert; generator failures pass their own status through.
     */
    public interface GenerateReportListener {
        void onSuccess(String extra, int id, long startTime);

        void onFailure(int status, String message);
    }

    public static void generateAndSaveReport(final Context context,
                                             final MonitorInfo monitorInfo,
                                             final GenerateReportListener listener) {
        FenroRenSleepReportGenerator generator = new FenroRenSleepReportGenerator(context);

        // A uId that is not a number, or that parses as 0, leaves userId at 0, which triggers the
        // fallback to the logged-in user.
        int userId = 0;
        try {
            userId = Integer.parseInt(monitorInfo.getuId());
        } catch (NumberFormatException e) {
        }
        // With no usable id and nobody logged in, the call fails at once with status 1 and
        // createSingleReport is never called.
        if (userId == 0) {
            if (!UserInfoRepository.instance().isLogin()) {
                if (listener != null) {
                    listener.onFailure(1, "");
                }
                return;
            }
            userId = (int) UserInfoRepository.instance().getUserId();
        }
        // Copied into a final local so the anonymous callback can capture it.
        final int finalUserId = userId;
        generator.createSingleReport(userId, monitorInfo, new FenroRenSleepReportGenerator.ReportCallback() {
            @Override
            public void onSuccess(FenroRenSleepReport report, String sdkData) {
                // Report duration is scaled from seconds to milliseconds to compare with the
                // limit; the L suffix keeps the product in long arithmetic.
                long duration = report.getTotal_duration() * 1000L;

                // Shorter sessions are not saved and fail with status 199. The message states a
                // 90-minute minimum, and the comparison uses
                // FenroRenConfig.SLEEP_RECORD_TIME_LIMIT in milliseconds.
                if (duration < FenroRenConfig.SLEEP_RECORD_TIME_LIMIT) {
                    if (listener != null) {
                        listener.onFailure(199, "记录不足90分钟，无法生成报告");
                    }
                    return;
                }
                SleepRecord record = modelToEntity(monitorInfo, report, sdkData);
                // The monitor's extra string is forwarded untouched so the listener gets it back
                // along with the new record id.
                SleepRunModel.saveReport(monitorInfo.getExtra(), record, duration, listener, finalUserId);
            }

            @Override
            public void onFailure(int status, String message) {
                if (listener != null) {
                    listener.onFailure(status, message);
                }
            }
        });
    }

    private static void saveReport(final String monitorExtra, final SleepRecord record,
                                   final long duration, final GenerateReportListener listener, int userId) {
        // When the snoring preference is off (it defaults to on), voice items are replaced with an
        // empty JSON array, so no snoring detail is stored.
        if (!BaseApplicationLike.getInstance().sp.getBoolean("sleep.record.snoring", true)) {
            record.setVoiceItemsJSON("[]");
        }
        // Success casts the result to Integer as the new record id and hands the listener the
        // monitor extra, that id and the duration in milliseconds.
        new SleepReportDao().insertSleepRecordByObjectLimitStartTime(userId, record, new BaseDao.TransactionListener() {
            @Override
            public void onSuccess(Object obj) {
                int recordId = (Integer) obj;
                if (listener != null) {
                    listener.onSuccess(monitorExtra, recordId, duration);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Insert errors become status 0 with an empty message; the Throwable is not passed
                // on.
                if (listener != null) {
                    listener.onFailure(0, "");
                }
            }
        });
    }

    /**
     * Supplies the raw SDK data and the session's voice statistics, serialized with fastjson, to
     * ReportTransformImpl, which builds the SleepRecord. Report JSON, SDK version and prepare data
     * are given as empty, 0 and null.
     */
    public static SleepRecord modelToEntity(final MonitorInfo monitorInfo, FenroRenSleepReport report, final String sdkData) {
        ReportTransformImpl transform = new ReportTransformImpl(new ReportTransformImpl.SleepStagingDataRetriever() {
            @Override
            public String getSleepReportData() {
                return sdkData;
            }

            @Override
            public String getVoiceStatJson() {
                return JSON.toJSONString(monitorInfo.getVoiceStat());
            }

            @Override
            public String getReportJson() {
                return "";
            }

            @Override
            public int getSdkVersion() {
                return 0;
            }

            @Override
            public String getSleepPrepareData() {
                return null;
            }
        });
        return transform.transform(monitorInfo, report);
    }
}
