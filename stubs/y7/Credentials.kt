// Stands in for the Firestore credentials providers (App Check and Auth).
package y7

open class CredentialsProvider {
  var forceRefresh = false

  fun D() {
    forceRefresh = true
  }
}

class b_2 : CredentialsProvider() {
  var o: a7.b_2? = null
  var token: String? = null
  val q = a7.a_2 { token = it.token }
}

class d_2 : CredentialsProvider() {
  var o: c7.b_2? = null
  var tokenCounter = 0
  val n = Runnable { p0() }

  fun p0() {
    tokenCounter++
  }
}
