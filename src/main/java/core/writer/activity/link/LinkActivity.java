/*
 * Activity that reads a boolean "auto_connect" extra, set by Companion.start, the first time
 * getAutoConnect is called. It keeps its event manager in its own field, which starts as a
 * LinkEventManager, and overrides getEventManager and setEventManager so the inherited logic uses
 * that field. Because the manager is therefore non-null when the inherited onCreate runs,
 * initEventManager skips onCreateEventManager and attaches and starts the LinkEventManager. A
 * forced attach would throw unless the manager is first reset to null or DEFAULT. After the
 * inherited setup, LinkSetup.setup configures the activity.
 */
package core.writer.activity.link;

import android.content.Intent;
import android.os.Bundle;

import core.writer.base.BaseActivity;

import dd.LinkEventManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import f9.Launchable;

import g9.EventManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import we.LinkSetup;

public final class LinkActivity extends BaseActivity {

    public static final LinkActivity.Companion Companion = new LinkActivity.Companion(null);
    /**
     * Uses mode NONE, so it is unsynchronized and evaluated once; a later setIntent does not
     * change the cached value, and a missing intent yields false.
     */
    public final Lazy autoConnectLazy;
    public boolean allowAutoConnected;
    public EventManager eventManager2;

    public LinkActivity() {
        // Reads the "auto_connect" extra of the launching intent on first access.
        final class AutoConnectFlag extends Lambda<Boolean> implements Function0<Boolean> {
            @Override
            public final Boolean invoke() {
                Intent intent = LinkActivity.this.getIntent();
                return intent != null ? intent.getBooleanExtra("auto_connect", false) : false;
            }

            public AutoConnectFlag() {
                super(0);
            }
        }
        AutoConnectFlag autoConnectFlag = new AutoConnectFlag();
        autoConnectLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, autoConnectFlag);
        // Defaults to true and is changed only through setAllowAutoConnected.
        allowAutoConnected = true;
        // Set in the constructor so getEventManager already returns it when the inherited onCreate
        // asks for one.
        eventManager2 = new LinkEventManager();
    }

    @Override
    public EventManager getEventManager() {
        return this.eventManager2;
    }

    public final boolean getAllowAutoConnected() {
        return this.allowAutoConnected;
    }

    public final boolean getAutoConnect() {
        return (Boolean) this.autoConnectLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the inherited onCreate, so layout binding and event manager setup have
        // already taken place.
        LinkSetup.setup(this);
    }

    public final void setAllowAutoConnected(boolean allowAutoConnected) {
        this.allowAutoConnected = allowAutoConnected;
    }

    @Override
    public void setEventManager(EventManager eventManager) {
        this.eventManager2 = eventManager;
    }


    public static final class Companion {
        public Companion() {}

        /**
         * The extra is written even when autoConnect is false, and getAutoConnect then reads false
         * back.
         */
        public final void start(Launchable startAble, boolean autoConnect) {
            Intrinsics.checkNotNullParameter(startAble, "startAble");
            Intent intent = startAble.newIntent(LinkActivity.class);
            intent.putExtra("auto_connect", autoConnect);
            startAble.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
