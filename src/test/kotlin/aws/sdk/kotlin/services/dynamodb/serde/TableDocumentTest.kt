/*
 * Checks how the DynamoDB document serializers and deserializers in this package turn model
 * objects into JSON and back. Each case builds a model with its DSL builder and writes it through
 * the written helper. It then compares the parsed JSON as a tree, so member order and spacing do
 * not matter. Reads go through a fresh reader for each document. Unknown keys, unknown enum
 * values, nested extras and a null list element are fed in to fix how reading copes with them.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.ApproximateCreationDateTimePrecision
import aws.sdk.kotlin.services.dynamodb.model.CreateVectorIndexAction
import aws.sdk.kotlin.services.dynamodb.model.DestinationStatus
import aws.sdk.kotlin.services.dynamodb.model.IndexStatus
import aws.sdk.kotlin.services.dynamodb.model.OnDemandThroughput
import aws.sdk.kotlin.services.dynamodb.model.OnDemandThroughputOverride
import aws.sdk.kotlin.services.dynamodb.model.PointInTimeRecoverySpecification
import aws.sdk.kotlin.services.dynamodb.model.Projection
import aws.sdk.kotlin.services.dynamodb.model.ProjectionType
import aws.sdk.kotlin.services.dynamodb.model.SearchSchemaElement
import aws.sdk.kotlin.services.dynamodb.model.SearchSchemaElementType
import aws.sdk.kotlin.services.dynamodb.model.TimeToLiveSpecification
import aws.sdk.kotlin.services.dynamodb.model.VectorAttributeDefinition
import aws.sdk.kotlin.services.dynamodb.model.VectorDistanceFunction
import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import aws.sdk.kotlin.services.dynamodb.transform.deserializeKinesisDataStreamDestinationDocument as deserializeKinesisTransform

class TableDocumentTest {
    @Test
    fun tableSettingsAreWrittenAndReadBack() {
        val projection = Projection {
            projectionType = ProjectionType.Include
            nonKeyAttributes = listOf("a", "b")
        }
        // written returns a Gson tree, so toString() gives compact JSON text that the deserializer
        // reads back; the round trip then depends on the model's equality.
        val projectionJson = written(projection, ::serializeProjectionDocument)
        assertJson("""{"ProjectionType": "INCLUDE", "NonKeyAttributes": ["a", "b"]}""", projectionJson)
        assertEquals(projection, deserializeProjectionDocument(reader(projectionJson.toString())))

        val throughput = OnDemandThroughput { maxReadRequestUnits = 10; maxWriteRequestUnits = 5 }
        val throughputJson = written(throughput, ::serializeOnDemandThroughputDocument)
        assertJson("""{"MaxReadRequestUnits": 10, "MaxWriteRequestUnits": 5}""", throughputJson)
        val readThroughput = deserializeOnDemandThroughputDocument(reader(throughputJson.toString()))
        // The expected values are Long pairs because Pair equality compares boxed values, so an
        // Int property would not equal 10L.
        assertEquals(10L to 5L, readThroughput.maxReadRequestUnits to readThroughput.maxWriteRequestUnits)

        val override = OnDemandThroughputOverride { maxReadRequestUnits = 7 }
        assertJson("""{"MaxReadRequestUnits": 7}""", written(override, ::serializeOnDemandThroughputOverrideDocument))
        // The override is written with only its read limit. Reading a document that also has
        // MaxWriteRequestUnits must still succeed, and only the read limit is checked.
        assertEquals(7L, deserializeOnDemandThroughputOverrideDocument(reader("""{"MaxReadRequestUnits": 7, "MaxWriteRequestUnits": 3}""")).maxReadRequestUnits)

        val ttl = TimeToLiveSpecification { enabled = true; attributeName = "expires" }
        val ttlJson = written(ttl, ::serializeTimeToLiveSpecificationDocument)
        assertJson("""{"Enabled": true, "AttributeName": "expires"}""", ttlJson)
        assertEquals("expires", deserializeTimeToLiveSpecificationDocument(reader(ttlJson.toString())).attributeName)
        // An empty object must not fail; the missing Enabled and AttributeName are expected to
        // come back as defaults, which the next line pins down.
        val emptyTtl = deserializeTimeToLiveSpecificationDocument(reader("{}"))
        assertEquals(false to "", emptyTtl.enabled to emptyTtl.attributeName)

        // A false flag is expected in the output rather than dropped. RecoveryPeriodInDays is left
        // out when it was never set, and the next case sets it to 14.
        assertJson(
            """{"PointInTimeRecoveryEnabled": false}""",
            written(PointInTimeRecoverySpecification { pointInTimeRecoveryEnabled = false }, ::serializePointInTimeRecoverySpecificationDocument),
        )
        assertJson(
            """{"PointInTimeRecoveryEnabled": true, "RecoveryPeriodInDays": 14}""",
            written(PointInTimeRecoverySpecification { pointInTimeRecoveryEnabled = true; recoveryPeriodInDays = 14 }, ::serializePointInTimeRecoverySpecificationDocument),
        )
    }

    @Test
    fun createVectorIndexActionIsWrittenAsDynamoDbExpects() {
        val action = CreateVectorIndexAction {
            indexName = "embedding-index"
            vectorAttribute = VectorAttributeDefinition { attributeName = "embedding" }
            searchSchema = listOf(SearchSchemaElement { attributeName = "category"; searchSchemaElementType = SearchSchemaElementType.InlineFilter })
            projection = Projection { projectionType = ProjectionType.KeysOnly }
            dimensions = 3
            distanceFunction = VectorDistanceFunction.DotProduct
        }
        // Enum members appear as their wire names (DOT_PRODUCT, KEYS_ONLY, INLINE_FILTER). The
        // vector attribute, search schema and projection appear as nested objects in the same
        // document.
        assertJson(
            """{"IndexName": "embedding-index", "VectorAttribute": {"AttributeName": "embedding"},
                "SearchSchema": [{"AttributeName": "category", "SearchSchemaElementType": "INLINE_FILTER"}],
                "Projection": {"ProjectionType": "KEYS_ONLY"}, "Dimensions": 3, "DistanceFunction": "DOT_PRODUCT"}""",
            written(action, ::serializeCreateVectorIndexActionDocument),
        )
        // With vectorAttribute, searchSchema, projection and distanceFunction unset, the builder
        // itself must throw, so this failure comes from building before any serializer runs.
        assertFailsWith<IllegalArgumentException> { CreateVectorIndexAction { indexName = "i"; dimensions = 3 } }
    }

    @Test
    fun streamDestinationsAndCapacityAreRead() {
        // PAUSED is not a DestinationStatus the model knows, and Extra is a key with a nested
        // value that reading must skip whole.
        val destination = """{"StreamArn": "arn:stream", "DestinationStatus": "PAUSED", "DestinationStatusDescription": "ok",
            "ApproximateCreationDateTimePrecision": "MICROSECOND", "Extra": {"nested": [1, 2]}}"""
        // This is the serde package's own reader. The transform call below runs the same text,
        // with ACTIVE in place of PAUSED, through the transform package's reader, imported under
        // another name.
        val serde = deserializeKinesisDataStreamDestinationDocument(reader(destination))
        assertEquals("arn:stream", serde.streamArn)
        // An unknown status keeps its raw text inside SdkUnknown instead of failing.
        assertEquals(DestinationStatus.SdkUnknown("PAUSED"), serde.destinationStatus)
        assertEquals(ApproximateCreationDateTimePrecision.Microsecond, serde.approximateCreationDateTimePrecision)
        val transform = deserializeKinesisTransform(reader(destination.replace("PAUSED", "ACTIVE")))
        assertEquals(DestinationStatus.Active, transform.destinationStatus)
        assertEquals("ok", transform.destinationStatusDescription)
        // MICROSECOND is still in this text, yet the transform reader is expected to leave the
        // precision null, while the serde reader above reads it.
        assertNull(transform.approximateCreationDateTimePrecision)

        // The unknown key sits between the two known ones, so skipping it must not lose the next
        // member; the integer 2 is read as the Double 2.0.
        val capacity = deserializeVectorCapacityDocument(reader("""{"VectorSearchRequestBytes": 1.5, "Unknown": "x", "VectorWriteRequestBytes": 2}"""))
        assertEquals(1.5 to 2.0, capacity.vectorSearchRequestBytes to capacity.vectorWriteRequestBytes)
    }

    @Test
    fun vectorIndexDescriptionIsRead() {
        // The text has an unknown Future object among the known keys and ends with nested
        // Projection, VectorAttribute and SearchSchema values.
        val index = deserializeVectorIndexDescriptionDocument(
            reader(
                """{"IndexName": "embedding-index", "IndexArn": "arn:index", "IndexStatus": "ACTIVE", "Backfilling": false,
                    "Dimensions": 768, "DistanceFunction": "MANHATTAN", "IndexSizeBytes": 4096, "ItemCount": 12, "Future": {"a": 1},
                    "Projection": {"ProjectionType": "ALL"}, "VectorAttribute": {"AttributeName": "embedding"},
                    "SearchSchema": [{"AttributeName": "category", "SearchSchemaElementType": "HASH"}]}""",
            ),
        )
        assertEquals("embedding-index", index.indexName)
        assertEquals(IndexStatus.Active, index.indexStatus)
        // MANHATTAN is not among the known distance functions, so it comes back wrapped in
        // SdkUnknown.
        assertEquals(VectorDistanceFunction.SdkUnknown("MANHATTAN"), index.distanceFunction)
        // Dimensions and ItemCount are compared as Long, for the same boxed-equality reason as the
        // throughput pair.
        assertEquals(768L to 12L, index.dimensions to index.itemCount)
        assertEquals(Projection { projectionType = ProjectionType.All }, index.projection)
        assertEquals(VectorAttributeDefinition { attributeName = "embedding" }, index.vectorAttribute)
        assertEquals(listOf(SearchSchemaElement { attributeName = "category"; searchSchemaElementType = SearchSchemaElementType.Hash }), index.searchSchema)

        // The list value itself is not null, so the member is not skipped as absent. Its single
        // null element must fail with exactly this message, which names the list member.
        val failure = assertFailsWith<DeserializationException> {
            deserializeVectorIndexDescriptionDocument(reader("""{"SearchSchema": [null]}"""))
        }
        assertEquals("Invalid server response, missing required field from 'SearchSchema'.", failure.message)
    }
}
