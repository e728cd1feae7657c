/*
 * Splash screen peer that extends BaseActivity. It registers its own three-entry table so
 * onCreate, onResume and onActivityResult reach its managed type, while the other lifecycle
 * callbacks are inherited and go to BaseActivity's natives. It declares a separate refList that
 * hides the inherited field, so references added here live in Splash's list.
 */
package calrevia.midwestburs.android.activities;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed splash screen.
 * Callbacks are forwarded to the native (managed) implementation.
 */
public class Splash extends BaseActivity implements IGCUserPeer
{
	static final String __md_methods;
	ArrayList refList;

	static
	{
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n";
		mono.android.Runtime.register("Calrevia.MidwestBurs.Android.Activities.Splash, Calrevia.MidwestBurs.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				Splash.class, __md_methods);
	}

	public Splash() throws Throwable
	{
		// Its implicit super() call skips BaseActivity's activation because the runtime class is
		// not BaseActivity, leaving only this one.
		if (getClass() == Splash.class)
		{
			TypeManager.Activate("Calrevia.MidwestBurs.Android.Activities.Splash, Calrevia.MidwestBurs.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}
	
	@Override
    public void onCreate(Bundle bundle)
	{
		n_onCreate(bundle);
    }
    
	@Override
    public void onResume()
	{
		n_onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code, result code and Intent pass through unchanged, matching the
		// (IILandroid/content/Intent;)V signature in the table.
		n_onActivityResult(requestCode, resultCode, data);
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

	private native void n_onActivityResult(int p0, int p1, Intent p2);

	private native void n_onCreate(Bundle p0);

	private native void n_onResume();
}
