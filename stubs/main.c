/* Stand-in for the game's native library: YdActivity's four native methods, each printing its call. */
#include <jni.h>
#include <stdio.h>

static jobject callback;
static jboolean rewardFlag;

static void say(const char *line) {
    printf("native %s\n", line);
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_oo_YdActivity_registerCallBack(JNIEnv *env, jobject thiz, jobject obj) {
    callback = (*env)->NewGlobalRef(env, obj);
    say("registerCallBack: object kept");
}

JNIEXPORT jstring JNICALL Java_com_oo_YdActivity_registerUnityHook(JNIEnv *env, jobject thiz) {
    say("registerUnityHook: hooked");
    return (*env)->NewStringUTF(env, "hooked");
}

JNIEXPORT jint JNICALL Java_com_oo_YdActivity_initTools(JNIEnv *env, jobject thiz, jobject assets) {
    say(assets == NULL ? "initTools: null AssetManager" : "initTools: AssetManager");
    return assets == NULL ? -1 : 0;
}

JNIEXPORT void JNICALL Java_com_oo_YdActivity_setRewardFlag(JNIEnv *env, jobject thiz, jboolean isOk) {
    rewardFlag = isOk;
    say(isOk ? "setRewardFlag: true" : "setRewardFlag: false");
}
