/*
 * Coroutine dispatcher that queues blocks and feeds them to the base dispatcher through at most
 * one worker at a time, guarded by the running flag. pollTask hands the worker its next block and
 * clears the flag once the queue is empty.
 */
package dispatch

import app.theme.DeferredActionRunnable
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

class LimitedDispatcher(@JvmField val baseDispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val running = AtomicBoolean()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        startWorker()
    }

    fun pollTask(): Runnable? {
        val task = queue.poll()
        if (task == null) {
            running.set(false)
            // Rechecks after clearing the flag, so a block queued between the empty poll and the
            // reset still gets a worker.
            if (!queue.isEmpty()) startWorker()
        }
        return task
    }

    private fun startWorker() {
        // Only the caller that flips running from false to true starts a worker; others leave
        // their block queued.
        if (!running.compareAndSet(false, true)) return
        val task = queue.poll()
        if (task == null) running.set(false) else baseDispatcher.dispatch(this, DeferredActionRunnable(6, task, this))
    }
}
