/*
 * Stand-in for the native heart-beat library libsleep (not shipped), behind
 * com.ixlanex.brainmusic.utils.HBCalc.
 *
 * Add(v, time) takes the brightness of the camera over a fingertip (v) and its time in ms.
 * StartCalc finds the beats (local maxima above the moving mean, at least 300 ms apart) among the
 * samples where the finger covers the lens (v at or above the light limit; each drop below counts
 * as a finger removal) and works out from the beat intervals: heart rate, the range of rates, HRV
 * (SDNN), RMSSD, the largest change between beats, pNN50, the Poincare centre (X, Y: mean interval
 * and mean next interval), relaxation (peace) and focus (mind) indices 0..100, and the 30-beat
 * windows with a low (sleepy) or raised (focused) rate. IsDataValid is 1 with 10 beats or more at
 * 40..180 bpm.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define MAXS 36000
#define MAXB 4000

static struct {
    double v[MAXS];
    long t[MAXS];
    int n, age, sex, light_limit;
    /* results */
    double rr[MAXB];
    int nrr, hbr, hmin, hmax, removes, light, keep_on_ms, sleep_num, focus_num, state, pnn50, x, y, mark;
    double hrv, rmssd, maxd, peace, mind;
} H;

#define HB(ret, name) JNIEXPORT ret JNICALL Java_com_ixlanex_brainmusic_utils_HBCalc_##name

HB(void, InitData)(JNIEnv *env, jobject o) {
    int age = H.age, sex = H.sex, limit = H.light_limit;
    memset(&H, 0, sizeof H);
    H.age = age;
    H.sex = sex;
    H.light_limit = limit;
}

HB(void, Add)(JNIEnv *env, jobject o, jdouble v, jlong time) {
    if (H.n < MAXS) {
        H.v[H.n] = v;
        H.t[H.n] = time;
        H.n++;
    }
}

HB(void, SetAge)(JNIEnv *env, jobject o, jint age) { H.age = age; }
HB(void, SetSex)(JNIEnv *env, jobject o, jint sex) { H.sex = sex; }
HB(void, SetLightLimit)(JNIEnv *env, jobject o, jint limit) { H.light_limit = limit; }

HB(void, StartCalc)(JNIEnv *env, jobject o) {
    H.nrr = H.removes = H.keep_on_ms = H.sleep_num = H.focus_num = 0;
    double sum = 0;
    long last_beat = -1;
    int on = 0;
    for (int i = 0; i < H.n; i++) {
        sum += H.v[i];
        int covered = H.v[i] >= H.light_limit;
        if (on && !covered) H.removes++;
        if (covered && i > 0 && H.v[i - 1] >= H.light_limit) H.keep_on_ms += (int) (H.t[i] - H.t[i - 1]);
        if (!covered) last_beat = -1;
        on = covered;
        if (!covered || i < 2 || i + 1 >= H.n) continue;
        /* the mean of the 15 samples around */
        double mean = 0;
        int k0 = i < 7 ? 0 : i - 7, k1 = i + 8 > H.n ? H.n : i + 8;
        for (int k = k0; k < k1; k++) mean += H.v[k];
        mean /= k1 - k0;
        if (H.v[i] > mean && H.v[i] > H.v[i - 1] && H.v[i] >= H.v[i + 1]) {
            if (last_beat >= 0 && H.t[i] - last_beat >= 300) {
                if (H.nrr < MAXB) H.rr[H.nrr++] = H.t[i] - last_beat;
                last_beat = H.t[i];
            } else if (last_beat < 0) {
                last_beat = H.t[i];
            }
        }
    }
    H.light = H.n ? (int) lround(sum / H.n) : 0;
    H.state = H.nrr > 0 ? 1 : 0;
    if (H.nrr == 0) return;

    double mean = 0, sq = 0, diff2 = 0, xs = 0, ys = 0, lo = 1e9, hi = 0;
    int nn50 = 0;
    for (int i = 0; i < H.nrr; i++) {
        mean += H.rr[i];
        if (H.rr[i] < lo) lo = H.rr[i];
        if (H.rr[i] > hi) hi = H.rr[i];
    }
    mean /= H.nrr;
    H.maxd = 0;
    for (int i = 0; i < H.nrr; i++) {
        sq += (H.rr[i] - mean) * (H.rr[i] - mean);
        if (i > 0) {
            double d = fabs(H.rr[i] - H.rr[i - 1]);
            diff2 += d * d;
            if (d > 50) nn50++;
            if (d > H.maxd) H.maxd = d;
            xs += H.rr[i - 1];
            ys += H.rr[i];
        }
    }
    H.hbr = (int) lround(60000 / mean);
    H.hmin = (int) lround(60000 / hi);
    H.hmax = (int) lround(60000 / lo);
    H.hrv = sqrt(sq / H.nrr);
    H.rmssd = H.nrr > 1 ? sqrt(diff2 / (H.nrr - 1)) : 0;
    H.pnn50 = H.nrr > 1 ? 100 * nn50 / (H.nrr - 1) : 0;
    H.x = H.nrr > 1 ? (int) lround(xs / (H.nrr - 1)) : (int) lround(mean);
    H.y = H.nrr > 1 ? (int) lround(ys / (H.nrr - 1)) : (int) lround(mean);
    H.peace = fmin(100, H.rmssd);
    H.mind = fmax(0, fmin(100, 100 - H.hrv));
    H.mark = H.n ? (int) lround(100.0 * H.keep_on_ms / (H.t[H.n - 1] - H.t[0] + 1)) : 0;
    for (int w = 0; w + 30 <= H.nrr; w += 30) {
        double m = 0;
        for (int i = w; i < w + 30; i++) m += H.rr[i];
        int rate = (int) lround(60000 / (m / 30));
        if (rate < H.hbr - 5) H.sleep_num++;
        if (rate > H.hbr + 5) H.focus_num++;
    }
}

