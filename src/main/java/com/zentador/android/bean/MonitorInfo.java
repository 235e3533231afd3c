/*
 * Gathers all data for one monitoring session, including user figures, sleep and voice statistics,
 * lists of sleep periods, interruptions and voice entries, the raw report string, the SDK version,
 * an auto-end flag and extra text, and converts it to and from a JSON string. json2obj reads most
 * keys leniently with opt calls, passes nested objects to SleepStat and VoiceStat and lists to
 * Clock.parseArray with each element class's json2obj; obj2json mirrors this with
 * Clock.writeArray. Fields that parsing leaves unset keep their Java defaults of null, 0 or false.
 */
package com.zentador.android.bean;

import android.text.TextUtils;

import com.zentador.android.util.Clock;
import com.zentador.android.json.JsonObjectParser;
import com.zentador.android.json.JsonObjectWriter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入session中需要的数据结构，包括各项基础数据
 */
public class MonitorInfo {

    public int age;
    public int gender;
    public int intrNum;/*中断次数参数*/
    public SleepStat sleepStat;/*睡眠统计*/
    public List<PeriodInfo> periodInfos;/*睡眠分期信息*/
    public List<InteruptInfo> interuptInfos;
    /**
     * The capitalized name is also the JSON key in both json2obj and obj2json.
     */
    public List<VoiceInfo> VoiceInfoarray;
    public String sleepReportData;/*原始的睡眠报告字符串*/
    public int sdkVersion; /*SDK版本*/
    public VoiceStat voiceStat;
    public boolean isAutoEnd;/*是否自动结束*/
    public String extra;
    /**
     * Used by json2obj, which then fills fields one at a time.
     */
    public MonitorInfo(){}


    /**
     * Lists and nested objects are stored by reference as given.
     */
    public MonitorInfo(int age, int gender, int intrNum, SleepStat sleepStat,
                       List<PeriodInfo> periodInfos, List<InteruptInfo> interuptInfos,
                       List<VoiceInfo> voiceInfoarray, VoiceStat voiceStat,
                       String sleepReportData, int sdkVersion, boolean isAutoEnd, String extra) {
        this.age = age;
        this.gender = gender;
        this.intrNum = intrNum;
        this.sleepStat = sleepStat;
        this.periodInfos = periodInfos;
        this.interuptInfos = interuptInfos;
        VoiceInfoarray = voiceInfoarray;
        this.sleepReportData = sleepReportData;
        this.sdkVersion = sdkVersion;
        this.voiceStat = voiceStat;
        this.isAutoEnd = isAutoEnd;
        this.extra = extra;
    }



