/*
 * Turns point-in-time recovery on or off, with an optional recovery period in days, built from a
 * DSL block. The enabled flag is required: build throws IllegalArgumentException when it is null,
 * so false must be set explicitly. recoveryPeriodInDays is copied without a range check.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class PointInTimeRecoverySpecification private constructor(builder: Builder) {
    val pointInTimeRecoveryEnabled: Boolean = requireNotNull(builder.pointInTimeRecoveryEnabled) { "A non-null value must be provided for pointInTimeRecoveryEnabled" }
    val recoveryPeriodInDays: Int? = builder.recoveryPeriodInDays

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): PointInTimeRecoverySpecification = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var pointInTimeRecoveryEnabled: Boolean? = null
        var recoveryPeriodInDays: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PointInTimeRecoverySpecification = PointInTimeRecoverySpecification(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
