// Stand-in for the runtime package aws.smithy.kotlin.runtime that the project imports, written from the project's calls.
package aws.smithy.kotlin.runtime

@DslMarker
annotation class SdkDsl
