// Stands in for Firebase Storage's component registrar and the component it makes for an app.
package com.google.firebase.storage

import androidx.appcompat.widget.y3_2

class StorageRegistrar {
  class Component(val app: Any?)

  companion object {
    fun a(registrar: StorageRegistrar, container: y3_2): Any? = Component(container.a(s6.i_2::class.java))
  }
}
