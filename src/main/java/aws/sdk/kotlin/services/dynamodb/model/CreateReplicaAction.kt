/*
 * Caller-built action that holds only an optional region name. CreateReplicaAction { } builds
 * without error and leaves regionName null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class CreateReplicaAction private constructor(builder: Builder) {
    val regionName: String? = builder.regionName

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateReplicaAction = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var regionName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): CreateReplicaAction = CreateReplicaAction(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
