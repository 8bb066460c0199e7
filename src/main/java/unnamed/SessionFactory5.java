/*
 * An abstract source of LogSession objects chosen by uri. Its replaceable global instance starts
 * as a ProcessTraceCollector whose support check rejects every uri.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SessionFactory5 {
	public static final Companion Companion =  new Companion(null);
	public static final ProcessTraceCollector defaultProvider = new ProcessTraceCollector(ProviderDefaults.DEFAULT,
		SessionFactory5::defaultSupports);
	/**
	 * Static fields initialize in textual order, so defaultProvider exists before it is copied
	 * here. Companion.current reads this field at call time, so a replacement is seen.
	 */
	public static SessionFactory5 instance = defaultProvider;

	public static boolean defaultSupports(String uri) {
		return false;
	}

	public static final SessionFactory5 getInstance() {
		return instance;
	}

	public abstract LogSession openSession(String uri, String name, Handle handle);

	public abstract LogSession openSessionWith(String uri, String name, Handle handle, boolean flag);

	public abstract boolean supports(String uri);

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final SessionFactory5 current() {
			return SessionFactory5.getInstance();
		}
	}
}
