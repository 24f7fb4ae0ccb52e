// Stands in for Firebase Auth: the auth instance per app, its backend, credentials and the multi-factor resolver.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseAuth(val a: s6.i_2) : c7.b_2 {
  val c = ArrayList<Any?>()
  val e = AuthBackend()
  var k: String? = null
  private val counter = ListenerCounter()

  fun s() = counter

  companion object {
    private val instances = HashMap<s6.i_2, FirebaseAuth>()

    fun getInstance(app: s6.i_2) = instances.getOrPut(app) { FirebaseAuth(app) }
  }
}

/** The auth backend: records each finalize request and answers with response's task. */
class AuthBackend {
  val assertions = ArrayList<Any?>()
  val response = TaskCompletionSource<Any?>()

  fun zza(app: s6.i_2, user: Any?, assertion: b7.n_2, session: String, callback: b7.b_2): Task<*> =
    send(assertion)

  fun zza(app: s6.i_2, user: Any?, assertion: b7.o_2, session: String, tenantId: String?, callback: b7.b_2): Task<*> =
    send(assertion)

  private fun send(assertion: b7.k_2): Task<*> {
    assertions.add(assertion)
    return response.task
  }
}

/** Told the number of id-token listeners after each change. */
class ListenerCounter {
  var count = 0

  fun a(count: Int) {
    this.count = count
  }
}

abstract class MultiFactorResolver

class MultiFactorSession(val b: String)

class PhoneAuthCredential(val verificationId: String, val smsCode: String) {
  companion object {
    fun K(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)
  }
}
