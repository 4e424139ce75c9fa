/*
 * Tagged union of attribute types in which each case wraps one payload; SdkUnknown is a singleton
 * with no payload.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class AttributeValue {
    data class S(val value: String) : AttributeValue()
    data class N(val value: String) : AttributeValue()
    /**
     * Data-class equality compares a ByteArray by reference, so two B values made from separate
     * arrays with equal bytes are not equal; the same holds for the arrays inside Bs.
     */
    data class B(val value: ByteArray) : AttributeValue()
    data class Ss(val value: List<String>) : AttributeValue()
    data class Ns(val value: List<String>) : AttributeValue()
    data class Bs(val value: List<ByteArray>) : AttributeValue()
    data class M(val value: Map<String, AttributeValue>) : AttributeValue()
    data class L(val value: List<AttributeValue>) : AttributeValue()
    data class Null(val value: Boolean) : AttributeValue()
    data class Bool(val value: Boolean) : AttributeValue()
    object SdkUnknown : AttributeValue()
}
