package unnamed;

import java.util.List;

/**
 * Shared LazyItems whose createItems returns an immutable one-element list holding a new platform
 * component.
 */
public final class SingletonItemProvider extends LazyItems {
	public static final SingletonItemProvider instance = new SingletonItemProvider();

	@Override
	public List<SessionComponent> createItems() {
		return java.util.Collections.singletonList(new WeChatPlatform());
	}
}
