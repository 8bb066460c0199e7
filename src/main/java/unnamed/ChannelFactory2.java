/*
 * Builds a kotlinx coroutines Channel from a capacity code and an overflow policy, choosing
 * between BufferedChannel and ConflatedBufferedChannel. The special capacities -2, -1, 0 and
 * Integer.MAX_VALUE are checked first, and any other value is used directly as the buffer size.
 * The second overload fills in defaulted arguments from a bit mask and then delegates to the
 * first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;
import kotlinx.coroutines.channels.Channel;

public final class ChannelFactory2 {

	public static <E> Channel<E> createChannel(int capacity, BufferOverflow onBufferOverflow, Function1<? super E, Unit> onUndeliveredElement) {
		// With SUSPEND, -2 takes the library's default capacity; any other policy gets a one-slot
		// conflated buffer with that policy.
		if (capacity == -2) {
			if (onBufferOverflow == BufferOverflow.SUSPEND) {
				return new BufferedChannel<>(Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core(), onUndeliveredElement);
			}

			return new ConflatedBufferedChannel<>(1, onBufferOverflow, onUndeliveredElement);
		}

		// With SUSPEND, -1 becomes a one-slot buffer that drops the oldest element; other policies
		// go to ArgumentChecks.fail, and null is returned only if that call returns.
		if (capacity == -1) {
			if (onBufferOverflow == BufferOverflow.SUSPEND) {
				return new ConflatedBufferedChannel<>(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement);
			}

			ArgumentChecks.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow");
			return null;
		}

		// With SUSPEND, 0 gives a zero-capacity BufferedChannel; any other policy gets a one-slot
		// conflated buffer instead.
		if (capacity == 0) {
			if (onBufferOverflow == BufferOverflow.SUSPEND) {
				return new BufferedChannel<>(0, onUndeliveredElement);
			}

			return new ConflatedBufferedChannel<>(1, onBufferOverflow, onUndeliveredElement);
		}

		// The overflow policy is not consulted for this capacity.
		if (capacity == Integer.MAX_VALUE) {
			return new BufferedChannel<>(Integer.MAX_VALUE, onUndeliveredElement);
		}

		return onBufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel<>(capacity, onUndeliveredElement) : new ConflatedBufferedChannel<>(capacity, onBufferOverflow, onUndeliveredElement);
	}

	// Applies the default arguments selected by the bits of the mask.
	public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int mask, Object marker) {
		// Bit 1 resets capacity to 0, bit 2 sets SUSPEND and bit 4 clears the handler; for
		// example, mask 6 keeps the given capacity but uses SUSPEND with no handler.
		if ((mask & 1) != 0) {
			capacity = 0;
		}

		if ((mask & 2) != 0) {
			onBufferOverflow = BufferOverflow.SUSPEND;
		}

		if ((mask & 4) != 0) {
			onUndeliveredElement = null;
		}

		return createChannel(capacity, onBufferOverflow, onUndeliveredElement);
	}
}
