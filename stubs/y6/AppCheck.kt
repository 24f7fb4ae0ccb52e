// Stands in for the default App Check: its listeners, refresher, cached and stored token, token and token result.
package y6

import android.util.Base64
import java.util.concurrent.Executor
import org.json.JSONObject
import token.TokenResult

class d_2(val g: Executor) : a7.b_2 {
  val a = ArrayList<a7.a_2>()
  val b = ArrayList<Any?>()
  val d = TokenRefresher()
  var j: x6.a_2? = null
  var storedToken: x6.a_2? = null

  fun a(listener: a7.a_2) {
    a.add(listener)
  }
}

/** c: when the next refresh is due, in ms. */
class TokenRefresher {
  var c = 0L
}

/** A token: raw JWT, received-at and expires-in in ms. */
class a_2(val a: String, val b: Long, val c: Long) : x6.a_2() {
  override fun a() = a

  companion object {
    /** Reads issued-at and expiry (s) from the JWT's claims. */
    fun a(rawToken: String): a_2 {
      val claims = JSONObject(String(Base64.decode(rawToken.split('.')[1], Base64.URL_SAFE)))
      val issuedAt = claims.getLong("iat") * 1000
      return a_2(rawToken, issuedAt, claims.getLong("exp") * 1000 - issuedAt)
    }
  }
}

class b_2(token: String) : TokenResult(token, null) {
  companion object {
    fun a(token: x6.a_2) = b_2(token.a())
  }
}
