// Stand-in for the runtime package aws.smithy.kotlin.runtime that the project imports, written from the project's calls.
package aws.smithy.kotlin.runtime

/**
 * Base of the exceptions a service returns; the protocol layer records on it the error code and
 * message the response carried, and the response itself.
 */
open class ServiceException : RuntimeException {
    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    var errorCode: String? = null
        internal set
    var errorMessage: String? = null
        internal set
    var protocolResponse: Any? = null
        internal set
}
