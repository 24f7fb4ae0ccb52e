// Stands in for the Firestore util function, supplier and async queue; the queue runs what it is given at once.
package h8

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable

interface o_2 {
  fun apply(input: Any?): Any?
}

fun interface q_2 {
  fun get(): Any?
}

class AsyncQueue {
  val a = QueueExecutor()

  fun a(task: Runnable) = task.run()
}

class QueueExecutor {
  fun a(task: Callable<*>): Task<Any?> =
    try {
      Tasks.forResult(task.call())
    } catch (e: Exception) {
      Tasks.forException(e)
    }
}
