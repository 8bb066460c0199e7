/*
 * Provides a Boolean under a fixed key built from a byte array; each get asks ScreenState whether
 * the camera can start right now.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AdAvailability implements ValueProvider4<Boolean> {
    @NotNull
    public final String key = ByteArrayStrings
        .fromBytes(new byte[]{97, 100, 95, 97, 118, 97, 105, 108, 97, 98, 108, 101});

    @NotNull
    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public Boolean get() {
        return ScreenState.INSTANCE.canStartCamera();
    }
}
