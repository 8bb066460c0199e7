/*
 * Pairs a package name with a set of accepted signatures and a set of revoked ones. toString,
 * hashCode and equals are delegated to ObjectMethodsBootstrap, so two rules with equal fields
 * compare equal. The companion's create fills both sets from a database lookup keyed by an account
 * string.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppSignatureRule {
    public final String packageName;
    public final Set<String> signatures;
    public final Set<String> revokedSignatures;
    public static final Companion Companion = new Companion(null);

    public AppSignatureRule(String packageName, Set<String> signatures, Set<String> revokedSignatures) {
        this.packageName = packageName;
        this.signatures = signatures;
        this.revokedSignatures = revokedSignatures;
    }

    /**
     * Only the revoked set is derived here, from account via SignatureSets.of; the accepted set is
     * stored exactly as passed.
     */
    public AppSignatureRule(String packageName, Set<String> signatures, String account) {
        this(packageName, signatures, SignatureSets.of(account));
    }

    @Override
    public String toString() {
        return ObjectMethodsBootstrap.toStringOf(this);
    }

    @Override
    public int hashCode() {
        return ObjectMethodsBootstrap.hashCodeOf(this);
    }

    @Override
    public boolean equals(Object object) {
        return ObjectMethodsBootstrap.equalsOf(this, object);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both sets come from db lookups for the same account, and that account string is also
         * stored as the rule's packageName.
         */
        public final AppSignatureRule create(Database db, String account) {
            return new AppSignatureRule(account, SignatureSets.signaturesFor(db, account), SignatureSets.revokedSignaturesFor(db, account));
        }
    }
}
