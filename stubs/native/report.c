/*
 * Stand-in for the native sleep-report library libreport (not shipped), behind
 * com.ixlanex.brainmusic.utils.Report.
 *
 * LoadSleepReport(data) reads the night's figures that the monitor stand-in gives
 * (GetSleepReportData: {"total":..,"deep":..,"valid":..,"fallsleep":..,"interuptnum":..,"score":..,
 * "regularoffset":..,"playtime":..,"envdb":..,"weeknights":..,...}; minutes unless named) and returns
 * the report texts as the app reads them (model/sleep/report/SleepReportText), one section a block:
 *   imagerisk    risk change in % against a 7-hour night (hair loss from an irregular bedtime and
 *                interruptions, ageing from too little deep sleep, dark circles from too little sleep),
 *                the cat's level 1 (best) .. 5 from the stars, an easter egg for a run of good nights
 *                (SetGoodSleepDays)
 *   sleepquality the score and its stars
 *   sleepperiod  how long, how deep, how fast asleep
 *   sleepcourse  sleep cycles of 90 minutes (level, 0..7), the stages and the room's mean level (envdb)
 *   interupt     interruptions: level 1 none, 2 one or two, 3 more
 *   analyze      the night's main problem (and the symptom types set by SetSymptomLevel); recommend
 *                copies the "recommend" list of the config given to LoadRecommendData
 *   prepare      what was done before sleep (music minutes, breathing, routine) against the time to fall
 *                asleep; recommend copies the config's "prepare" list when it has the three the screen shows
 *   weekreport   nights recorded this week: icon 1..3, the week report is ready from the third
 * SetScoreDb(usual stars) is kept; no section reads it.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static struct {
    int symptom[6][3];
    int star1, star2, good_days;
    char *config;
} R;

/* the number after "key": in a flat JSON object, or def */
static long json_num(const char *s, const char *key, long def) {
    char k[64];
    snprintf(k, sizeof k, "\"%s\":", key);
    const char *p = strstr(s, k);
    return p ? strtol(p + strlen(k), NULL, 10) : def;
}

/* the JSON array after "key": in s (start and length), skipping brackets inside strings; 0 if none */
static int json_array(const char *s, const char *key, const char **start, int *count) {
    char k[64];
    snprintf(k, sizeof k, "\"%s\":", key);
    const char *p = s ? strstr(s, k) : NULL;
    if (!p) return 0;
    p += strlen(k);
    while (*p == ' ') p++;
    if (*p != '[') return 0;
    int depth = 0, instr = 0, items = 0, len = 0;
    for (const char *q = p; *q; q++) {
        if (instr) {
            if (*q == '\\' && q[1]) q++;
            else if (*q == '"') instr = 0;
            continue;
        }
        if (*q == '"') instr = 1;
        else if (*q == '[' || *q == '{') {
            if (depth == 1 && *q == '{') items++;
            depth++;
        } else if (*q == ']' || *q == '}') {
            if (--depth == 0) {
                len = (int) (q - p) + 1;
                break;
            }
        }
    }
    if (len == 0) return 0;
    *start = p;
    *count = items;
    return len;
}

static long clamp(long v, long lo, long hi) { return v < lo ? lo : v > hi ? hi : v; }

/* appends to the output */
typedef struct {
    char *s;
    int len, cap;
} Out;

static void put(Out *o, const char *fmt, ...) __attribute__((format(printf, 2, 3)));
static void put(Out *o, const char *fmt, ...) {
    va_list ap;
    for (;;) {
        va_start(ap, fmt);
        int n = vsnprintf(o->s + o->len, o->cap - o->len, fmt, ap);
        va_end(ap);
        if (o->len + n < o->cap) {
            o->len += n;
            return;
        }
        o->cap = (o->len + n + 1) * 2;
        o->s = realloc(o->s, o->cap);
    }
}

static void put_raw(Out *o, const char *p, int n) {
    if (o->len + n + 1 > o->cap) {
        o->cap = (o->len + n + 1) * 2;
        o->s = realloc(o->s, o->cap);
    }
    memcpy(o->s + o->len, p, n);
    o->len += n;
    o->s[o->len] = 0;
}

