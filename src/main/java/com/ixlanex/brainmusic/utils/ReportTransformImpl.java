/*
 * Builds a SleepRecord from a ReportInfo. Times given in seconds become milliseconds, and minute
 * counts become seconds or milliseconds. The interruption, snore and sleep stage arrays are each
 * converted to model lists and stored as JSON strings, and null or empty arrays leave those fields
 * unset. Nightly statistics go into a VoiceAnalyzeItem, and the raw report data and JSON are
 * wrapped in a ReportSaveDataModel; both are also serialized to JSON.
 */
package com.ixlanex.brainmusic.utils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.sleepmonitor.bean.InteruptDetail;
import com.fenroren.sleepmonitor.bean.ReportInfo;
import com.fenroren.sleepmonitor.bean.SleepDetail;
import com.fenroren.sleepmonitor.bean.SleepStat;
import com.fenroren.sleepmonitor.bean.VoiceInfo;
import com.fenroren.sleepmonitor.monitor.ReportTransform;
import com.ixlanex.brainmusic.model.ReportSaveDataModel;
import com.ixlanex.brainmusic.model.SleepDetectStopData;
import com.ixlanex.brainmusic.model.SleepRecord;
import com.ixlanex.brainmusic.model.SleepStatusItem;
import com.ixlanex.brainmusic.model.VoiceAnalyzeItem;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;

import java.util.ArrayList;
import java.util.List;

