package unnamed;

import androidx.annotation.NonNull;

/**
 * Controller pagination context.
 */
public interface PagingController {

    /**
     * Get current paging state.
     *
     * @return paging state
     */
    @NonNull
    SpanSpec<?> getState();

    /**
     * Get current position.
     *
     * @return current position
     */
    int getPosition();

    /**
     * Set current position.
     *
     * @param position new position value
     */
    void setPosition(int position);

    /**
     * Get item limit.
     *
     * @return item limit
     */
    int getLimit();

    /**
     * Set item limit.
     *
     * @param limit new limit value
     */
    void setLimit(int limit);
}
