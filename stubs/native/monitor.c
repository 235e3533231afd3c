/*
 * Stand-in for the native sleep-monitor library libmonitor (not shipped), behind
 * com.ixlanex.brainmusic.utils.Monitor.
 *
 * While monitoring, InputData takes the sound levels (dB, with their times in ms inside the chunk)
 * that the recorder measures; CalcVoice finds the loud events of the latest chunk (GetVoiceDetail:
 * groups of start s, end s (1-based, inclusive), type, peak dB, event id); GetVoiceStat is the
 * state to keep: the mean level of every whole minute so far, "52,48,47,...".
 * IsVoice(path, musicPlaying) tells whether a cut WAV clip holds sound above the room (1) or not (0).
 *
 * The night is worked out in SetSleepData(oprs, voices, voiceStat) from what the app stored:
 *   oprs   "time,op,time,op," (s; op 1 begin, 2 end, 3 phone interrupt, 4 continue,
 *          5 monitor interrupt, 6 monitor continue)
 *   voices "start s,type,voiceType,peak dB,id," per kept event
 *   voiceStat the minute levels above.
 * Each minute is deep (3), light (2), awake/dream (1) or not monitored (4): by its level over the
 * night's quiet floor, awake while the phone was in use or a sound event happened.
 * Results: GetSleepStat (14 ints as SleepStat.parse reads them), GetSleepDetail (type, minutes runs),
 * GetInteruptDetail (start s, length s), GetRemainVoiceIndex (ids of the loudest heard events),
 * GetSleepScoreNew, GetStarNum, GetSleepReportData and GetVoiceStatJson (JSON).
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAXMIN 2880
#define MAXEV 256
#define MAXREMAIN 10
#define MAXREGULAR 128
#define MAXCHUNK 8192 /* levels of one chunk: 27 minutes at one per 200 ms */

/* one monitor per process, which recording, analysing and report threads all call into */
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static struct {
    int age, sex, alarm_times, play[4], regular_n;
    double regular_sum; /* seconds of the day of the regular begin times */
    long regular_begin[MAXREGULAR];
    /* live */
    int paused, voice_id;
    long clock_ms;
    double msum;
    int mcount;
    long mindex;
    int levels[MAXMIN], nlevels;
    int events[MAXEV * 5], nevents;
    double chunk[MAXCHUNK];
    int chunk_t[MAXCHUNK], nchunk;
    /* the night */
    int stat[14], detail[MAXMIN * 2], nruns, intr[MAXEV * 2], nintr, remain[MAXREMAIN], nremain, score;
    int minutes[MAXMIN], nminutes;
} M;

static jintArray ints(JNIEnv *env, const int *v, int n) {
    jintArray a = (*env)->NewIntArray(env, n);
    (*env)->SetIntArrayRegion(env, a, 0, n, v);
    return a;
}

/* reads up to max integers from a comma-separated string */
static int parse_ints(JNIEnv *env, jstring s, long *out, int max) {
    if (s == NULL) return 0;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    const char *p = c;
    int n = 0;
    while (*p && n < max) {
        char *end;
        long v = strtol(p, &end, 10);
        if (end == p) { p++; continue; }
        out[n++] = v;
        p = end;
    }
    (*env)->ReleaseStringUTFChars(env, s, c);
    return n;
}

static void reset_live(void) {
    M.paused = 0;
    M.clock_ms = 0;
    M.msum = 0;
    M.mcount = 0;
    M.mindex = 0;
    M.nlevels = 0;
    M.nevents = 0;
    M.nchunk = 0;
}

JNIEXPORT jint JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetVersion(JNIEnv *env, jobject o) { return 1; }

