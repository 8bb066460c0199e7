package unnamed;

public class Futures extends LazyFactory {

	public static <T> Lazy<T> immediateFuture(final T result) {
		return new ImmediateLazy<T>(result);
	}
}
