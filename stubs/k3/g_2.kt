// Stands in for Firebase Auth's continuation after a multi-factor sign-in: the outcome goes on unchanged.
package k3

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class g_2<T>(val target: Any?, val kind: Int) : Continuation<T, Task<Any?>> {
  override fun then(task: Task<T>) = task as Task<Any?>
}
