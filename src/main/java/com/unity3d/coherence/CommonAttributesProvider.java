/*
 * Builds an attribute byte array by passing the config values and the size's width and height to
 * CoherenceBridge. If size is null, it calls ArgumentChecks.fail instead and returns null if that
 * call returns.
 */
package com.unity3d.coherence;

import unnamed.ArgumentChecks;
import unnamed.AttributesProvider;
import unnamed.Size2;

public final class CommonAttributesProvider implements AttributesProvider {
    public final Config config;

    public CommonAttributesProvider(Config config) {
        this.config = config;
    }

    @Override
    public byte[] getAttributes(Size2 size) {
        if (size != null) {
            return CoherenceBridge.getCommonAttributes(this.config.getValues(), size.getWidth(), size.getHeight());
        }
        ArgumentChecks.fail("config must not be null");
        return null;
    }
}