/* the library's key check: the stand-in holds no keys, so no key is authorised (-1); nothing else depends on it */
JNIEXPORT jint JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetAuthCode(JNIEnv *env, jobject o, jobject context, jstring key) { return -1; }

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_Initial(JNIEnv *env, jobject o) {
    reset_live();
    M.voice_id = 0;
    M.regular_n = 0;
    M.regular_sum = 0;
}

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_SetSleepBegin(JNIEnv *env, jobject o) { reset_live(); }
JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_SetSleepInterupt(JNIEnv *env, jobject o) { M.paused = 1; }
JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_SetMonitorInterupt(JNIEnv *env, jobject o) { M.paused = 1; }
JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_SetSleepContinue(JNIEnv *env, jobject o) { M.paused = 0; }
JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_SetMonitorContinue(JNIEnv *env, jobject o) { M.paused = 0; }
JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_SetSleepEnd(JNIEnv *env, jobject o) { M.paused = 1; }
JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_SetDebugOut(JNIEnv *env, jobject o, jint lev, jstring path) {}
JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_SetSleepSex(JNIEnv *env, jobject o, jint sex) { M.sex = sex; }
JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_SetSleepAge(JNIEnv *env, jobject o, jint age) { M.age = age; }
JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_SetAlarmTimes(JNIEnv *env, jobject o, jint t) { M.alarm_times = t; }

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_SetPlayTime(JNIEnv *env, jobject o, jint a, jint b, jint c, jint d) {
    M.play[0] = a; M.play[1] = b; M.play[2] = c; M.play[3] = d;
}

/* a regular night: "begin s,end s,..."; its begin time of day feeds the regularity */
JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_AddRegularData(JNIEnv *env, jobject o, jstring s) {
    long v[2];
    if (parse_ints(env, s, v, 2) >= 1 && v[0] > 0) {
        M.regular_sum += v[0] % 86400;
        if (M.regular_n < MAXREGULAR) M.regular_begin[M.regular_n] = v[0];
        M.regular_n++;
    }
}

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_InputData(JNIEnv *env, jobject o, jintArray times, jdoubleArray data) {
    int n = (*env)->GetArrayLength(env, data);
    if (n > (*env)->GetArrayLength(env, times)) n = (*env)->GetArrayLength(env, times);
    if (n > MAXCHUNK) n = MAXCHUNK;
    pthread_mutex_lock(&lock);
    M.nchunk = n;
    (*env)->GetDoubleArrayRegion(env, data, 0, n, M.chunk);
    (*env)->GetIntArrayRegion(env, times, 0, n, M.chunk_t);
    if (M.paused || n == 0) {
        pthread_mutex_unlock(&lock);
        return;
    }
    for (int i = 0; i < n; i++) {
        long minute = (M.clock_ms + M.chunk_t[i]) / 60000;
        while (minute > M.mindex) {
            if (M.nlevels < MAXMIN) M.levels[M.nlevels++] = M.mcount ? (int) lround(M.msum / M.mcount) : 0;
            M.msum = 0;
            M.mcount = 0;
            M.mindex++;
        }
        M.msum += M.chunk[i];
        M.mcount++;
    }
    int step = n > 1 ? M.chunk_t[n - 1] - M.chunk_t[n - 2] : 200;
    M.clock_ms += M.chunk_t[n - 1] + step;
    pthread_mutex_unlock(&lock);
}

