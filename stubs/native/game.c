/*
 * Stand-in for the native libraries that the Java side loads: libcocos2dcpp (the fish and tank
 * games' C++ code on cocos2d-x) and libmg20pbase (the Migu SDK's native part). Neither is rebuilt.
 * The build compiles this one file into both. Each native method that the Java code calls only
 * prints its name and arguments to Java's System.err, so that a run shows the call reached the game.
 */
#include <jni.h>
#include <stdio.h>

static void print(JNIEnv *env, const char *text)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jfieldID errField = (*env)->GetStaticFieldID(env, system, "err", "Ljava/io/PrintStream;");
	jobject err = (*env)->GetStaticObjectField(env, system, errField);
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, err), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, err, println, (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_velbedor_ShopHandler_nativeBuySuccess(JNIEnv *env, jclass cls, jint token)
{
	char text[64];
	snprintf(text, sizeof text, "nativeBuySuccess(%d)", (int) token);
	print(env, text);
}

JNIEXPORT void JNICALL Java_com_velbedor_Utils_nativeSaveDataAndExit(JNIEnv *env, jclass cls)
{
	print(env, "nativeSaveDataAndExit()");
}

JNIEXPORT void JNICALL Java_org_qualevio_tancheshe_AppActivity_tcs(JNIEnv *env, jclass cls, jint x)
{
	char text[64];
	snprintf(text, sizeof text, "tcs(%d)", (int) x);
	print(env, text);
}
