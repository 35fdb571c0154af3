/*
 * Supplies interceptor bodies for Ktor client pipelines; each either proceeds with the subject
 * unchanged or proceeds with a replacement. The request-side helpers give each request its own job
 * tied to the client's job, and let a handler swap the outgoing body. The response-side helpers
 * report receive failures to the client monitor and attach download progress. They also expose a
 * raw body channel as an InputStream whose close finishes the response.
 */
@file:OptIn(InternalAPI::class)

package app.account

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.wrapWithContent
import io.ktor.client.content.ProgressListener
import io.ktor.client.content.observable
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.client.utils.HttpResponseReceiveFail
import io.ktor.client.utils.HttpResponseReceiveFailed
import io.ktor.util.AttributeKey
import io.ktor.util.InternalAPI
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * Reads pass straight through to the delegate; the wrapper exists so that closing the stream also
 * completes the response job.
 */
private class ResponseInputStream(
    private val delegate: InputStream,
    private val pipeline: PipelineContext<HttpResponseContainer, HttpClientCall>,
) : InputStream() {
    override fun read(): Int = delegate.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = delegate.read(b, off, len)

    override fun available(): Int = delegate.available()

    override fun close() {
        super.close()
        delegate.close()
        // Closing the stream finishes the response it was read from.
        (pipeline.context.response.coroutineContext[Job] as? CompletableJob)?.complete()
    }
}

/**
 * Hands the session to block unchanged.
 */
internal suspend fun sendContentCase0(session: Any, block: suspend (Any) -> Unit) {
    val receiver = session
    block(receiver)
}

internal suspend fun PipelineContext<HttpResponseContainer, HttpClientCall>.sendContentCase1(client: HttpClient) {
    try {
        proceed()
    } catch (cause: Throwable) {
        // The failure is published with its response to monitor subscribers before it is rethrown,
        // so the caller still sees the original exception.
        client.monitor.raise(HttpResponseReceiveFailed, HttpResponseReceiveFail(context.response, cause))
        throw cause
    }
}

internal suspend fun PipelineContext<HttpResponse, Unit>.sendContentCase2(
    response: HttpResponse,
    listenerKey: AttributeKey<ProgressListener>,
) {
    // With no listener stored under listenerKey, the response passes on untouched.
    val listener = response.call.request.attributes.getOrNull(listenerKey) ?: return
    // A missing header gives a null length, which observable takes as unknown; a non-numeric value
    // makes toLong throw.
    val contentLength = response.headers["Content-Length"]
    val content = response.content.observable(response.coroutineContext, contentLength?.toLong(), listener)
    // The wrapped call's response reads from the observed channel, so later interceptors and the
    // body reader report progress.
    proceedWith(response.call.wrapWithContent(content).response)
}

internal suspend fun PipelineContext<HttpResponseContainer, HttpClientCall>.sendContentCase3(
    container: HttpResponseContainer,
) {
    val (info, body) = container
    // Only a raw channel requested as InputStream is converted; for any other pair proceedWith is
    // skipped, and the subject goes on unchanged.
    if (body is ByteReadChannel && info.type == InputStream::class) {
        val stream = body.toInputStream(context.coroutineContext[Job])
        val response = ResponseInputStream(stream, this)
        proceedWith(HttpResponseContainer(info, response))
    }
}

internal suspend fun PipelineContext<Any, HttpRequestBuilder>.sendContentCase4(client: HttpClient) {
    // This job is a child of the current execution context, so cancelling that context also
    // cancels this request.
    val executionContext = Job(context.executionContext)
    val clientJob = client.coroutineContext[Job]!!
    // Ties the request job to the client's job for as long as the request runs.
    val handle = clientJob.invokeOnCompletion { cause ->
        if (cause != null) executionContext.completeExceptionally(cause) else executionContext.complete()
    }
    // Drops the client listener once the request job ends, so finished requests do not stay
    // registered on a long-lived client.
    executionContext.invokeOnCompletion { handle.dispose() }
    try {
        context.executionContext = executionContext
        proceed()
    } catch (cause: Throwable) {
        executionContext.completeExceptionally(cause)
        throw cause
    } finally {
        // This also covers success; after completeExceptionally has run, this call has no further
        // effect.
        executionContext.complete()
    }
}

internal suspend fun PipelineContext<Any, HttpRequestBuilder>.sendContentCase5(
    handler: suspend (HttpRequestBuilder, Any) -> Any?,
) {
    // A null handler result leaves the subject as it is.
    val value = handler(context, subject) ?: return
    proceedWith(value)
}
