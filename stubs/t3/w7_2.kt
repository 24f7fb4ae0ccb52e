// Stands in for the pigeon message reply, which also holds the Realtime Database App Check provider.
package t3

import java.util.concurrent.atomic.AtomicReference

class w7_2 {
  val c = AtomicReference<Any?>()
  val replies = ArrayList<Any?>()

  fun e(reply: Any?) {
    replies.add(reply)
  }
}
