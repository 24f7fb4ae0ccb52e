// Stands in for the Firebase component container: components by class or qualifier, set by the caller.
package androidx.appcompat.widget

class y3_2 {
  val components = HashMap<Any, Any?>()

  fun a(type: Class<*>) = components[type]

  fun b(qualified: d7.t_2) = components[qualified]

  fun c(type: Class<*>) = j8.c_2 { components[type] }

  fun i(type: Class<*>) = setOfNotNull(components[type])
}
