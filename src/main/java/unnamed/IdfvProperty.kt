/*
 * Exposes idfv on a ProtoBuilderWrapper2 receiver: get reads isEnabled(), and set casts the value
 * to Boolean and passes it to setOption().
 */
package unnamed

class IdfvProperty(receiver: Any) : ReflectedMember(
    receiver = receiver,
    owner = ProtoBuilderWrapper2::class.java,
    name = "idfv",
    signature = "getIdfv()Z",
    flags = 0,
) {
    override fun get(): Any? = (receiver as ProtoBuilderWrapper2).isEnabled()

    override fun set(value: Any?) {
        (receiver as ProtoBuilderWrapper2).setOption(value as Boolean)
    }

}
