/* Stand-in for the Mono for Android runtime's native side: binds the peers' natives to functions
 * that call back into mono.android.Runtime.invoke, one function per signature the peers use. */
#include <jni.h>
#include <string.h>

static jclass runtime, object;
static jmethodID invoke;

static void call(JNIEnv *env, jobject self, jobjectArray arguments)
{
	(*env)->CallStaticVoidMethod(env, runtime, invoke, self, arguments);
}

static void noArguments(JNIEnv *env, jobject self)
{
	call(env, self, (*env)->NewObjectArray(env, 0, object, NULL));
}

static void oneObject(JNIEnv *env, jobject self, jobject a)
{
	call(env, self, (*env)->NewObjectArray(env, 1, object, a));
}

static void activityResult(JNIEnv *env, jobject self, jint requestCode, jint resultCode, jobject data)
{
	jclass integer = (*env)->FindClass(env, "java/lang/Integer");
	jmethodID valueOf = (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
	jobjectArray arguments = (*env)->NewObjectArray(env, 3, object, NULL);
	(*env)->SetObjectArrayElement(env, arguments, 0, (*env)->CallStaticObjectMethod(env, integer, valueOf, requestCode));
	(*env)->SetObjectArrayElement(env, arguments, 1, (*env)->CallStaticObjectMethod(env, integer, valueOf, resultCode));
	(*env)->SetObjectArrayElement(env, arguments, 2, data);
	call(env, self, arguments);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass type, jclass peer, jstring name, jstring signature)
{
	if (!runtime)
	{
		runtime = (*env)->NewGlobalRef(env, type);
		object = (*env)->NewGlobalRef(env, (*env)->FindClass(env, "java/lang/Object"));
		invoke = (*env)->GetStaticMethodID(env, type, "invoke", "(Ljava/lang/Object;[Ljava/lang/Object;)V");
	}
	const char *n = (*env)->GetStringUTFChars(env, name, NULL);
	const char *s = (*env)->GetStringUTFChars(env, signature, NULL);
	void *function = !strcmp(s, "()V") ? (void *) noArguments
			: !strcmp(s, "(IILandroid/content/Intent;)V") ? (void *) activityResult : (void *) oneObject;
	JNINativeMethod method = { (char *) n, (char *) s, function };
	(*env)->RegisterNatives(env, peer, &method, 1);
	(*env)->ReleaseStringUTFChars(env, name, n);
	(*env)->ReleaseStringUTFChars(env, signature, s);
}
