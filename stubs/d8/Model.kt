// Stands in for the Firestore model: documents, index offsets and snapshot versions.
package d8

interface g_2

/** A document: key, version, type, read time, pending local writes. */
class m_2(
  val b: String,
  val d: p_2,
  val type: Type,
  val readTime: p_2 = d,
  val hasLocalMutations: Boolean = false
) : g_2 {
  enum class Type { INVALID, FOUND_DOCUMENT, NO_DOCUMENT }

  fun c() = hasLocalMutations

  fun d() = type == Type.FOUND_DOCUMENT

  fun e() = type == Type.NO_DOCUMENT

  companion object {
    fun g(key: String) = m_2(key, p_2.b, Type.INVALID)
  }
}

/** IndexOffset: read time, key, largest batch id. */
class b_2(val a: p_2, val b: String, val c: Int) {
  fun a(other: b_2) = compareValuesBy(this, other, { it.a }, { it.b }, { it.c })

  companion object {
    fun b(document: g_2) = (document as m_2).let { b_2(it.readTime, it.b, -1) }
  }
}

data class p_2(val time: Long) : Comparable<p_2> {
  override fun compareTo(other: p_2) = time.compareTo(other.time)

  companion object {
    val b = p_2(0)
  }
}
