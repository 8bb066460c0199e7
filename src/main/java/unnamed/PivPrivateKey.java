/*
 * Acts as a PrivateKey whose operations run on a PivSession rather than on local key material. It
 * keeps the algorithm, the RSA modulus or EC parameters taken from the public key, PIN and touch
 * policies, a transport, and an optional PIN copy. Signing and secret derivation pass a callback
 * to the caller-supplied callback7, block on a one-slot queue until a session result arrives, and
 * run the operation on that session. destroy wipes the PIN copy and makes later operations fail.
 */
package unnamed;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import javax.security.auth.Destroyable;

public abstract class PivPrivateKey implements PrivateKey, Destroyable {
    /**
     * Set by destroy and checked at the start of signWith and deriveSecret.
     */
    public boolean destroyed = false;
    public final AlgorithmId2 keyInfo;
    /**
     * null means no PIN is set on the session before an operation.
     */
    public char[] pinChars;
    public final PinPolicy pinPolicy;
    public final TouchPolicy touchPolicy;
    public final Transport transport;

    public PivPrivateKey(Transport transport, AlgorithmId2 keyInfo, PinPolicy pinPolicy, TouchPolicy touchPolicy, char[] pinChars) {
        this.transport = transport;
        this.keyInfo = keyInfo;
        this.pinPolicy = pinPolicy;
        this.touchPolicy = touchPolicy;
        // The copy is owned by this key, so the caller can clear its own array and destroy can
        // zero this one without either affecting the other.
        this.pinChars = pinChars == null ? null : Arrays.copyOf(pinChars, pinChars.length);
    }

    public static PivPrivateKey wrap(PublicKey publicKey, Transport transport, PinPolicy pinPolicy, TouchPolicy touchPolicy, char[] chars) {
        AlgorithmId2 fromPublicKey = AlgorithmId2.fromPublicKey(publicKey);
        // Any type other than RSA takes the EC branch, where the cast throws ClassCastException if
        // publicKey is not an ECPublicKey.
        if (fromPublicKey.params.type == AlgorithmId2.KeyType.RSA) {
            return new PivPrivateKey.RsaPivPrivateKey(transport, fromPublicKey, pinPolicy, touchPolicy, ((RSAPublicKey) publicKey).getModulus(), chars);
        }
        return new PivPrivateKey.EcPivPrivateKey(transport, fromPublicKey, pinPolicy, touchPolicy, ((ECPublicKey) publicKey).getParams(), chars);
    }

    /**
     * This and getEncoded return null, which the Key interface allows for keys that have no
     * encoding.
     */
    public String getFormat() {
        return null;
    }

    public byte[] getEncoded() {
        return null;
    }

    /**
     * The order of steps is fixed: check destroyed, hand over the callback, wait, then rethrow or
     * return the signature. When callback7 hands over the session is up to it; this thread waits
     * until it does.
     */
    public byte[] signWith(Callback7<Callback7<Result<PivSession, Exception>>> callback7, final byte[] data) {
        try {
            if (!this.destroyed) {
                // Capacity one matches the single expected result; a second invocation of the
                // callback before take would make add throw IllegalStateException.
                final BlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(1);
                callback7.invoke((Callback7<Result<PivSession, Exception>>) result -> {
                    // runCatching captures failures from getOrThrow, setPin and sign in the
                    // Result, so they reach the waiting thread rather than being thrown inside the
                    // callback.
                    arrayBlockingQueue.add(Result.runCatching(() -> {
                        PivSession orThrow = result.getOrThrow();
                        char[] pin = pinChars;
                        if (pin != null) {
                            orThrow.setPin(pin);
                        }
                        return orThrow.sign(transport, keyInfo, data);
                    }));
                });
                // take blocks until the callback has delivered, and waits indefinitely if it never
                // does; getOrThrow then rethrows any captured failure in the caller's thread.
                return (byte[]) ((Result) arrayBlockingQueue.take()).getOrThrow();
            }
            StateErrors.fail("PivPrivateKey has been destroyed");
            return null;
        } catch (Throwable e) {
            // Checked exceptions, such as InterruptedException from take, leave unchanged rather
            // than wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override // javax.security.auth.Destroyable
    public void destroy() {
        char[] cArr = this.pinChars;
        if (cArr != null) {
            // Zeroing affects only this key's private copy; destroyed then blocks further sign or
            // derive calls.
            Arrays.fill(cArr, (char) 0);
        }
        this.destroyed = true;
    }

    @Override // javax.security.auth.Destroyable
    public boolean isDestroyed() {
        return this.destroyed;
    }

    @Override // java.security.Key
    public String getAlgorithm() {
        // The enum constant's name, e.g. "RSA" for KeyType.RSA.
        return this.keyInfo.params.type.name();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is needed. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), although it never
        // returns.
        throw (T) thrown;
    }

    public static class RsaPivPrivateKey extends PivPrivateKey implements RSAKey {
        /**
         * Modulus of the public key given to wrap, exposed through RSAKey.
         */
        public final BigInteger modulus;

        public RsaPivPrivateKey(Transport transport, AlgorithmId2 algorithmId2, PinPolicy pinPolicy, TouchPolicy touchPolicy, BigInteger bigInteger, char[] chars) {
            super(transport, algorithmId2, pinPolicy, touchPolicy, chars);
            this.modulus = bigInteger;
        }

        @Override // java.security.interfaces.RSAKey
        public BigInteger getModulus() {
            return this.modulus;
        }
    }

    public static class EcPivPrivateKey extends PivPrivateKey implements ECKey {
        public final ECParameterSpec params;

        public EcPivPrivateKey(Transport transport, AlgorithmId2 algorithmId2, PinPolicy pinPolicy, TouchPolicy touchPolicy, ECParameterSpec eCParameterSpec, char[] chars) {
            super(transport, algorithmId2, pinPolicy, touchPolicy, chars);
            this.params = eCParameterSpec;
        }

        @Override // java.security.interfaces.ECKey
        public ECParameterSpec getParams() {
            return this.params;
        }

        /**
         * Follows the same queue-and-callback steps as signWith, but returns the session's
         * deriveSecret result for eCPoint; the destroyed check comes first.
         */
        public byte[] deriveSecret(Callback7<Callback7<Result<PivSession, Exception>>> callback7, final ECPoint eCPoint) {
            try {
                if (this.destroyed) {
                    StateErrors.fail("PivPrivateKey has been destroyed");
                    return null;
                }
                final BlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(1);
                callback7.invoke((Callback7<Result<PivSession, Exception>>) result -> {
                    arrayBlockingQueue.add(Result.runCatching(() -> {
                        PivSession orThrow = result.getOrThrow();
                        char[] pin = pinChars;
                        if (pin != null) {
                            orThrow.setPin(pin);
                        }
                        return orThrow.deriveSecret(transport, eCPoint);
                    }));
                });
                return (byte[]) ((Result) arrayBlockingQueue.take()).getOrThrow();
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }
}
