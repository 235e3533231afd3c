/*
 * Builds sleep comparison reports by flattening two lists of stored sleep records into
 * comma-separated number strings and passing them to the Analyze calculator. Records of at least
 * 90 minutes count as sleep and contribute start, end and summed pause time. Shorter records count
 * as rests and contribute start and end only. Every time is divided by 1000, so milliseconds
 * become seconds.
 */
package com.ixlanex.brainmusic.model;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixlanex.brainmusic.utils.Analyze;

import io.realm.RealmList;

import java.util.List;

public class SleepManager {
    private Analyze analyzeCalc = new Analyze();

    //算法版本
    public int getVersion(){
        return analyzeCalc.GetVersion();
    }
    //根据当前数据和上个月或周的数据生成对比数据
    public String getSleepReport(RealmList<SleepRecordRealm> records,
                                 RealmList<SleepRecordRealm> records2, int week) {
        // records2 feeds both the first string and the rest string, and records feeds the second
        // string. Swapping the arguments swaps which period the calculator treats as which.
        String sleepData = getSleepData(records2);
        String sleepData2 = getSleepData(records);
        String restData = getRestdata(records2);
        Log.d("TAG", (week == 1 ? "本周睡眠数据: " : "本月睡眠数据: ") + sleepData);
        Log.d("TAG", (week == 1 ? "上周睡眠数据: " : "上月睡眠数据: ") + sleepData2);
        Log.d("TAG", (week == 1 ? "本周小憩数据: " : "本月小憩数据: ") + restData);
        return analyzeCalc.GetSleepReport(sleepData, sleepData2, restData, week);
    }

    //获取某周或某月每天的睡眠数据字符串
    private String getSleepData(RealmList<SleepRecordRealm> records) {
        StringBuilder sb = new StringBuilder();
        if (records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                // 90*60*1000 = 5,400,000 ms. A 2-hour record (7,200,000 ms) with pauses of 60,000
                // ms and 30,000 ms appends start/1000, end/1000 and 90, each followed by a comma.
                if (records.get(i).getDuration() >= 90 * 60 * 1000) {
                    sb.append(records.get(i).getStartTime() / 1000);
                    sb.append(",");
                    sb.append(records.get(i).getEndTime() / 1000);
                    sb.append(",");
                    long restTimeTotal = 0;
                    List<SleepDetectStopData> restTimeList = JSON.parseArray(records.get(i).getActionItemsJSON(), SleepDetectStopData.class);
                    for (SleepDetectStopData stop : restTimeList) {
                        restTimeTotal += stop.getDuration();
                    }
                    sb.append(restTimeTotal / 1000);
                    sb.append(",");
                }
            }

            // Drops the trailing comma, so three sleep records give nine numbers joined by eight
            // commas. With no qualifying record the result is the empty string.
            if (sb.length() > 1) {
                sb.delete(sb.length() - 1, sb.length());
                return sb.toString();
            }
        }

        return "";
    }

    //获取某周或某月每天的小憩数据字符串
    private String getRestdata(List<SleepRecordRealm> restRecords) {
        StringBuilder sb = new StringBuilder();
        if (restRecords.size() > 0) {
            for (int i = 0; i < restRecords.size(); i++) {
                // This test is the exact complement of the sleep filter. A 30-minute record adds
                // only a start,end pair in seconds.
                if (restRecords.get(i).getDuration() < 90 * 60 * 1000) {
                    sb.append(restRecords.get(i).getStartTime() / 1000);
                    sb.append(",");
                    sb.append(restRecords.get(i).getEndTime() / 1000);
                    sb.append(",");
                }
            }

            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
                return sb.toString();
            }
        }

        return "";
    }
}
