// Stands in for Firebase's deferred provider and its handler.
package j8

interface a_2 {
  fun h(b: c_2)
}

fun interface c_2 {
  fun get(): Any?
}
