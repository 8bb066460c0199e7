/*
 * When invoked, calls the init, load and session observers in that fixed order.
 */
package unnamed

class EventObserversInvoker(
	private val initObserver: InitObserver,
	private val loadObserver: LoadObserver,
	private val sessionObserver: SessionObserver
) {

	suspend operator fun invoke() {
		initObserver()
		loadObserver()
		sessionObserver.observe()
	}
}
