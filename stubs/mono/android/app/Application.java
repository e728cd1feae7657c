// Stand-in for the Mono for Android runtime's Java side, which no reachable registry serves.
package mono.android.app;

/**
 * Base of the app's application peer: a plain Android application.
 */
public class Application extends android.app.Application
{
}
