package app.net.callback

import async.Resumable
import async.ResumableImpl
import http.HttpResponse
import http.HttpStatusException
import kotlin.jvm.internal.Lambda

/**
 * Resumes [continuation] when a call finishes: kind 0 with Unit, kind 1 with the
 * response body, any other kind with the response itself.
 */
class ResponseResumer(continuation: ResumableImpl, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Holds the same object passed in, typed as Resumable so that only resumeWith is used here.
     */
    val continuation: Resumable = continuation

    /**
     * Kind 0 ignores p1. Every other kind casts p1 to HttpResponse, so any other argument throws
     * ClassCastException from invoke.
     */
    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> continuation.resumeWith(Result.success(Unit))
        else -> onResponse(p1 as HttpResponse)
    }

    fun onResponse(response: HttpResponse) {
        when (kind) {
            1 -> continuation.resumeWith(runCatching {
                // A non-success status resumes with a failure, not a throw from invoke.
                if (!response.succeeded()) throw HttpStatusException(response)
                // A successful response with a null body also resumes with a failure.
                response.body ?: throw NullPointerException("Response body is null: $response")
            })
            else -> continuation.resumeWith(runCatching {
                if (!response.succeeded()) throw HttpStatusException(response)
                response
            })
        }
    }
}
