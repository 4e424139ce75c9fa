@file:JvmName("AttributeValueKt")

package aws.sdk.kotlin.services.dynamodb.model

/**
 * returns B as a [ByteArray]
 */
val AttributeValue.B: ByteArray
    get() = (this as AttributeValue.B).value

/**
 * returns Bool as a [Boolean]
 */
val AttributeValue.Bool: Boolean
    get() = (this as AttributeValue.Bool).value

/**
 * returns Bs as a [List<ByteArray>]
 */
val AttributeValue.Bs: List<ByteArray>
    get() = (this as AttributeValue.Bs).value

/**
 * returns L as a [List<AttributeValue>]
 */
val AttributeValue.L: List<AttributeValue>
    get() = (this as AttributeValue.L).value

/**
 * returns M as a [Map<String, AttributeValue>]
 */
val AttributeValue.M: Map<String, AttributeValue>
    get() = (this as AttributeValue.M).value

/**
 * returns N as a [String]
 */
val AttributeValue.N: String
    get() = (this as AttributeValue.N).value

/**
 * returns Ns as a [List<String>]
 */
val AttributeValue.Ns: List<String>
    get() = (this as AttributeValue.Ns).value

/**
 * returns Null as a [Boolean]
 */
val AttributeValue.Null: Boolean
    get() = (this as AttributeValue.Null).value

/**
 * returns S as a [String]
 */
val AttributeValue.S: String
    get() = (this as AttributeValue.S).value

/**
 * returns Ss as a [List<String>]
 */
val AttributeValue.Ss: List<String>
    get() = (this as AttributeValue.Ss).value
