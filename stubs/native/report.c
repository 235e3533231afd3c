/*
 * Stand-in for the native sleep-report library libreport (not shipped), behind
 * com.ixlanex.brainmusic.utils.Report.
 *
 * LoadSleepReport(data) reads the night's figures that the monitor stand-in gives
 * (GetSleepReportData: {"total":..,"deep":..,"light":..,"dream":..,"fallsleep":..,"interuptnum":..,
 * "score":..,...}) and returns the report as JSON: how long, how deep, how fast asleep (each
 * 1 too little, 2 normal, 3 too much), the star count against the user's usual stars (SetScoreDb),
 * the good-sleep days and the symptom levels set.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static struct {
    int symptom[6][3];
    int star1, star2, good_days, recommend_len;
} R;

/* the number after "key": in a flat JSON object, or def */
static long json_num(const char *s, const char *key, long def) {
    char k[64];
    snprintf(k, sizeof k, "\"%s\":", key);
    const char *p = strstr(s, k);
    return p ? strtol(p + strlen(k), NULL, 10) : def;
}

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Report_Initial(JNIEnv *env, jobject o) {
    memset(&R, 0, sizeof R);
}

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Report_SetDebugMode(JNIEnv *env, jobject o, jint n) {}

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Report_SetSymptomLevel(JNIEnv *env, jobject o, jint type,
                                                                           jint l1, jint l2, jint l3) {
    if (type < 1 || type > 5) return;
    R.symptom[type][0] = l1;
    R.symptom[type][1] = l2;
    R.symptom[type][2] = l3;
}

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Report_SetScoreDb(JNIEnv *env, jobject o, jint s1, jint s2) {
    R.star1 = s1;
    R.star2 = s2;
}

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Report_SetGoodSleepDays(JNIEnv *env, jobject o, jint days) {
    R.good_days = days;
}

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Report_LoadRecommendData(JNIEnv *env, jobject o, jstring s) {
    R.recommend_len = s ? (*env)->GetStringUTFLength(env, s) : 0;
}

JNIEXPORT jstring JNICALL Java_com_ixlanex_brainmusic_utils_Report_LoadSleepReport(JNIEnv *env, jobject o, jstring data) {
    if (data == NULL) return NULL;
    const char *s = (*env)->GetStringUTFChars(env, data, NULL);
    long total = json_num(s, "total", 0), deep = json_num(s, "deep", 0), fall = json_num(s, "fallsleep", 0);
    long valid = json_num(s, "valid", 0), score = json_num(s, "score", 0), intr = json_num(s, "interuptnum", 0);
    (*env)->ReleaseStringUTFChars(env, data, s);

    int length = total < 360 ? 1 : total > 600 ? 3 : 2;
    int depth = valid == 0 || deep * 100 < valid * 15 ? 1 : deep * 100 > valid * 35 ? 3 : 2;
    int falling = fall <= 30 ? 2 : 1;
    int stars = score >= 90 ? 5 : score >= 75 ? 4 : score >= 60 ? 3 : score >= 40 ? 2 : 1;
    /* SetScoreDb(usual lower star, usual upper star): -1 below, 0 within, 1 above the usual */
    int usual = R.star2 == 0 ? 0 : stars < R.star1 ? -1 : stars > R.star2 ? 1 : 0;

    char out[1024];
    int len = snprintf(out, sizeof out,
                       "{\"score\":%ld,\"stars\":%d,\"usual\":%d,\"sleeplength\":%d,\"sleepdepth\":%d,"
                       "\"fallasleep\":%d,\"interupts\":%ld,\"goodsleepdays\":%d,\"symptoms\":[",
                       score, stars, usual, length, depth, falling, intr, R.good_days);
    int first = 1;
    for (int t = 1; t <= 5; t++) {
        int *l = R.symptom[t];
        if (l[0] || l[1] || l[2]) {
            len += snprintf(out + len, sizeof out - len, "%s{\"type\":%d,\"levels\":[%d,%d,%d]}", first ? "" : ",",
                            t, l[0], l[1], l[2]);
            first = 0;
        }
    }
    snprintf(out + len, sizeof out - len, "],\"recommend\":%s}", R.recommend_len > 0 ? "true" : "false");
    return (*env)->NewStringUTF(env, out);
}
