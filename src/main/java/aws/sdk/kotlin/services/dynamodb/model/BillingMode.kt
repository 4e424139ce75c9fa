/*
 * Maps PROVISIONED and PAY_PER_REQUEST to singleton cases. fromValue keeps any other string, such
 * as "provisioned" in lower case, in SdkUnknown, so value returns it unchanged.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class BillingMode {
    abstract val value: String

    object Provisioned : BillingMode() { override val value = "PROVISIONED" }
    object PayPerRequest : BillingMode() { override val value = "PAY_PER_REQUEST" }

    data class SdkUnknown(override val value: String) : BillingMode()

    companion object {
        fun fromValue(value: String): BillingMode = when (value) {
            "PROVISIONED" -> Provisioned
            "PAY_PER_REQUEST" -> PayPerRequest
            else -> SdkUnknown(value)
        }
    }
}
