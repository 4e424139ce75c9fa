/*
 * Checks the JSON written for single DynamoDB model shapes that sit inside requests: conditions,
 * attribute updates, expected values, batch key sets, parameterized statements and transactional
 * gets. Each assertion builds a model with its builder DSL, hands it with a serializer function
 * reference to written, and passes that result to assertJson together with the expected document.
 * The cases show that members left unset are dropped from the output, while a false flag and an
 * empty key list are still written. They also require the two KeysAndAttributes writers, one from
 * this package and one from the transform package, to give the same document.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AttributeAction
import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.AttributeValueUpdate
import aws.sdk.kotlin.services.dynamodb.model.ComparisonOperator
import aws.sdk.kotlin.services.dynamodb.model.Condition
import aws.sdk.kotlin.services.dynamodb.model.ExpectedAttributeValue
import aws.sdk.kotlin.services.dynamodb.model.Get
import aws.sdk.kotlin.services.dynamodb.model.KeysAndAttributes
import aws.sdk.kotlin.services.dynamodb.model.ParameterizedStatement
import aws.sdk.kotlin.services.dynamodb.model.ReturnValuesOnConditionCheckFailure
import aws.sdk.kotlin.services.dynamodb.model.TransactGetItem
import aws.sdk.kotlin.services.dynamodb.transform.serializeExpectedAttributeValueDocument
import kotlin.test.Test
import kotlin.test.assertFailsWith
import aws.sdk.kotlin.services.dynamodb.transform.serializeKeysAndAttributesDocument as serializeKeysAndAttributesTransform

class ItemDocumentSerializerTest {
    /**
     * Shared composite key with a string pk and a number sk; it is reused as the first batch key
     * and as the Get key, so both expected documents spell it out the same way.
     */
    private val key = mapOf("pk" to AttributeValue.S("user#1"), "sk" to AttributeValue.N("3"))

    @Test
    fun conditionsAndUpdatesAreWrittenAsDynamoDbExpects() {
        val condition = Condition {
            attributeValueList = listOf(AttributeValue.N("1"), AttributeValue.N("9"))
            comparisonOperator = ComparisonOperator.Between
        }
        // BETWEEN carries two bounds, and they must come out in list order, 1 then 9, with the
        // enum written as its wire name.
        assertJson("""{"AttributeValueList": [{"N": "1"}, {"N": "9"}], "ComparisonOperator": "BETWEEN"}""", written(condition, ::serializeConditionDocument))
        // With only the operator set, no AttributeValueList key appears at all, so an unset list
        // is omitted rather than written as null.
        assertJson("""{"ComparisonOperator": "NOT_NULL"}""", written(Condition { comparisonOperator = ComparisonOperator.NotNull }, ::serializeConditionDocument))
        // An empty value list is rejected while the Condition is being built, before any
        // serializer runs.
        assertFailsWith<IllegalArgumentException> { Condition { attributeValueList = emptyList() } }

        val update = AttributeValueUpdate {
            value = AttributeValue.Ss(listOf("red"))
            action = AttributeAction.Add
        }
        // A string set becomes a JSON array under the SS tag.
        assertJson("""{"Value": {"SS": ["red"]}, "Action": "ADD"}""", written(update, ::serializeAttributeValueUpdateDocument))
        // DELETE with no value writes only Action.
        assertJson("""{"Action": "DELETE"}""", written(AttributeValueUpdate { action = AttributeAction.Delete }, ::serializeAttributeValueUpdateDocument))

        val expected = ExpectedAttributeValue {
            value = AttributeValue.S("open")
            // false is written as a JSON boolean rather than dropped, so only null members are
            // left out.
            exists = false
            comparisonOperator = ComparisonOperator.In
            attributeValueList = listOf(AttributeValue.S("a"))
        }
        assertJson(
            """{"Value": {"S": "open"}, "Exists": false, "ComparisonOperator": "IN", "AttributeValueList": [{"S": "a"}]}""",
            written(expected, ::serializeExpectedAttributeValueDocument),
        )
    }

    @Test
    fun bothKeysAndAttributesWritersAgree() {
        val request = KeysAndAttributes {
            // The second key has just pk; each key map is written with only its own entries.
            keys = listOf(key, mapOf("pk" to AttributeValue.S("user#2")))
            attributesToGet = listOf("name")
            consistentRead = true
            projectionExpression = "#n"
            expressionAttributeNames = mapOf("#n" to "name")
        }
        val expected = """{
            "Keys": [{"pk": {"S": "user#1"}, "sk": {"N": "3"}}, {"pk": {"S": "user#2"}}],
            "AttributesToGet": ["name"], "ConsistentRead": true, "ProjectionExpression": "#n",
            "ExpressionAttributeNames": {"#n": "name"}
        }"""
        assertJson(expected, written(request, ::serializeKeysAndAttributesDocument))
        // Same request and same expected text as the line above, so the aliased transform writer
        // must match the package writer exactly.
        assertJson(expected, written(request, ::serializeKeysAndAttributesTransform))
        // An empty key list is still written as "Keys": [], which keeps empty apart from unset.
        assertJson("""{"Keys": []}""", written(KeysAndAttributes { keys = emptyList() }, ::serializeKeysAndAttributesTransform))
    }

    @Test
    fun statementsAndTransactGetsAreWrittenAsDynamoDbExpects() {
        val statement = ParameterizedStatement {
            statement = "SELECT * FROM t WHERE pk = ?"
            parameters = listOf(AttributeValue.S("user#1"))
            returnValuesOnConditionCheckFailure = ReturnValuesOnConditionCheckFailure.AllOld
        }
        assertJson(
            """{"Statement": "SELECT * FROM t WHERE pk = ?", "Parameters": [{"S": "user#1"}], "ReturnValuesOnConditionCheckFailure": "ALL_OLD"}""",
            written(statement, ::serializeParameterizedStatementDocument),
        )

        val get = TransactGetItem {
            get = Get {
                // Inside the Get builder a bare key names the builder's own property, so the test
                // class field has to be reached through this@ItemDocumentSerializerTest.
                this.key = this@ItemDocumentSerializerTest.key
                tableName = "users"
                projectionExpression = "#n"
                expressionAttributeNames = mapOf("#n" to "name")
            }
        }
        assertJson(
            """{"Get": {"Key": {"pk": {"S": "user#1"}, "sk": {"N": "3"}}, "TableName": "users", "ProjectionExpression": "#n", "ExpressionAttributeNames": {"#n": "name"}}}""",
            written(get, ::serializeTransactGetItemDocument),
        )
        // A TransactGetItem with no Get writes an empty object.
        assertJson("{}", written(TransactGetItem {}, ::serializeTransactGetItemDocument))
    }
}
