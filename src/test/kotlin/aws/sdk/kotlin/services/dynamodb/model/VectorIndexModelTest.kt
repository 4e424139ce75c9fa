/*
 * Checks the builder DSL, copy and equality of VectorIndexDescription and VectorIndexInfo. Nested
 * builder blocks such as projection { } and vectorAttribute { } create child objects. An unchanged
 * copy must be equal and hash the same. Changing one property, replacing a list element or
 * clearing a field must make the copy unequal.
 */
package aws.sdk.kotlin.services.dynamodb.model

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertNull

class VectorIndexModelTest {
    @Test
    fun vectorIndexDescriptionDslCopyAndEquality() {
        val description = VectorIndexDescription {
            indexName = "embedding-index"
            dimensions = 3
            distanceFunction = VectorDistanceFunction.Cosine
            indexStatus = IndexStatus.Creating
            // The nested builder block builds the Projection in place, and its result is read back
            // through description.projection.
            projection { projectionType = ProjectionType.All }
            vectorAttribute { attributeName = "embedding" }
            searchSchema = listOf(SearchSchemaElement { attributeName = "c"; searchSchemaElementType = SearchSchemaElementType.Hash })
        }
        assertEquals(ProjectionType.All, description.projection?.projectionType)
        assertEquals("embedding", description.vectorAttribute?.attributeName)

        // copy() without a block duplicates every property, so equals and hashCode must match the
        // source.
        val same = description.copy()
        assertEquals(description, same)
        assertEquals(description.hashCode(), same.hashCode())

        // A copy block changes only what it assigns; indexName carries over unchanged.
        val active = description.copy { indexStatus = IndexStatus.Active }
        assertNotEquals(description, active)
        assertEquals("embedding-index", active.indexName)
        // searchSchema equality is by element content, so one element with a different
        // attributeName and no type makes the objects unequal.
        assertNotEquals(description, description.copy { searchSchema = listOf(SearchSchemaElement { attributeName = "d" }) })
    }

    @Test
    fun vectorIndexInfoDslCopyAndEquality() {
        val info = VectorIndexInfo {
            indexName = "embedding-index"
            dimensions = 3
            projection { projectionType = ProjectionType.KeysOnly }
            vectorAttribute { attributeName = "embedding" }
        }
        assertEquals(info, info.copy())
        assertEquals(info.hashCode(), info.copy().hashCode())
        // Assigning null inside the copy block clears the projection rather than keeping the old
        // one.
        val cleared = info.copy { projection = null }
        assertNull(cleared.projection)
        assertNotEquals(info, cleared)
        // Both have the same indexName and dimensions but are of different classes, so they are
        // unequal. The explicit Any type argument lets the compiler accept comparing unrelated
        // types.
        assertNotEquals<Any>(info, VectorIndexDescription { indexName = "embedding-index"; dimensions = 3 })
    }
}
