// Stand-in for Anko Commons (org.jetbrains.anko), which no registry serves: doAsync runs a task on a
// background executor and hands it an AnkoAsyncContext with a weak reference to the receiver.
package org.jetbrains.anko

import android.util.Log
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/**
 * A task that throws goes to exceptionHandler, or is logged when there is none.
 */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.submit {
        try {
            context.task()
        } catch (thr: Throwable) {
            if (exceptionHandler != null) exceptionHandler(thr) else Log.e("Anko", "doAsync task failed", thr)
        }
    }
}

/** The threads doAsync runs on; daemon threads, so they never keep the process alive. */
object BackgroundExecutor {
    /**
     * These are daemon threads, unlike Anko's pool, whose threads are not.
     */
    var executor: ExecutorService = Executors.newFixedThreadPool(
        2 * Runtime.getRuntime().availableProcessors()
    ) { runnable -> Thread(runnable, "anko-async").apply { isDaemon = true } }

    fun <T> submit(task: () -> T): Future<T> = executor.submit(Callable { task() })
}
