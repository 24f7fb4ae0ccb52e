// Stands in for Flutter's message handler and reply.
package s9

interface c_2 {
  fun a(message: Any?, reply: t3.w7_2)
}

interface d_2 {
  fun e(obj: Any?)
}
