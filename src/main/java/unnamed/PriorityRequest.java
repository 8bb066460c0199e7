/*
 * Abstract request carrying data, a priority, an id, a fetcher and a listener. The two factories
 * create an Event that differs only in priority.
 */
package unnamed;

public abstract class PriorityRequest<T> {

    public abstract Priority getPriority();

    public abstract Integer getId();

    public abstract Fetcher getFetcher();

    public abstract T getData();

    public abstract Listener getListener();

    /**
     * low uses Priority.DEFAULT and high uses Priority.HIGHEST. All other constructor arguments
     * are null.
     */
    public static <T> PriorityRequest<T> low(T data) {
        return new Event<T>(null,
                data,
                Priority.DEFAULT, null, null);
    }

    public static <T> PriorityRequest<T> high(T data) {
        return new Event<T>(null,
                data,
                Priority.HIGHEST, null, null);
    }


}
