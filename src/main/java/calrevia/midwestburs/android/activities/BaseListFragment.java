/*
 * Forwards ListFragment lifecycle callbacks, including onDetach, to native methods that are bound
 * when the static block registers this class with mono.android.Runtime. The constructor activates
 * the managed type only for direct instances, so subclasses can activate their own. refList keeps
 * objects added through monodroidAddReference referenced until monodroidClearReferences empties
 * it.
 */
package calrevia.midwestburs.android.activities;

import android.app.ListFragment;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed BaseListFragment.
 * Lifecycle callbacks are forwarded to the native (managed) implementation.
 */
public class BaseListFragment extends ListFragment implements IGCUserPeer
{
	static final String __md_methods;
	ArrayList refList;

	static
	{
		// There are seven entries, one per native method declared at the end of the class; unlike
		// the activity table it lists onDetach and has no onRestart.
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onStart:()V:GetOnStartHandler\nn_onResume:()V:GetOnResumeHandler\nn_onPause:()V:GetOnPauseHandler\nn_onStop:()V:GetOnStopHandler\nn_onDestroy:()V:GetOnDestroyHandler\nn_onDetach:()V:GetOnDetachHandler\n";
		mono.android.Runtime.register("Calrevia.MidwestBurs.Android.Activities.BaseListFragment, Calrevia.MidwestBurs.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				BaseListFragment.class, __md_methods);
	}

	public BaseListFragment() throws Throwable
	{
		// Compares the exact runtime class, so a subclass instance skips this activation.
		if (getClass() == BaseListFragment.class)
		{
			TypeManager.Activate("Calrevia.MidwestBurs.Android.Activities.BaseListFragment, Calrevia.MidwestBurs.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
    public void onCreate(Bundle bundle)
    {
    	n_onCreate(bundle);
	}

	@Override
	public void onStart() 
	{
	    n_onStart();
	}
	
	@Override
	public void onResume() 
	{
	    n_onResume();
	}
	
	@Override
	public void onPause() 
	{
		n_onPause();
	}
	
	@Override  
	public void onStop()
	{
        n_onStop();
	}
	
	@Override
    public void onDestroy()
    {
		n_onDestroy();
    }
	
	@Override
	public void onDetach() 
	{
	    n_onDetach();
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
		// Clearing leaves the list allocated, so a later add reuses it rather than creating
		// another.
		if (refList != null)
		{
			refList.clear();
		}
	}

	private native void n_onCreate(Bundle p0);

	private native void n_onDestroy();

	private native void n_onDetach();

	private native void n_onPause();

	private native void n_onResume();

	private native void n_onStart();

	private native void n_onStop();
}
