/*
 * Holds a mutable list of TitledItem entries and turns it into a ViewCallback for a given context
 * and host. build keeps only the items whose isVisible check passes and hands them to a factory
 * that is created once and shared by every builder. buildAndBind does the same and then attaches
 * the result to a view. The enable, dim and reverse setters return this for chaining. The builder
 * also keeps a PopupPositioner made on first use and a sorted int map that backs its IndexedValues
 * storage.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChainBuilder implements IndexedValues {
	public static ViewFactory2 defaultFactory;
	public static final Companion Companion = new Companion(null);
	public Integer styleRes;
	public boolean enabled;
	public boolean dimmed;
	public boolean reversed;
	public final List<TitledItem> items;
	public PopupPositioner cache;
	public ViewBinder parent;

	// Bit 0 of the mask selects an empty item list, bit 1 a null parent
	public ChainBuilder(List<TitledItem> items, ViewBinder parent, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? new ArrayList() : items, (mask & 2) != 0 ? null : parent);
	}

	public final List<TitledItem> getItems() {
		return this.items;
	}

	public final ViewBinder getParent() {
		return this.parent;
	}

	public final Integer getStyleRes() {
		return this.styleRes;
	}

	public PopupPositioner getCache() {
		return this.cache;
	}

	/**
	 * Creates the PopupPositioner on first call and stores it, so later calls here and to getCache
	 * return the same instance.
	 */
	public PopupPositioner getOrCreateCache() {
		PopupPositioner current = this.cache;
		if (current == null) {
			current = new PopupPositioner();
			this.cache = current;
		}
		return current;
	}

	@Override
	public Object get(int index) {
		return IndexedValues.super.get(index);
	}

	@Override
	public IndexedValues put(int index, Object value) {
		return IndexedValues.super.put(index, value);
	}

	/**
	 * enable, dim and reverse only ever set their flag to true, and no method here clears them.
	 */
	public final ChainBuilder enable() {
		this.enabled = true;
		return this;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final ChainBuilder dim() {
		this.dimmed = true;
		return this;
	}

	public final boolean isDimmed() {
		return this.dimmed;
	}

	public final ChainBuilder reverse() {
		this.reversed = true;
		return this;
	}

	public final boolean isReversed() {
		return this.reversed;
	}

	/**
	 * The list is stored as given, so addItem adds to the caller's list and the caller sees every
	 * added item.
	 */
	public ChainBuilder(List<TitledItem> items, ViewBinder parent) {
		super();
		this.items = items;
		this.parent = parent;
	}

	public final ChainBuilder addItem(TitledItem item) {
		this.items.add(item);
		return this;
	}

	/**
	 * Keeps the items' order and tests each one against the same context and host. With three
	 * items where only the middle one is hidden, the factory gets the first and third. When no
	 * item is visible the result is null and the factory is not called, so it never sees an empty
	 * list.
	 */
	public final ViewCallback build(Context context, Host actionView) {
		ViewCallback viewCallback;
		Iterable source = this.items;
		ArrayList visible = new ArrayList();
		for (Object element : source) {
			TitledItem it = (TitledItem) element;
			if (!it.isVisible(context, actionView)) {
				continue;
			}
			visible.add(element);
		}
		List itemsFiltered = visible;
		if (itemsFiltered.isEmpty()) {
			viewCallback = null;
		} else {
			viewCallback = getDefaultFactory().create(this, context, actionView, itemsFiltered);
		}
		return viewCallback;
	}

	/**
	 * A ContextualFactory is created once and kept in a static field shared by all builders.
	 */
	public final ViewFactory2 getDefaultFactory() {
		ViewFactory2 viewFactory2;
		viewFactory2 = defaultFactory;
		if (viewFactory2 == null) {
			ViewFactory2 factory = new ContextualFactory();
			defaultFactory = factory;
			viewFactory2 = factory;
		}
		return viewFactory2;
	}

	/**
	 * The context comes from the view itself, and onView runs only when build produced a callback.
	 */
	public final ViewCallback buildAndBind(Host actionView, View view) {
		Context context = view.getContext();
		ViewCallback builtItems = build(context, actionView);
		if (builtItems == null) {
			return null;
		}
		builtItems.onView(view);
		return builtItems;
	}

	/**
	 * Backs getStorage and setStorage and starts out null until setStorage is called.
	 */
	public SortedIntArrayMap<Object> listener;


	@Override
	public SortedIntArrayMap<Object> getStorage() {
		return this.listener;
	}

	@Override
	public void setStorage(SortedIntArrayMap<Object> sortedIntMap) {
		this.listener = sortedIntMap;
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public Companion() {
		}
	}

}
