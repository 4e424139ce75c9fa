/*
 * Holds read and write capacity units, built from a DSL block through the companion invoke. Both
 * Long values are optional, and build copies them without checking that they are positive or that
 * both are set.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ProvisionedThroughput private constructor(builder: Builder) {
    val readCapacityUnits: Long? = builder.readCapacityUnits
    val writeCapacityUnits: Long? = builder.writeCapacityUnits

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ProvisionedThroughput = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var readCapacityUnits: Long? = null
        var writeCapacityUnits: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ProvisionedThroughput = ProvisionedThroughput(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
