/*
 * Base for lazy iterators. A subclass implements computeNext and calls endOfData to mark the end.
 * hasNext and next run a four-state machine that computes each element at most once and holds it
 * in the next field until next hands it out.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

abstract public class AbstractIterator<T> implements Iterator<T> {

    public State state;
    public T next;

    public abstract T computeNext();

    public final T endOfData() {
        this.state = State.DONE;
        return null;
    }

    public final boolean hasNext() {
        if (this.state == State.FAILED) {
            throw new IllegalStateException();
        }
        // Ordinals follow the declaration order of State. 0 is READY, so an element is already
        // buffered. 2 is DONE. NOT_READY falls to the default branch and computes a new element.
        switch (this.state.ordinal()) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                return this.tryToComputeNext();
        }
    }

    public final T next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            this.state = State.NOT_READY;
            T result = this.next;
            this.next = null;

            return result;
        }
    }

    public final boolean tryToComputeNext() {
        // The state is set to FAILED before computeNext runs, so an exception thrown there leaves
        // the iterator failed and later hasNext calls throw IllegalStateException. A call to
        // endOfData inside computeNext switches the state to DONE, which the check below detects.
        this.state = State.FAILED;
        this.next = this.computeNext();
        if (this.state != State.DONE) {
            this.state = State.READY;
            return true;
        }
        return false;
    }

    final public void remove() {
        throw new UnsupportedOperationException();
    }

    public AbstractIterator() {
        this.state = State.NOT_READY;
    }

    public enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED
    }
}
