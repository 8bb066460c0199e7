/*
 * A private key whose operations run on a hardware PIV slot instead of in memory. fromPublicKey
 * chooses the RSA or EC subclass from the public key's type. sign and keyAgree hand a callback to
 * a caller-supplied session provider. They block until that callback has authenticated with the
 * stored PIN, if there is one, and has run the operation. destroy wipes the PIN copy and marks the
 * key destroyed, after which both operations refuse to run.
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

public abstract class HardwarePrivateKey implements PrivateKey, Destroyable {

    public boolean destroyed = false;
    public final PivSlot slot;
    public final KeyParams keyParams;
    public final PinPolicy pinPolicy;
    public final TouchPolicy touchPolicy;
    /**
     * Holds a private copy of the PIN, or null, which skips authentication. destroy overwrites it
     * with NUL characters.
     */
    public char[] pin;

    public HardwarePrivateKey(PivSlot slot, KeyParams keyParams,
            PinPolicy pinPolicy, TouchPolicy touchPolicy,
            char[] pin) {
        this.slot = slot;
        this.keyParams = keyParams;
        this.pinPolicy = pinPolicy;
        this.touchPolicy = touchPolicy;
        // The PIN is copied, so the caller may wipe its own array without affecting this key, and
        // destroy does not touch the caller's array.
        this.pin = pin != null ? Arrays.copyOf(pin, pin.length) : null;
    }

    public static HardwarePrivateKey fromPublicKey(PublicKey publicKey, PivSlot slot, PinPolicy pinPolicy, TouchPolicy touchPolicy, char[] pin) {
        KeyParams keyParams = KeyParams.fromPublicKey(publicKey);
        // Any type other than RSA is cast to ECPublicKey, so other key types would fail with
        // ClassCastException here.
        if (keyParams.params.type == KeyParams.KeyType.RSA) {
            return new RsaPrivateKey(slot, keyParams, pinPolicy, touchPolicy, ((RSAPublicKey) publicKey).getModulus(), pin);
        } else {
            return new EcPrivateKey(slot, keyParams, pinPolicy, touchPolicy, ((ECPublicKey) publicKey).getParams(), pin);
        }
    }

    public byte[] sign(Invoker<Invoker<Outcome<Session, Exception>>> withSessionInvokable, byte[] data) {
        try {
            if (!destroyed) {
                // Capacity 1 fits the single result the callback adds. take() blocks this thread
                // until the session callback runs, which may happen on another thread.
                BlockingQueue<Outcome<byte[], Exception>> resultQueue = new ArrayBlockingQueue<>(1);
                HardwarePrivateKey self = this;
                withSessionInvokable.invoke(sessionOutcome -> {
                    resultQueue.add(Outcome.capture(() -> {
                        Session session = sessionOutcome.value();
                        char[] pin = self.pin;
                        if (pin != null) {
                            // Authentication happens on every call, right before the operation,
                            // within the same session.
                            session.authenticate(pin);
                        }

                        return session.sign(self.slot, self.keyParams, data);
                    }));
                });
                return resultQueue.take().value();
            } else {
                Errors3.fail("PivPrivateKey has been destroyed");
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void destroy() {
        // The array is zeroed in place, so the PIN does not linger in memory after destruction.
        char[] pin = this.pin;
        if (pin != null) {
            Arrays.fill(pin, '\0');
        }
        this.destroyed = true;
    }

    @Override
    public String getAlgorithm() {
        return keyParams.params.type.name();
    }

    @Override
    public String getFormat() {
        // Null is the Key contract's value for a key with no supported encoding.
        return null;
    }

    @Override
    public byte[] getEncoded() {
        return null;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class EcPrivateKey extends HardwarePrivateKey implements ECKey {

        public final ECParameterSpec params;

        public EcPrivateKey(PivSlot slot, KeyParams keyParams,
                PinPolicy pinPolicy, TouchPolicy touchPolicy,
                ECParameterSpec params, char[] pin) {
            super(slot, keyParams, pinPolicy, touchPolicy, pin);
            this.params = params;
        }

        @Override
        public ECParameterSpec getParams() {
            return params;
        }

        /**
         * Works like sign, except that the session performs key agreement with the given point on
         * this key's slot.
         */
        public byte[] keyAgree(Invoker<Invoker<Outcome<Session, Exception>>> withSessionInvokable, ECPoint point) {
            try {
                if (destroyed) {
                    Errors3.fail("PivPrivateKey has been destroyed");
                    return null;
                }
                BlockingQueue<Outcome<byte[], Exception>> resultQueue = new ArrayBlockingQueue<>(1);
                EcPrivateKey self = this;
                withSessionInvokable.invoke(sessionOutcome -> {
                    resultQueue.add(Outcome.capture(() -> {
                        Session session = sessionOutcome.value();
                        char[] pin = self.pin;
                        if (pin != null) {
                            session.authenticate(pin);
                        }

                        return session.agree(self.slot, point);
                    }));
                });
                return resultQueue.take().value();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
    }

    public static class RsaPrivateKey extends HardwarePrivateKey implements RSAKey {
        public final BigInteger modulus;

        public RsaPrivateKey(PivSlot slot, KeyParams keyParams,
                PinPolicy pinPolicy, TouchPolicy touchPolicy,
                BigInteger modulus, char[] pin) {
            super(slot, keyParams, pinPolicy, touchPolicy, pin);
            this.modulus = modulus;
        }

        @Override
        public BigInteger getModulus() {
            return modulus;
        }
    }
}
