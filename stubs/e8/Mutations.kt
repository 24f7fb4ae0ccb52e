// Stands in for Firestore mutations and overlays.
package e8

/** a: the key it changes. */
open class Mutation(val a: String)

/** Patch mutation. */
class l_2(key: String) : Mutation(key)

/** Overlay: largest batch id, mutation. */
class d_2(val a: Int, val b: Mutation)
