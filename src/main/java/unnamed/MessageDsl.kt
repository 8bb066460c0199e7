/*
 * Wraps an AdvertisingIdMessage builder whose fields are set and read under different method
 * names; every call changes the one builder passed in, and build produces the message from it.
 */
package unnamed

import com.google.protobuf.goto_

class MessageDsl private constructor(private val builder: AdvertisingIdMessage.Builder) {
    fun setPayload(value: goto_) {
        builder.setAdvertisingId(value)
    }

    fun getContent(): String = builder.appsetId

    fun getUrl(): String = builder.fid

    fun setContent(value: String) {
        builder.setAppsetId(value)
    }

    fun setUrl(value: String) {
        builder.setFid(value)
    }

    fun setName(value: goto_) {
        builder.setOpenAdvertisingTrackingId(value)
    }

    fun build(): AdvertisingIdMessage = builder.build()

    companion object {
        // Lets Kotlin code write MessageDsl(builder) even though the constructor is private; Java
        // code calls it as create on Companion.
        @JvmName("create")
        operator fun invoke(builder: AdvertisingIdMessage.Builder): MessageDsl = MessageDsl(builder)
    }
}
