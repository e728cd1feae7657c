// Stand-in for the Mono for Android runtime's Java side, which no reachable registry serves.
package mono.android;

import java.lang.invoke.MethodHandles;

/**
 * Binds the peers' native methods. With no managed code here, a bound native does what the
 * managed override reaches by default: the Java base method of the same name without "n_".
 */
public class Runtime
{
	static
	{
		System.loadLibrary("monoandroid");
	}

	/**
	 * Binds the native of each "name:signature:handler" line through JNI RegisterNatives.
	 */
	public static void register(String managedType, Class<?> type, String methods)
	{
		for (String method : methods.split("\n"))
		{
			String[] parts = method.split(":");
			// This stub ignores managedType and the handler field, unlike the runtime, which binds
			// each native to that managed handler.
			bind(type, parts[0], parts[1]);
		}
	}

	private static native void bind(Class<?> type, String name, String signature);

	// Called from the C side by every bound native, with its instance and arguments.
	static void invoke(Object instance, Object... arguments) throws Throwable
	{
		StackWalker.StackFrame caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
				.walk(frames -> frames.dropWhile(frame -> frame.getDeclaringClass() == Runtime.class).findFirst()).get();
		Class<?> type = caller.getDeclaringClass();
		MethodHandles.privateLookupIn(type, MethodHandles.lookup())
				.findSpecial(type.getSuperclass(), caller.getMethodName().substring(2), caller.getMethodType(), type)
				.bindTo(instance).invokeWithArguments(arguments);
	}
}
