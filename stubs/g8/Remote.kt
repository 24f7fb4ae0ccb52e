// Stands in for the Firestore datastore, its channel and the remote serializer's version decoding.
package g8

import y7.CredentialsProvider

/** Channel: auth and App Check credentials. */
class FirestoreChannel(val b: CredentialsProvider, val c: CredentialsProvider)

class l_2(val c: FirestoreChannel)

object y_2 {
  fun f(time: Long) = d8.p_2(time)

  /** A write's update time, or the commit's when it has none. */
  fun d(updateTime: Long, commitVersion: d8.p_2): Any? = f(updateTime).takeIf { it != d8.p_2.b } ?: commitVersion
}
