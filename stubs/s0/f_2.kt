// Stands in for androidx.core's input content info implementation over the framework InputContentInfo.
package s0

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class f_2(val info: InputContentInfo) {
  val description: ClipDescription get() = info.description

  fun a(): Uri = info.contentUri

  fun c() = info.requestPermission()

  fun d(): Uri? = info.linkUri

  fun e(): Any = info
}
