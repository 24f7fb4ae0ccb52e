// Stands in for the Firestore commit response: commit time and each write's update time, in ms.
package v8

class n_2(val commitTime: Long, val updateTimes: List<Long>) {
  fun w() = commitTime

  fun y(index: Int) = updateTimes[index]

  fun z() = updateTimes.size
}