    /**
     * 将JSON字符串解析为MonitorInfo
     */
    public static MonitorInfo json2obj(String jsonStr) {

        // Null or empty input returns null without trying to parse.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            // Malformed text throws JSONException here, and the catch below turns that into null.
            JSONObject jobj = new JSONObject(jsonStr);
            MonitorInfo info = new MonitorInfo();

            // optInt gives 0 for a missing or non-numeric key; for example {"sdkVersion":3} parses
            // with age, gender and intrNum all 0.
            info.setAge(jobj.optInt("age"));
            info.setGender(jobj.optInt("gender"));
            info.setIntrNum(jobj.optInt("intrNum"));
            JSONObject jobjTmp;
            // optJSONObject gives null when the key is missing or not an object; a null result
            // from SleepStat.json2obj leaves sleepStat null.
            jobjTmp = jobj.optJSONObject("sleepStat");
            SleepStat stats = SleepStat.json2obj(jobjTmp);
            if (stats != null) {
                info.setSleepStat(stats);
            }
            List<PeriodInfo> item_list = Clock.parseArray(jobj.optJSONArray("periodInfos"), new JsonObjectParser<PeriodInfo>() {
                @Override
                public PeriodInfo parse(JSONObject jobj) {
                    return PeriodInfo.json2obj(jobj);
                }
            });
            // Only a non-null list is stored; otherwise periodInfos stays null.
            if (item_list != null) {
                info.setPeriodInfos(item_list);
            }

            List<InteruptInfo> item_list2 = Clock.parseArray(jobj.optJSONArray("interuptInfos"), new JsonObjectParser<InteruptInfo>() {
                @Override
                public InteruptInfo parse(JSONObject jobj) {
                    return InteruptInfo.json2obj(jobj);
                }
            });
            if (item_list2 != null) {
                info.setInteruptInfos(item_list2);
            }


            List<VoiceInfo> item_list3 = Clock.parseArray(jobj.optJSONArray("VoiceInfoarray"), new JsonObjectParser<VoiceInfo>() {
                @Override
                public VoiceInfo parse(JSONObject jobj) {
                    return VoiceInfo.json2obj(jobj);
                }
            });
            if (item_list3 != null) {
                info.setVoiceInfoarray(item_list3);
            }

            // A missing sleepReportData reads as an empty string. sdkVersion is required: getInt
            // throws when the key is missing, and the whole parse then returns null.
            info.setSleepReportData(jobj.optString("sleepReportData"));

            jobjTmp = jobj.optJSONObject("voiceStat");
            VoiceStat voice = VoiceStat.parseJson(jobjTmp);
            if (voice != null) {
                info.setVoiceStat(voice);
            }
            info.setSdkVersion(jobj.getInt("sdkVersion"));
            // optBoolean gives false when the key is missing, and optString gives an empty string,
            // not null, for a missing extra.
            info.setAutoEnd(jobj.optBoolean("isAutoEnd"));
            info.setExtra(jobj.optString("extra"));

            return info;
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * 将传入的参数转换成json字符串
     */
    public static String obj2json(MonitorInfo info) {
        // A null info gives an empty string, not null.
        if (info == null) {
            return "";
        }


        JSONObject jobj = new JSONObject();

        try {
            // put returns the same JSONObject, so the three calls chain.
            jobj.put("age", info.getAge())
                    .put("gender", info.getGender())
                    .put("intrNum", info.getIntrNum())
            ;
            JSONObject jobjTmp;
            jobjTmp = SleepStat.obj2json(info.getSleepStat());
            // Nested objects and lists are written only when their writer returns non-null, so an
            // absent value produces an absent key.
            if (jobjTmp != null) {
                jobj.put("sleepStat", jobjTmp);
            }

            JSONArray jArray1 = Clock.writeArray(info.getPeriodInfos(), new JsonObjectWriter<PeriodInfo>() {
                @Override
                public JSONObject parse(PeriodInfo type) {
                    return PeriodInfo.obj2json(type);
                }
            });
            if (jArray1 != null) {
                jobj.put("periodInfos", jArray1);
            }

            JSONArray jArray2 = Clock.writeArray(info.getInteruptInfos(), new JsonObjectWriter<InteruptInfo>() {
                @Override
                public JSONObject parse(InteruptInfo type) {
                    return InteruptInfo.obj2json(type);
                }
            });
            if (jArray2 != null) {
                jobj.put("interuptInfos", jArray2);
            }

            JSONArray jArray3 = Clock.writeArray(info.getVoiceInfoarray(), new JsonObjectWriter<VoiceInfo>() {
                @Override
                public JSONObject parse(VoiceInfo type) {
                    return VoiceInfo.obj2json(type);
                }
            });
            if (jArray3 != null) {
                jobj.put("VoiceInfoarray", jArray3);
            }

            // Null or empty report data is left out; json2obj then reads it back as an empty
            // string.
            if (!TextUtils.isEmpty(info.getSleepReportData())) {
                jobj.put("sleepReportData", info.getSleepReportData());
            }

            jobjTmp = VoiceStat.obj2json(info.getVoiceStat());
            if (jobjTmp != null) {
                jobj.put("voiceStat", jobjTmp);
            }
            // Always written, which satisfies the getInt that json2obj requires for this key.
            jobj.put("sdkVersion", info.getSdkVersion());
            jobj.put("isAutoEnd", info.isAutoEnd());
            // JSONObject.put with a null value removes the key, so a null extra is omitted and
            // parses back as an empty string.
            jobj.put("extra", info.getExtra());


        } catch (JSONException e) {
            // Any JSONException gives an empty string rather than partly built JSON.
            e.printStackTrace();
            return "";
        }

        return jobj.toString();
    }






    public int getAge() {
        return age;
    }


    public int getGender() {
        return gender;
    }


    public List<InteruptInfo> getInteruptInfos() {
        return interuptInfos;
    }


    public int getIntrNum() {
        return intrNum;
    }


    public List<PeriodInfo> getPeriodInfos() {
        return periodInfos;
    }


    public int getSdkVersion() {
        return sdkVersion;
    }


    public String getSleepReportData() {
        return sleepReportData;
    }


    public SleepStat getSleepStat() {
        return sleepStat;
    }

    public List<VoiceInfo> getVoiceInfoarray() {
        return VoiceInfoarray;
    }

    public VoiceStat getVoiceStat() {
        return voiceStat;
    }


    public boolean isAutoEnd() {
        return isAutoEnd;
    }


    public void setAge(int age) {
        this.age = age;
    }


    public void setAutoEnd(boolean isAutoEnd) {
        this.isAutoEnd = isAutoEnd;
    }


    public void setGender(int gender) {
        this.gender = gender;
    }


    public void setInteruptInfos(List<InteruptInfo> interuptInfos) {
        this.interuptInfos = interuptInfos;
    }


    public void setIntrNum(int intrNum) {
        this.intrNum = intrNum;
    }


    public void setPeriodInfos(List<PeriodInfo> periodInfos) {
        this.periodInfos = periodInfos;
    }


    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }


    public void setSleepReportData(String sleepReportData) {
        this.sleepReportData = sleepReportData;
    }


    public void setSleepStat(SleepStat sleepStat) {
        this.sleepStat = sleepStat;
    }


    public void setVoiceInfoarray(List<VoiceInfo> voiceInfoarray) {
        VoiceInfoarray = voiceInfoarray;
    }


    public void setVoiceStat(VoiceStat voiceStat) {
        this.voiceStat = voiceStat;
    }


    public String getExtra() {
        return extra;
    }


    public void setExtra(String extra) {
        this.extra = extra;
    }


}
