package app.camera

import java.util.concurrent.Executor

/** Executor of the camera session's callbacks; kind 0 runs them at once on the calling thread. */
class SessionCallback(val kind: Int) : Executor {
	override fun execute(command: Runnable) {
		command.run()
	}
}
