/*
 * Robolectric tests run the app's application class, Splash, BaseActivity and BaseListFragment
 * through their Android lifecycles and check what the Mono runtime stubs record.
 * recordActivityCallbacks registers a proxy on the application before an activity is built. The
 * lifecycle tests then compare the callback names it collects, in order. The activation test
 * relies on the stub TypeManager refusing a second Activate for the same object.
 */
package calrevia.midwestburs.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MidwestBursAppTest
{
	/**
	 * Records the activity callbacks that Android's own lifecycle methods dispatch to the application.
	 */
	private static List<String> recordActivityCallbacks()
	{
		List<String> calls = new ArrayList<>();
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
				MidwestBursAppTest.class.getClassLoader(), new Class<?>[] { Application.ActivityLifecycleCallbacks.class },
				(proxy, method, arguments) -> {
					// onActivityCreated becomes "Created". The Pre and Post variants that newer
					// Android versions also dispatch are dropped, so the list holds one entry per
					// step.
					String name = method.getName().replace("onActivity", "");
					if (!name.startsWith("Pre") && !name.startsWith("Post"))
					{
						// For Created, the second argument is the saved-state Bundle, which is
						// non-null only when the activity is rebuilt by recreate, hence
						// "Recreated".
						calls.add(name.equals("Created") && arguments[1] != null ? "Recreated" : name);
					}
					// Every callback returns void, so null is the only result needed.
					return null;
				}));
		return calls;
	}

	@Test
	public void applicationStartsFromTheManifest()
	{
		Application application = RuntimeEnvironment.getApplication();
		assertEquals(MidwestBursApplication.class, application.getClass());
		// Called directly so the application's termination handler runs within the test.
		application.onTerminate();
	}

	@Test
	public void splashLaunchesFromTheLauncherIntent() throws Exception
	{
		List<String> calls = recordActivityCallbacks();
		Application application = RuntimeEnvironment.getApplication();
		// The launcher intent resolves the manifest's MAIN/LAUNCHER activity, so building from its
		// class name checks that Splash is that activity.
		Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);

		// recreate saves state, destroys the instance and builds a new one, so controller.get()
		// afterwards returns the recreated Splash.
		controller.setup().pause().stop().restart().resume().recreate();
		Activity splash = controller.get();
		Intent request = new Intent();
		splash.startActivityForResult(request, 7);
		// receiveResult matches the request Intent to find request code 7 and delivers RESULT_OK
		// to onActivityResult. Neither call adds a lifecycle callback, as the expected list shows.
		shadowOf(splash).receiveResult(request, Activity.RESULT_OK, new Intent());
		controller.pause().stop().destroy();

		assertEquals(Splash.class, splash.getClass());
		// Trace: setup gives Created, Started, Resumed; restart then resume give Started, Resumed;
		// recreate gives Paused, Stopped, SaveInstanceState, Destroyed, then Recreated, Started,
		// Resumed.
		assertEquals(List.of("Created", "Started", "Resumed", "Paused", "Stopped", "Started", "Resumed",
				"Paused", "Stopped", "SaveInstanceState", "Destroyed", "Recreated", "Started", "Resumed",
				"Paused", "Stopped", "Destroyed"), calls);
	}

	@Test
	public void baseActivityForwardsItsLifecycleAndActivatesOnceAsItsOwnType()
	{
		List<String> calls = recordActivityCallbacks();
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);

		controller.setup().pause().stop().restart().resume().pause().stop().destroy();

		assertEquals(List.of("Created", "Started", "Resumed", "Paused", "Stopped", "Started", "Resumed",
				"Paused", "Stopped", "Destroyed"), calls);
		// Building the activity already activated it, so a second Activate on the same object
		// throws and the empty type name is never stored.
		IllegalStateException again = assertThrows(IllegalStateException.class,
				() -> TypeManager.Activate("", "", controller.get(), new Object[0]));
		// The message ends with the first type name. The trailing comma ties that name to
		// BaseActivity itself, followed by its assembly qualifier.
		assertTrue(again.getMessage().contains("Activities.BaseActivity,"));
	}

	@Test
	public void listFragmentIsAddedToAndRemovedFromAnActivity() throws Throwable
	{
		Activity activity = Robolectric.setupActivity(BaseActivity.class);
		BaseListFragment fragment = new BaseListFragment();

		// commitNow runs the transaction at once, so the fragment is resumed before the next line
		// checks it.
		activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		assertTrue(fragment.isResumed());
		activity.getFragmentManager().beginTransaction().remove(fragment).commitNow();

		// Removal detaches the fragment, which clears its activity.
		assertNull(fragment.getActivity());
	}

	@Test
	public void splashKeepsItsOwnReferences() throws Throwable
	{
		Splash splash = new Splash();
		Object reference = new Object();

		splash.monodroidClearReferences();
		splash.monodroidAddReference(reference);

		assertSame(reference, splash.refList.get(0));
		// Splash declares its own refList, which hides BaseActivity's. Read through the cast, the
		// inherited field stays null, so references go only to Splash's list.
		assertNull(((BaseActivity) splash).refList);
		splash.monodroidClearReferences();
		// Clearing leaves an empty list rather than null.
		assertTrue(splash.refList.isEmpty());
	}
}
