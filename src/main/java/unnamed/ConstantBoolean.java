/*
 * A ReadyChecker whose matches and isReady both return the fixed value given at construction,
 * whatever the size.
 */
package unnamed;

public final class ConstantBoolean implements ReadyChecker {
    public final boolean value;

    public ConstantBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public boolean matches(Size size) {
        return value;
    }

    @Override
    public boolean isReady() {
        return value;
    }
}
