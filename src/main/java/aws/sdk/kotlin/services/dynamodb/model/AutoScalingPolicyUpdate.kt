/*
 * Input-side policy type that callers fill in through the companion DSL: invoke creates a Builder,
 * applies the block and builds it. A target-tracking update can be nested under
 * targetTrackingScalingPolicyConfiguration. No field is required, so an empty block yields an
 * instance with both values null.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class AutoScalingPolicyUpdate private constructor(builder: Builder) {
    val policyName: String? = builder.policyName
    val targetTrackingScalingPolicyConfiguration: AutoScalingTargetTrackingScalingPolicyConfigurationUpdate? = builder.targetTrackingScalingPolicyConfiguration

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AutoScalingPolicyUpdate = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var policyName: String? = null
        var targetTrackingScalingPolicyConfiguration: AutoScalingTargetTrackingScalingPolicyConfigurationUpdate? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AutoScalingPolicyUpdate = AutoScalingPolicyUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
