/*
 * Stand-in for the native sound-conversion library libFenroRen_sox (not shipped), behind
 * com.ixlanex.brainmusic.utils.SoxUtil.
 *
 * ConvertByWaveData(data, outMs, sampleRate): data is a WAV file (or bare 16-bit mono PCM at
 * sampleRate); its first channel is resampled (linear) to sampleRate and looped or cut to outMs
 * milliseconds. Answers 16-bit little-endian mono PCM.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static int le16(const unsigned char *p) { return p[0] | (p[1] << 8); }
static long le32(const unsigned char *p) { return p[0] | (p[1] << 8) | (p[2] << 16) | ((long) p[3] << 24); }

JNIEXPORT jbyteArray JNICALL Java_com_ixlanex_brainmusic_utils_SoxUtil_ConvertByWaveData(JNIEnv *env, jobject o, jbyteArray data,
                                                                                    jint outMs, jint rate) {
    if (data == NULL || outMs <= 0 || rate <= 0) return (*env)->NewByteArray(env, 0);
    int len = (*env)->GetArrayLength(env, data);
    unsigned char *b = (unsigned char *) (*env)->GetByteArrayElements(env, data, NULL);
    const unsigned char *pcm = b;
    long n = len, in_rate = rate, channels = 1;
    if (len >= 12 && memcmp(b, "RIFF", 4) == 0 && memcmp(b + 8, "WAVE", 4) == 0) {
        n = 0;
        for (long p = 12; p + 8 <= len;) {
            long size = le32(b + p + 4);
            if (memcmp(b + p, "fmt ", 4) == 0 && p + 16 <= len) {
                channels = le16(b + p + 10);
                in_rate = le32(b + p + 12);
            } else if (memcmp(b + p, "data", 4) == 0) {
                pcm = b + p + 8;
                n = size < len - p - 8 ? size : len - p - 8;
                break;
            }
            p += 8 + size + (size & 1);
        }
    }
    if (channels < 1) channels = 1;
    long frames = n / (2 * channels), out_frames = (long) outMs * rate / 1000;
    unsigned char *out = calloc((size_t) out_frames * 2 + 1, 1);
    if (frames > 0 && in_rate > 0) {
        double step = (double) in_rate / rate, pos = 0;
        for (long i = 0; i < out_frames; i++, pos += step) {
            if (pos >= frames) pos -= frames * (long) (pos / frames);
            long a = (long) pos, c = (a + 1) % frames;
            double f = pos - a;
            short x = (short) le16(pcm + a * 2 * channels), y = (short) le16(pcm + c * 2 * channels);
            int v = (int) (x + (y - x) * f);
            out[2 * i] = (unsigned char) (v & 0xff);
            out[2 * i + 1] = (unsigned char) ((v >> 8) & 0xff);
        }
    }
    (*env)->ReleaseByteArrayElements(env, data, (jbyte *) b, JNI_ABORT);
    jbyteArray r = (*env)->NewByteArray(env, (jsize) (out_frames * 2));
    (*env)->SetByteArrayRegion(env, r, 0, (jsize) (out_frames * 2), (jbyte *) out);
    free(out);
    return r;
}
