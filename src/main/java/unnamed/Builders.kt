/*
 * Wraps a generated AdDataResult.Builder in a small DSL-style facade. Each method forwards to the
 * wrapped builder and mutates it in place, and build produces the AdDataResult. Instances come
 * only from Builder.create, and map fields are exposed through ProtoMap wrappers.
 */
package unnamed

import java.util.Objects

object Builders {
    class Builder
        /**
         * Because the constructor is private, create is the only way to get a wrapper; the passed
         * builder is stored by reference, so changes are shared with any other holder of it.
         */
        private constructor(private val builder: AdDataResult.Builder) {
        companion object {
            fun create(builder: AdDataResult.Builder): Builder {
                return Builder(builder)
            }
        }

        // Setters return Unit, so calls are written as separate statements rather than chained.
        fun setEnabled(value: Boolean) {
            this.builder.setEnabled(value)
        }

        fun clearEntries(map: ProtoMap<*, *>) {
            this.builder.clearEntries()
        }

        fun putString(value: String) {
            this.builder.putString(value)
        }

        fun removeKey(value: String) {
            this.builder.removeKey(value)
        }

        fun setLongValue(value: Long) {
            this.builder.setLongValue(value)
        }

        fun setTimeout(value: Long) {
            this.builder.setTimeout(value)
        }

        val stringMap: ProtoMap<String, Any>
            get() {
                // A new ProtoMap is created on every access, and requireNonNull throws
                // NullPointerException if the builder returns null for the map.
                return ProtoMap(Objects
                    .requireNonNull(this.builder.stringMap))
            }

        fun setDuration(value: Long) {
            this.builder.setDuration(value)
        }

        fun addTag(value: String) {
            this.builder.addTag(value)
        }

        fun setDeadline(value: Long) {
            this.builder.setDeadline(value)
        }

        // Each call builds from the same wrapped builder, so setters called after build still
        // change it and affect later builds.
        fun build(): AdDataResult {
            return this.builder.build()
        }

        val objectMap: ProtoMap<String, Any>
            get() {
                return ProtoMap(Objects.requireNonNull(this.builder.objectMap))
            }

        fun setImported(value: Boolean) {
            this.builder.setImported(value)
        }

        fun setLabel(value: String) {
            this.builder.setLabel(value)
        }

        fun addAllItems(map: ProtoMap<*, *>, values: Iterable<*>) {
            this.builder.addAllItems(values)
        }

        fun setPackageName(value: String) {
            this.builder.setPackageName(value)
        }

        fun setPublic(value: Boolean) {
            this.builder.setPublic(value)
        }

        fun setCode(value: Int) {
            this.builder.setCode(value)
        }

        fun setStatus(value: Int) {
            this.builder.setStatus(value)
        }

        fun setSource(value: String) {
            this.builder.setSource(value)
        }

        fun setType(value: Int) {
            this.builder.setType(value)
        }

        fun mergeFrom(value: AdDataResult.Info) {
            this.builder.mergeFrom(value)
        }

        fun setError(value: String) {
            this.builder.setError(value)
        }

        fun setCount(value: Int) {
            this.builder.setCount(value)
        }

        fun addAllObjects(map: ProtoMap<*, *>, values: Iterable<*>) {
            this.builder.addAllObjects(values)
        }

        fun setMessage(value: String) {
            this.builder.setMessage(value)
        }
    }
}
