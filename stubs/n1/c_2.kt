// Stands in for the Firestore write batch.
package n1

class c_2 {
  val d = ArrayList<Any?>()
}
