// Stands in for the merged precondition, pigeon error-wrapping and assertion helpers.
package j9

object b0_2 {
  fun K(reference: Any?) = reference!!

  fun H(string: String?) = require(!string.isNullOrEmpty()) { "Given String is empty or null" }

  fun f(exception: Throwable): List<Any?> =
    listOf(exception.javaClass.simpleName, exception.toString(), "Cause: ${exception.cause}")

  fun w0(message: String) {
    throw AssertionError("INTERNAL ASSERTION FAILED: $message")
  }
}
