// Stands in for the FlutterFire auth plugin's pigeon pieces: phone credential message, result callback, maps and completion listener.
package x9

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class o0_2(val a: String, val b: String)

/** Replies with value first in results, or with the wrapped error of a failed Result. */
class n_2(val results: ArrayList<Any?>, val reply: t3.w7_2, val kind: Int) {
  fun a(value: Any?) {
    val error = (value as? Result<*>)?.exceptionOrNull()
    if (error != null) {
      reply.e(j9.b0_2.f(error))
    } else {
      results.add(0, value)
      reply.e(results)
    }
  }
}

/** Resolvers and assertions by id. */
object h_2 {
  val c = HashMap<String, Any?>()
  val d = HashMap<String, Any?>()
}

class d_2(val result: n_2, val kind: Int) : OnCompleteListener<Any?> {
  override fun onComplete(task: Task<Any?>) {
    result.a(if (task.isSuccessful) task.result else c8.c1_2.U(task.exception!!))
  }
}
