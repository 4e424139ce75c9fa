/*
 * Pairs an index name with an auto-scaling settings update for its provisioned write capacity,
 * built by running a DSL block on a Builder. Both values are optional, and build checks neither,
 * so unset ones are null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class GlobalSecondaryIndexAutoScalingUpdate private constructor(builder: Builder) {
    val indexName: String? = builder.indexName
    val provisionedWriteCapacityAutoScalingUpdate: AutoScalingSettingsUpdate? = builder.provisionedWriteCapacityAutoScalingUpdate

    companion object {
        /**
         * Builder and build are internal but marked PublishedApi, so this public inline function
         * can call them from caller code.
         */
        inline operator fun invoke(block: Builder.() -> Unit): GlobalSecondaryIndexAutoScalingUpdate = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var indexName: String? = null
        var provisionedWriteCapacityAutoScalingUpdate: AutoScalingSettingsUpdate? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GlobalSecondaryIndexAutoScalingUpdate = GlobalSecondaryIndexAutoScalingUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
