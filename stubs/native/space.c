/*
 * Stand-in for the native noise-analysis library libspace (not shipped), behind
 * com.ixlanex.brainmusic.utils.Space.
 *
 * CalcFreqDb(pcm) measures 16-bit samples (8 kHz assumed) in five bands (Goertzel at 125, 250, 500,
 * 1000 and 2000 Hz) and answers "db125,db250,db500,db1000,db2000,overall". LoadPara(path) reads the
 * masking music ids (numbers, any separators) and returns how many. GetShieldMusicId(style) picks one
 * of them for the strongest band of the last measure and the style asked ("" when none are loaded).
 */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>

#define MAXIDS 256
#define NBANDS 5

static const double bands[NBANDS] = {125, 250, 500, 1000, 2000};
static long ids[MAXIDS];
static int nids, strongest;

JNIEXPORT void JNICALL Java_com_ixlanex_brainmusic_utils_Space_SetDebugOut(JNIEnv *env, jobject o, jint flag) {}

JNIEXPORT jint JNICALL Java_com_ixlanex_brainmusic_utils_Space_LoadPara(JNIEnv *env, jobject o, jstring path) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(p, "r");
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (!f) return -1;
    nids = 0;
    int c;
    long v = -1;
    while ((c = fgetc(f)) != EOF) {
        if (c >= '0' && c <= '9') {
            v = (v < 0 ? 0 : v * 10) + (c - '0');
        } else if (v >= 0) {
            if (nids < MAXIDS) ids[nids++] = v;
            v = -1;
        }
    }
    if (v >= 0 && nids < MAXIDS) ids[nids++] = v;
    fclose(f);
    return nids;
}

JNIEXPORT jstring JNICALL Java_com_ixlanex_brainmusic_utils_Space_CalcFreqDb(JNIEnv *env, jobject o, jshortArray data) {
    int n = (*env)->GetArrayLength(env, data);
    jshort *s = (*env)->GetShortArrayElements(env, data, NULL);
    char out[128];
    int len = 0;
    double best = -1, total = 0;
    for (int i = 0; i < n; i++) total += (double) s[i] * s[i];
    for (int b = 0; b < NBANDS; b++) {
        double w = 2 * cos(2 * M_PI * bands[b] / 8000), s1 = 0, s2 = 0;
        for (int i = 0; i < n; i++) {
            double s0 = s[i] + w * s1 - s2;
            s2 = s1;
            s1 = s0;
        }
        double power = n ? (s1 * s1 + s2 * s2 - w * s1 * s2) / n : 0;
        if (power > best) {
            best = power;
            strongest = b;
        }
        len += sprintf(out + len, "%d,", (int) lround(10 * log10(power + 1)));
    }
    sprintf(out + len, "%d", (int) lround(10 * log10((n ? total / n : 0) + 1)));
    (*env)->ReleaseShortArrayElements(env, data, s, JNI_ABORT);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jstring JNICALL Java_com_ixlanex_brainmusic_utils_Space_GetShieldMusicId(JNIEnv *env, jobject o, jint style) {
    char out[24] = "";
    if (nids > 0) sprintf(out, "%ld", ids[(unsigned) (strongest * 7 + style) % nids]);
    return (*env)->NewStringUTF(env, out);
}
