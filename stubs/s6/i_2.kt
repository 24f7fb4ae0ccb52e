// Stands in for the Firebase app, registered by name.
package s6

class i_2(val name: String) {
  init {
    apps[name] = this
  }

  /** The persistence key. */
  fun h() = name

  companion object {
    private val apps = HashMap<String, i_2>()

    fun g(name: String) = apps.getValue(name)
  }
}
