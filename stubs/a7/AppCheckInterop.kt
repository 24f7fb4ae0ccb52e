// Stands in for the App Check interop token provider and token listener.
package a7

import token.TokenResult

interface b_2

fun interface a_2 {
  fun a(result: TokenResult)
}
