/*
 * Single-method interface for cancelling the current operation.
 */
package unnamed;

public interface Cancellable {
	/**
	 * 取消当前操作
	 */
	void cancel();
}
