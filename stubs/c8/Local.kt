// Stands in for the Kotlin stdlib helpers (listOf, Result.failure) and the Firestore local store pieces the index backfiller reads.
package c8

object c1_2 {
  fun K(element: Any?): List<Any?> = listOf(element)

  fun U(exception: Throwable): Any? = Result.failure<Any?>(exception)
}

/** IndexBackfiller: index manager supplier, local documents supplier, documents per run. */
class f_2(val c: h8.q_2, val d: h8.q_2, val e: Int)

/** IndexManager: collection groups, least recently updated first, and their offsets. */
class g_2 {
  val groups = ArrayList<String>()
  val offsets = HashMap<String, d8.b_2>()
  val indexed = ArrayList<Any?>()

  fun e() = groups.firstOrNull()

  fun l(group: String) = offsets[group] ?: d8.b_2(d8.p_2.b, "", -1)

  fun g(documents: DocumentMap) {
    documents.forEach { indexed.add(it.key) }
  }

  fun k(group: String, offset: d8.b_2) {
    offsets[group] = offset
    groups.remove(group)
    groups.add(group)
  }
}

/** LocalDocumentsResult: largest batch id and the documents. */
class h_2(val a: Int, val b: DocumentMap) {
  companion object {
    fun a(batchId: Int, documents: Any?) = h_2(batchId, DocumentMap(documents as Map<*, *>))
  }
}

/** LocalDocumentsView; overlay mutations are not applied, so views are the documents as read. */
class i_2(val a: RemoteDocumentCache, val c: OverlayCache) {
  fun a(documents: Map<*, *>, overlays: Map<*, *>, existence: Set<*>): Any? = documents

  fun f(overlays: Map<*, *>, keys: Set<*>) {}
}

class DocumentMap(private val map: Map<*, *>) : Iterable<Map.Entry<*, *>> {
  override fun iterator() = map.entries.iterator()

  fun size() = map.size
}

/** The collection group of a document key such as "rooms/a/messages/b". */
private fun groupOf(key: String) = key.substringBeforeLast('/').substringAfterLast('/')

class RemoteDocumentCache {
  val documents = HashMap<String, d8.m_2>()

  fun e(group: String, offset: d8.b_2, limit: Int): Any? = documents.values
    .map { d8.b_2.b(it) to it }
    .filter { groupOf(it.second.b) == group && it.first.a(offset) > 0 }
    .sortedWith { x, y -> x.first.a(y.first) }
    .take(limit)
    .associateTo(HashMap<Any?, Any?>()) { it.second.b to it.second }

  fun w(key: String) = documents[key] ?: d8.m_2.g(key)
}

class OverlayCache {
  val overlays = HashMap<String, e8.d_2>()

  fun b(sinceBatchId: Int, count: Int, group: String): Any? = overlays.entries
    .filter { groupOf(it.key) == group && it.value.a > sinceBatchId }
    .sortedBy { it.value.a }
    .take(count)
    .associate { it.key to it.value }
}
