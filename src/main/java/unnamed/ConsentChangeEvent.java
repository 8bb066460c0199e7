/*
 * Describes one consent-change event as a fixed category, a fixed event name and a one-element
 * parameter array that holds the string given to the constructor.
 */
package unnamed;

public final class ConsentChangeEvent implements MethodInfo {
    public final String category = "ADVIEWER";
    public final String eventName = "ON_USER_CONSENT_CHANGE";
    public final Object[] parameters;

    @Override
    public String getDeclaration() {
        return this.category;
    }

    @Override
    public String getName() {
        return this.eventName;
    }

    @Override
    public Object[] getParameters() {
        // The stored array itself is returned, so callers share it and do not get a copy.
        return this.parameters;
    }

    public ConsentChangeEvent(String isConsentAllowed) {
        this.parameters = new Object[]{isConsentAllowed};
    }
}
