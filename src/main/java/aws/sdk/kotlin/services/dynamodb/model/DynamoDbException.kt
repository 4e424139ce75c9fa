/*
 * Open base exception that forwards each of its three constructors to ServiceException.
 */
package aws.sdk.kotlin.services.dynamodb.model

import aws.smithy.kotlin.runtime.ServiceException

open class DynamoDbException : ServiceException {
    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
