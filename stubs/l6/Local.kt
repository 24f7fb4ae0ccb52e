// Stands in for the Firestore cache-read continuation and the overlay row decoder.
package l6

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** A found document, else null. */
class o_2(val kind: Int) : Continuation<Any?, Any?> {
  override fun then(task: Task<Any?>) = (task.result as d8.m_2).takeIf { it.d() }
}

class i_2 {
  fun I(largestBatchId: Int, mutation: ByteArray): Any? = largestBatchId to mutation
}
