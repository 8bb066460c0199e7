package unnamed;

import com.brimelio.BrimeLioEvent;

public interface EventProcessor {
    /**
     * Returns the event to use in place of the given one.
     */
    BrimeLioEvent process(BrimeLioEvent brimeLioEvent);
}
