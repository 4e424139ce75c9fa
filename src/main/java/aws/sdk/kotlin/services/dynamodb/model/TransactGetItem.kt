/*
 * Wraps a single optional Get; invoke applies the block to a fresh Builder and builds without
 * calling correctErrors, so get may stay null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class TransactGetItem private constructor(builder: Builder) {
    val get: Get? = builder.get

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): TransactGetItem = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var get: Get? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TransactGetItem = TransactGetItem(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