HB(jint, IsDataValid)(JNIEnv *env, jobject o) { return H.nrr >= 10 && H.hbr >= 40 && H.hbr <= 180; }
HB(jint, GetSleepNum)(JNIEnv *env, jobject o) { return H.sleep_num; }
HB(jint, GetFocusNum)(JNIEnv *env, jobject o) { return H.focus_num; }
HB(jint, GetLight)(JNIEnv *env, jobject o) { return H.light; }
HB(jint, GetFingerRemoveTimes)(JNIEnv *env, jobject o) { return H.removes; }
HB(jint, Getelast)(JNIEnv *env, jobject o) { return H.nrr ? (int) H.rr[H.nrr - 1] : 0; }
HB(jint, Getestate)(JNIEnv *env, jobject o) { return H.state; }
HB(jint, GetVersion)(JNIEnv *env, jobject o) { return 1; }
HB(jint, GetHbr)(JNIEnv *env, jobject o) { return H.hbr; }
HB(jint, GetState)(JNIEnv *env, jobject o) { return H.state; }
HB(jint, GetKeepLightOnTime)(JNIEnv *env, jobject o) { return H.keep_on_ms; }
HB(jint, GetHbrMark)(JNIEnv *env, jobject o) { return H.mark; }
HB(jdouble, GetHRV)(JNIEnv *env, jobject o) { return H.hrv; }
HB(jdouble, GetRmssd)(JNIEnv *env, jobject o) { return H.rmssd; }
HB(jdouble, GetMaxd)(JNIEnv *env, jobject o) { return H.maxd; }
HB(jdouble, GetPeace)(JNIEnv *env, jobject o) { return H.peace; }
HB(jdouble, GetMind)(JNIEnv *env, jobject o) { return H.mind; }
HB(jint, GetX)(JNIEnv *env, jobject o) { return H.x; }
HB(jint, GetY)(JNIEnv *env, jobject o) { return H.y; }
HB(jint, GetpNN50)(JNIEnv *env, jobject o) { return H.pnn50; }

HB(jintArray, GetHeartRange)(JNIEnv *env, jobject o) {
    jint r[2] = {H.hmin, H.hmax};
    jintArray a = (*env)->NewIntArray(env, 2);
    (*env)->SetIntArrayRegion(env, a, 0, 2, r);
    return a;
}
