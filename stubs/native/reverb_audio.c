/*
 * Stand-in for the native reverb library libreverb_audio (not shipped), behind
 * com.zentador.audioeffect.Reverb.
 *
 * A Freeverb-style reverb on interleaved 16-bit little-endian PCM: per channel a pre-delay line, eight
 * damped feedback combs in parallel and four allpasses in series, mixed with the dry signal.
 * The handle (the Java long) is a malloc'd struct.
 *
 * The seven options arrive in the order ReverbAudioProcessor passes them (sox-style reverb values, as
 * the presets of the effects screen hold them):
 *   reverberance %  (feedback of the combs, so how long the tail lasts)
 *   hf_damping %    (how fast high frequencies die in the tail)
 *   room_scale %    (length of the combs: the room size)
 *   stereo_depth %  (spread between the left and right networks)
 *   pre_delay ms    (delay before the tail starts)
 *   wet_gain dB     (level of the tail)
 *   wet_only        (true: tail only; false: dry signal plus tail)
 *
 * nativeAddInput(ptr, input, position, length, output): reads `length` bytes of `input` from
 * `position`, writes as many processed bytes at the start of `output` and returns that count
 * (whole frames only).
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define NCOMB 8
#define NALLPASS 4
#define MAXCH 8
#define MAX_PREDELAY_MS 500.0

static const int comb_base[NCOMB] = {1116, 1188, 1277, 1356, 1422, 1491, 1557, 1617};
static const int allpass_base[NALLPASS] = {556, 441, 341, 225};

typedef struct {
    float *buf;
    int len, pos;
    float store;
} line;

typedef struct {
    line comb[NCOMB];
    line allpass[NALLPASS];
    line pre;
} channel;

typedef struct {
    int rate, channels;
    double reverberance, damping, room, depth, pre_ms, wet_db;
    int wet_only;
    float feedback, damp, wet, dry;
    int predelay;
    channel ch[MAXCH];
} reverb;

static double clampd(double v, double lo, double hi) { return v < lo ? lo : (v > hi ? hi : v); }

static void line_alloc(line *l, int len) {
    free(l->buf);
    l->len = len < 1 ? 1 : len;
    l->buf = calloc((size_t) l->len, sizeof(float));
    l->pos = 0;
    l->store = 0;
}

static void free_lines(reverb *r) {
    for (int c = 0; c < MAXCH; c++) {
        channel *ch = &r->ch[c];
        for (int i = 0; i < NCOMB; i++) { free(ch->comb[i].buf); ch->comb[i].buf = NULL; }
        for (int i = 0; i < NALLPASS; i++) { free(ch->allpass[i].buf); ch->allpass[i].buf = NULL; }
        free(ch->pre.buf); ch->pre.buf = NULL;
    }
}

/* (Re)builds the delay lines from the options; the tail starts from silence. */
static void configure(reverb *r, double reverberance, double damping, double room, double depth,
                      double pre_ms, double wet_db, int wet_only) {
    r->reverberance = clampd(reverberance, 0, 100);
    r->damping = clampd(damping, 0, 100);
    r->room = clampd(room, 0, 100);
    r->depth = clampd(depth, 0, 100);
    r->pre_ms = clampd(pre_ms, 0, MAX_PREDELAY_MS);
    r->wet_db = clampd(wet_db, -60, 20);
    r->wet_only = wet_only;

    r->feedback = (float) (0.7 + 0.28 * r->reverberance / 100.0);
    r->damp = (float) (0.4 * r->damping / 100.0);
    r->wet = (float) pow(10.0, r->wet_db / 20.0);
    r->dry = wet_only ? 0.0f : 1.0f;
    r->predelay = (int) (r->pre_ms * r->rate / 1000.0);

    double scale = (0.3 + 0.7 * r->room / 100.0) * r->rate / 44100.0;
    int spread = (int) (23 * r->depth / 100.0 * r->rate / 44100.0);
    for (int c = 0; c < r->channels; c++) {
        channel *ch = &r->ch[c];
        int off = (c & 1) ? spread : 0;
        for (int i = 0; i < NCOMB; i++) line_alloc(&ch->comb[i], (int) (comb_base[i] * scale) + off);
        for (int i = 0; i < NALLPASS; i++)
            line_alloc(&ch->allpass[i], (int) (allpass_base[i] * r->rate / 44100.0) + off);
        line_alloc(&ch->pre, r->predelay + 1);
    }
}

static float process(reverb *r, channel *ch, float in) {
    /* pre-delay */
    line *p = &ch->pre;
    p->buf[p->pos] = in;
    float x = p->buf[(p->pos + 1) % p->len];
    p->pos = (p->pos + 1) % p->len;

    float out = 0;
    for (int i = 0; i < NCOMB; i++) {
        line *c = &ch->comb[i];
        float y = c->buf[c->pos];
        c->store = y * (1 - r->damp) + c->store * r->damp;
        c->buf[c->pos] = x * 0.015f + c->store * r->feedback;
        c->pos = (c->pos + 1) % c->len;
        out += y;
    }
    for (int i = 0; i < NALLPASS; i++) {
        line *a = &ch->allpass[i];
        float b = a->buf[a->pos];
        a->buf[a->pos] = out + b * 0.5f;
        a->pos = (a->pos + 1) % a->len;
        out = b - out;
    }
    return out;
}

