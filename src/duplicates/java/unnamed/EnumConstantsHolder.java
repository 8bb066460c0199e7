/*
 * Serializes an enum's entries by its class alone. The constructor records the component type of
 * the given values array. On deserialization, readResolve replaces this holder with
 * EnumEntriesUtils.enumEntries built from that class's constants at that time.
 */
package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EnumConstantsHolder<E extends Enum<E>> implements Serializable {
    private static final long serialVersionUID = 0;

    @NotNull
    public final Class<E> enumType;

    public EnumConstantsHolder(@NotNull E[] enumValues) {
        // The class comes from the array's own runtime type, so an empty array of the enum still
        // yields the right class.
        this.enumType = (Class<E>) enumValues.getClass().getComponentType();
    }

    private final Object readResolve() {
        Enum[] it = (Enum[]) this.enumType.getEnumConstants();
        return EnumEntriesUtils.enumEntries(it);
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