public class ReportTransformImpl implements ReportTransform<SleepRecord> {
    @Override
    public SleepRecord transform(ReportInfo reportInfo) {
        // A null report gives null. The sleep stat must be present, because it is read below
        // without a null check.
        if(reportInfo==null){
            return null;
        }

        SleepRecord sleepRecord = new SleepRecord();
        // Begin and end times arrive in seconds and are stored in milliseconds. Total sleep time
        // arrives in minutes, e.g. 420 becomes 25,200,000 ms.
        sleepRecord.setStartTime(reportInfo.getSleepStat().getSleepbegintime()*1000L);
        sleepRecord.setEndTime(reportInfo.getSleepStat().getSleependtime() * 1000L);
        sleepRecord.setDuration(reportInfo.getSleepStat().getTotalsleeptime() * 60 * 1000);
        // Sessions longer than 90 minutes get sleep type 0; shorter ones, including exactly 90,
        // get 1.
        sleepRecord.setSleepType(reportInfo.getSleepStat().getTotalsleeptime()>90?0:1);

        //中断记录初始化
        InteruptDetail[] interuptDetailsRaw = reportInfo.getInteruptDetails();
        if(interuptDetailsRaw!=null&&interuptDetailsRaw.length>0) {
            List<SleepDetectStopData> actionItems = new ArrayList<>();
            for (InteruptDetail interuptDetail: interuptDetailsRaw) {
                SleepDetectStopData actionItem = new SleepDetectStopData();

                actionItem.setStartTime(interuptDetail.getInteruptstarttime()*1000L);
                actionItem.setDuration(interuptDetail.getInteruptlength()*1000L);
                // The end time is derived rather than read: a start of 1000 s plus a length of 300
                // s gives 1,300,000 ms.
                actionItem.setEndTime((interuptDetail.getInteruptstarttime()+interuptDetail.getInteruptlength())*1000L);
                actionItems.add(actionItem);
            }
            sleepRecord.setActionItemsJSON(JSON.toJSONString(actionItems));
        }

        //打鼾记录初始化
        VoiceInfo[] voiceItemsRaw = reportInfo.getVoiceInfoarray();
        if(voiceItemsRaw!=null&&voiceItemsRaw.length>0){
            List<VoiceItem> voiceItems = new ArrayList<>();
            for (VoiceInfo voiceInfo: voiceItemsRaw) {
                // Null entries are skipped, so the list can end up empty, and an empty list is not
                // stored at all.
                if(voiceInfo==null){
                    continue;
                }
                VoiceItem voiceItem = new VoiceItem();

                // Voice start times go the other way, from milliseconds down to whole seconds,
                // e.g. 1,500,999 ms becomes 1500.
                voiceItem.setStartTime((int) (voiceInfo.getStartTime()/1000L));
                voiceItem.setDuration(voiceInfo.getVoiceLenS());
                voiceItem.setVoiceType(voiceInfo.getVoiceType());
                voiceItem.setVoicePath(voiceInfo.getFilePath());
                voiceItem.setCvalue(voiceInfo.getCvalue());
                voiceItems.add(voiceItem);
            }

            if(CommonUtils.isNotEmpty(voiceItems)){
                sleepRecord.setVoiceItemsJSON(JSON.toJSONString(voiceItems));
            }

        }

        //睡眠过程记录初始化
        SleepDetail[] SleepDetailsRaw = reportInfo.getSleepDetails();
        if(SleepDetailsRaw!=null&&SleepDetailsRaw.length>0) {
            List<SleepStatusItem> SleepStatusItems = new ArrayList<>();
            for (SleepDetail item : SleepDetailsRaw) {
                SleepStatusItem SleepStatusItem = new SleepStatusItem();
                // Stage lengths in minutes are stored as seconds, and SleepDetectUtils.toDrawDatas
                // divides them back, so 25 minutes becomes 1500 and then 25 again.
                SleepStatusItem.setDuration(item.getNlength() * 60);
                SleepStatusItem.setStatus(item.getNtype());
                SleepStatusItems.add(SleepStatusItem);
            }
            sleepRecord.setStatusItemsJSON(JSON.toJSONString(SleepStatusItems));
        }

        //本次睡眠的记录初始化
        SleepStat sleepStatRaw = reportInfo.getSleepStat();
        VoiceAnalyzeItem voiceAnalyzeItem = new VoiceAnalyzeItem();
        // Unlike SleepRecord's times, these stay in seconds, narrowed to int, and each duration
        // field is minutes times 60. SleepDetectUtils compares this sleep time with the record
        // start time divided by 1000.
        voiceAnalyzeItem.setSleepTime((int) sleepStatRaw.getSleepbegintime());
        voiceAnalyzeItem.setWakeTime((int) sleepStatRaw.getSleependtime());
        voiceAnalyzeItem.setSleepDuration(sleepStatRaw.getFallsleeptime()*60);
        voiceAnalyzeItem.setAllDuration(sleepStatRaw.getTotalsleeptime()*60);
        voiceAnalyzeItem.setDeepSleepDuration(sleepStatRaw.getDeepsleeptime()*60);
        voiceAnalyzeItem.setLightSleepDuration(sleepStatRaw.getLightsleeptime()*60);
        voiceAnalyzeItem.setDreamDuration(sleepStatRaw.getDreamtime()*60);
        voiceAnalyzeItem.setUnknownDuration(sleepStatRaw.getUnknowtime()*60);
        voiceAnalyzeItem.setSleepScore(reportInfo.getSleepScore());
        voiceAnalyzeItem.setDeepPercentDesc(sleepStatRaw.getDeepdesc());
        voiceAnalyzeItem.setLightPercentDesc(sleepStatRaw.getLightdesc());
        voiceAnalyzeItem.setDreamPercentDesc(sleepStatRaw.getDreamdesc());
        voiceAnalyzeItem.setStarCount(reportInfo.getStarNum());
        sleepRecord.setVoiceAnalyzeItemJSON(JSON.toJSONString(voiceAnalyzeItem));

        // The prepare data, music play data, voice stats JSON and SDK version are stored as
        // ReportInfo returns them, with no conversion.
        sleepRecord.setThingItemsJSON(reportInfo.getSleepPrepareData());
        sleepRecord.setMusicListJSON(reportInfo.getMusicPlayData());

        //报告数据，json文件
        ReportSaveDataModel railSaveDataModel = new ReportSaveDataModel();
        railSaveDataModel.setData(reportInfo.getSleepReportData());
        railSaveDataModel.setJson(reportInfo.getReportJson());

        sleepRecord.setReportSaveData(JSON.toJSONString(railSaveDataModel));
        sleepRecord.setVoiceStatisticItemJSON(reportInfo.getVoiceStatJson());
        sleepRecord.setVoiceMonitorVer(reportInfo.getSdkVersion());

        return sleepRecord;
    }

    @Override
    public void fail(int responseCode, String resultCode) {

    }

    @Override
    public void report(SleepRecord data) {

    }
}