static void calc_voice(void) {
    M.nevents = 0;
    if (M.nchunk == 0) return;
    double mean = 0;
    for (int i = 0; i < M.nchunk; i++) mean += M.chunk[i];
    mean /= M.nchunk;
    double threshold = fmax(mean + 10, 50);
    for (int i = 0; i < M.nchunk && M.nevents < MAXEV; i++) {
        if (M.chunk[i] < threshold) continue;
        int j = i;
        double peak = M.chunk[i];
        while (j + 1 < M.nchunk && (M.chunk[j + 1] >= threshold || (j + 2 < M.nchunk && M.chunk[j + 2] >= threshold))) {
            j++;
            if (M.chunk[j] > peak) peak = M.chunk[j];
        }
        int *e = &M.events[M.nevents * 5];
        e[0] = M.chunk_t[i] / 1000 + 1;
        e[1] = M.chunk_t[j] / 1000 + 1;
        e[2] = 1;
        e[3] = (int) lround(peak);
        e[4] = ++M.voice_id;
        M.nevents++;
        i = j;
    }
}

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_CalcVoice(JNIEnv *env, jobject o) {
    pthread_mutex_lock(&lock);
    calc_voice();
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetVoiceNum(JNIEnv *env, jobject o) { return M.nevents; }

JNIEXPORT jintArray JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetVoiceDetail(JNIEnv *env, jobject o) {
    pthread_mutex_lock(&lock);
    jintArray r = ints(env, M.events, M.nevents * 5);
    pthread_mutex_unlock(&lock);
    return r;
}

static jstring levels_string(JNIEnv *env, const int *v, int n, const char *open, const char *close) {
    char *s = malloc((size_t) n * 12 + 64);
    int len = sprintf(s, "%s", open);
    for (int i = 0; i < n; i++) len += sprintf(s + len, i ? ",%d" : "%d", v[i]);
    sprintf(s + len, "%s", close);
    jstring r = (*env)->NewStringUTF(env, s);
    free(s);
    return r;
}

JNIEXPORT jstring JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetVoiceStat(JNIEnv *env, jobject o) {
    pthread_mutex_lock(&lock);
    jstring r = levels_string(env, M.levels, M.nlevels, "", "");
    pthread_mutex_unlock(&lock);
    return r;
}

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_SetSleepRecover(JNIEnv *env, jobject o, jstring stat) {
    long v[MAXMIN];
    int n = parse_ints(env, stat, v, MAXMIN);
    pthread_mutex_lock(&lock);
    for (int i = 0; i < n; i++) M.levels[i] = (int) v[i];
    M.nlevels = n;
    M.mindex = n;
    M.clock_ms = n * 60000L;
    M.msum = 0;
    M.mcount = 0;
    pthread_mutex_unlock(&lock);
}

/* 1 when the 16-bit WAV clip has 100 ms louder than 45 dB (55 while music plays), else 0 */
JNIEXPORT jint JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_IsVoice(JNIEnv *env, jobject o, jstring path, jint playing) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(p, "rb");
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (!f) return 0;
    unsigned char head[44], b[1600];
    size_t n = fread(head, 1, 44, f);
    if (n < 4 || memcmp(head, "RIFF", 4) != 0) fseek(f, 0, SEEK_SET);
    double limit = playing ? 55 : 45;
    int voice = 0;
    while (!voice && (n = fread(b, 1, sizeof b, f)) >= 2) {
        double sum = 0;
        for (size_t i = 0; i + 1 < n; i += 2) {
            double s = (short) (b[i] | (b[i + 1] << 8));
            sum += s * s;
        }
        if (10 * log10(sum / (n / 2) + 1) > limit) voice = 1;
    }
    fclose(f);
    return voice;
}

static int compare_int(const void *a, const void *b) { return *(const int *) a - *(const int *) b; }

