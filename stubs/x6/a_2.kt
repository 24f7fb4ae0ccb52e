// Stands in for the App Check token.
package x6

abstract class a_2 {
  /** The raw token. */
  abstract fun a(): String
}
