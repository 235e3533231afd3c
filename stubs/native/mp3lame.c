/*
 * Stand-in for the LAME MP3 encoder library libmp3lame (not shipped), behind the SimpleLame stand-in
 * (stubs/java/com/buihha/audiorecorder/SimpleLame.java).
 *
 * No MP3 encoding: the stream written is a Sun/NeXT .au stream of 16-bit big-endian linear PCM
 * (header with "unknown" length, so it can be written piece by piece). encode() mixes left and right,
 * resamples (nearest sample) from the input to the output rate and writes one channel, the header first
 * in each stream; flush() ends the stream (the next encode starts a new one).
 */
#include <jni.h>

static int in_rate = 8000, out_rate = 8000, header_done;
static double pos;

static int put32(unsigned char *p, unsigned long v) {
    p[0] = (unsigned char) (v >> 24);
    p[1] = (unsigned char) (v >> 16);
    p[2] = (unsigned char) (v >> 8);
    p[3] = (unsigned char) v;
    return 4;
}

JNIEXPORT void JNICALL Java_com_buihha_audiorecorder_SimpleLame_init(JNIEnv *env, jclass c, jint inRate, jint channels,
                                                                    jint outRate, jint bitrate) {
    in_rate = inRate > 0 ? inRate : 8000;
    out_rate = outRate > 0 ? outRate : in_rate;
    header_done = 0;
    pos = 0;
}

JNIEXPORT jint JNICALL Java_com_buihha_audiorecorder_SimpleLame_encode(JNIEnv *env, jclass c, jshortArray left,
                                                                      jshortArray right, jint samples, jbyteArray out) {
    int cap = (*env)->GetArrayLength(env, out);
    if (samples > (*env)->GetArrayLength(env, left)) samples = (*env)->GetArrayLength(env, left);
    if (samples > (*env)->GetArrayLength(env, right)) samples = (*env)->GetArrayLength(env, right);
    jshort *l = (*env)->GetShortArrayElements(env, left, NULL);
    jshort *r = (*env)->GetShortArrayElements(env, right, NULL);
    unsigned char *o = (unsigned char *) (*env)->GetByteArrayElements(env, out, NULL);
    int n = 0;
    if (!header_done && cap >= 24) {
        n += put32(o + n, 0x2e736e64);   /* ".snd" */
        n += put32(o + n, 24);           /* data offset */
        n += put32(o + n, 0xffffffffUL); /* length unknown */
        n += put32(o + n, 3);            /* 16-bit linear PCM */
        n += put32(o + n, (unsigned long) out_rate);
        n += put32(o + n, 1);            /* channels */
        header_done = 1;
    }
    double step = (double) in_rate / out_rate;
    for (; pos < samples && n + 2 <= cap; pos += step) {
        int i = (int) pos, v = (l[i] + r[i]) / 2;
        o[n++] = (unsigned char) ((v >> 8) & 0xff);
        o[n++] = (unsigned char) (v & 0xff);
    }
    pos -= samples;
    if (pos < 0) pos = 0;
    (*env)->ReleaseShortArrayElements(env, left, l, JNI_ABORT);
    (*env)->ReleaseShortArrayElements(env, right, r, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, out, (jbyte *) o, 0);
    return n;
}

JNIEXPORT jint JNICALL Java_com_buihha_audiorecorder_SimpleLame_flush(JNIEnv *env, jclass c, jbyteArray out) {
    header_done = 0;
    pos = 0;
    return 0;
}

JNIEXPORT void JNICALL Java_com_buihha_audiorecorder_SimpleLame_close(JNIEnv *env, jclass c) {
    header_done = 0;
    pos = 0;
}