static void sleep_data(JNIEnv *env, jstring oprs, jstring voices, jstring voiceStat) {
    static long op[MAXEV * 4], vo[MAXEV * 5 * 4], lv[MAXMIN];
    int nop = parse_ints(env, oprs, op, MAXEV * 4) / 2;
    int nvo = parse_ints(env, voices, vo, MAXEV * 5 * 4) / 5;
    int nlv = parse_ints(env, voiceStat, lv, MAXMIN);
    long begin = 0, end = 0, intr_start = -1, mon_start = -1;
    memset(M.stat, 0, sizeof M.stat);
    M.nruns = M.nintr = M.nremain = M.nminutes = M.score = 0;
    for (int i = 0; i < nop; i++) {
        long t = op[2 * i];
        if (op[2 * i + 1] == 1 && begin == 0) begin = t;
        if (op[2 * i + 1] == 2) end = t;
    }
    if (begin == 0) return;
    /* the night lasts at least as long as the minutes that were heard */
    if (end < begin + nlv * 60L) end = begin + nlv * 60L;
    int n = (int) ((end - begin) / 60);
    if (n > MAXMIN) n = MAXMIN;
    M.nminutes = n;

    /* the quiet floor: the 10th percentile of the heard minutes */
    int sorted[MAXMIN], ns = 0;
    for (int i = 0; i < nlv && i < n; i++) if (lv[i] > 0) sorted[ns++] = (int) lv[i];
    qsort(sorted, ns, sizeof(int), compare_int);
    int floor_db = ns ? sorted[ns / 10] : 0;
    for (int i = 0; i < n; i++) {
        int d = i < nlv && lv[i] > 0 ? (int) lv[i] - floor_db : -1;
        M.minutes[i] = d < 0 ? 4 : d < 3 ? 3 : d < 8 ? 2 : 1;
    }
    for (int i = 0; i < nvo; i++) {
        long m = (vo[5 * i] - begin) / 60;
        if (m >= 0 && m < n) M.minutes[m] = 1;
    }
    /* phone use (3..4) is awake, monitor pauses (5..6) are not monitored */
    for (int i = 0; i < nop; i++) {
        long t = op[2 * i], kind = op[2 * i + 1];
        if (kind == 3) intr_start = t;
        if (kind == 5) mon_start = t;
        if ((kind == 4 || kind == 2) && intr_start >= 0) {
            if (M.nintr < MAXEV) {
                M.intr[2 * M.nintr] = (int) intr_start;
                M.intr[2 * M.nintr + 1] = (int) (t - intr_start);
                M.nintr++;
            }
            M.stat[4] += (int) (t - intr_start);
            for (long m = (intr_start - begin) / 60; m <= (t - begin) / 60 && m < n; m++) if (m >= 0) M.minutes[m] = 1;
            intr_start = -1;
        }
        if ((kind == 6 || kind == 2) && mon_start >= 0) {
            for (long m = (mon_start - begin) / 60; m < (t - begin) / 60 && m < n; m++) if (m >= 0) M.minutes[m] = 4;
            mon_start = -1;
        }
    }

    int fall = n;
    for (int i = 0; i + 5 <= n; i++) {
        int asleep = 1;
        for (int k = i; k < i + 5; k++) if (M.minutes[k] != 2 && M.minutes[k] != 3) asleep = 0;
        if (asleep) { fall = i; break; }
    }
    int count[5] = {0};
    for (int i = 0; i < n; i++) {
        int t = i < fall && M.minutes[i] != 4 ? 1 : M.minutes[i];
        M.minutes[i] = t;
        count[t]++;
        if (M.nruns > 0 && M.detail[2 * M.nruns - 2] == t) {
            M.detail[2 * M.nruns - 1]++;
        } else {
            M.detail[2 * M.nruns] = t;
            M.detail[2 * M.nruns + 1] = 1;
            if (t == 3) M.stat[13]++;
            M.nruns++;
        }
    }
    int heard = n - count[4];
    double deep = heard ? (double) count[3] / heard : 0, light = heard ? (double) count[2] / heard : 0,
           dream = heard ? (double) count[1] / heard : 0, deep_low = M.age >= 60 ? 0.10 : 0.15;
    M.stat[0] = (int) begin;
    M.stat[1] = (int) end;
    M.stat[2] = fall;
    M.stat[3] = n - fall;
    M.stat[5] = count[3];
    M.stat[6] = count[2];
    M.stat[7] = count[1];
    M.stat[8] = count[4];
    M.stat[9] = deep < deep_low ? 1 : deep > 0.35 ? 3 : 2;
    M.stat[10] = light < 0.40 ? 1 : light > 0.70 ? 3 : 2;
    M.stat[11] = dream < 0.10 ? 1 : dream > 0.30 ? 3 : 2;
    M.stat[12] = count[2] + count[3];

    /* 50 for 8 hours of valid sleep, 30 for a quarter of it deep, 20 less 5 a phone use, less slow falling asleep */
    double s = 50.0 * fmin(M.stat[12], 480) / 480 + 30.0 * fmin(deep / 0.25, 1) + fmax(0, 20 - 5.0 * M.nintr)
               - fmin(10, fmax(0, fall - 30) / 6.0);
    M.score = (int) lround(fmax(0, fmin(100, s)));

    /* the loudest events that were heard as sound */
    for (int i = 0; i < nvo; i++) {
        if (vo[5 * i + 2] == 0) continue;
        int k = M.nremain < MAXREMAIN ? M.nremain++ : -1;
        if (k < 0) {
            int low = 0;
            for (int j = 1; j < MAXREMAIN; j++) if (vo[5 * M.remain[j] + 3] < vo[5 * M.remain[low] + 3]) low = j;
            if (vo[5 * i + 3] <= vo[5 * M.remain[low] + 3]) continue;
            k = low;
        }
        M.remain[k] = i;
    }
    for (int i = 0; i < M.nremain; i++) M.remain[i] = (int) vo[5 * M.remain[i] + 4];
}

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_SetSleepData(JNIEnv *env, jobject o, jstring oprs,
                                                                          jstring voices, jstring voiceStat) {
    pthread_mutex_lock(&lock);
    sleep_data(env, oprs, voices, voiceStat);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jintArray JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetSleepStat(JNIEnv *env, jobject o) { return ints(env, M.stat, 14); }
JNIEXPORT jint JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetSleepNum(JNIEnv *env, jobject o) { return M.nruns; }
JNIEXPORT jintArray JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetSleepDetail(JNIEnv *env, jobject o) { return ints(env, M.detail, M.nruns * 2); }
JNIEXPORT jint JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetInteruptNum(JNIEnv *env, jobject o) { return M.nintr; }
JNIEXPORT jintArray JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetInteruptDetail(JNIEnv *env, jobject o) { return ints(env, M.intr, M.nintr * 2); }
JNIEXPORT jint JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetRemainVoiceNum(JNIEnv *env, jobject o) { return M.nremain; }
JNIEXPORT jintArray JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetRemainVoiceIndex(JNIEnv *env, jobject o) { return ints(env, M.remain, M.nremain); }
JNIEXPORT jint JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetSleepScoreNew(JNIEnv *env, jobject o, jstring path) { return M.score; }

JNIEXPORT jint JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetStarNum(JNIEnv *env, jobject o, jint score) {
    return score >= 90 ? 5 : score >= 75 ? 4 : score >= 60 ? 3 : score >= 40 ? 2 : 1;
}

JNIEXPORT jstring JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetVoiceStatJson(JNIEnv *env, jobject o) {
    return levels_string(env, M.levels, M.nlevels, "{\"interval\":60,\"levels\":[", "]}");
}

/* the night's figures, read by the report stand-in (libreport); envdb is the mean minute level,
 * weeknights the nights recorded in the 7 days up to tonight, tonight included */
JNIEXPORT jstring JNICALL Java_com_ixlanex_brainmusic_utils_Monitor_GetSleepReportData(JNIEnv *env, jobject o) {
    char s[1024];
    long regular = -1;
    if (M.regular_n > 0 && M.stat[0] > 0) {
        long d = labs((long) (M.stat[0] % 86400) - (long) (M.regular_sum / M.regular_n));
        regular = (d > 43200 ? 86400 - d : d) / 60;
    }
    long dbsum = 0;
    int dbn = 0, week = M.stat[0] > 0 ? 1 : 0;
    for (int i = 0; i < M.nlevels; i++)
        if (M.levels[i] > 0) {
            dbsum += M.levels[i];
            dbn++;
        }
    for (int i = 0; i < M.regular_n && i < MAXREGULAR; i++)
        if (M.stat[0] > 0 && M.regular_begin[i] < M.stat[0] && M.stat[0] - M.regular_begin[i] < 7 * 86400) week++;
    snprintf(s, sizeof s,
             "{\"begin\":%d,\"end\":%d,\"fallsleep\":%d,\"total\":%d,\"interupt\":%d,\"interuptnum\":%d,"
             "\"deep\":%d,\"light\":%d,\"dream\":%d,\"unknown\":%d,\"valid\":%d,\"deepnum\":%d,\"score\":%d,"
             "\"age\":%d,\"sex\":%d,\"alarmtimes\":%d,\"playtime\":%d,\"breathe\":%d,\"prepare\":%d,\"regularoffset\":%ld,\"envdb\":%ld,"
             "\"weeknights\":%d}",
             M.stat[0], M.stat[1], M.stat[2], M.stat[3], M.stat[4], M.nintr, M.stat[5], M.stat[6], M.stat[7],
             M.stat[8], M.stat[12], M.stat[13], M.score, M.age, M.sex, M.alarm_times, M.play[0], M.play[1], M.play[2], regular,
             dbn ? (dbsum + dbn / 2) / dbn : 0, week);
    return (*env)->NewStringUTF(env, s);
}
