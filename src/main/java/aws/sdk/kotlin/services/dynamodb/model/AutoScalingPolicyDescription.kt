/*
 * Holds a policy name and its target-tracking configuration description, both optional. The
 * Builder has no public constructor and the class has no companion factory, so instances come only
 * from code inside this module calling the internal build.
 */
package aws.sdk.kotlin.services.dynamodb.model

class AutoScalingPolicyDescription private constructor(builder: Builder) {
    val policyName: String? = builder.policyName
    val targetTrackingScalingPolicyConfiguration: AutoScalingTargetTrackingScalingPolicyConfigurationDescription? = builder.targetTrackingScalingPolicyConfiguration

    class Builder {
        var policyName: String? = null
        var targetTrackingScalingPolicyConfiguration: AutoScalingTargetTrackingScalingPolicyConfigurationDescription? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AutoScalingPolicyDescription = AutoScalingPolicyDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
