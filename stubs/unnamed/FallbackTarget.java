// Stand-in for the lost HTTP base's fallback (another server a WeChat purchase request may turn
// to): none is ever given, so a request has nowhere else to go.
package unnamed;

public interface FallbackTarget {
}
