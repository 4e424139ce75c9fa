/*
 * Checks that DynamoDB operation deserializers read successful JSON bodies into output models and
 * map error bodies to typed exceptions. respond runs a deserializer over a call built by errorCall
 * from a status code, an optional body and headers, passing the body as UTF-8 bytes or null.
 * Success cases use status 200 and check timestamps, enums, numbers, nested lists and maps.
 * failure sends a 400 error envelope and checks the exception type, message and error code, and
 * errorEnvelopeRules covers unknown codes, codes taken from a header, a missing body and a body
 * that is not JSON.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.BillingMode
import aws.sdk.kotlin.services.dynamodb.model.ConditionalCheckFailedException
import aws.sdk.kotlin.services.dynamodb.model.DynamoDbException
import aws.sdk.kotlin.services.dynamodb.model.GlobalTableNotFoundException
import aws.sdk.kotlin.services.dynamodb.model.GlobalTableStatus
import aws.sdk.kotlin.services.dynamodb.model.IndexStatus
import aws.sdk.kotlin.services.dynamodb.model.InvalidEndpointException
import aws.sdk.kotlin.services.dynamodb.model.KeyType
import aws.sdk.kotlin.services.dynamodb.model.LimitExceededException
import aws.sdk.kotlin.services.dynamodb.model.ProjectionType
import aws.sdk.kotlin.services.dynamodb.model.ReplicaNotFoundException
import aws.sdk.kotlin.services.dynamodb.model.ReplicaStatus
import aws.sdk.kotlin.services.dynamodb.model.ResourceInUseException
import aws.sdk.kotlin.services.dynamodb.model.ScalarAttributeType
import aws.sdk.kotlin.services.dynamodb.model.SseStatus
import aws.sdk.kotlin.services.dynamodb.model.SseType
import aws.sdk.kotlin.services.dynamodb.model.StreamViewType
import aws.sdk.kotlin.services.dynamodb.model.TableClass
import aws.sdk.kotlin.services.dynamodb.model.TableStatus
import aws.sdk.kotlin.services.dynamodb.model.TransactionCanceledException
import aws.sdk.kotlin.services.dynamodb.model.VectorDistanceFunction
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNull

class OperationResponseDeserializerTest {
    /**
     * A null body reaches the deserializer as null bytes instead of an empty array; headers
     * default to none.
     */
    private fun <T> respond(deserializer: HttpDeserializer.NonStreaming<T>, status: Int, body: String?, headers: Map<String, String> = emptyMap()): T =
        deserializer.deserialize(ExecutionContext(), errorCall(status, body, headers), body?.encodeToByteArray())

    /**
     * Reified so assertFailsWith<E> can check the exception type at runtime; key picks "message"
     * or "Message" so both casings of the message member are exercised. For code
     * "LimitExceededException" the body's __type is the namespaced form ending in
     * "#LimitExceededException", and errorCode must equal the bare code, so the deserializer has
     * to drop everything up to and including the '#'. The exception is returned for further
     * checks.
     */
    private inline fun <reified E : DynamoDbException> failure(deserializer: HttpDeserializer.NonStreaming<*>, code: String, key: String = "message"): E {
        val body = """{"__type": "com.amazonaws.dynamodb.v20120810#$code", "$key": "$code for users"}"""
        val exception = assertFailsWith<E> { respond(deserializer, 400, body) }
        assertEquals("$code for users", exception.message)
        assertEquals(code, exception.errorCode)
        return exception
    }

    /**
     * Auto scaling fragment interpolated twice into replicaSettings, so each use site must read
     * the same nested policy list.
     */
    private val autoScaling = """{"MinimumUnits": 5, "MaximumUnits": 50, "AutoScalingDisabled": false,
        "ScalingPolicies": [{"PolicyName": "p", "TargetTrackingScalingPolicyConfiguration": {"TargetValue": 70.0}}]}"""
    /**
     * One body serves both settings deserializers, since both outputs hold a global table name and
     * replica settings. The index entry has only write auto scaling, which is why its read auto
     * scaling is expected to be null.
     */
    private val replicaSettings = """{"GlobalTableName": "users", "ReplicaSettings": [{"RegionName": "eu-west-1", "ReplicaStatus": "ACTIVE",
        "ReplicaBillingModeSummary": {"BillingMode": "PROVISIONED", "LastUpdateToPayPerRequestDateTime": 1700000000},
        "ReplicaProvisionedReadCapacityUnits": 10, "ReplicaProvisionedReadCapacityAutoScalingSettings": $autoScaling,
        "ReplicaProvisionedWriteCapacityUnits": 5, "ReplicaTableClassSummary": {"TableClass": "STANDARD"},
        "ReplicaGlobalSecondaryIndexSettings": [{"IndexName": "by-email", "IndexStatus": "ACTIVE", "ProvisionedReadCapacityUnits": 3,
            "ProvisionedWriteCapacityAutoScalingSettings": $autoScaling}]}]}"""

    @Test
    fun createTable() {
        val table = respond(
            CreateTableOperationDeserializer(), 200,
            """{"TableDescription": {"TableName": "users", "TableStatus": "CREATING", "CreationDateTime": 1700000000.25, "ItemCount": 0,
                "KeySchema": [{"AttributeName": "pk", "KeyType": "HASH"}, {"AttributeName": "sk", "KeyType": "RANGE"}],
                "AttributeDefinitions": [{"AttributeName": "pk", "AttributeType": "S"}, {"AttributeName": "sk", "AttributeType": "N"}],
                "BillingModeSummary": {"BillingMode": "PAY_PER_REQUEST"}, "DeletionProtectionEnabled": true,
                "GlobalSecondaryIndexes": [{"IndexName": "by-email", "IndexStatus": "CREATING", "KeySchema": [{"AttributeName": "email", "KeyType": "HASH"}],
                    "Projection": {"ProjectionType": "INCLUDE", "NonKeyAttributes": ["name"]},
                    "ProvisionedThroughput": {"ReadCapacityUnits": 5, "WriteCapacityUnits": 2, "NumberOfDecreasesToday": 0},
                    "WarmThroughput": {"ReadUnitsPerSecond": 12000, "Status": "ACTIVE"}}],
                "Replicas": [{"RegionName": "eu-west-1", "ReplicaStatus": "CREATING", "KMSMasterKeyId": "alias/key",
                    "ProvisionedThroughputOverride": {"ReadCapacityUnits": 7}, "ReplicaTableClassSummary": {"TableClass": "STANDARD_INFREQUENT_ACCESS"},
                    "GlobalSecondaryIndexes": [{"IndexName": "by-email", "OnDemandThroughputOverride": {"MaxReadRequestUnits": 9}}]}],
                "SSEDescription": {"Status": "ENABLED", "SSEType": "KMS", "KMSMasterKeyArn": "arn:key"},
                "StreamSpecification": {"StreamEnabled": true, "StreamViewType": "NEW_AND_OLD_IMAGES"}, "LatestStreamArn": "arn:stream",
                "VectorIndexes": [{"IndexName": "embedding-index", "Dimensions": 3, "DistanceFunction": "COSINE", "IndexStatus": "CREATING"}],
                "WarmThroughput": {"ReadUnitsPerSecond": 12000, "WriteUnitsPerSecond": 4000, "Status": "UPDATING"}}}""",
        ).tableDescription!!
        assertEquals("users", table.tableName)
        assertEquals(TableStatus.Creating, table.tableStatus)
        // CreationDateTime is epoch seconds with a fraction: 1700000000.25 splits into 1700000000
        // seconds and 0.25 × 1,000,000,000 = 250,000,000 nanoseconds.
        assertEquals(Instant(1700000000, 250_000_000), table.creationDateTime)
        assertEquals(listOf(KeyType.Hash, KeyType.Range), table.keySchema?.map { it.keyType })
        assertEquals(ScalarAttributeType.N, table.attributeDefinitions?.get(1)?.attributeType)
        assertEquals(BillingMode.PayPerRequest, table.billingModeSummary?.billingMode)
        val index = table.globalSecondaryIndexes!!.single()
        assertEquals(ProjectionType.Include, index.projection?.projectionType)
        // JSON integers for capacity units are read as Long, hence 5L.
        assertEquals(5L, index.provisionedThroughput?.readCapacityUnits)
        // Warm throughput Status "ACTIVE" is read as IndexStatus, even though the index's own
        // status is CREATING.
        assertEquals(IndexStatus.Active, index.warmThroughput?.status)
        val replica = table.replicas!!.single()
        assertEquals(ReplicaStatus.Creating, replica.replicaStatus)
        assertEquals(7L, replica.provisionedThroughputOverride?.readCapacityUnits)
        // STANDARD_INFREQUENT_ACCESS maps to TableClass.StandardInfrequentAccess.
        assertEquals(TableClass.StandardInfrequentAccess, replica.replicaTableClassSummary?.tableClass)
        // Checks an override nested three levels deep: replica, then its index list, then the
        // on-demand override.
        assertEquals(9L, replica.globalSecondaryIndexes?.single()?.onDemandThroughputOverride?.maxReadRequestUnits)
        // The wire object SSEDescription fills the sseDescription property; both enums are checked
        // as one pair.
        assertEquals(SseStatus.Enabled to SseType.Kms, table.sseDescription?.status to table.sseDescription?.sseType)
        assertEquals(StreamViewType.NewAndOldImages, table.streamSpecification?.streamViewType)
        assertEquals(VectorDistanceFunction.Cosine, table.vectorIndexes?.single()?.distanceFunction)
        assertEquals(4000L, table.warmThroughput?.writeUnitsPerSecond)
        assertEquals(true, table.deletionProtectionEnabled)

        // After the success path, a 400 envelope with this code must raise the matching typed
        // exception.
        failure<LimitExceededException>(CreateTableOperationDeserializer(), "LimitExceededException")
    }

    @Test
    fun describeGlobalTable() {
        val description = respond(
            DescribeGlobalTableOperationDeserializer(), 200,
            """{"GlobalTableDescription": {"GlobalTableName": "users", "GlobalTableArn": "arn:global", "GlobalTableStatus": "ACTIVE",
                "CreationDateTime": 1700000000, "ReplicationGroup": [{"RegionName": "eu-west-1", "ReplicaStatus": "ACTIVE"}, {"RegionName": "us-east-1"}]}}""",
        ).globalTableDescription!!
        assertEquals(GlobalTableStatus.Active, description.globalTableStatus)
        // The second group entry has only RegionName; it is still kept as an entry, in body order.
        assertEquals(listOf("eu-west-1", "us-east-1"), description.replicationGroup?.map { it.regionName })
        // A whole-number timestamp gives an Instant with zero nanoseconds.
        assertEquals(Instant(1700000000), description.creationDateTime)

        failure<GlobalTableNotFoundException>(DescribeGlobalTableOperationDeserializer(), "GlobalTableNotFoundException")
    }

    @Test
    fun describeAndUpdateGlobalTableSettings() {
        val described = respond(DescribeGlobalTableSettingsOperationDeserializer(), 200, replicaSettings)
        val updated = respond(UpdateGlobalTableSettingsOperationDeserializer(), 200, replicaSettings)
        // Pairs each output's name with its settings so the same assertions run against both
        // deserializers.
        for ((name, settings) in listOf(described.globalTableName to described.replicaSettings, updated.globalTableName to updated.replicaSettings)) {
            assertEquals("users", name)
            val replica = settings!!.single()
            assertEquals(BillingMode.Provisioned, replica.replicaBillingModeSummary?.billingMode)
            assertEquals(50L, replica.replicaProvisionedReadCapacityAutoScalingSettings?.maximumUnits)
            // TargetValue 70.0 is read as a Double.
            assertEquals(70.0, replica.replicaProvisionedReadCapacityAutoScalingSettings?.scalingPolicies?.single()?.targetTrackingScalingPolicyConfiguration?.targetValue)
            val index = replica.replicaGlobalSecondaryIndexSettings!!.single()
            assertEquals(3L, index.provisionedReadCapacityUnits)
            assertEquals("p", index.provisionedWriteCapacityAutoScalingSettings?.scalingPolicies?.single()?.policyName)
            // The index has no read auto scaling in the body, so the property stays null rather
            // than an empty object.
            assertNull(index.provisionedReadCapacityAutoScalingSettings)
        }

        // Uses "Message" with a capital M, so the deserializer must accept either casing.
        failure<InvalidEndpointException>(DescribeGlobalTableSettingsOperationDeserializer(), "InvalidEndpointException", key = "Message")
        failure<ReplicaNotFoundException>(UpdateGlobalTableSettingsOperationDeserializer(), "ReplicaNotFoundException")
    }

    @Test
    fun updateTimeToLive() {
        val response = respond(UpdateTimeToLiveOperationDeserializer(), 200, """{"TimeToLiveSpecification": {"Enabled": true, "AttributeName": "expires"}}""")
        // Both TTL members are compared as one pair.
        assertEquals(true to "expires", response.timeToLiveSpecification?.enabled to response.timeToLiveSpecification?.attributeName)

        failure<ResourceInUseException>(UpdateTimeToLiveOperationDeserializer(), "ResourceInUseException")
    }

    @Test
    fun putItem() {
        val response = respond(
            PutItemOperationDeserializer(), 200,
            """{"Attributes": {"pk": {"S": "user#1"}, "visits": {"N": "3"}},
                "ConsumedCapacity": {"TableName": "users", "CapacityUnits": 2.0, "WriteCapacityUnits": 2.0, "Table": {"CapacityUnits": 1.0},
                    "GlobalSecondaryIndexes": {"by-email": {"WriteCapacityUnits": 1.0}}, "VectorIndexes": {"embedding-index": {"VectorWriteRequestBytes": 12.0}}},
                "ItemCollectionMetrics": {"ItemCollectionKey": {"pk": {"S": "user#1"}}, "SizeEstimateRangeGB": [0.5, 1.0]}}""",
        )
        assertEquals(mapOf("pk" to AttributeValue.S("user#1"), "visits" to AttributeValue.N("3")), response.attributes)
        val capacity = response.consumedCapacity!!
        assertEquals(2.0, capacity.capacityUnits)
        assertEquals(1.0, capacity.table?.capacityUnits)
        assertEquals(1.0, capacity.globalSecondaryIndexes?.get("by-email")?.writeCapacityUnits)
        assertEquals(12.0, capacity.vectorIndexes?.get("embedding-index")?.vectorWriteRequestBytes)
        // SizeEstimateRangeGB fills sizeEstimateRangeGb as a list of two doubles, low then high.
        assertEquals(listOf(0.5, 1.0), response.itemCollectionMetrics?.sizeEstimateRangeGb)

        val conflict = failure<ConditionalCheckFailedException>(PutItemOperationDeserializer(), "ConditionalCheckFailedException")
        // The error body has no Item, so the returned exception carries a null item.
        assertNull(conflict.item)
    }

    @Test
    fun transactGetItems() {
        val response = respond(
            TransactGetItemsOperationDeserializer(), 200,
            """{"Responses": [{"Item": {"pk": {"S": "a"}}}, {}], "ConsumedCapacity": [{"TableName": "users", "ReadCapacityUnits": 4.0}]}""",
        )
        assertEquals(mapOf("pk" to AttributeValue.S("a")), response.responses?.get(0)?.item)
        assertNull(response.responses?.get(1)?.item)
        assertEquals(4.0, response.consumedCapacity?.single()?.readCapacityUnits)

        failure<TransactionCanceledException>(TransactGetItemsOperationDeserializer(), "TransactionCanceledException", key = "Message")
    }

    @Test
    fun errorEnvelopeRules() {
        // A __type with no '#' that matches no modeled error yields exactly DynamoDbException, not
        // a subclass, with the message and code taken from the body as given.
        val unknown = assertFailsWith<DynamoDbException> { respond(PutItemOperationDeserializer(), 400, """{"__type": "NewException", "Message": "something new"}""") }
        assertEquals(DynamoDbException::class, unknown::class)
        assertEquals("something new", unknown.message)
        assertEquals("NewException", unknown.errorCode)

        val fromHeader = assertFailsWith<ResourceInUseException> {
            // The x-amzn-errortype header wins over the body's __type, and the text after its ':'
            // is dropped, so the code is ResourceInUseException while the message still comes from
            // the body.
            respond(UpdateTimeToLiveOperationDeserializer(), 400, """{"__type": "ResourceNotFoundException", "message": "busy"}""", mapOf("x-amzn-errortype" to "ResourceInUseException:http://internal"))
        }
        assertEquals("busy", fromHeader.message)
        // With no body at all, the type comes from the header alone, and the header name's
        // different casing must still be found.
        assertIs<GlobalTableNotFoundException>(assertFailsWith<DynamoDbException> { respond(DescribeGlobalTableOperationDeserializer(), 400, null, mapOf("X-Amzn-ErrorType" to "GlobalTableNotFoundException")) })

        // Each deserializer gets a 500 with an HTML body and must fall back to a plain
        // DynamoDbException carrying a fixed parse-failure message and a null error code.
        for (deserializer in listOf(CreateTableOperationDeserializer(), UpdateGlobalTableSettingsOperationDeserializer(), TransactGetItemsOperationDeserializer())) {
            val unparsable = assertFailsWith<DynamoDbException> { respond(deserializer, 500, "<html>Bad Gateway</html>") }
            assertEquals("Failed to parse response as 'awsJson1_0' error", unparsable.message)
            assertNull(unparsable.errorCode)
        }
    }
}