/* a config list as is, or [] */
static void put_list(Out *o, const char *key, int min_items) {
    const char *p;
    int n = 0, len = json_array(R.config, key, &p, &n);
    if (len > 0 && n >= min_items) put_raw(o, p, len);
    else put(o, "[]");
}

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Report_Initial(JNIEnv *env, jobject o) {
    free(R.config);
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
    free(R.config);
    R.config = NULL;
    if (s == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    R.config = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static const char *LENGTH[] = {"", "偏短", "正常", "偏长"};
static const char *DEPTH[] = {"", "偏少", "正常", "偏多"};

JNIEXPORT jstring JNICALL Java_com_ixlanex_brainmusic_utils_Report_LoadSleepReport(JNIEnv *env, jobject o, jstring data) {
    if (data == NULL) return NULL;
    const char *s = (*env)->GetStringUTFChars(env, data, NULL);
    long total = json_num(s, "total", 0), deep = json_num(s, "deep", 0), light = json_num(s, "light", 0);
    long dream = json_num(s, "dream", 0), fall = json_num(s, "fallsleep", 0), valid = json_num(s, "valid", 0);
    long score = json_num(s, "score", 0), intr = json_num(s, "interuptnum", 0);
    long intr_min = json_num(s, "interupt", 0) / 60, regular = json_num(s, "regularoffset", -1);
    long play = json_num(s, "playtime", 0), breathe = json_num(s, "breathe", 0), prepare = json_num(s, "prepare", 0);
    long envdb = json_num(s, "envdb", 0), week = json_num(s, "weeknights", 1);
    (*env)->ReleaseStringUTFChars(env, data, s);

    int length = total < 360 ? 1 : total > 600 ? 3 : 2;
    long deeppct = valid > 0 ? deep * 100 / valid : 0;
    int depth = deeppct < 15 ? 1 : deeppct > 35 ? 3 : 2;
    int fast = fall <= 30;
    int stars = score >= 90 ? 5 : score >= 75 ? 4 : score >= 60 ? 3 : score >= 40 ? 2 : 1;

    /* risks against a 7-hour night with 20% deep sleep, a usual bedtime and no interruptions */
    long darkcircle = clamp((420 - total) * 100 / 420, -50, 100);
    long senile = clamp((20 - deeppct) * 3, -50, 100);
    long hairloss = clamp((regular > 0 ? (regular - 60) / 3 : -10) + intr * 5, -50, 100);
    int egg = R.good_days >= 7 && stars >= 4 ? R.good_days / 7 : 0;

    Out out = {malloc(2048), 0, 2048};
    out.s[0] = 0;

    put(&out, "{\"imagerisk\":{\"hairloss\":%ld,\"senile\":%ld,\"darkcircle\":%ld,\"level\":%d,\"easteregg\":%d,",
        hairloss, senile, darkcircle, 6 - stars, egg);
    if (egg > 0) put(&out, "\"eggtitle\":\"连续%d天好睡眠\",", R.good_days);
    long worst = darkcircle > senile ? darkcircle : senile;
    if (hairloss > worst) worst = hairloss;
    put(&out, "\"adv\":\"%s\"},", worst <= 0 ? "今晚的睡眠让各项风险都低于平常"
                                  : worst == darkcircle ? "睡眠不足，黑眼圈风险上升"
                                  : worst == senile ? "深睡偏少，衰老风险上升"
                                                    : "作息不规律或夜里醒来，脱发风险上升");

    put(&out, "\"sleepquality\":{\"totalscore\":%ld,\"starnum\":%d},", score, stars);

    put(&out, "\"sleepperiod\":{\"adv\":\"睡了%ld小时%ld分钟，时长%s；深睡占%ld%%，%s；%ld分钟入睡，%s\"},",
        total / 60, total % 60, LENGTH[length], deeppct, DEPTH[depth], fall, fast ? "入睡较快" : "入睡较慢");

    long cycles = total / 90 > 7 ? 7 : total / 90;
    put(&out, "\"sleepcourse\":{\"title\":\"%ld个睡眠周期\",\"adv\":\"深睡%ld分钟，浅睡%ld分钟，醒着或做梦%ld分钟\","
              "\"level\":%ld,\"envdb\":%ld},",
        cycles, deep, light, dream, cycles, envdb);

    if (intr == 0) put(&out, "\"interupt\":{\"title\":\"没有中断\",\"level\":1},");
    else put(&out, "\"interupt\":{\"title\":\"中断%ld次，共%ld分钟\",\"level\":%d},", intr, intr_min, intr <= 2 ? 2 : 3);

    int symptoms = 0;
    for (int t = 1; t <= 5; t++)
        if (R.symptom[t][0] || R.symptom[t][1] || R.symptom[t][2]) symptoms++;
    const char *problem = length == 1 ? "睡眠时间不足" : !fast ? "入睡困难" : depth == 1 ? "深睡不足"
                        : intr > 2 ? "夜里醒来次数多" : length == 3 ? "睡得过久" : NULL;
    put(&out, "\"analyze\":{\"adv\":\"");
    if (problem) put(&out, "今晚的主要问题：%s", problem);
    else put(&out, "今晚睡得不错，继续保持");
    if (symptoms) put(&out, "；有%d项症状需要留意", symptoms);
    put(&out, "\",\"recommend\":");
    put_list(&out, "recommend", 1);
    put(&out, "},");

    put(&out, "\"prepare\":{\"adv\":\"");
    if (play > 0 || breathe || prepare) {
        if (play > 0) put(&out, "睡前听了%ld分钟音乐，", play);
        if (breathe) put(&out, "做了呼吸训练，");
        if (prepare) put(&out, "做了睡前准备，");
        put(&out, "%ld分钟入睡", fall);
    } else {
        put(&out, "睡前没有准备，%ld分钟入睡%s", fall, fast ? "" : "，试试睡前准备");
    }
    put(&out, "\",\"recommend\":");
    put_list(&out, "prepare", 3);
    put(&out, "},");

    if (week < 1) week = 1;
    if (week >= 3) put(&out, "\"weekreport\":{\"title\":\"本周已记录%ld晚\",\"adv\":\"周报已生成，去看看\",\"iconidx\":3}}", week);
    else put(&out, "\"weekreport\":{\"title\":\"本周已记录%ld晚\",\"adv\":\"再记录%ld晚就能生成周报\",\"iconidx\":%ld}}",
             week, 3 - week, week);

    jstring r = (*env)->NewStringUTF(env, out.s);
    free(out.s);
    return r;
}
