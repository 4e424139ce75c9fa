/*
 * Two consistency modes, EVENTUAL and STRONG, as singletons. fromValue matches exact strings and
 * turns any other text into an SdkUnknown holding it.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class MultiRegionConsistency {
    abstract val value: String

    object Eventual : MultiRegionConsistency() { override val value = "EVENTUAL" }
    object Strong : MultiRegionConsistency() { override val value = "STRONG" }

    data class SdkUnknown(override val value: String) : MultiRegionConsistency()

    companion object {
        fun fromValue(value: String): MultiRegionConsistency = when (value) {
            "EVENTUAL" -> Eventual
            "STRONG" -> Strong
            else -> SdkUnknown(value)
        }
    }
}
