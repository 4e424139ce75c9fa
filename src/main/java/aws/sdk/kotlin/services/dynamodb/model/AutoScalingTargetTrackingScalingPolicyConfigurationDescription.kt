/*
 * Read-only target-tracking configuration made of a scale-in switch, two cooldowns held as Int and
 * a Double target value, all nullable.
 */
package aws.sdk.kotlin.services.dynamodb.model

class AutoScalingTargetTrackingScalingPolicyConfigurationDescription private constructor(builder: Builder) {
    val disableScaleIn: Boolean? = builder.disableScaleIn
    val scaleInCooldown: Int? = builder.scaleInCooldown
    val scaleOutCooldown: Int? = builder.scaleOutCooldown
    /**
     * The target is stored exactly as given: build rejects neither zero, negative nor NaN values,
     * and nothing here ties it to the cooldowns.
     */
    val targetValue: Double? = builder.targetValue

    class Builder {
        var disableScaleIn: Boolean? = null
        var scaleInCooldown: Int? = null
        var scaleOutCooldown: Int? = null
        var targetValue: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AutoScalingTargetTrackingScalingPolicyConfigurationDescription = AutoScalingTargetTrackingScalingPolicyConfigurationDescription(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
