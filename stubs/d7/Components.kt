// Stands in for Firebase's component factory and qualified type.
package d7

import androidx.appcompat.widget.y3_2

interface e_2 {
  fun b(container: y3_2): Any?
}

class t_2
