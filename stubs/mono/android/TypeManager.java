// Stand-in for the Mono for Android runtime's Java side, which no reachable registry serves.
package mono.android;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Gives Java peers their managed peers, kept here as the managed type's name.
 */
public class TypeManager
{
	private static final Map<Object, String> peers = new WeakHashMap<>();

	// One Java object has one managed peer, so a second activation is refused.
	public static synchronized void Activate(String typeName, String signature, Object instance, Object[] parameters)
	{
		// Only records the name, unlike the runtime, which constructs the managed peer.
		String peer = peers.putIfAbsent(instance, typeName);
		if (peer != null)
		{
			throw new IllegalStateException(instance + " already has the managed peer " + peer);
		}
	}
}
