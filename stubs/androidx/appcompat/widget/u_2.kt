// Stands in for the Firestore mutation queue's row decoder: it hands back the batch id and the encoded writes.
package androidx.appcompat.widget

class u_2 {
  fun m(batchId: Int, writes: ByteArray): Any? = batchId to writes
}
