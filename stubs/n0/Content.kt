// Stands in for androidx.core's content builders and ViewCompat.performReceiveContent, over the framework ContentInfo.
package n0

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View

interface e_2 {
  fun d(linkUri: Uri?)

  fun c(extras: Bundle?)

  fun b(): ContentInfo
}

open class d_2(clip: ClipData, source: Int) : e_2 {
  private val builder = ContentInfo.Builder(clip, source)

  override fun d(linkUri: Uri?) {
    builder.setLinkUri(linkUri)
  }

  override fun c(extras: Bundle?) {
    builder.setExtras(extras)
  }

  override fun b(): ContentInfo = builder.build()
}

class f_2(clip: ClipData, source: Int) : d_2(clip, source)

object x0_2 {
  /** The content the view did not take, or null. */
  fun f(view: View, payload: ContentInfo): ContentInfo? = view.performReceiveContent(payload)
}
