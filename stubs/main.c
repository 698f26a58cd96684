/*
 * Stand-in for the game's native library: the JNI side of YdActivity's four native methods.
 * Each call prints one line saying what it received, so a run shows the calls.
 */
#include <jni.h>
#include <stdio.h>

static jobject callback;
static jboolean rewardFlag;

static void say(const char *line, const char *arg) {
    printf("native %s%s\n", line, arg);
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_oo_YdActivity_registerCallBack(JNIEnv *env, jobject thiz,
                                                                jobject obj) {
    if (callback != NULL) {
        (*env)->DeleteGlobalRef(env, callback);
    }
    callback = obj == NULL ? NULL : (*env)->NewGlobalRef(env, obj);
    say("registerCallBack: ", callback == NULL ? "null" : "object kept");
}

JNIEXPORT jstring JNICALL Java_com_oo_YdActivity_registerUnityHook(JNIEnv *env, jobject thiz) {
    say("registerUnityHook: ", callback == NULL ? "no callback" : "hooked");
    return (*env)->NewStringUTF(env, callback == NULL ? "no callback" : "hooked");
}

/* Returns 0 for the AssetManager it is handed, -1 for none. */
JNIEXPORT jint JNICALL Java_com_oo_YdActivity_initTools(JNIEnv *env, jobject thiz,
                                                        jobject assetManager) {
    say("initTools: ", assetManager == NULL ? "null AssetManager" : "AssetManager");
    return assetManager == NULL ? -1 : 0;
}

JNIEXPORT void JNICALL Java_com_oo_YdActivity_setRewardFlag(JNIEnv *env, jobject thiz,
                                                            jboolean isOk) {
    rewardFlag = isOk;
    say("setRewardFlag: ", rewardFlag ? "true" : "false");
}
