/*
 * Exposes idfa on a ProtoBuilderWrapper2 receiver: get reads isOption(), and set casts the value
 * to Boolean and passes it to setFlag().
 */
package unnamed

class IdfaProperty(receiver: Any) : ReflectedMember(
    receiver = receiver,
    owner = ProtoBuilderWrapper2::class.java,
    name = "idfa",
    signature = "getIdfa()Z",
    flags = 0,
) {
    override fun get(): Any? = (receiver as ProtoBuilderWrapper2).isOption()

    override fun set(value: Any?) {
        (receiver as ProtoBuilderWrapper2).setFlag(value as Boolean)
    }

}