static void clear(reverb *r) {
    for (int c = 0; c < r->channels; c++) {
        channel *ch = &r->ch[c];
        line *all[NCOMB + NALLPASS + 1];
        int n = 0;
        for (int i = 0; i < NCOMB; i++) all[n++] = &ch->comb[i];
        for (int i = 0; i < NALLPASS; i++) all[n++] = &ch->allpass[i];
        all[n++] = &ch->pre;
        for (int i = 0; i < n; i++) {
            memset(all[i]->buf, 0, sizeof(float) * (size_t) all[i]->len);
            all[i]->pos = 0;
            all[i]->store = 0;
        }
    }
}

/* Address of a ByteBuffer's bytes: direct buffers directly, heap buffers through their array. */
static unsigned char *buffer_bytes(JNIEnv *env, jobject bb, jbyteArray *arr, jint *arr_off) {
    *arr = NULL;
    unsigned char *p = (*env)->GetDirectBufferAddress(env, bb);
    if (p) return p;
    jclass cls = (*env)->GetObjectClass(env, bb);
    *arr = (*env)->CallObjectMethod(env, bb, (*env)->GetMethodID(env, cls, "array", "()[B"));
    *arr_off = (*env)->CallIntMethod(env, bb, (*env)->GetMethodID(env, cls, "arrayOffset", "()I"));
    if ((*env)->ExceptionCheck(env) || !*arr) return NULL;
    return (unsigned char *) (*env)->GetByteArrayElements(env, *arr, NULL) + *arr_off;
}

static void buffer_done(JNIEnv *env, jbyteArray arr, jint arr_off, unsigned char *p, jint mode) {
    if (arr) (*env)->ReleaseByteArrayElements(env, arr, (jbyte *) (p - arr_off), mode);
}

JNIEXPORT jlong JNICALL Java_com_zentador_audioeffect_Reverb_nativeInitialize(
        JNIEnv *env, jobject thiz, jlong session, jint rate, jint channels, jdouble reverberance,
        jdouble damping, jdouble room, jdouble depth, jdouble pre_ms, jdouble wet_db, jboolean wet_only) {
    if (rate <= 0 || channels <= 0 || channels > MAXCH) return 0;
    reverb *r = calloc(1, sizeof(reverb));
    if (!r) return 0;
    r->rate = rate;
    r->channels = channels;
    configure(r, reverberance, damping, room, depth, pre_ms, wet_db, wet_only);
    return (jlong) (intptr_t) r;
}

JNIEXPORT jint JNICALL Java_com_zentador_audioeffect_Reverb_nativeAddInput(
        JNIEnv *env, jobject thiz, jlong ptr, jobject input, jint position, jint length, jobject output) {
    reverb *r = (reverb *) (intptr_t) ptr;
    if (ptr == 0 || ptr == -1 || length <= 0) return 0;
    jlong cap = (*env)->GetDirectBufferCapacity(env, output);
    int frame = 2 * r->channels;
    jbyteArray ia, oa;
    jint io = 0, oo = 0;
    unsigned char *in = buffer_bytes(env, input, &ia, &io);
    unsigned char *out = buffer_bytes(env, output, &oa, &oo);
    if (!in || !out) {
        buffer_done(env, ia, io, in, JNI_ABORT);
        buffer_done(env, oa, oo, out, JNI_ABORT);
        return 0;
    }
    if (cap < 0) cap = (*env)->GetArrayLength(env, oa) - oo;
    int n = length < cap ? length : (int) cap;
    n -= n % frame;
    in += position;
    for (int i = 0; i < n; i += 2) {
        int c = (i / 2) % r->channels;
        float x = (float) (short) (in[i] | (in[i + 1] << 8));
        float y = r->dry * x + r->wet * process(r, &r->ch[c], x);
        long v = lrintf(y);
        if (v > 32767) v = 32767;
        if (v < -32768) v = -32768;
        out[i] = (unsigned char) (v & 0xff);
        out[i + 1] = (unsigned char) ((v >> 8) & 0xff);
    }
    buffer_done(env, ia, io, in - position, JNI_ABORT);
    buffer_done(env, oa, oo, out, 0);
    return n;
}

JNIEXPORT void JNICALL Java_com_zentador_audioeffect_Reverb_nativeSetReverbOpts(
        JNIEnv *env, jobject thiz, jlong ptr, jdouble reverberance, jdouble damping, jdouble room,
        jdouble depth, jdouble pre_ms, jdouble wet_db, jboolean wet_only) {
    if (ptr == 0 || ptr == -1) return;
    configure((reverb *) (intptr_t) ptr, reverberance, damping, room, depth, pre_ms, wet_db, wet_only);
}

JNIEXPORT void JNICALL Java_com_zentador_audioeffect_Reverb_nativeFlush(JNIEnv *env, jobject thiz, jlong ptr) {
    if (ptr == 0 || ptr == -1) return;
    clear((reverb *) (intptr_t) ptr);
}

JNIEXPORT void JNICALL Java_com_zentador_audioeffect_Reverb_nativeRelease(JNIEnv *env, jobject thiz, jlong ptr) {
    if (ptr == 0 || ptr == -1) return;
    reverb *r = (reverb *) (intptr_t) ptr;
    free_lines(r);
    free(r);
}
