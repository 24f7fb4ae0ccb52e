// Stands in for the Firestore logger (level 1 is debug).
package ec

import android.util.Log

object b_2 {
  fun e(level: Int, tag: String, format: String, vararg args: Any?) {
    Log.println(if (level == 1) Log.DEBUG else Log.WARN, tag, format.format(*args))
  }
}
