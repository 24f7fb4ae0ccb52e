// Stands in for the Sentry scope, transaction and scope callback, and the auth provider holder merged beside them.
package io.sentry

import java.util.concurrent.atomic.AtomicReference

interface o0_2

interface t0_2

interface l2_2 {
  fun g(scope: o0_2)
}

class k2_2 : o0_2 {
  var transaction: t0_2? = null

  fun c(transaction: t0_2) {
    this.transaction = transaction
  }
}

class m3_2 {
  val b = AtomicReference<Any?>()
}
