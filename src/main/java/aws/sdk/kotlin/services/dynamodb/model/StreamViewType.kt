/*
 * Lists four stream view choices as singleton objects holding their string forms. fromValue maps
 * an exact string back to its object, and any other string, such as "NEW", gives
 * SdkUnknown("NEW"), whose value returns the same text.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class StreamViewType {
    abstract val value: String

    object NewImage : StreamViewType() { override val value = "NEW_IMAGE" }
    object OldImage : StreamViewType() { override val value = "OLD_IMAGE" }
    object NewAndOldImages : StreamViewType() { override val value = "NEW_AND_OLD_IMAGES" }
    object KeysOnly : StreamViewType() { override val value = "KEYS_ONLY" }

    data class SdkUnknown(override val value: String) : StreamViewType()

    companion object {
        fun fromValue(value: String): StreamViewType = when (value) {
            "NEW_IMAGE" -> NewImage
            "OLD_IMAGE" -> OldImage
            "NEW_AND_OLD_IMAGES" -> NewAndOldImages
            "KEYS_ONLY" -> KeysOnly
            else -> SdkUnknown(value)
        }
    }
}
