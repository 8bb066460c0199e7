/*
 * Immutable pair of a result launcher and a bundle holder with value equality. Two instances are
 * equal when both parts are equal. The hash is launcher hash * 31 + bundle hash, so equal pairs
 * hash alike.
 */
package unnamed;

public final class RetrieveBundle {
    public final ResultLauncher<Object> launcher;
    public final BundleHolder bundle;

    public RetrieveBundle(ResultLauncher<Object> launcher, BundleHolder bundle) {
        // Both parts are required, and null throws NullPointerException. This is why hashCode can
        // call hashCode on both fields directly.
        launcher.getClass();
        bundle.getClass();
        this.launcher = launcher;
        this.bundle = bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RetrieveBundle)) {
            return false;
        } else {
            RetrieveBundle that = (RetrieveBundle) other;
            if (!Objects2.equal(this.launcher, that.launcher)) {
                return false;
            } else {
                return Objects2.equal(this.bundle, that.bundle);
            }
        }
    }

    public final BundleHolder getBundle() {
        return this.bundle;
    }

    @Override
    public int hashCode() {
        return this.launcher.hashCode() * 31 + this.bundle.hashCode();
    }

    public final ResultLauncher<Object> getLauncher() {
        return this.launcher;
    }

    @Override
    public String toString() {
        ResultLauncher<Object> launcherValue = this.launcher;
        BundleHolder bundleValue = this.bundle;
        return "RetrieveBundle(launcher=" + launcherValue + ", bundle=" + bundleValue + ")";
    }
}
