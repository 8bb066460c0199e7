/*
 * Wraps a ConfigRecord.Builder in a thin layer that passes each call straight through to it.
 * Instances are made only through create(). Lists read back are wrapped in ClassList or FinalList
 * after a non-null check. All changes build up in the wrapped builder, so they have to be made
 * before build() is called.
 */
package unnamed

import com.google.protobuf.goto_
import java.util.Objects

/**
 * Holds a reference to the builder passed to create().
 */
class ConfigBuilder2 private constructor(private val builder: ConfigRecord.Builder) {

    companion object {
        /**
         * This is the only way to construct the wrapper. The builder is not copied, so changes
         * made through either reference show up in both.
         */
        fun create(builder: ConfigRecord.Builder): ConfigBuilder2 = ConfigBuilder2(builder)
    }

    /**
     * requireNonNull throws NullPointerException when the builder returns null, so a ClassList is
     * never wrapped around null.
     */
    fun getClassList(): ClassList = ClassList(Objects.requireNonNull(builder.getClassList()))
    fun getSuper(): goto_ = builder.getSuper()


    fun addExtends(s: String) {
        builder.addExtends(s)
    }


    fun addAbstractName(s: String) {
        builder.addAbstractName(s)
    }


    fun addNative(value: goto_) {
        builder.addNative(value)
    }


    fun addTransient(s: String) {
        builder.addTransient(s)
    }


    fun addInterface(value: goto_) {
        builder.addInterface(value)
    }

    /**
     * Applies the same non-null check as getClassList before wrapping the result in FinalList.
     */
    fun getFinal(): FinalList = FinalList(Objects.requireNonNull(builder.getFinal()))

    fun hasThrow(): Boolean = builder.hasThrow()

    fun addAllNew(v: FinalList, iterable: Iterable<goto_>) {
        builder.addAll(iterable)
    }

    fun putWhile(w: ClassList, map: Map<goto_, goto_>) {
        builder.putAllWhile(map)
    }


    fun hasConst(): Boolean = builder.hasConst()


    fun addStatic(info: SdkInfo) {
        builder.addStatic(info)
    }


    fun addSwitch(clause: Clause) {
        builder.addSwitch(clause)
    }


    fun clearGoto() {
        builder.clearGoto()
    }


    fun addContinue(value: goto_) {
        builder.addContinue(value)
    }


    fun addImplements(value: goto_) {
        builder.addImplements(value)
    }


    fun addReturn(value: goto_) {
        builder.addReturn(value)
    }


    fun addVolatile(value: goto_) {
        builder.addVolatile(value)
    }


    fun clearBreaks() {
        builder.clearBreaks()
    }


    fun clearCases() {
        builder.clearCases()
    }


    fun addInstanceof(value: goto_) {
        builder.addInstanceof(value)
    }


    fun getCatchClause(): Clause = builder.getCatchClause()


    fun clearElse() {
        builder.clearElse()
    }


    fun addDefault(s: String) {
        builder.addDefault(s)
    }


    fun clearThis() {
        builder.clearThis()
    }


    fun addFinally(clause: FinallyClause) {
        builder.addFinally(clause)
    }


    fun addPublic(s: String) {
        builder.addPublic(s)
    }


    fun clearTry() {
        builder.clearTry()
    }


    fun addThrows(s: String) {
        builder.addThrows(s)
    }


    fun addProtected(value: goto_) {
        builder.addProtected(value)
    }


    fun addImport(s: String) {
        builder.addImport(s)
    }


    fun addStrictfp(modifier: StrictModifier) {
        builder.addStrictfp(modifier)
    }


    fun setPackage(s: String) {
        builder.setPackage(s)
    }


    fun setPrivate(isPrivate: Boolean) {
        builder.setPrivate(isPrivate)
    }


    /**
     * Builds the record from whatever the wrapped builder holds at the time of the call.
     */
    fun build(): ConfigRecord = builder.build()
}
