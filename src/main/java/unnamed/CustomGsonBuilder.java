/*
 * Gathers Gson settings in public mutable fields and turns them into a Gson through create, which
 * passes the builder itself to the Gson constructor. registerAdapter and addFactory append to the
 * factories list. createFactories assembles the full ordered factory chain: core factories and the
 * excluder first, then user factories newest first, date factories, number adapters chosen by
 * longPolicy and allowSpecialFloats, fixed built-in adapters, collection, map and annotation
 * factories, and finally the reflective factory. The static defaults are built once at class load,
 * and DEFAULT_FACTORIES comes from an untouched builder.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.NumberTypeAdapter;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class CustomGsonBuilder {

    public NamingStrategy namingStrategy;

    /**
     * Filled only by registerAdapter, for adapters that implement InstanceSupplier, keyed by the
     * exact Type given; registering the same type again replaces the earlier supplier.
     */
    public final Map<Type, InstanceSupplier<?>> instanceSuppliers;

    /**
     * Kept in registration order; addUserFactories reverses a copy when building the chain.
     */
    public final List<AdapterFactory> factories;

    /**
     * Placed in the chain after factories, also reversed; no method in this class adds to it.
     */
    public final List<AdapterFactory> secondaryFactories;

    public boolean nullsEnabled;

    /**
     * A non-blank pattern takes precedence over dateStyle and timeStyle in addDateAdapters.
     */
    public String datePattern;

    /**
     * The value 2 for both styles, with no pattern, means addDateAdapters adds no date factory at
     * all.
     */
    public int dateStyle;

    public int timeStyle;

    public boolean complexMapKeys;

    /**
     * Read by doubleAdapter and floatAdapter, which pick the Double and Float adapters at
     * createFactories time.
     */
    public boolean allowSpecialFloats;

    public boolean escapeHtml;

    public OutputStyle outputStyle;

    public boolean nonExecutableJson;

    public ParseMode parseMode;

    public boolean useUnsafe;

    public NumberStrategy objectNumberStrategy;

    public NumberStrategy numberStrategy;

    /**
     * createFactories passes an unmodifiable snapshot of this deque to the reflective factory, so
     * later changes do not reach a factory list that is already built.
     */
    public final Deque<AccessFilter> accessFilters;

    public Excluder excluder;

    /**
     * Supplies the Long adapter, which createFactories reuses for AtomicLong and AtomicLongArray.
     */
    public LongPolicy longPolicy;

    public static final ParseMode DEFAULT_PARSE_MODE = null;

    public static final OutputStyle DEFAULT_OUTPUT_STYLE = OutputStyle.DEFAULT;

    public static final String DEFAULT_DATE_PATTERN = null;

    public static final NamingStrategy DEFAULT_NAMING_STRATEGY = NamingPolicy.IDENTITY;

    public static final NumberStrategy DEFAULT_OBJECT_NUMBER_STRATEGY = NumberPolicy.DOUBLE;

    public static final NumberStrategy DEFAULT_NUMBER_STRATEGY = NumberPolicy.LAZILY_PARSED_NUMBER;

    /**
     * The DEFAULT_* factories use this shared provider with an empty map, not a builder's own
     * instanceSuppliers.
     */
    public static final ConstructorProvider DEFAULT_CONSTRUCTORS = new ConstructorProvider(Collections.EMPTY_MAP, true, Collections.EMPTY_LIST);

    public static final JsonAdapterAnnotationTypeAdapterFactory DEFAULT_ANNOTATION_FACTORY = new JsonAdapterAnnotationTypeAdapterFactory(DEFAULT_CONSTRUCTORS);

    /**
     * Must stay below the other DEFAULT_* fields, because the constructor reads them and static
     * fields initialize in textual order; moved higher, it would see nulls.
     */
    public static final CustomGsonBuilder DEFAULT_BUILDER = new CustomGsonBuilder();

    /**
     * Built from a builder nobody has changed, so this list holds no user factories and no date
     * factory.
     */
    public static final List<AdapterFactory> DEFAULT_FACTORIES = DEFAULT_BUILDER.createFactories(DEFAULT_CONSTRUCTORS, DEFAULT_ANNOTATION_FACTORY);

    public CustomGsonBuilder() {
        this.excluder = Excluder.c;
        this.longPolicy = LongPolicy.DEFAULT;
        this.namingStrategy = DEFAULT_NAMING_STRATEGY;
        this.instanceSuppliers = new HashMap<>();
        this.factories = new ArrayList<>();
        this.secondaryFactories = new ArrayList<>();
        this.nullsEnabled = false;
        this.datePattern = DEFAULT_DATE_PATTERN;
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.complexMapKeys = false;
        this.allowSpecialFloats = false;
        this.escapeHtml = true;
        this.outputStyle = DEFAULT_OUTPUT_STYLE;
        this.nonExecutableJson = false;
        this.parseMode = DEFAULT_PARSE_MODE;
        this.useUnsafe = true;
        this.objectNumberStrategy = DEFAULT_OBJECT_NUMBER_STRATEGY;
        this.numberStrategy = DEFAULT_NUMBER_STRATEGY;
        this.accessFilters = new ArrayDeque<>();
    }

    public static boolean isObjectType(Type type) {
        return type == Object.class;
    }

    /**
     * Returns a read-only snapshot: the shared empty list for empty input, a singleton list for
     * one element (fetched by get(0) for a List, otherwise by the iterator), and for more elements
     * an unmodifiable list over the fresh array from toArray.
     */
    public static <E> List<E> unmodifiableCopy(Collection<E> collection) {
        if (collection.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        if (collection.size() == 1) {
            return Collections.singletonList(collection instanceof List ? ((List<E>) collection).get(0) : collection.iterator().next());
        }
        return Collections.unmodifiableList(Arrays.asList((E[]) collection.toArray()));
    }

    /**
     * One adapter object can implement several supported kinds and is registered once for each
     * kind. Adapters for Object itself are refused, and so are objects of no supported kind.
     * Returns this for chaining.
     */
    public CustomGsonBuilder registerAdapter(Type type, Object adapter) {
        Objects.requireNonNull(type);
        Objects.requireNonNull(adapter);
        boolean isSerializer = adapter instanceof Serializer;
        if (isSerializer || (adapter instanceof Deserializer) || (adapter instanceof InstanceSupplier) || (adapter instanceof TypeAdapter)) {
            if (!isObjectType(type)) {
                if (adapter instanceof InstanceSupplier) {
                    this.instanceSuppliers.put(type, (InstanceSupplier<?>) adapter);
                }
                if (isSerializer || (adapter instanceof Deserializer)) {
                    TypeToken token = TypeToken.get(type);
                    // A single tree factory covers the adapter whether it is a Serializer, a
                    // Deserializer or both.
                    this.factories.add(TreeTypeAdapter.try__3(token, adapter));
                }
                if (adapter instanceof TypeAdapter) {
                    this.factories.add(TypeAdapters.goto__2(TypeToken.get(type), (TypeAdapter) adapter));
                }
                return this;
            }
            // Registering for Object fails here, so the built-in handling of Object cannot be
            // replaced.
            TypeFailure.fail("Cannot override built-in adapter for ", type);
            return null;
        }
        ArgumentFailure.fail("Class ", adapter.getClass().getName(), " does not implement any supported type adapter class or interface");
        return null;
    }

    public CustomGsonBuilder addFactory(AdapterFactory adapterFactory) {
        Objects.requireNonNull(adapterFactory);
        this.factories.add(adapterFactory);
        return this;
    }

    /**
     * Each call builds a new Gson from the builder's current state.
     */
    public Gson create() {
        return new Gson(this);
    }

    /**
     * Adds nothing when the pattern is null or blank and both styles are 2. Otherwise it adds one
     * DefaultDateTypeAdapter factory and, when sql support is on, two more factories from the sql
     * package, built from the pattern if it has text and from the two styles otherwise.
     */
    public final void addDateAdapters(List<AdapterFactory> list) {
        boolean sqlTypesSupported = com.google.gson.internal.sql.for_.for__4;
        String pattern = this.datePattern;
        AdapterFactory firstSqlFactory = null;
        AdapterFactory dateFactory;
        AdapterFactory secondSqlFactory;
        // A pattern that is only whitespace counts as unset. Example: pattern "  " with dateStyle
        // 3 takes the style branch, because 3 is not 2.
        if (pattern == null || pattern.trim().isEmpty()) {
            int style = this.dateStyle;
            if (style != 2 || this.timeStyle != 2) {
                dateFactory = DefaultDateTypeAdapter.for_.new__3.for__4(style, this.timeStyle);
                if (sqlTypesSupported) {
                    firstSqlFactory = com.google.gson.internal.sql.for_.try__3.for__4(this.dateStyle, this.timeStyle);
                    secondSqlFactory = com.google.gson.internal.sql.for_.new__3.for__4(this.dateStyle, this.timeStyle);
                } else {
                    secondSqlFactory = null;
                }
            } else {
                return;
            }
        } else {
            dateFactory = DefaultDateTypeAdapter.for_.new__3.new__3(this.datePattern);
            if (sqlTypesSupported) {
                firstSqlFactory = com.google.gson.internal.sql.for_.try__3.new__3(this.datePattern);
                secondSqlFactory = com.google.gson.internal.sql.for_.new__3.new__3(this.datePattern);
            } else {
                secondSqlFactory = null;
            }
        }
        list.add(dateFactory);
        // Both sql factories are set on every branch where sqlTypesSupported is true, so nulls are
        // never added here.
        if (sqlTypesSupported) {
            list.add(firstSqlFactory);
            list.add(secondSqlFactory);
        }
    }

    /**
     * The position of each factory in the list is its precedence, with earlier entries tried
     * first. User factories therefore come ahead of every built-in adapter after the excluder, and
     * the reflective factory comes last as the fallback for any type.
     */
    public List<AdapterFactory> createFactories(ConstructorProvider constructors, JsonAdapterAnnotationTypeAdapterFactory annotationFactory) {
        ArrayList<AdapterFactory> arrayList = new ArrayList<>();
        arrayList.add(TypeAdapters.r);
        arrayList.add(ObjectTypeAdapter.for__4(this.objectNumberStrategy));
        // The excluder sits ahead of the user factories.
        arrayList.add(this.excluder);
        addUserFactories(arrayList);
        addDateAdapters(arrayList);
        arrayList.add(TypeAdapters.implements__2);
        arrayList.add(TypeAdapters.super__2);
        arrayList.add(TypeAdapters.this__2);
        arrayList.add(TypeAdapters.catch__2);
        arrayList.add(TypeAdapters.const__2);
        // One long adapter backs Long, AtomicLong and AtomicLongArray, so changing longPolicy
        // changes all three together.
        TypeAdapter longAdapter = this.longPolicy.typeAdapter();
        arrayList.add(TypeAdapters.break__2(Long.TYPE, Long.class, longAdapter));
        TypeAdapter<Number> doubleAdapter = doubleAdapter();
        arrayList.add(TypeAdapters.break__2(Double.TYPE, Double.class, doubleAdapter));
        TypeAdapter<Number> floatAdapter = floatAdapter();
        arrayList.add(TypeAdapters.break__2(Float.TYPE, Float.class, floatAdapter));
        arrayList.add(NumberTypeAdapter.for__4(this.numberStrategy));
        arrayList.add(TypeAdapters.while__2);
        arrayList.add(TypeAdapters.native__2);
        arrayList.add(TypeAdapters.this__2(AtomicLong.class, TypeAdapters.new__3(longAdapter)));
        arrayList.add(TypeAdapters.this__2(AtomicLongArray.class, TypeAdapters.try__3(longAdapter)));
        arrayList.add(TypeAdapters.return__2);
        arrayList.add(TypeAdapters.private__2);
        arrayList.add(TypeAdapters.synchronized__2);
        arrayList.add(TypeAdapters.b);
        arrayList.add(TypeAdapters.strictfp__2);
        arrayList.add(TypeAdapters.interface__2);
        arrayList.add(TypeAdapters.transient__2);
        arrayList.add(TypeAdapters.d);
        arrayList.add(TypeAdapters.f);
        arrayList.add(TypeAdapters.j);
        arrayList.add(TypeAdapters.l);
        arrayList.add(TypeAdapters.p);
        arrayList.add(TypeAdapters.h);
        arrayList.add(TypeAdapters.case__3);
        arrayList.add(DefaultDateTypeAdapter.try__3);
        arrayList.add(TypeAdapters.n);
        // else__3 can return null; its factory is added only when present.
        AdapterFactory optionalFactory = TypeAdapters.else__3();
        if (optionalFactory != null) {
            arrayList.add(optionalFactory);
        }
        arrayList.addAll(com.google.gson.internal.sql.for_.this__2);
        arrayList.add(ArrayTypeAdapter.try__3);
        arrayList.add(TypeAdapters.new__3);
        arrayList.add(new CollectionTypeAdapterFactory(constructors));
        arrayList.add(new MapTypeAdapterFactory(constructors, this.complexMapKeys));
        arrayList.add(annotationFactory);
        arrayList.add(TypeAdapters.s);
        // Gets the same annotationFactory instance that was added to the chain just above, plus a
        // snapshot of accessFilters.
        arrayList.add(new ReflectiveTypeAdapterFactory(constructors, this.namingStrategy, this.excluder, annotationFactory, unmodifiableCopy(this.accessFilters)));
        // The returned list is read-only and trimmed to its exact size.
        arrayList.trimToSize();
        return Collections.unmodifiableList(arrayList);
    }

    // Later registrations come first, so each list is added in reverse order.
    public final void addUserFactories(List<AdapterFactory> list) {
        // Example: factories [A, B] and secondaryFactories [C, D] are appended as B, A, D, C. Only
        // the copies are reversed, so the builder's own lists keep registration order.
        if (!this.factories.isEmpty()) {
            ArrayList<AdapterFactory> arrayList = new ArrayList<>(this.factories);
            Collections.reverse(arrayList);
            list.addAll(arrayList);
        }
        if (!this.secondaryFactories.isEmpty()) {
            ArrayList<AdapterFactory> arrayList2 = new ArrayList<>(this.secondaryFactories);
            Collections.reverse(arrayList2);
            list.addAll(arrayList2);
        }
    }

    public CustomGsonBuilder enableNulls() {
        this.nullsEnabled = true;
        return this;
    }

    public CustomGsonBuilder updateExcluder() {
        // Only factory lists built after this call see the replaced excluder.
        this.excluder = this.excluder.else__3();
        return this;
    }

    /**
     * Chooses extends__2 when special floats are allowed and finally__2 otherwise.
     */
    public final TypeAdapter<Number> doubleAdapter() {
        if (this.allowSpecialFloats) {
            return TypeAdapters.extends__2;
        }
        return TypeAdapters.finally__2;
    }

    /**
     * Chooses throws__2 when special floats are allowed and default__2 otherwise.
     */
    public final TypeAdapter<Number> floatAdapter() {
        if (this.allowSpecialFloats) {
            return TypeAdapters.throws__2;
        }
        return TypeAdapters.default__2;
    }
}
