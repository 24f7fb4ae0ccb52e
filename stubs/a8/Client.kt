// Stands in for the Firestore client: its queue, local cache, server answers and writes; and the core query, view snapshot and transaction.
package a8

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

class z_2 {
  val d = h8.AsyncQueue()
  /** Documents by key and view snapshots by query. */
  val cache = HashMap<Any?, Any?>()
  /** Aggregate results by query. */
  val server = HashMap<Any?, Any?>()
  val writes = ArrayList<Any?>()
  var terminated = false

  fun d() = check(!terminated) { "The client has already been terminated" }

  fun e(mutations: List<*>): Task<Any?> {
    d()
    writes.addAll(mutations)
    return Tasks.forResult(null)
  }
}

/** Runs an aggregate query on the server and sets source. */
class t_2(
  val client: z_2,
  val query: g0_2,
  val aggregates: Any?,
  val source: TaskCompletionSource<Any?>,
  val kind: Int
) : Runnable {
  override fun run() {
    source.setResult(client.server[query])
  }
}

class g0_2

class u0_2

/** b: read versions by key. */
class o0_2 {
  val b = HashMap<Any?, Any?>()
}
