// Stand-in for the androidx core OutcomeReceiver bridge outcome.ResumingReceiver: resumes the continuation with the result or the error.
package outcome

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResumingReceiver<R, E : Throwable>(private val continuation: Continuation<R>) : OutcomeReceiver<R, E> {
	override fun onResult(result: R) {
		continuation.resume(result)
	}

	override fun onError(error: E) {
		continuation.resumeWithException(error)
	}
}
