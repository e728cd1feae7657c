/*
 * Connects an Android activity's lifecycle to a managed type. The static block registers the class
 * and its native-method table with mono.android.Runtime, and the constructor activates the managed
 * counterpart for direct instances. Each lifecycle override calls the matching native method bound
 * by that table. Objects passed to monodroidAddReference stay referenced from refList until
 * monodroidClearReferences empties it.
 */
package calrevia.midwestburs.android.activities;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed BaseActivity.
 * Lifecycle callbacks are forwarded to the native (managed) implementation.
 */
public class BaseActivity extends Activity implements IGCUserPeer
{
	static final String __md_methods;
	ArrayList refList;

	static
	{
		// Each newline-ended entry is native name, JNI signature, handler name; for example
		// (Landroid/os/Bundle;)V takes a Bundle and returns void. Each native method below has one
		// entry, so adding a native method needs both.
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onStart:()V:GetOnStartHandler\nn_onRestart:()V:GetOnRestartHandler\nn_onResume:()V:GetOnResumeHandler\nn_onPause:()V:GetOnPauseHandler\nn_onStop:()V:GetOnStopHandler\nn_onDestroy:()V:GetOnDestroyHandler\n";
		mono.android.Runtime.register("Calrevia.MidwestBurs.Android.Activities.BaseActivity, Calrevia.MidwestBurs.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				BaseActivity.class, __md_methods);
	}

	//	Base Constructor
	public BaseActivity() throws Throwable
	{
		// Only a direct instance activates this type; a subclass such as Splash reaches here
		// through its implicit super() call and activates its own type instead.
		if (getClass() == BaseActivity.class)
		{
			TypeManager.Activate("Calrevia.MidwestBurs.Android.Activities.BaseActivity, Calrevia.MidwestBurs.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	// On Create
	@Override
	public void onCreate(Bundle bundle)
	{
		n_onCreate(bundle);
	}

	// On Start
	@Override
	public void onStart()
	{
		n_onStart();
	}

	// On Restart
	@Override
	public void onRestart()
	{
		n_onRestart();
	}

	// On Resume
	@Override
	public void onResume()
	{
		n_onResume();
	}

	// On Pause
	@Override
	public void onPause()
	{
		n_onPause();
	}

	// On Stop
	@Override
	public void onStop()
	{
		n_onStop();
	}

	// On Destroy
	@Override
	public void onDestroy()
	{
		n_onDestroy();
	}

	@Override
	public void monodroidAddReference(Object o)
	{
		if (refList == null)
		{
			// Created on first add and kept after a clear.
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

	private native void n_onCreate(Bundle p0);

	private native void n_onDestroy();

	private native void n_onPause();

	private native void n_onRestart();

	private native void n_onResume();

	private native void n_onStart();

	private native void n_onStop();
}
