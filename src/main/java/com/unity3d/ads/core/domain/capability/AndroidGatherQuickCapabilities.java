/*
 * Builds the Android QuickCapabilities protobuf message by running each CapabilitiesChecker and
 * putting all their results into the message's capabilities list. invoke returns whatever the
 * delegate's getValue yields, and that value comes from buildQuickCapabilities.
 */
package com.unity3d.ads.core.domain.capability;

import com.google.protobuf.kotlin.DslList;

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities;
import gatewayprotocol.v1.QuickCapabilitiesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.CollectionUtils4;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import kotlin.collections.CollectionsKt;

public final class AndroidGatherQuickCapabilities implements GatherQuickCapabilities {
    private final List<CapabilitiesChecker> checkers;
    private final LazyValue capabilitiesDelegate;

    public static QuickCapabilities.Android buildQuickCapabilities(AndroidGatherQuickCapabilities capabilities) {
        QuickCapabilitiesKt.AndroidKt.Dsl dsl = QuickCapabilitiesKt.AndroidKt.Dsl.Companion._create(QuickCapabilities.Android.newBuilder());
        DslList capabilities2 = dsl.getCapabilities();
        Iterable<CapabilitiesChecker> allCheckers = capabilities.checkers;
        Collection gathered = new ArrayList();
        // Checkers run in list order and their lists are appended in that order. A capability
        // reported by two checkers therefore appears twice, and an empty checker list gives a
        // message with no capabilities.
        for (Object element : allCheckers) {
            CapabilitiesChecker checker = (CapabilitiesChecker) element;
            CollectionsKt.addAll(gathered, checker.invoke());
        }
        dsl.addAllCapabilities(capabilities2, CollectionUtils4.toList((List) gathered));
        return dsl._build();
    }

    public AndroidGatherQuickCapabilities(List<? extends CapabilitiesChecker> checkers) {
        this.checkers = (List<CapabilitiesChecker>) checkers;
        // Passing the builder as a lambda means the constructor itself calls no checker here.
        this.capabilitiesDelegate = LazyFactory.create(() -> buildQuickCapabilities(this));
    }

    private final QuickCapabilities.Android getCapabilities() {
        return (QuickCapabilities.Android) capabilitiesDelegate.getValue();
    }


    @Override
    public QuickCapabilities.Android invoke() {
        return getCapabilities();
    }
}
