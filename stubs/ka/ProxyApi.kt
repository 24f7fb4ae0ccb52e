// Stands in for the webview_flutter pigeon proxy API: registrar, instance manager, the APIs and what they create.
package ka

class c_2 {
  val instances = HashMap<Long, Any?>()

  fun a(identifier: Long, instance: Any?) {
    instances[identifier] = instance
  }
}

class v0_2(val b: c_2)

open class h0_2

class v_2(val a: v0_2) : h0_2()

class d0_2(val a: v0_2)

class u_2(val api: h0_2)

class c0_2(val url: String, val api: d0_2)
