/*
 * Describes a settings change for one replica index: a fixed read capacity and, optionally, an
 * auto-scaling change, built through the companion invoke. Unlike ReplicaSettingsUpdate, this type
 * does not require indexName, so build succeeds with every property null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ReplicaGlobalSecondaryIndexSettingsUpdate private constructor(builder: Builder) {
    val indexName: String? = builder.indexName
    /**
     * This type has no write-capacity counterpart, so only read capacity can be set here.
     */
    val provisionedReadCapacityUnits: Long? = builder.provisionedReadCapacityUnits
    val provisionedReadCapacityAutoScalingSettingsUpdate: AutoScalingSettingsUpdate? = builder.provisionedReadCapacityAutoScalingSettingsUpdate

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ReplicaGlobalSecondaryIndexSettingsUpdate = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var indexName: String? = null
        var provisionedReadCapacityUnits: Long? = null
        var provisionedReadCapacityAutoScalingSettingsUpdate: AutoScalingSettingsUpdate? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ReplicaGlobalSecondaryIndexSettingsUpdate = ReplicaGlobalSecondaryIndexSettingsUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
