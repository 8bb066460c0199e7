/*
 * Holds ordered lists of modules, type-tagged converters and validators, plus suppliers of
 * producer factories and provider factories that are only resolved on first use. convert passes
 * one value through every matching converter in order. findFactory and findProvider scan their
 * lists from a start index and return the first hit with its index, so a caller can resume after
 * it. A Builder starts from an existing registry and appends entries, and build produces a new
 * registry without changing the source one.
 */
package unnamed

import kotlin.reflect.KClass

class ConverterRegistry(
    val modules: List<Uploader> = Lists.emptyList(),
    val converters: List<Pair<Transformer5<*, *>, KClass<*>>> = Lists.emptyList(),
    val validators: List<Pair<Formatter2<*>, KClass<*>>> = Lists.emptyList(),
    private var pendingFactories: List<Function0<List<Pair<AsyncProducer.Factory<*>, KClass<*>>>>> = Lists.emptyList(),
    private var pendingProviders: List<Function0<List<Provider.Factory>>> = Lists.emptyList()
) {
    /**
     * Built on the first read of factories: every pending supplier is invoked once and their lists
     * are joined in registration order; later reads reuse that list.
     */
    private val lazyFactories: Lazy<List<Pair<AsyncProducer.Factory<*>, KClass<*>>>> =
        LazyFactory.createLazy {
            drainFactories(
                this
            )
        }

    val factories: List<Pair<AsyncProducer.Factory<*>, KClass<*>>>
        get() = lazyFactories.value

    /**
     * Same one-time resolution as lazyFactories, for provider factories.
     */
    private val lazyProviders: Lazy<List<Provider.Factory>> = LazyFactory.createLazy {
        drainProviders(this)
    }

    val providers: List<Provider.Factory>
        get() = lazyProviders.value

    /**
     * Each converter whose KClass accepts the current value gets it, and a non-null output
     * replaces that value, so later converters are tested against earlier outputs rather than the
     * initial value; a null output keeps the previous value, which makes converter order
     * significant.
     */
    fun convert(initial: Any?, context: UrlResolver?): Any? {
        var result = initial
        for ((converter, type) in this.converters) {
            if (type.accepts(result)) {
                val next = converter.transform(result, context)
                if (next != null) {
                    result = next
                }
            }
        }
        return result
    }

    /**
     * Returns null at once when startIndex is at or past the end, so callers can pass the last
     * index plus one without a bounds check. Example: with three factories and startIndex 1,
     * entries 1 and 2 are tried, and if neither yields a producer the result is null.
     */
    fun findFactory(
        context: Any?,
        key: UrlResolver?,
        module: ModuleDefinition?,
        startIndex: Int
    ): Pair<AsyncProducer<*>, Int>? {
        var i = startIndex
        val size = factories.size
        if (startIndex >= size) return null
        while (true) {
            val index = i + 1
            val factory = factories[i].first
            // The entry's KClass is tested against context, not key; a non-null producer returns
            // immediately, paired with its own index.
            if (factories[i].second.accepts(context)) {
                factory.create(context, key, module)?.let { return pairOf(it, i) }
            }
            if (index >= size) return null
            i = index
        }
    }

    /**
     * Works like findFactory but has no type filter: each provider from startIndex on is asked in
     * turn until one returns non-null.
     */
    fun findProvider(
        sourceFetchResult: SourceFetchResult,
        urlResolver: UrlResolver?,
        assetResult: ModuleDefinition?,
        startIndex: Int
    ): Pair<Provider, Int>? {
        var i = startIndex
        val size = providers.size
        if (startIndex >= size) return null
        while (true) {
            val index = i + 1
            providers[i].create(sourceFetchResult, urlResolver, assetResult)
                ?.let { return pairOf(it, i) }
            if (index >= size) return null
            i = index
        }
    }

    fun builder(): Builder {
        return Builder(this)
    }

    /**
     * Reading bd.factories and bd.providers here forces bd's lazy lists to resolve; each resolved
     * entry is wrapped again as a one-element supplier, so the new registry resolves lazily again.
     */
    class Builder(bd: ConverterRegistry) {

        val modules: MutableList<Uploader> = bd.modules.toMutableList()

        val converters: MutableList<Pair<Transformer5<*, *>, KClass<*>>> =
            bd.converters.toMutableList()

        val validators: MutableList<Pair<Formatter2<*>, KClass<*>>> =
            bd.validators.toMutableList()

        val factorySuppliers: MutableList<Function0<List<Pair<AsyncProducer.Factory<*>, KClass<*>>>>> =
            ArrayList()

        val providerSuppliers: MutableList<Function0<List<Provider.Factory>>> = ArrayList()

        /**
         * New entries go after those copied from the source registry, so findFactory tries them
         * later.
         */
        fun <T> withFactory(factory: AsyncProducer.Factory<T>, factoryType: KClass<T>) =
            withFactorySupplier { toFactoryList(factory, factoryType) }

        fun <T> withValidator(validator: Formatter2<T>, converterType: KClass<T>): Builder {
            validators.add(pairOf(validator, converterType))
            return this
        }

        fun <T> withConverter(converter: Transformer5<T, *>, type: KClass<T>): Builder {
            converters.add(pairOf(converter, type))
            return this
        }

        fun withModule(module: Uploader): Builder {
            this.modules.add(module)
            return this
        }

        /**
         * Supplier lambdas are not invoked here; they run on the first read of factories or
         * providers on the new registry.
         */
        fun build(): ConverterRegistry {
            return ConverterRegistry(
                unmodifiableCopyOfList(this.modules),
                unmodifiableCopyOfList(this.converters),
                unmodifiableCopyOfList(this.validators),
                unmodifiableCopyOfList(this.factorySuppliers),
                unmodifiableCopyOfList(this.providerSuppliers)
            )
        }

        fun withProvider(provider: Provider.Factory) = withProviderSupplier { wrapProvider(provider) }

        fun withFactorySupplier(supplier: Function0<List<Pair<AsyncProducer.Factory<*>, KClass<*>>>>): Builder {
            factorySuppliers.add(supplier)
            return this
        }

        fun withProviderSupplier(supplier: Function0<List<Provider.Factory>>): Builder {
            providerSuppliers.add(supplier)
            return this
        }

        /**
         * Must stay below the factorySuppliers and providerSuppliers declarations, because Kotlin
         * runs initializers in source order and those lists would still be null here.
         */
        init {
            bd.factories.forEach { entry ->
                withFactorySupplier { toConverterList(entry) }
            }
            bd.providers.forEach { entry ->
                withProviderSupplier { toProviderList(entry) }
            }
        }

        companion object {

            fun toFactoryList(
                factory: AsyncProducer.Factory<*>,
                factoryType: KClass<*>
            ): List<Pair<AsyncProducer.Factory<*>, KClass<*>>> {
                return SingletonLists.singletonList(pairOf(factory, factoryType))
            }

            fun toConverterList(entry: Pair<AsyncProducer.Factory<*>, KClass<*>>): List<Pair<AsyncProducer.Factory<*>, KClass<*>>> {
                return SingletonLists.singletonList(entry)
            }

            fun wrapProvider(provider: Provider.Factory): List<Provider.Factory> {
                return SingletonLists.singletonList(provider)
            }

            fun toProviderList(provider: Provider.Factory): List<Provider.Factory> {
                return SingletonLists.singletonList(provider)
            }
        }
    }

    companion object {
        // Resolves the pending suppliers once, then releases them
        private fun drainFactories(bd: ConverterRegistry): List<Pair<AsyncProducer.Factory<*>, KClass<*>>> {
            val pendingFactories = bd.pendingFactories
            val drained = ArrayList<Pair<AsyncProducer.Factory<*>, KClass<*>>>()
            for (i in pendingFactories.indices) {
                addAllIterable(drained, pendingFactories[i].invoke())
            }
            bd.pendingFactories = Lists.emptyList()
            return drained
        }

        /**
         * Mirror of drainFactories for provider suppliers.
         */
        private fun drainProviders(bd: ConverterRegistry): List<Provider.Factory> {
            val pendingProviders = bd.pendingProviders
            val drained = ArrayList<Provider.Factory>()
            for (i in pendingProviders.indices) {
                addAllIterable(drained, pendingProviders[i].invoke())
            }
            bd.pendingProviders = Lists.emptyList()
            return drained
        }
    }
}
