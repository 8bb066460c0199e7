package unnamed;

public final class CallerLocator {
    public final StackTraceElement getCallerElement() {
        // Create new exception to generate stack trace
        Throwable exception = new Exception();

        // Use existing utility to find element
        return StackTraceLookup.findElement(exception, CallerMarker.class.getSimpleName());
    }
}
