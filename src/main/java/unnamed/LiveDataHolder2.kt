/*
 * Publishes itself to an observable registry whenever execute() runs; the constructor flag picks
 * which factory builds that registry.
 */
package unnamed

open class LiveDataHolder2(mediaUri: String? = null, releaseAfterEmit: Boolean = false) : ViewModelBase3(mediaUri) {
    override fun execute() {
        (registry as MutableObservableRef<ViewModelBase3>).setValue(this)
    }

    private val registry: ObservableRef<ViewModelBase3> = if (releaseAfterEmit) {
        LiveDataFactory.create<ViewModelBase3>()
    } else {
        LiveDataBuilder.build(this)
    }
}
