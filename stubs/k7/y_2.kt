// Stands in for the Firestore client's cache reads: kind 1 a document (invalid when absent), kind 2 a query.
package k7

import java.util.concurrent.Callable

class y_2(val kind: Int, val client: a8.z_2, val key: Any?) : Callable<Any?> {
  override fun call() = client.cache[key] ?: if (kind == 1) d8.m_2.g(key as String) else null
}
