package unnamed;

// Checks a Size and reports readiness.
public interface ReadyChecker {
    // Returns true if the given size matches.
    boolean matches(Size buffer);
    // Returns true if ready.
    boolean isReady();
}
