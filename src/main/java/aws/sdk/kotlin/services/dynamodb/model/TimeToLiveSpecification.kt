/*
 * Both fields are required: the constructor throws IllegalArgumentException through requireNotNull
 * if either is still null, and the DSL invoke builds without calling correctErrors, so it throws
 * unless both are set.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class TimeToLiveSpecification private constructor(builder: Builder) {
    val enabled: Boolean = requireNotNull(builder.enabled) { "A non-null value must be provided for enabled" }
    val attributeName: String = requireNotNull(builder.attributeName) { "A non-null value must be provided for attributeName" }

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): TimeToLiveSpecification = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var enabled: Boolean? = null
        var attributeName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): TimeToLiveSpecification = TimeToLiveSpecification(this)

        /**
         * Replaces a null enabled with false and a null attributeName with the empty literal, so a
         * following build always passes the constructor checks.
         */
        internal fun correctErrors(): Builder {
            if (enabled == null) enabled = false
            if (attributeName == null) attributeName = ""
            return this
        }
    }
}
