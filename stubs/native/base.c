/*
 * Stand-in for the native library libbase (not shipped), behind com.ixlanex.brainmusic.utils.Base:
 * the request signature and the key and IV that decrypt the server's encrypted content.
 *
 * The product's own hidden keys are not rebuilt: this library and the stand-in server
 * (stubs/server/java/stubs/server/Signer.java) share keys of their own, below.
 *   GetSig(context, data, signKey) = hex HMAC-SHA256(SIG_SECRET, data + "&" + signKey)
 *   GetKey(nonce)                  = first 16 hex chars of HMAC-SHA256(CONTENT_SECRET, "key:" + nonce)
 *   Getiv(nonce)                   = first 16 hex chars of HMAC-SHA256(CONTENT_SECRET, "iv:" + nonce)
 * (16 characters make an AES-128 key and a 16-byte IV.) The HMAC is the JDK's javax.crypto.Mac.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define SIG_SECRET "stand-in-sig-secret"
#define CONTENT_SECRET "stand-in-content-secret"

static jbyteArray bytes(JNIEnv *env, const char *s) {
    jsize n = (jsize) strlen(s);
    jbyteArray a = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, a, 0, n, (const jbyte *) s);
    return a;
}

/* hex HMAC-SHA256 of prefix + data + suffix, cut to `chars` characters (at most 64) */
static jstring hmac_hex(JNIEnv *env, const char *secret, const char *prefix, jbyteArray data,
                        const char *suffix, int chars) {
    if (data == NULL) return NULL;
    jclass macCls = (*env)->FindClass(env, "javax/crypto/Mac");
    jclass specCls = (*env)->FindClass(env, "javax/crypto/spec/SecretKeySpec");
    jstring alg = (*env)->NewStringUTF(env, "HmacSHA256");
    jobject mac = (*env)->CallStaticObjectMethod(env, macCls,
            (*env)->GetStaticMethodID(env, macCls, "getInstance", "(Ljava/lang/String;)Ljavax/crypto/Mac;"), alg);
    if ((*env)->ExceptionCheck(env)) return NULL;

    jobject spec = (*env)->NewObject(env, specCls,
            (*env)->GetMethodID(env, specCls, "<init>", "([BLjava/lang/String;)V"), bytes(env, secret), alg);
    (*env)->CallVoidMethod(env, mac, (*env)->GetMethodID(env, macCls, "init", "(Ljava/security/Key;)V"), spec);
    if ((*env)->ExceptionCheck(env)) return NULL;

    jmethodID update = (*env)->GetMethodID(env, macCls, "update", "([B)V");
    (*env)->CallVoidMethod(env, mac, update, bytes(env, prefix));
    (*env)->CallVoidMethod(env, mac, update, data);
    (*env)->CallVoidMethod(env, mac, update, bytes(env, suffix));
    jbyteArray sum = (*env)->CallObjectMethod(env, mac, (*env)->GetMethodID(env, macCls, "doFinal", "()[B"));
    if ((*env)->ExceptionCheck(env)) return NULL;

    unsigned char digest[32];
    char hex[65];
    (*env)->GetByteArrayRegion(env, sum, 0, 32, (jbyte *) digest);
    for (int i = 0; i < 32; i++) {
        hex[2 * i] = "0123456789abcdef"[digest[i] >> 4];
        hex[2 * i + 1] = "0123456789abcdef"[digest[i] & 15];
    }
    hex[chars] = 0;
    return (*env)->NewStringUTF(env, hex);
}

JNIEXPORT jstring JNICALL Java_com_ixlanex_brainmusic_utils_Base_Getiv(JNIEnv *env, jobject thiz, jbyteArray nonce) {
    return hmac_hex(env, CONTENT_SECRET, "iv:", nonce, "", 16);
}

JNIEXPORT jstring JNICALL Java_com_ixlanex_brainmusic_utils_Base_GetKey(JNIEnv *env, jobject thiz, jbyteArray nonce) {
    return hmac_hex(env, CONTENT_SECRET, "key:", nonce, "", 16);
}

JNIEXPORT jstring JNICALL Java_com_ixlanex_brainmusic_utils_Base_GetSig(JNIEnv *env, jobject thiz, jobject context,
                                                                   jbyteArray data, jstring signKey) {
    if (signKey == NULL) return NULL;
    const char *k = (*env)->GetStringUTFChars(env, signKey, NULL);
    char *suffix = malloc(strlen(k) + 2);
    suffix[0] = '&';
    strcpy(suffix + 1, k);
    (*env)->ReleaseStringUTFChars(env, signKey, k);
    jstring sig = hmac_hex(env, SIG_SECRET, "", data, suffix, 64);
    free(suffix);
    return sig;
}
