package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.DescribeGlobalTableRequest
import aws.sdk.kotlin.services.dynamodb.model.ReturnConsumedCapacity
import aws.sdk.kotlin.services.dynamodb.model.SearchVectorsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test

class OperationRequestSerializerTest {
    private val context = ExecutionContext()

    @Test
    fun describeGlobalTable() {
        val request = DescribeGlobalTableOperationSerializer().serialize(context, DescribeGlobalTableRequest { globalTableName = "users" })
        assertPostRequest("""{"GlobalTableName": "users"}""", request)
    }

    @Test
    fun searchVectors() {
        val input = SearchVectorsRequest {
            tableName = "docs"
            indexName = "embedding-index"
            searchVector = listOf(AttributeValue.N("0.1"), AttributeValue.N("-0.5"))
            topK = 5
            searchConditionExpression = "#c = :c"
            projectionExpression = "title"
            expressionAttributeNames = mapOf("#c" to "category")
            expressionAttributeValues = mapOf(":c" to AttributeValue.S("news"))
            returnConsumedCapacity = ReturnConsumedCapacity.Total
        }
        assertPostRequest(
            """{"TableName": "docs", "IndexName": "embedding-index", "SearchVector": [{"N": "0.1"}, {"N": "-0.5"}], "TopK": 5,
                "SearchConditionExpression": "#c = :c", "ProjectionExpression": "title", "ExpressionAttributeNames": {"#c": "category"},
                "ExpressionAttributeValues": {":c": {"S": "news"}}, "ReturnConsumedCapacity": "TOTAL"}""",
            SearchVectorsOperationSerializer().serialize(context, input),
        )
    }
}
