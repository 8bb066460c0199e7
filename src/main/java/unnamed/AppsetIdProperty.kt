/*
 * Exposes appsetId on a ProtoBuilderWrapper2 receiver: get reads isFlag(), and set casts the value
 * to Boolean and passes it to setEnabled().
 */
package unnamed

class AppsetIdProperty(receiver: Any) : ReflectedMember(
    receiver = receiver,
    owner = ProtoBuilderWrapper2::class.java,
    name = "appsetId",
    signature = "getAppsetId()Z",
    flags = 0,
) {
    override fun get(): Any? = (receiver as ProtoBuilderWrapper2).isFlag()

    override fun set(value: Any?) {
        (receiver as ProtoBuilderWrapper2).setEnabled(value as Boolean)
    }

}
