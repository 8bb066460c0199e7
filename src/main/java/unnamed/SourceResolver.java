/*
 * Turns the ad units registered under a key into ready items. queryItems reads the units from
 * AdProperties, and buildItem filters each one and asks the matching component to create an item.
 * findItem first looks the component up by source, then activates it and binds it to the app. The
 * callback always receives a list, which is empty when there are no units or none pass.
 */
package unnamed;

import core.kit.CoreApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SourceResolver implements ItemProvider {

    public final ComponentRegistry4 store;
    public final AdProperties index;
    public final Set<AdFormat2> allowedTypes;
    /**
     * Optional; when set, it is told about each unit that reaches item creation.
     */
    public EventSink2 listener;

    public SourceResolver(ComponentRegistry4 store, AdProperties index, Set<? extends AdFormat2> allowedTypes) {
        super();
        this.store = store;
        this.index = index;
        this.allowedTypes = (Set)allowedTypes;
    }

    public final ContextBoundComponent findItem(String source) {
        ContextBoundComponent component = this.store.findDescriptor(source);
        if (component == null) {
            return null;
        } else {
            CoreApp.AppCompanion companion = CoreApp.Companion;
            boolean active = companion.getInstance().getBridge().isActive();
            // While the bridge is active, a component whose context() is false is switched on
            // before binding.
            if (active && !component.context()) {
                component.setActive(true);
            }

            SourceProperty property = this.index.getProperty(source);
            // The bound source is null when the index has no property for this source name.
            component.bind(companion.requireInstance(), property != null ? property.getSource() : null);
            // A component that is not live after binding is treated as unavailable, and null is
            // returned.
            return (ContextBoundComponent)(component.liveState() ? component : null);
        }
    }

    public final AdObjectBase buildItem(String key, AdUnit unit) {
        if (!unit.isValid()) {
            return null;
        } else if (!this.allowedTypes.contains(unit.getType())) {
            return null;
        } else {
            ContextBoundComponent component = this.findItem(unit.getSource());
            if (component == null) {
                return null;
            } else {
                // The sink hears about the unit before createItem runs, so it is notified even
                // when no item results.
                EventSink2 sink = this.listener;
                if (sink != null) {
                    sink.onEvent(unit);
                }

                AdObjectBase item = component.createItem(unit);
                if (item == null) {
                    return null;
                } else {
                    item.setUnit(unit);
                    return item;
                }
            }
        }
    }

    @Override
    public void queryItems(String key, ItemProvider.Callback callback) {
        List items = (List)(new ArrayList());
        Iterable units = this.index.getUnits(key);
        if (units != null) {
            Iterator iterator = units.iterator();

            while(iterator.hasNext()) {
                AdUnit unit = (AdUnit)iterator.next();
                AdObjectBase item = this.buildItem(key, unit);
                if (item != null) {
                    items.add(item);
                }
            }
        }

        callback.onResult((List)items);
    }

    public final void setListener(EventSink2 listener) {
        this.listener = listener;
    }
}
