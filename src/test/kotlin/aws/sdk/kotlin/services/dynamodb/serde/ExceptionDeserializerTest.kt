/*
 * Feeds JSON error bodies to the exception deserializers and checks the exceptions they build. The
 * read helper wraps a body in a 400 error call and passes its bytes, or null, to the deserializer.
 * The tests cover several areas: exceptions with only a message, which spelling of the message key
 * each one reads, the item carried by a failed condition check, throttling reasons under either
 * key spelling, and transaction cancellation reasons. Several also check that a null element fails
 * the whole read.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.DynamoDbException
import aws.sdk.kotlin.services.dynamodb.model.ThrottlingReason
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class ExceptionDeserializerTest {
    /**
     * One empty context is shared by every call, since these deserializers do not read it.
     */
    private val context = ExecutionContext()

    /**
     * The same text goes into the 400 HttpCall and, encoded as UTF-8 bytes, into the payload. A
     * null payload stays null so that the no-body path is exercised.
     */
    private fun <T : DynamoDbException> read(deserializer: HttpDeserializer.NonStreaming<T>, payload: String?): T =
        deserializer.deserialize(context, errorCall(400, payload), payload?.encodeToByteArray())

    @Test
    fun messageOnlyExceptionsReadTheirMessage() {
        // All twelve of these read a lower-case message key.
        val lowerCaseKey = listOf(
            LimitExceededExceptionDeserializer(), PointInTimeRecoveryUnavailableExceptionDeserializer(), PolicyNotFoundExceptionDeserializer(),
            ReplicatedWriteConflictExceptionDeserializer(), ResourceInUseExceptionDeserializer(), InternalServerErrorDeserializer(),
            GlobalTableNotFoundExceptionDeserializer(), IndexNotFoundExceptionDeserializer(), ItemCollectionSizeLimitExceededExceptionDeserializer(),
            ReplicaNotFoundExceptionDeserializer(), ResourceNotFoundExceptionDeserializer(), TransactionConflictExceptionDeserializer(),
        )
        for (deserializer in lowerCaseKey) {
            // The expected class name comes from dropping the Deserializer suffix; for example,
            // LimitExceededExceptionDeserializer gives LimitExceededException. That name is used
            // both in the body text and as the expected class.
            val name = deserializer::class.simpleName!!.removeSuffix("Deserializer")
            // The __type member and the unknown Extra array must be skipped without disturbing the
            // message.
            val exception = read(deserializer, """{"__type": "com.amazonaws.dynamodb.v20120810#$name", "message": "$name happened", "Extra": [1]}""")
            assertEquals(name, exception::class.simpleName)
            assertEquals("$name happened", exception.message)
            // With no body, each deserializer must still build its exception, with a null message.
            assertNull(read(deserializer, null).message)
        }
        // InvalidEndpointException reads Message with a capital M, so the lower-case key in the
        // next body is skipped and message stays null.
        assertEquals("moved", read(InvalidEndpointExceptionDeserializer(), """{"Message": "moved"}""").message)
        assertNull(read(InvalidEndpointExceptionDeserializer(), """{"message": "lower-case key is not this one's"}""").message)
    }

    @Test
    fun conditionalCheckFailedCarriesTheItem() {
        // Item is read as a map from attribute name to AttributeValue and lands in exception.item.
        val exception = read(ConditionalCheckFailedExceptionDeserializer(), """{"message": "The conditional request failed", "Item": {"pk": {"S": "user#1"}, "version": {"N": "4"}}}""")
        assertEquals("The conditional request failed", exception.message)
        assertEquals(mapOf("pk" to AttributeValue.S("user#1"), "version" to AttributeValue.N("4")), exception.item)
        // A null attribute value inside Item fails the whole read with DeserializationException.
        assertFailsWith<DeserializationException> { read(ConditionalCheckFailedExceptionDeserializer(), """{"Item": {"pk": null}}""") }
    }

    @Test
    fun throttlingExceptionsCarryTheirReasons() {
        val reasons = """[{"reason": "TableReadProvisionedThroughputExceeded", "resource": "arn:table/users"}, {"reason": "IndexWriteKeyRangeThroughputExceeded", "resource": "arn:table/users/index/by-email"}]"""
        // RequestLimitExceeded reads reasons under the capitalized ThrottlingReasons key, unlike
        // ThrottlingException.
        val requestLimit = read(RequestLimitExceededDeserializer(), """{"message": "slow down", "ThrottlingReasons": $reasons}""")
        assertEquals("slow down", requestLimit.message)
        // The reasons keep their array order; the second one carries the index resource.
        assertEquals(listOf("TableReadProvisionedThroughputExceeded", "IndexWriteKeyRangeThroughputExceeded"), requestLimit.throttlingReasons?.map(ThrottlingReason::reason))
        assertEquals("arn:table/users/index/by-email", requestLimit.throttlingReasons?.get(1)?.resource)

        // Both spellings are present, and only the lower-case throttlingReasons is read, so 2
        // reasons survive rather than the later empty array.
        val throttling = read(ThrottlingExceptionDeserializer(), """{"message": "throttled", "throttlingReasons": $reasons, "ThrottlingReasons": []}""")
        assertEquals(2, throttling.throttlingReasons?.size)
        // ProvisionedThroughputExceeded also uses the capitalized key, and a reason without
        // resource is accepted.
        val provisioned = read(ProvisionedThroughputExceededExceptionDeserializer(), """{"ThrottlingReasons": [{"reason": "r"}]}""")
        assertEquals("r", provisioned.throttlingReasons?.single()?.reason)
        // A null element in the reasons array fails with DeserializationException.
        assertFailsWith<DeserializationException> { read(ThrottlingExceptionDeserializer(), """{"throttlingReasons": [null]}""") }
    }

    @Test
    fun transactionCanceledCarriesItsReasons() {
        // The first reason carries Message and Item while the second has only Code, so both full
        // and sparse elements are read.
        val exception = read(
            TransactionCanceledExceptionDeserializer(),
            """{"Message": "Transaction cancelled, please refer cancellation reasons for specific reasons [ConditionalCheckFailed, None]",
                "CancellationReasons": [{"Code": "ConditionalCheckFailed", "Message": "The conditional request failed", "Item": {"pk": {"S": "a"}}}, {"Code": "None"}]}""",
        )
        // Only the prefix of the long message is checked.
        assertEquals(true, exception.message?.startsWith("Transaction cancelled"))
        val reasons = exception.cancellationReasons!!
        // The codes come back in array order.
        assertEquals(listOf("ConditionalCheckFailed", "None"), reasons.map { it.code })
        assertEquals("The conditional request failed", reasons[0].message)
        assertEquals(mapOf("pk" to AttributeValue.S("a")), reasons[0].item)
        // The second reason has no Item, so item stays null rather than an empty map.
        assertNull(reasons[1].item)
    }
}
