// Stand-in for the runtime package aws.smithy.kotlin.runtime.time that the project imports, written from the project's calls.
package aws.smithy.kotlin.runtime.time

data class Instant(val epochSeconds: Long, val nanosecondsOfSecond: Int = 0)

/**
 * Only epoch seconds here; the runtime also has ISO-8601 and RFC-5322.
 */
enum class TimestampFormat { EPOCH_SECONDS }
