/*
 * Caller-built settings change holding unit bounds, a disabled flag, a role ARN and a single
 * AutoScalingPolicyUpdate. The description type holds a list of policies instead.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.SdkDsl

class AutoScalingSettingsUpdate private constructor(builder: Builder) {
    val minimumUnits: Long? = builder.minimumUnits
    val maximumUnits: Long? = builder.maximumUnits
    val autoScalingDisabled: Boolean? = builder.autoScalingDisabled
    val autoScalingRoleArn: String? = builder.autoScalingRoleArn
    val scalingPolicyUpdate: AutoScalingPolicyUpdate? = builder.scalingPolicyUpdate

    companion object {
        /**
         * Public inline DSL entry point. For example, AutoScalingSettingsUpdate { minimumUnits =
         * 1; maximumUnits = 10 } leaves the other three fields null, because build enforces
         * nothing.
         */
        inline operator fun invoke(block: Builder.() -> Unit): AutoScalingSettingsUpdate = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var minimumUnits: Long? = null
        var maximumUnits: Long? = null
        var autoScalingDisabled: Boolean? = null
        var autoScalingRoleArn: String? = null
        var scalingPolicyUpdate: AutoScalingPolicyUpdate? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AutoScalingSettingsUpdate = AutoScalingSettingsUpdate(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
