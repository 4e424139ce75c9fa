/*
 * Maps the table-status wire strings to singleton objects, with value giving the string back, and
 * keeps any unlisted string in SdkUnknown so an unlisted status does not fail.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class TableStatus {
    abstract val value: String

    object Creating : TableStatus() { override val value = "CREATING" }
    object Updating : TableStatus() { override val value = "UPDATING" }
    object Deleting : TableStatus() { override val value = "DELETING" }
    object Active : TableStatus() { override val value = "ACTIVE" }
    object InaccessibleEncryptionCredentials : TableStatus() { override val value = "INACCESSIBLE_ENCRYPTION_CREDENTIALS" }
    object Archiving : TableStatus() { override val value = "ARCHIVING" }
    object Archived : TableStatus() { override val value = "ARCHIVED" }

    /**
     * As a data class, two SdkUnknown values holding the same string are equal, while the listed
     * statuses compare as single objects.
     */
    data class SdkUnknown(override val value: String) : TableStatus()

    companion object {
        /**
         * Exact match only: "ACTIVE" gives Active, while "active" gives SdkUnknown("active").
         */
        fun fromValue(value: String): TableStatus = when (value) {
            "CREATING" -> Creating
            "UPDATING" -> Updating
            "DELETING" -> Deleting
            "ACTIVE" -> Active
            "INACCESSIBLE_ENCRYPTION_CREDENTIALS" -> InaccessibleEncryptionCredentials
            "ARCHIVING" -> Archiving
            "ARCHIVED" -> Archived
            else -> SdkUnknown(value)
        }
    }
}
