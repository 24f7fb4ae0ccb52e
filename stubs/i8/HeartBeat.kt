// Stands in for the Firebase heart-beat controller and consumer.
package i8

import android.content.Context
import java.util.concurrent.Executor

class c_2(
  val context: Context,
  val persistenceKey: String,
  val consumers: Any?,
  val userAgent: Any?,
  val executor: Executor
)

interface d_2
