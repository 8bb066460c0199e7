package unnamed;

import java.util.List;

/**
 * Implements ValueSource by passing every call, toString included, to the HeaderInfo in delegate
 * and returning its result unchanged.
 */
public class RequestWrapper2 implements ValueSource {
    /**
     * No constructor here sets this field, so it must be assigned before any method is used; a
     * null delegate makes every call throw NullPointerException.
     */
    public HeaderInfo delegate;

    @Override
    public int getAttempts() {
        return this.delegate.getAttempts();
    }

    @Override
    public ParamMap getResponse() {
        return this.delegate.getResponse();
    }

    @Override
    public List<Entry> getEntries() {
        return this.delegate.getEntries();
    }

    @Override
    public int getTimeout() {
        return this.delegate.getTimeout();
    }

    @Override
    public String getMethod() {
        return this.delegate.getMethod();
    }

    @Override
    public List<String> getNames() {
        return this.delegate.getNames();
    }

    @Override
    public String getTarget() {
        return this.delegate.getTarget();
    }

    @Override
    public String getValue(String name) {
        return this.delegate.getValue(name);
    }

    @Override
    public DomainInfo getRequest() {
        return this.delegate.getRequest();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }

    @Override
    public ContentType getProvider() {
        return this.delegate.getProvider();
    }
}
