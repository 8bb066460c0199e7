/*
 * Describes a callable reference by value: receiver, owning class, name, signature string, arity
 * and flag bits. equals and hashCode are both built from all seven fields, so equal references
 * collapse in hash sets and maps. getOwner turns the stored class into a Kotlin declaration
 * container, and toString hands rendering to ReflectionBridge.
 */
package unnamed;

import java.io.Serializable;
import kotlin.reflect.KDeclarationContainer;

public class CallableReference implements ArityFunction, Serializable {

    protected final Object receiver;

    /**
     * Bit 0 of flags sets isTopLevel and the remaining bits are stored shifted down; for example
     * flags 5 gives isTopLevel true and stored flags 2.
     */
    public CallableReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    private final String signature;
    private final int flags;
    private final String name;

    private final int arity;

    @Override
    public boolean equals(final Object obj) {

        if (this == obj) return true;

        if (!(obj instanceof CallableReference)) {
            return false;
        }

        final CallableReference cr = (CallableReference) obj;
        return isTopLevel == cr.isTopLevel && arity == cr.arity && flags == cr.flags && KotlinStubsKt.objectsEqual(receiver, cr.receiver) && KotlinStubsKt.objectsEqual(owner, cr.owner) && name.equals(cr.name) && signature.equals(cr.signature);
    }

    /**
     * Uses NoReceiver.NO_RECEIVER as the receiver, so every unbound reference shares one receiver
     * value.
     */
    public CallableReference(int arity, Class owner
            , String name, String signature, int flags) {
        this(arity, NoReceiver.NO_RECEIVER, owner, name, signature, flags);
    }

    private final Class owner;
    private final boolean isTopLevel;

    /**
     * Returns null without an owner; top-level references go through kotlinClassNoName and all
     * others through kotlinClass.
     */
    public KDeclarationContainer getOwner() {
        if (this.owner == null) {
            return null;
        }
        return this.isTopLevel ? ReflectionBridge.kotlinClassNoName(owner) : ReflectionBridge.kotlinClass(owner);
    }


    /**
     * name and signature must be non-null here and in equals, since both call methods on them.
     */
    @Override
    public int hashCode() {
        int r = 0;
        if (receiver != null) r = receiver.hashCode();
        r = r * 31 + (owner != null ? owner.hashCode() : 0);
        r = r * 31 + name.hashCode();
        r = r * 31 + signature.hashCode();
        r = r * 31 + Boolean.valueOf(isTopLevel).hashCode();
        r = r * 31 + arity;
        r = r * 31 + flags;
        return r;
    }

    @Override
    public String toString() {
        return ReflectionBridge.renderType(this);
    }
}
