// Stands in for the Firestore public API: queries, references, snapshots, transaction and its exception.
package x7

import com.google.firebase.firestore.FirebaseFirestore

/** AggregateQuery: the query and its aggregate fields. */
class e_2(val a: c1_2, val b: Any?)

/** DocumentReference: key and instance. */
class o_2(val a: String, val b: FirebaseFirestore)

class c1_2(val a: a8.g0_2, val b: FirebaseFirestore)

/** DocumentSnapshot. */
class q_2(
  val firestore: FirebaseFirestore,
  val key: String,
  val document: d8.g_2?,
  val fromCache: Boolean,
  val hasPendingWrites: Boolean
)

/** QuerySnapshot. */
class e1_2(val query: c1_2, val snapshot: a8.u0_2, val firestore: FirebaseFirestore)

/** Transaction. */
class j1_2(val b: FirebaseFirestore)

class j0_2(message: String, val a: i0_2) : Exception(message)

enum class i0_2 { ABORTED, UNAUTHENTICATED }
