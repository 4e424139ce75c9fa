/*
 * Turns an HTTP error response into an ExportConflictException by reading the whole body and, if
 * there is one, parsing it into the builder.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.ExportConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ExportConflictExceptionDeserializer : HttpDeserialize<ExportConflictException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ExportConflictException {
        val response = call.response
        val builder = ExportConflictException.Builder()
        response.body.readAll()?.let { deserializeExportConflictExceptionError(builder, it) }
        // This always runs before build, even when the body was null and nothing was parsed.
        builder.correctErrors()
        return builder.build()
    }
}
