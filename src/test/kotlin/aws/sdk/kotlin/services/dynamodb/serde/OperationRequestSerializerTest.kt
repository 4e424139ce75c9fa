/*
 * Checks that each DynamoDB operation serializer turns a request model into a POST request with
 * the expected JSON body. Every test builds the input with the model builders, calls serialize on
 * a new operation serializer with the shared context, and gives the result to assertPostRequest
 * along with the expected body. The inputs range from a single field to deeply nested shapes, so
 * the expected text pins field order, list order, enum wire names and member names. Some wire
 * names, such as SSESpecification and KMSMasterKeyId, can't be made by capitalizing the Kotlin
 * property name, so the serializer must carry its own name mapping.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeDefinition
import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.AutoScalingSettingsUpdate
import aws.sdk.kotlin.services.dynamodb.model.BillingMode
import aws.sdk.kotlin.services.dynamodb.model.ComparisonOperator
import aws.sdk.kotlin.services.dynamodb.model.ConditionalOperator
import aws.sdk.kotlin.services.dynamodb.model.CreateTableRequest
import aws.sdk.kotlin.services.dynamodb.model.DescribeGlobalTableRequest
import aws.sdk.kotlin.services.dynamodb.model.DescribeGlobalTableSettingsRequest
import aws.sdk.kotlin.services.dynamodb.model.ExpectedAttributeValue
import aws.sdk.kotlin.services.dynamodb.model.GlobalSecondaryIndex
import aws.sdk.kotlin.services.dynamodb.model.GlobalTableGlobalSecondaryIndexSettingsUpdate
import aws.sdk.kotlin.services.dynamodb.model.KeySchemaElement
import aws.sdk.kotlin.services.dynamodb.model.KeyType
import aws.sdk.kotlin.services.dynamodb.model.LocalSecondaryIndex
import aws.sdk.kotlin.services.dynamodb.model.Projection
import aws.sdk.kotlin.services.dynamodb.model.ProjectionType
import aws.sdk.kotlin.services.dynamodb.model.ProvisionedThroughput
import aws.sdk.kotlin.services.dynamodb.model.PutItemRequest
import aws.sdk.kotlin.services.dynamodb.model.ReplicaSettingsUpdate
import aws.sdk.kotlin.services.dynamodb.model.ReturnConsumedCapacity
import aws.sdk.kotlin.services.dynamodb.model.ReturnItemCollectionMetrics
import aws.sdk.kotlin.services.dynamodb.model.ReturnValue
import aws.sdk.kotlin.services.dynamodb.model.ScalarAttributeType
import aws.sdk.kotlin.services.dynamodb.model.SearchVectorsRequest
import aws.sdk.kotlin.services.dynamodb.model.SseSpecification
import aws.sdk.kotlin.services.dynamodb.model.SseType
import aws.sdk.kotlin.services.dynamodb.model.StreamSpecification
import aws.sdk.kotlin.services.dynamodb.model.StreamViewType
import aws.sdk.kotlin.services.dynamodb.model.TableClass
import aws.sdk.kotlin.services.dynamodb.model.Tag
import aws.sdk.kotlin.services.dynamodb.model.UpdateGlobalTableSettingsRequest
import aws.sdk.kotlin.services.dynamodb.model.WarmThroughput
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test

class OperationRequestSerializerTest {
    /**
     * One ExecutionContext, passed unchanged to every serialize call in this class.
     */
    private val context = ExecutionContext()

    @Test
    fun describeGlobalTable() {
        // Smallest case: a request with one string member gives a one-key body.
        val request = DescribeGlobalTableOperationSerializer().serialize(context, DescribeGlobalTableRequest { globalTableName = "users" })
        assertPostRequest("""{"GlobalTableName": "users"}""", request)
    }

    @Test
    fun searchVectors() {
        val input = SearchVectorsRequest {
            tableName = "docs"
            indexName = "embedding-index"
            // Number attribute values hold their digits as strings, so "0.1" and "-0.5" keep their
            // sign and precision and come out as {"N": "0.1"} rather than as JSON numbers.
            searchVector = listOf(AttributeValue.N("0.1"), AttributeValue.N("-0.5"))
            // TopK is a plain integer and must be written as the bare number 5, not as a tagged
            // attribute value.
            topK = 5
            searchConditionExpression = "#c = :c"
            projectionExpression = "title"
            expressionAttributeNames = mapOf("#c" to "category")
            expressionAttributeValues = mapOf(":c" to AttributeValue.S("news"))
            // ReturnConsumedCapacity.Total is written under its wire name TOTAL.
            returnConsumedCapacity = ReturnConsumedCapacity.Total
        }
        assertPostRequest(
            """{"TableName": "docs", "IndexName": "embedding-index", "SearchVector": [{"N": "0.1"}, {"N": "-0.5"}], "TopK": 5,
                "SearchConditionExpression": "#c = :c", "ProjectionExpression": "title", "ExpressionAttributeNames": {"#c": "category"},
                "ExpressionAttributeValues": {":c": {"S": "news"}}, "ReturnConsumedCapacity": "TOTAL"}""",
            SearchVectorsOperationSerializer().serialize(context, input),
        )
    }

    @Test
    fun createTable() {
        // The same pk element is used in the table key schema and in the local index key schema,
        // and the body repeats it in full in both places.
        val pk = KeySchemaElement { attributeName = "pk"; keyType = KeyType.Hash }
        val input = CreateTableRequest {
            tableName = "users"
            attributeDefinitions = listOf(AttributeDefinition { attributeName = "pk"; attributeType = ScalarAttributeType.S }, AttributeDefinition { attributeName = "email"; attributeType = ScalarAttributeType.S })
            keySchema = listOf(pk, KeySchemaElement { attributeName = "sk"; keyType = KeyType.Range })
            // The local index sets no throughput, so its object has only IndexName, KeySchema and
            // Projection.
            localSecondaryIndexes = listOf(LocalSecondaryIndex { indexName = "by-date"; keySchema = listOf(pk); projection = Projection { projectionType = ProjectionType.KeysOnly } })
            globalSecondaryIndexes = listOf(
                GlobalSecondaryIndex {
                    indexName = "by-email"
                    keySchema = listOf(KeySchemaElement { attributeName = "email"; keyType = KeyType.Hash })
                    projection = Projection { projectionType = ProjectionType.All }
                    provisionedThroughput = ProvisionedThroughput { readCapacityUnits = 5; writeCapacityUnits = 2 }
                    // Only read units are set on the warm throughput, so its object holds just
                    // ReadUnitsPerSecond.
                    warmThroughput = WarmThroughput { readUnitsPerSecond = 12000 }
                },
            )
            billingMode = BillingMode.Provisioned
            provisionedThroughput = ProvisionedThroughput { readCapacityUnits = 10; writeCapacityUnits = 4 }
            // The properties sseType and kmsMasterKeyId map to SSEType and KMSMasterKeyId, which
            // plain capitalization would not produce.
            sseSpecification = SseSpecification { enabled = true; sseType = SseType.Kms; kmsMasterKeyId = "alias/key" }
            tags = listOf(Tag { key = "team"; value = "identity" })
            streamSpecification = StreamSpecification { streamEnabled = true; streamViewType = StreamViewType.NewImage }
            tableClass = TableClass.Standard
            // false is written as a literal false instead of being left out.
            deletionProtectionEnabled = false
        }
        assertPostRequest(
            """{"TableName": "users", "AttributeDefinitions": [{"AttributeName": "pk", "AttributeType": "S"}, {"AttributeName": "email", "AttributeType": "S"}],
                "KeySchema": [{"AttributeName": "pk", "KeyType": "HASH"}, {"AttributeName": "sk", "KeyType": "RANGE"}],
                "LocalSecondaryIndexes": [{"IndexName": "by-date", "KeySchema": [{"AttributeName": "pk", "KeyType": "HASH"}], "Projection": {"ProjectionType": "KEYS_ONLY"}}],
                "GlobalSecondaryIndexes": [{"IndexName": "by-email", "KeySchema": [{"AttributeName": "email", "KeyType": "HASH"}], "Projection": {"ProjectionType": "ALL"},
                    "ProvisionedThroughput": {"ReadCapacityUnits": 5, "WriteCapacityUnits": 2}, "WarmThroughput": {"ReadUnitsPerSecond": 12000}}],
                "BillingMode": "PROVISIONED", "ProvisionedThroughput": {"ReadCapacityUnits": 10, "WriteCapacityUnits": 4},
                "SSESpecification": {"Enabled": true, "SSEType": "KMS", "KMSMasterKeyId": "alias/key"}, "Tags": [{"Key": "team", "Value": "identity"}],
                "StreamSpecification": {"StreamEnabled": true, "StreamViewType": "NEW_IMAGE"}, "TableClass": "STANDARD", "DeletionProtectionEnabled": false}""",
            CreateTableOperationSerializer().serialize(context, input),
        )
    }

    @Test
    fun putItem() {
        val input = PutItemRequest {
            tableName = "users"
            item = mapOf("pk" to AttributeValue.S("user#1"), "visits" to AttributeValue.N("1"))
            // The placeholders #pk, #v and :max are written verbatim; the serializer does not
            // substitute them from the two maps that follow.
            conditionExpression = "attribute_not_exists(#pk) OR #v < :max"
            expressionAttributeNames = mapOf("#pk" to "pk", "#v" to "visits")
            expressionAttributeValues = mapOf(":max" to AttributeValue.N("10"))
            // A legacy Expected map sits beside a ConditionExpression, and the serializer writes
            // both, with each map value in the same ExpectedAttributeValue shape tested on its own
            // elsewhere.
            expected = mapOf("status" to ExpectedAttributeValue { comparisonOperator = ComparisonOperator.Eq; attributeValueList = listOf(AttributeValue.S("open")) })
            conditionalOperator = ConditionalOperator.And
            returnValues = ReturnValue.AllOld
            // Enum values ALL_OLD and SIZE come from ReturnValue.AllOld and
            // ReturnItemCollectionMetrics.Size.
            returnItemCollectionMetrics = ReturnItemCollectionMetrics.Size
        }
        assertPostRequest(
            """{"TableName": "users", "Item": {"pk": {"S": "user#1"}, "visits": {"N": "1"}}, "ConditionExpression": "attribute_not_exists(#pk) OR #v < :max",
                "ExpressionAttributeNames": {"#pk": "pk", "#v": "visits"}, "ExpressionAttributeValues": {":max": {"N": "10"}},
                "Expected": {"status": {"ComparisonOperator": "EQ", "AttributeValueList": [{"S": "open"}]}}, "ConditionalOperator": "AND",
                "ReturnValues": "ALL_OLD", "ReturnItemCollectionMetrics": "SIZE"}""",
            PutItemOperationSerializer().serialize(context, input),
        )
    }

    @Test
    fun describeGlobalTableSettings() {
        // A separate serializer from DescribeGlobalTable, yet the same input gives the same
        // one-key body.
        val request = DescribeGlobalTableSettingsOperationSerializer().serialize(context, DescribeGlobalTableSettingsRequest { globalTableName = "users" })
        assertPostRequest("""{"GlobalTableName": "users"}""", request)
    }

    @Test
    fun updateGlobalTableSettings() {
        val input = UpdateGlobalTableSettingsRequest {
            globalTableName = "users"
            globalTableBillingMode = BillingMode.Provisioned
            globalTableProvisionedWriteCapacityUnits = 20
            // Only maximumUnits is set, so the nested update object holds MaximumUnits alone.
            globalTableProvisionedWriteCapacityAutoScalingSettingsUpdate = AutoScalingSettingsUpdate { maximumUnits = 100 }
            globalTableGlobalSecondaryIndexSettingsUpdate = listOf(
                GlobalTableGlobalSecondaryIndexSettingsUpdate { indexName = "by-email"; provisionedWriteCapacityUnits = 8; provisionedWriteCapacityAutoScalingSettingsUpdate = AutoScalingSettingsUpdate { minimumUnits = 2 } },
            )
            // Each replica update is an array entry with just the two members that were set.
            replicaSettingsUpdate = listOf(ReplicaSettingsUpdate { regionName = "eu-west-1"; replicaProvisionedReadCapacityUnits = 15 })
        }
        assertPostRequest(
            """{"GlobalTableName": "users", "GlobalTableBillingMode": "PROVISIONED", "GlobalTableProvisionedWriteCapacityUnits": 20,
                "GlobalTableProvisionedWriteCapacityAutoScalingSettingsUpdate": {"MaximumUnits": 100},
                "GlobalTableGlobalSecondaryIndexSettingsUpdate": [{"IndexName": "by-email", "ProvisionedWriteCapacityUnits": 8,
                    "ProvisionedWriteCapacityAutoScalingSettingsUpdate": {"MinimumUnits": 2}}],
                "ReplicaSettingsUpdate": [{"RegionName": "eu-west-1", "ReplicaProvisionedReadCapacityUnits": 15}]}""",
            UpdateGlobalTableSettingsOperationSerializer().serialize(context, input),
        )
    }
}
