/*
 * Models replica status as a closed set of singleton objects, each holding its string form, plus
 * SdkUnknown for any other string. fromValue turns a string into the matching object and value
 * turns the object back, so an unknown string survives the round trip unchanged.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ReplicaStatus {
    abstract val value: String

    object Creating : ReplicaStatus() { override val value = "CREATING" }
    object CreationFailed : ReplicaStatus() { override val value = "CREATION_FAILED" }
    object Updating : ReplicaStatus() { override val value = "UPDATING" }
    object Deleting : ReplicaStatus() { override val value = "DELETING" }
    object Active : ReplicaStatus() { override val value = "ACTIVE" }
    object RegionDisabled : ReplicaStatus() { override val value = "REGION_DISABLED" }
    object InaccessibleEncryptionCredentials : ReplicaStatus() { override val value = "INACCESSIBLE_ENCRYPTION_CREDENTIALS" }

    data class SdkUnknown(override val value: String) : ReplicaStatus()

    companion object {
        /**
         * Matching is exact and case-sensitive: "ACTIVE" gives Active, but "active" or an empty
         * string gives SdkUnknown holding that same text.
         */
        fun fromValue(value: String): ReplicaStatus = when (value) {
            "CREATING" -> Creating
            "CREATION_FAILED" -> CreationFailed
            "UPDATING" -> Updating
            "DELETING" -> Deleting
            "ACTIVE" -> Active
            "REGION_DISABLED" -> RegionDisabled
            "INACCESSIBLE_ENCRYPTION_CREDENTIALS" -> InaccessibleEncryptionCredentials
            else -> SdkUnknown(value)
        }
    }
}
