/*
 * Holds pluggable handlers: modules, type-keyed interceptors and mappers as plain lists, plus
 * source factories and pipeline steps held as deferred providers that are flattened lazily on
 * first access. findFactory and findMapper scan from a start index and return the first handler
 * that is actually created, paired with its index, so a caller can continue a later scan from that
 * index plus one. applyInterceptors threads a value through every interceptor whose class matches.
 * ModuleRegistryBuilder copies a registry into editable lists, takes additions, and build()
 * produces a new registry whose providers resolve again on first use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

public final class ModuleRegistry {

    public final List<BillingDataSource> modules;

    /**
     * Each pair is a transformer and the class the current value must be an instance of for that
     * transformer to run.
     */
    public final List<Pair3<ValueTransformer<?, ?>, KClass<?>>> interceptors;

    public final List<Pair3<TextFormatter<?>, KClass<?>>> mappers;

    /**
     * Providers that each return a list of factory and class pairs; not final because
     * resolveFactories replaces it with an empty list after flattening.
     */
    public List<? extends ResultFunction<? extends List<? extends Pair3<? extends SuspendingSource.Factory<?>, ? extends KClass<?>>>>> deferredFactories;
    public List<? extends ResultFunction<? extends List<? extends Worker2.WorkerFactory>>> deferredSteps;
    /**
     * The first getValue runs resolveFactories; later calls reuse that result, so the providers
     * are invoked only once.
     */
    public final LazyValue factories;
    public final LazyValue steps;

    public final List<BillingDataSource> getModules() {
        return this.modules;
    }

    public final List<Pair3<ValueTransformer<?, ?>, KClass<?>>> getInterceptors() {
        return this.interceptors;
    }

    public final List<Pair3<TextFormatter<?>, KClass<?>>> getMappers() {
        return this.mappers;
    }

    public final List<Pair3<SuspendingSource.Factory<?>, KClass<?>>> getFactories() {
        return (List) this.factories.getValue();
    }

    public final List<Worker2.WorkerFactory> getSteps() {
        return (List) this.steps.getValue();
    }

    public final ModuleRegistry.ModuleRegistryBuilder builder() {
        return new ModuleRegistry.ModuleRegistryBuilder(this);
    }

    /**
     * Only factories whose class matches the model are asked, and the first non-null source wins.
     * Example: entries A(String), B(Uri), C(String), a String model and startFrom 0; if A returns
     * null, B is skipped by type and C is returned with index 2. A startFrom at or past the size
     * returns null without a call.
     */
    public final Pair3<SuspendingSource, Integer> findFactory(Object model, ImageOptions options, ComponentProvider componentProvider, int startFrom) {
        // The first call to getFactories forces the lazy flattening of all deferred factory
        // providers.
        int size = this.getFactories().size();

        for (int i = startFrom; i < size; ++i) {
            Pair3 pair = getFactories().get(i);
            SuspendingSource.Factory factory = (SuspendingSource.Factory) pair.component1();
            if (((KClass) pair.component2()).isInstance(model)) {
                SuspendingSource source = factory.create(model, options, componentProvider);
                if (source != null) {
                    return Pairs.of(source, i);
                }
            }
        }

        return null;
    }

    /**
     * Unlike findFactory there is no type filter: every step factory from startFrom on is asked in
     * order until one returns a non-null worker.
     */
    public final Pair3<Worker2, Integer> findMapper(SourceFetchResult result, ImageOptions options, ComponentProvider componentProvider, int startFrom) {
        int i = startFrom;

        for (int size = this.getSteps().size(); i < size; ++i) {
            Worker2.WorkerFactory factory = this.getSteps().get(i);
            Worker2 step = factory.create(result, options, componentProvider);
            if (step != null) {
                return Pairs.of(step, i);
            }
        }

        return null;
    }

    /**
     * Interceptors run in list order, and each type check uses the current value, so one
     * interceptor's output decides which later ones apply. Example: if a String interceptor turns
     * "a" into a Uri, a later Uri interceptor then runs on it. A null result leaves the value
     * unchanged rather than stopping the chain.
     */
    public final Object applyInterceptors(Object data, ImageOptions options) {
        List entries = this.interceptors;
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Pair3 pair = (Pair3) entries.get(i);
            ValueTransformer interceptor = (ValueTransformer) pair.component1();
            if (((KClass) pair.component2()).isInstance(data)) {
                Object transformed = interceptor.apply(data, options);
                if (transformed != null) {
                    data = transformed;
                }
            }
        }
        return data;
    }

    /**
     * The wildcard lists are stored as given after unchecked casts; the two lazy values capture
     * this registry and read the deferred lists only when first accessed.
     */
    public ModuleRegistry(List<? extends BillingDataSource> modules,
            List<? extends Pair3<? extends ValueTransformer<?, ?>, ? extends KClass<?>>> interceptors,
            List<? extends Pair3<? extends TextFormatter<?>, ? extends KClass<?>>> mappers,
            List<? extends ResultFunction<? extends List<? extends Pair3<? extends SuspendingSource.Factory<?>, ? extends KClass<?>>>>> deferredFactories,
            List<? extends ResultFunction<? extends List<? extends Worker2.WorkerFactory>>> deferredSteps) {
        this.modules = (List<BillingDataSource>) modules;
        this.interceptors = (List<Pair3<ValueTransformer<?, ?>, KClass<?>>>) (List) interceptors;
        this.mappers = (List<Pair3<TextFormatter<?>, KClass<?>>>) (List) mappers;
        this.deferredFactories = deferredFactories;
        this.deferredSteps = deferredSteps;
        this.factories = LazyFactory.create(() -> resolveFactories(this));
        this.steps = LazyFactory.create(() -> resolveSteps(this));
    }

    // Flattens the deferred factory providers once, then drops them.
    public static List resolveFactories(ModuleRegistry registry) {
        List deferred = registry.deferredFactories;
        ArrayList list = new ArrayList<>();
        int size = deferred.size();
        for (int i = 0; i < size; i++) {
            // Each provider's list is appended in provider order, which fixes the scan order that
            // findFactory uses.
            MutableCollectionUtils.addAll(list, (List) ((ResultFunction) deferred.get(i)).invoke());
        }
        registry.deferredFactories = Lists.emptyList();
        return list;
    }

    // Flattens the deferred step providers once, then drops them.
    public static List resolveSteps(ModuleRegistry registry) {
        List deferred = registry.deferredSteps;
        ArrayList list = new ArrayList<>();
        int size = deferred.size();
        for (int i = 0; i < size; i++) {
            // Provider order becomes step order, so a step added earlier is asked before later
            // ones in findMapper.
            MutableCollectionUtils.addAll(list, (List) ((ResultFunction) deferred.get(i)).invoke());
        }
        registry.deferredSteps = Lists.emptyList();
        return list;
    }

    /**
     * Overload used by build(); the marker argument is ignored and all lists are forwarded.
     */
    public ModuleRegistry(List modules, List interceptors, List mappers, List deferredFactories, List deferredSteps, DefaultConstructorMarker marker) {
        this(modules, interceptors, mappers, deferredFactories, deferredSteps);
    }

    /**
     * An empty registry: every scan returns null and applyInterceptors returns its input
     * unchanged.
     */
    public ModuleRegistry() {
        this(Lists.emptyList(), Lists.emptyList(), Lists.emptyList(), Lists.emptyList(), Lists.emptyList());
    }

    /**
     * Collects handlers in editable lists; single factories and steps are wrapped as one-element
     * providers so they sit in the same ordered provider lists as the deferred ones.
     */
    public static final class ModuleRegistryBuilder {
        public final List<BillingDataSource> modules;
        public final List<Pair3<ValueTransformer<?, ?>, KClass<?>>> interceptors;
        public final List<Pair3<TextFormatter<?>, KClass<?>>> mappers;
        public final List<ResultFunction<List<Pair3<SuspendingSource.Factory<?>, KClass<?>>>>> deferredFactories;
        public final List<ResultFunction<List<Worker2.WorkerFactory>>> deferredSteps;

        public final List<ResultFunction<List<Pair3<SuspendingSource.Factory<?>, KClass<?>>>>> getDeferredFactories() {
            return this.deferredFactories;
        }

        public final List<ResultFunction<List<Worker2.WorkerFactory>>> getDeferredSteps() {
            return this.deferredSteps;
        }

        /**
         * The pair is not built now; the wrapping provider creates it when the built registry
         * first resolves its factories.
         */
        public final <T> ModuleRegistry.ModuleRegistryBuilder addFactory(SuspendingSource.Factory<T> factory, KClass<T> argType) {
            this.deferredFactories.add((ResultFunction<List<Pair3<SuspendingSource.Factory<?>, KClass<?>>>>) () -> asFactoryEntryList(factory, argType));
            return this;
        }

        public final ModuleRegistry.ModuleRegistryBuilder addModule(BillingDataSource module) {
            this.modules.add(module);
            return this;
        }

        public final <T> ModuleRegistry.ModuleRegistryBuilder addMapper(TextFormatter<T> mapper, KClass<T> argType) {
            this.mappers.add(Pairs.of(mapper, argType));
            return this;
        }

        public final <T> ModuleRegistry.ModuleRegistryBuilder addInterceptor(ValueTransformer<T, ?> interceptor, KClass<T> argType) {
            this.interceptors.add(Pairs.of(interceptor, argType));
            return this;
        }

        public final ModuleRegistry.ModuleRegistryBuilder addStep(Worker2.WorkerFactory factory) {
            this.deferredSteps.add((ResultFunction<List<Worker2.WorkerFactory>>) () -> asStepList(factory));
            return this;
        }

        /**
         * The provider may return any number of step factories; it is invoked once, when the built
         * registry first resolves its steps.
         */
        public final ModuleRegistry.ModuleRegistryBuilder addDeferredStep(ResultFunction<? extends List<? extends Worker2.WorkerFactory>> steps) {
            this.deferredSteps.add((ResultFunction) steps);
            return this;
        }

        public final ModuleRegistry.ModuleRegistryBuilder addDeferredFactory(ResultFunction<? extends List<? extends Pair3<? extends SuspendingSource.Factory<?>, ? extends KClass<?>>>> factories) {
            this.deferredFactories.add((ResultFunction) factories);
            return this;
        }

        public static final List asFactoryList(Pair3 entry) {
            return ListUtils.singletonList(entry);
        }

        public static final List asStepList(Worker2.WorkerFactory factory) {
            return ListUtils.singletonList(factory);
        }

        public static final List asStepListCopy(Worker2.WorkerFactory factory) {
            return ListUtils.singletonList(factory);
        }

        /**
         * The registry is built through the marker constructor, so its factory and step providers
         * are flattened again on their first use.
         */
        public final ModuleRegistry build() {
            return new ModuleRegistry(CollectionCopies.copyUnmodifiableList(this.modules), CollectionCopies.copyUnmodifiableList(this.interceptors), CollectionCopies.copyUnmodifiableList(this.mappers), CollectionCopies.copyUnmodifiableList(this.deferredFactories), CollectionCopies.copyUnmodifiableList(this.deferredSteps), null);
        }

        public static final List asFactoryEntryList(SuspendingSource.Factory factory, KClass argType) {
            return ListUtils.singletonList(Pairs.of(factory, argType));
        }

        /**
         * Calling getFactories and getSteps here forces the source registry to resolve its
         * providers if it has not already done so.
         */
        public ModuleRegistryBuilder(ModuleRegistry registry) {
            this.modules = CollectionUtils4.copy(registry.getModules());
            this.interceptors = CollectionUtils4.copy(registry.getInterceptors());
            this.mappers = CollectionUtils4.copy(registry.getMappers());

            // Already resolved entries are wrapped again as single-element providers.
            Iterable factories = registry.getFactories();
            ArrayList factoryList = new ArrayList<>();
            // Each provider captures one entry, keeping the source registry's order so scans in
            // the rebuilt registry see the same sequence before any new additions.
            for (Pair3 entry : (Iterable<Pair3>) factories) {
                factoryList.add((ResultFunction<List>) () -> asFactoryList(entry));
            }
            this.deferredFactories = factoryList;

            Iterable steps = registry.getSteps();
            ArrayList stepList = new ArrayList<>();
            for (Worker2.WorkerFactory step : (Iterable<Worker2.WorkerFactory>) steps) {
                stepList.add((ResultFunction<List>) () -> asStepListCopy(step));
            }
            this.deferredSteps = stepList;
        }
    }
}
