/*
 * Wraps a Settings.Builder and forwards each setter to the builder method of the same name, so the
 * settings message is filled field by field and finished with build(). The try map is reached in
 * two ways: newWrapper wraps the builder's current map in a MapFieldProxy, and putTry merges a map
 * into the builder's try entries. Nested values such as SearchStats are passed in already built.
 */
package unnamed

import com.google.protobuf.goto_
import java.util.Objects

class SettingsBuilder private constructor(
    private val builder: Settings.Builder
) {

    fun setBreakValue(value: goto_) {
        builder.setBreakValue(value)
    }

    fun setCaseValue(value: CaseConfig) {
        builder.setCaseValue(value)
    }

    fun setCatchValue(value: CatchConfig) {
        builder.setCatchValue(value)
    }

    fun setClassName(value: String) {
        builder.setClassName(value)
    }

    fun setConstValue(value: ConstConfig) {
        builder.setConstValue(value)
    }

    fun setDefaultValue(value: DefaultConfig) {
        builder.setDefaultValue(value)
    }

    fun setElseValue(value: ElseConfig) {
        builder.setElseValue(value)
    }

    fun setExtends(value: SearchStats) {
        builder.setExtends(value)
    }

    fun setFinalValue(value: FinalConfig) {
        builder.setFinalValue(value)
    }

    fun setFinallyValue(value: goto_) {
        builder.setFinallyValue(value)
    }

    /**
     * Each call builds from the builder's current state, and setters called afterwards still
     * change the same underlying builder.
     */
    fun build(): Settings {
        return builder.build()
    }

    fun setGotoValue(value: GotoConfig) {
        builder.setGotoValue(value)
    }

    fun setImportValue(value: ImportConfig) {
        builder.setImportValue(value)
    }

    fun setNativeName(value: String) {
        builder.setNativeName(value)
    }

    fun newWrapper(): MapFieldProxy<*> {
        // Objects.requireNonNull throws NullPointerException if getTryMap returns null, instead of
        // wrapping a null.
        return MapFieldProxy(Objects.requireNonNull(builder.getTryMap()))
    }

    fun setPackageVersion(value: Int) {
        builder.setPackageVersion(value)
    }

    fun setPrivateValue(value: goto_) {
        builder.setPrivateValue(value)
    }

    fun setPublicValue(value: PublicConfig) {
        builder.setPublicValue(value)
    }

    fun setReturnValue(value: goto_) {
        builder.setReturnValue(value)
    }

    fun setStaticValue(value: StaticConfig) {
        builder.setStaticValue(value)
    }

    fun setSuperName(value: String) {
        builder.setSuperName(value)
    }

    fun setSwitchValue(value: goto_) {
        builder.setSwitchValue(value)
    }

    fun setThisValue(value: ThisConfig) {
        builder.setThisValue(value)
    }

    fun setThrowValue(value: ThrowConfig) {
        builder.setThrowValue(value)
    }

    fun setThrowsValue(value: ThrowsConfig) {
        builder.setThrowsValue(value)
    }

    /**
     * The proxy argument is not read; entries come only from value and are merged by putAllTry, so
     * existing keys are replaced and other keys are kept.
     */
    fun putTry(unused: MapFieldProxy<*>, value: Map<*, *>) {
        builder.putAllTry(value)
    }

    fun setWhileValue(value: Boolean) {
        builder.setWhileValue(value)
    }

    companion object {
        fun create(builder: Settings.Builder): SettingsBuilder {
            return SettingsBuilder(builder)
        }
    }
}
