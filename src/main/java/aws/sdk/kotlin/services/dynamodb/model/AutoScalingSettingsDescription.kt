/*
 * Read-only auto scaling settings made of unit bounds, a disabled flag, a role ARN and a list of
 * policy descriptions, each read from the Builder when build runs.
 */
package aws.sdk.kotlin.services.dynamodb.model

class AutoScalingSettingsDescription private constructor(builder: Builder) {
    /**
     * Nothing ties minimumUnits to maximumUnits, so a builder with a minimum of 10 and a maximum
     * of 5 still builds without error.
     */
    val minimumUnits: Long? = builder.minimumUnits
    val maximumUnits: Long? = builder.maximumUnits
    val autoScalingDisabled: Boolean? = builder.autoScalingDisabled
    val autoScalingRoleArn: String? = builder.autoScalingRoleArn
    val scalingPolicies: List<AutoScalingPolicyDescription>? = builder.scalingPolicies

    class Builder {
        var minimumUnits: Long? = null
        var maximumUnits: Long? = null
        var autoScalingDisabled: Boolean? = null
        var autoScalingRoleArn: String? = null
        var scalingPolicies: List<AutoScalingPolicyDescription>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AutoScalingSettingsDescription = AutoScalingSettingsDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
