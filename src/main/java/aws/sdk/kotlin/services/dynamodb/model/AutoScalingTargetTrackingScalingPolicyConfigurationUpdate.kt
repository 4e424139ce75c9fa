/*
 * Holds the same four target-tracking fields as the description type, but callers can construct it
 * through the companion DSL. Nothing is required, including targetValue, and the cooldowns are
 * plain Int values with no range check.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class AutoScalingTargetTrackingScalingPolicyConfigurationUpdate private constructor(builder: Builder) {
    val disableScaleIn: Boolean? = builder.disableScaleIn
    val scaleInCooldown: Int? = builder.scaleInCooldown
    val scaleOutCooldown: Int? = builder.scaleOutCooldown
    val targetValue: Double? = builder.targetValue

    companion object {
        /**
         * The block is inlined at the call site. PublishedApi on the internal constructor and on
         * build is what lets this public function call them.
         */
        inline operator fun invoke(block: Builder.() -> Unit): AutoScalingTargetTrackingScalingPolicyConfigurationUpdate = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var disableScaleIn: Boolean? = null
        var scaleInCooldown: Int? = null
        var scaleOutCooldown: Int? = null
        var targetValue: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AutoScalingTargetTrackingScalingPolicyConfigurationUpdate = AutoScalingTargetTrackingScalingPolicyConfigurationUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
