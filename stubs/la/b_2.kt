// Stands in for a view predicate.
package la

import android.view.View

interface b_2 {
  fun c(view: View?): Boolean
}
