package com.unity3d.ads.core.data.model;

import unnamed.EnumList;
import unnamed.EnumListFactory;

public enum LoadAdType {
    FULLSCREEN,
    REWARDED_OFFERS;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumList<LoadAdType> ENTRIES = EnumListFactory.enumEntries(values());

    public static EnumList<LoadAdType> getEntries() {
        return ENTRIES;
    }
}
