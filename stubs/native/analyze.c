/*
 * Stand-in for the native sleep-analysis library libanalyze (not shipped), behind
 * com.ixlanex.brainmusic.utils.Analyze.
 *
 * GetSleepReport(current, previous, naps, week) takes the period's nights "start s,end s,rest s,..."
 * (rest: time awake inside the night), the period before in the same form, and the period's naps
 * "start s,end s,..." (SleepManager builds them). It returns the JSON that SleepReportModel reads:
 * average bedtime, wake time ("HH:MM", local time), sleep length and nap length ("7h30m"), sleep
 * efficiency ("93%"), the changes against the period before (tip1 bedtime, tip2 length, tip3 wake
 * time: "+35min" / "-20min", "----" and colour 0 without data; colours 1 same, 2/3 more, 4/5 less,
 * 3 and 5 for 90 minutes or more), advice on the length and a regularity score (100 less the spread
 * of the bedtimes in minutes).
 */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define MAXN 400

typedef struct {
    int n;
    double bed, wake, length, rest, spread; /* minutes of the day (bed, wake), minutes (others) */
} period;

static int parse(JNIEnv *env, jstring s, long *out) {
    if (s == NULL) return 0;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    const char *p = c;
    int n = 0;
    while (*p && n < MAXN) {
        char *end;
        long v = strtol(p, &end, 10);
        if (end == p) { p++; continue; }
        out[n++] = v;
        p = end;
    }
    (*env)->ReleaseStringUTFChars(env, s, c);
    return n;
}

static double minute_of_day(long t) {
    time_t tt = (time_t) t;
    struct tm tm;
    localtime_r(&tt, &tm);
    return tm.tm_hour * 60 + tm.tm_min;
}

/* bedtimes around midnight are averaged on a clock that starts at noon */
static double from_noon(double m) { return m < 720 ? m + 720 : m - 720; }
static double to_clock(double m) { return fmod(m + 720, 1440); }

static period nights(JNIEnv *env, jstring s) {
    long v[MAXN];
    int n = parse(env, s, v) / 3;
    period p = {n, 0, 0, 0, 0, 0};
    if (n == 0) return p;
    for (int i = 0; i < n; i++) {
        p.bed += from_noon(minute_of_day(v[3 * i]));
        p.wake += minute_of_day(v[3 * i + 1]);
        p.length += (v[3 * i + 1] - v[3 * i]) / 60.0;
        p.rest += v[3 * i + 2] / 60.0;
    }
    p.bed /= n;
    for (int i = 0; i < n; i++) p.spread += fabs(from_noon(minute_of_day(v[3 * i])) - p.bed);
    p.spread /= n;
    p.bed = to_clock(p.bed);
    p.wake /= n;
    p.length /= n;
    p.rest /= n;
    return p;
}

static void tip(char *out, int *color, double now, double before, int have) {
    if (!have) {
        strcpy(out, "----");
        *color = 0;
        return;
    }
    long d = lround(now - before);
    sprintf(out, "%s%ldmin", d > 0 ? "+" : "", d);
    *color = labs(d) < 10 ? 1 : d > 0 ? (d >= 90 ? 3 : 2) : (d <= -90 ? 5 : 4);
}

JNIEXPORT jint JNICALL Java_com_ixlanex_brainmusic_utils_Analyze_GetVersion(JNIEnv *env, jobject o) { return 1; }

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Analyze_SetDebugOut(JNIEnv *env, jobject o, jint type) {}

JNIEXPORT jstring JNICALL Java_com_ixlanex_brainmusic_utils_Analyze_GetSleepReport(JNIEnv *env, jobject o, jstring data,
                                                                              jstring py, jstring infos, jint apptype) {
    period now = nights(env, data), before = nights(env, py);
    long naps[MAXN];
    int nn = parse(env, infos, naps) / 2;
    double nap = 0;
    for (int i = 0; i < nn; i++) nap += (naps[2 * i + 1] - naps[2 * i]) / 60.0;
    if (nn) nap /= nn;

    char t1[32], t2[32], t3[32], out[1024];
    int c1, c2, c3, have = now.n > 0 && before.n > 0;
    double bed_change = from_noon(now.bed) - from_noon(before.bed);
    tip(t1, &c1, bed_change, 0, have);
    tip(t2, &c2, now.length, before.length, have);
    tip(t3, &c3, now.wake, before.wake, have);
    const char *adv = now.n == 0 ? "" : now.length < 420 ? "Sleep is short: go to bed earlier."
                                      : now.length > 540 ? "Sleep is long: get up at a steady time."
                                      : "Sleep length is right: keep it up.";
    int eff = now.length > 0 ? (int) lround(100 * (now.length - now.rest) / now.length) : 0;
    snprintf(out, sizeof out,
             "{\"tip1\":\"%s\",\"tip2\":\"%s\",\"tip3\":\"%s\",\"tip1color\":%d,\"tip2color\":%d,\"tip3color\":%d,"
             "\"avgfallsleep\":\"%02d:%02d\",\"avgsleeptime\":\"%dh%02dm\",\"avgwaketime\":\"%02d:%02d\","
             "\"avgrest\":\"%dh%02dm\",\"avgcost\":\"%d%%\",\"adv\":\"%s\",\"regularscore\":%.1f}",
             t1, t2, t3, c1, c2, c3, (int) now.bed / 60, (int) now.bed % 60, (int) now.length / 60,
             (int) now.length % 60, (int) now.wake / 60, (int) now.wake % 60, (int) nap / 60, (int) nap % 60, eff,
             adv, now.n ? fmax(0, 100 - now.spread) : 0.0);
    return (*env)->NewStringUTF(env, out);
}
