/*
 * Hands the application's onCreate and onTerminate to native methods. It registers the managed
 * type on first creation instead of at class load, and holds references handed over by the runtime
 * in refList.
 */
package calrevia.midwestburs.android.activities;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.app.Application;

/**
 * Java peer of the managed application class.
 * The managed type is registered when the application is created.
 */

public class MidwestBursApplication extends Application implements IGCUserPeer
{
	static final String __md_methods;
	ArrayList refList;

	static
	{
		__md_methods = "n_onCreate:()V:GetOnCreateHandler\nn_onTerminate:()V:GetOnTerminateHandler\n";
	}

	@Override
	public void onCreate()
	{
		// Registration must come before n_onCreate, since the native method is only bound once the
		// table is registered.
		mono.android.Runtime.register("Calrevia.MidwestBurs.Android.Activities.MidwestBursApplication, Calrevia.MidwestBurs.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				MidwestBursApplication.class, __md_methods);
		n_onCreate();
	}
	
	@Override
	public void onTerminate()
	{
		n_onTerminate();
	}

	@Override
	public void monodroidAddReference(Object o)
	{
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		refList.add(o);
	}

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
		{
			refList.clear();
		}
	}

	private native void n_onCreate();

	private native void n_onTerminate();
}
