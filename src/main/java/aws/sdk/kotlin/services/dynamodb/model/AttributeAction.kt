/*
 * Closed set of the ADD, PUT and DELETE strings plus SdkUnknown for anything else. fromValue
 * matches exactly, so fromValue("add") yields SdkUnknown("add") and not Add.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class AttributeAction {
    abstract val value: String

    object Add : AttributeAction() { override val value = "ADD" }
    object Put : AttributeAction() { override val value = "PUT" }
    object Delete : AttributeAction() { override val value = "DELETE" }

    data class SdkUnknown(override val value: String) : AttributeAction()

    companion object {
        fun fromValue(value: String): AttributeAction = when (value) {
            "ADD" -> Add
            "PUT" -> Put
            "DELETE" -> Delete
            else -> SdkUnknown(value)
        }
    }
}
