// Stand-in for the Mono for Android runtime's Java side, which no reachable registry serves.
package mono.android;

/**
 * A Java peer of a managed object. The runtime hands it the objects that it must keep reachable.
 */
public interface IGCUserPeer
{
	void monodroidAddReference(Object o);

	void monodroidClearReferences();
}
