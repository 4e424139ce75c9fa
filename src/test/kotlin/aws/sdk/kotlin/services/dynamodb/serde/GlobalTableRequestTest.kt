/*
 * Checks that global-table and replica requests are written as the JSON DynamoDB expects, and that
 * auto-scaling descriptions are read back. One shared AutoScalingSettingsUpdate, with its expected
 * JSON, is embedded at several depths. This lets a single fixture cover the nested policy
 * serializers inside table, index and replica updates. Operation serializers are checked with
 * assertPostRequest, document serializers with written and assertJson, and reading with
 * deserializeAutoScalingSettingsDescriptionDocument, including the exact error raised for a null
 * list element.
 */
package aws.sdk.kotlin.services.dynamodb.serde

import aws.sdk.kotlin.services.dynamodb.model.AutoScalingPolicyUpdate
import aws.sdk.kotlin.services.dynamodb.model.AutoScalingSettingsUpdate
import aws.sdk.kotlin.services.dynamodb.model.AutoScalingTargetTrackingScalingPolicyConfigurationUpdate
import aws.sdk.kotlin.services.dynamodb.model.CreateReplicaAction
import aws.sdk.kotlin.services.dynamodb.model.CreateReplicationGroupMemberAction
import aws.sdk.kotlin.services.dynamodb.model.DeleteReplicaAction
import aws.sdk.kotlin.services.dynamodb.model.DeleteReplicationGroupMemberAction
import aws.sdk.kotlin.services.dynamodb.model.GlobalSecondaryIndexAutoScalingUpdate
import aws.sdk.kotlin.services.dynamodb.model.OnDemandThroughputOverride
import aws.sdk.kotlin.services.dynamodb.model.ProvisionedThroughputOverride
import aws.sdk.kotlin.services.dynamodb.model.ReplicaAutoScalingUpdate
import aws.sdk.kotlin.services.dynamodb.model.ReplicaGlobalSecondaryIndex
import aws.sdk.kotlin.services.dynamodb.model.ReplicaGlobalSecondaryIndexAutoScalingUpdate
import aws.sdk.kotlin.services.dynamodb.model.ReplicaGlobalSecondaryIndexSettingsUpdate
import aws.sdk.kotlin.services.dynamodb.model.ReplicaSettingsUpdate
import aws.sdk.kotlin.services.dynamodb.model.ReplicaUpdate
import aws.sdk.kotlin.services.dynamodb.model.ReplicationGroupUpdate
import aws.sdk.kotlin.services.dynamodb.model.TableClass
import aws.sdk.kotlin.services.dynamodb.model.UpdateGlobalTableRequest
import aws.sdk.kotlin.services.dynamodb.model.UpdateReplicationGroupMemberAction
import aws.sdk.kotlin.services.dynamodb.model.UpdateTableReplicaAutoScalingRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class GlobalTableRequestTest {
    /**
     * One empty context is shared by both operation serializers.
     */
    private val context = ExecutionContext()

    /**
     * Every property is set, down to the target tracking configuration, so every member the
     * auto-scaling serializers write appears in the output.
     */
    private val scaling = AutoScalingSettingsUpdate {
        minimumUnits = 5
        maximumUnits = 100
        autoScalingDisabled = false
        autoScalingRoleArn = "arn:role"
        scalingPolicyUpdate = AutoScalingPolicyUpdate {
            policyName = "target-70"
            targetTrackingScalingPolicyConfiguration = AutoScalingTargetTrackingScalingPolicyConfigurationUpdate {
                disableScaleIn = true
                scaleInCooldown = 60
                scaleOutCooldown = 30
                targetValue = 70.5
            }
        }
    }
    /**
     * This is the expected JSON for scaling, spliced into larger expected documents. A change to
     * one must be mirrored in the other, or every test using them fails.
     */
    private val scalingJson = """{"MinimumUnits": 5, "MaximumUnits": 100, "AutoScalingDisabled": false, "AutoScalingRoleArn": "arn:role",
        "ScalingPolicyUpdate": {"PolicyName": "target-70", "TargetTrackingScalingPolicyConfiguration":
            {"DisableScaleIn": true, "ScaleInCooldown": 60, "ScaleOutCooldown": 30, "TargetValue": 70.5}}}"""

    @Test
    fun updateGlobalTable() {
        // Each ReplicaUpdate sets only one of create or delete, and only that one appears as a
        // member of its JSON element.
        val input = UpdateGlobalTableRequest {
            globalTableName = "users"
            replicaUpdates = listOf(
                ReplicaUpdate { create = CreateReplicaAction { regionName = "eu-west-1" } },
                ReplicaUpdate { delete = DeleteReplicaAction { regionName = "us-east-2" } },
            )
        }
        // The request built by UpdateGlobalTableOperationSerializer, a POST to / with a JSON 1.0
        // content type, is compared against this expected body.
        assertPostRequest(
            """{"GlobalTableName": "users", "ReplicaUpdates": [{"Create": {"RegionName": "eu-west-1"}}, {"Delete": {"RegionName": "us-east-2"}}]}""",
            UpdateGlobalTableOperationSerializer().serialize(context, input),
        )
    }

    @Test
    fun updateTableReplicaAutoScaling() {
        // scaling is used at three depths here: the table, its global index, and the replica
        // index.
        val input = UpdateTableReplicaAutoScalingRequest {
            tableName = "users"
            globalSecondaryIndexUpdates = listOf(GlobalSecondaryIndexAutoScalingUpdate { indexName = "by-email"; provisionedWriteCapacityAutoScalingUpdate = scaling })
            provisionedWriteCapacityAutoScalingUpdate = scaling
            replicaUpdates = listOf(
                ReplicaAutoScalingUpdate {
                    regionName = "eu-west-1"
                    replicaGlobalSecondaryIndexUpdates = listOf(ReplicaGlobalSecondaryIndexAutoScalingUpdate { indexName = "by-email"; provisionedReadCapacityAutoScalingUpdate = scaling })
                    // A settings update with only maximumUnits set must write just
                    // {"MaximumUnits": 50}, which shows that unset members are omitted.
                    replicaProvisionedReadCapacityAutoScalingUpdate = AutoScalingSettingsUpdate { maximumUnits = 50 }
                },
            )
        }
        // ReplicaUpdates is an array of replica objects, and each nests its own array of index
        // updates.
        assertPostRequest(
            """{"TableName": "users",
                "GlobalSecondaryIndexUpdates": [{"IndexName": "by-email", "ProvisionedWriteCapacityAutoScalingUpdate": $scalingJson}],
                "ProvisionedWriteCapacityAutoScalingUpdate": $scalingJson,
                "ReplicaUpdates": [{"RegionName": "eu-west-1",
                    "ReplicaGlobalSecondaryIndexUpdates": [{"IndexName": "by-email", "ProvisionedReadCapacityAutoScalingUpdate": $scalingJson}],
                    "ReplicaProvisionedReadCapacityAutoScalingUpdate": {"MaximumUnits": 50}}]}""",
            UpdateTableReplicaAutoScalingOperationSerializer().serialize(context, input),
        )
    }

    @Test
    fun replicationGroupAndReplicaSettingsUpdatesAreWrittenAsDynamoDbExpects() {
        // This index is reused inside the create action, and indexJson below is its expected form.
        val index = ReplicaGlobalSecondaryIndex {
            indexName = "by-email"
            provisionedThroughputOverride = ProvisionedThroughputOverride { readCapacityUnits = 20 }
            onDemandThroughputOverride = OnDemandThroughputOverride { maxReadRequestUnits = 40 }
        }
        val indexJson = """{"IndexName": "by-email", "ProvisionedThroughputOverride": {"ReadCapacityUnits": 20}, "OnDemandThroughputOverride": {"MaxReadRequestUnits": 40}}"""
        // The create action leaves onDemandThroughputOverride unset, so that key is absent from
        // the expected JSON.
        val create = ReplicationGroupUpdate {
            create = CreateReplicationGroupMemberAction {
                regionName = "eu-west-1"
                kmsMasterKeyId = "alias/key"
                provisionedThroughputOverride = ProvisionedThroughputOverride { readCapacityUnits = 10 }
                globalSecondaryIndexes = listOf(index)
                // StandardInfrequentAccess must be written as its wire value,
                // STANDARD_INFREQUENT_ACCESS.
                tableClassOverride = TableClass.StandardInfrequentAccess
            }
        }
        assertJson(
            """{"Create": {"RegionName": "eu-west-1", "KMSMasterKeyId": "alias/key", "ProvisionedThroughputOverride": {"ReadCapacityUnits": 10},
                "GlobalSecondaryIndexes": [$indexJson], "TableClassOverride": "STANDARD_INFREQUENT_ACCESS"}}""",
            written(create, ::serializeReplicationGroupUpdateDocument),
        )
        // The update action leaves kmsMasterKeyId, the provisioned override and the index list
        // unset, so only its three set members appear.
        val update = ReplicationGroupUpdate {
            update = UpdateReplicationGroupMemberAction { regionName = "us-east-2"; onDemandThroughputOverride = OnDemandThroughputOverride { maxReadRequestUnits = 9 }; tableClassOverride = TableClass.Standard }
        }
        assertJson(
            """{"Update": {"RegionName": "us-east-2", "OnDemandThroughputOverride": {"MaxReadRequestUnits": 9}, "TableClassOverride": "STANDARD"}}""",
            written(update, ::serializeReplicationGroupUpdateDocument),
        )
        // Each ReplicationGroupUpdate here sets one action, and the written object holds only that
        // one key: Create, Update or Delete.
        val delete = ReplicationGroupUpdate { delete = DeleteReplicationGroupMemberAction { regionName = "ap-south-1" } }
        assertJson("""{"Delete": {"RegionName": "ap-south-1"}}""", written(delete, ::serializeReplicationGroupUpdateDocument))

        // replicaGlobalSecondaryIndexSettingsUpdate takes a list despite its singular name, and it
        // is written as a JSON array.
        val settings = ReplicaSettingsUpdate {
            regionName = "eu-west-1"
            replicaProvisionedReadCapacityUnits = 15
            replicaProvisionedReadCapacityAutoScalingSettingsUpdate = scaling
            replicaGlobalSecondaryIndexSettingsUpdate = listOf(
                ReplicaGlobalSecondaryIndexSettingsUpdate { indexName = "by-email"; provisionedReadCapacityUnits = 8; provisionedReadCapacityAutoScalingSettingsUpdate = AutoScalingSettingsUpdate { minimumUnits = 1 } },
            )
            // replicaTableClass is written as the string STANDARD, the same wire form as the table
            // class overrides above.
            replicaTableClass = TableClass.Standard
        }
        assertJson(
            """{"RegionName": "eu-west-1", "ReplicaProvisionedReadCapacityUnits": 15, "ReplicaProvisionedReadCapacityAutoScalingSettingsUpdate": $scalingJson,
                "ReplicaGlobalSecondaryIndexSettingsUpdate": [{"IndexName": "by-email", "ProvisionedReadCapacityUnits": 8,
                    "ProvisionedReadCapacityAutoScalingSettingsUpdate": {"MinimumUnits": 1}}], "ReplicaTableClass": "STANDARD"}""",
            written(settings, ::serializeReplicaSettingsUpdateDocument),
        )
        // Setting only regionName gives a one-member object, so no other member may appear in the
        // output.
        assertJson("""{"RegionName": "eu-west-1"}""", written(ReplicaSettingsUpdate { regionName = "eu-west-1" }, ::serializeReplicaSettingsUpdateDocument))
    }

    @Test
    fun autoScalingSettingsDescriptionIsRead() {
        // The template has two %s slots, filled by String.format with the policy name and the
        // target value.
        val policy = """{"PolicyName": "%s", "TargetTrackingScalingPolicyConfiguration": {"DisableScaleIn": false, "ScaleInCooldown": 0, "ScaleOutCooldown": 10, "TargetValue": %s}}"""
        // The two policies differ only in name and target, so the list order must match the JSON
        // array order.
        val settings = deserializeAutoScalingSettingsDescriptionDocument(
            reader("""{"MinimumUnits": 1, "MaximumUnits": 40000, "AutoScalingDisabled": false, "AutoScalingRoleArn": "arn:role",
                "ScalingPolicies": [${policy.format("read", "70.0")}, ${policy.format("write", "55.5")}]}"""),
        )
        // minimumUnits and maximumUnits are Longs and are compared as the pair 1L to 40000L.
        assertEquals(1L to 40000L, settings.minimumUnits to settings.maximumUnits)
        assertEquals("arn:role", settings.autoScalingRoleArn)
        assertEquals(listOf("read", "write"), settings.scalingPolicies?.map { it.policyName })
        val config = settings.scalingPolicies!![1].targetTrackingScalingPolicyConfiguration!!
        // 55.5 comes from the second fill of the template, which confirms that index 1 is the
        // write policy.
        assertEquals(55.5, config.targetValue)
        // scaleOutCooldown is compared with the Int 10 from the template.
        assertEquals(10, config.scaleOutCooldown)
        assertEquals(false, config.disableScaleIn)

        // A null second policy aborts the whole read, even though the first policy is valid.
        val failure = assertFailsWith<DeserializationException> {
            deserializeAutoScalingSettingsDescriptionDocument(reader("""{"ScalingPolicies": [${policy.format("read", "1")}, null]}"""))
        }
        // The exact message names the list's JSON key, ScalingPolicies, in the same pattern the
        // list readers in this package throw for null elements.
        assertEquals("Invalid server response, missing required field from 'ScalingPolicies'.", failure.message)
    }
}
