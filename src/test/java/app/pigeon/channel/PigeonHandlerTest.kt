/*
 * Robolectric tests for PigeonHandler, which pairs a target with an int kind and answers through
 * methods such as a, apply, then and h. The replies helper collects what a handler sends back for
 * a message. done and failed build finished tasks, and backend stores a multi-factor entry under
 * an app name before resolution messages are sent. Firestore, App Check and auth doubles record
 * what each kind does to them.
 */
package app.pigeon.channel

import android.content.Context
import android.database.MatrixCursor
import android.util.Base64
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.widget.TextView
import app.core.c0_2
import app.core.z0_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.StorageRegistrar
import d8.m_2.Type.FOUND_DOCUMENT
import d8.m_2.Type.NO_DOCUMENT
import java.util.concurrent.Executor
import java.util.function.Consumer
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PigeonHandlerTest {
  private val context = org.robolectric.RuntimeEnvironment.getApplication()
  private val fs = com.google.firebase.firestore.FirebaseFirestore()
  /**
   * The reply expected from a handler that answers once with a null result.
   */
  private val ok = listOf(listOf(null))

  private fun done(value: Any?): Task<Any?> = Tasks.forResult(value)

  private fun failed(error: Exception): Task<Any?> = Tasks.forException(error)

  private fun doc(key: String, version: Long, type: d8.m_2.Type = FOUND_DOCUMENT) = d8.m_2(key, d8.p_2(version), type)

  private fun idle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

  private fun appCheck() = y6.d_2(Executor { it.run() })

  /**
   * Builds a fresh collector, passes it with the message to a new handler and returns the replies
   * gathered.
   */
  private fun replies(target: Any?, kind: Int, message: Any?) = t3.w7_2().also { PigeonHandler(target, kind).a(message, it) }.replies

  private fun backend(app: String) = FirebaseAuth.getInstance(s6.i_2(app)).e.also {
    // Without an entry under the app name in x9.h_2.c, kind 18 replies "Resolver not found".
    x9.h_2.c[app] = com.google.firebase.auth.internal.zzaj(com.google.firebase.auth.MultiFactorSession("uid"), app, null)
  }

  private fun keyEventHandled(obj: Any?): Boolean? {
    var handled: Boolean? = null
    // The inner handlers pass the answer on until it reaches z0_2, whose Consumer stores it; the
    // result stays null if nothing arrives.
    PigeonHandler(PigeonHandler(z0_2(Consumer<Boolean> { handled = it }, 0), 0), 0).e(obj)
    return handled
  }

  @Test fun resolveSignInWithPhoneOrTotpAssertion() {
    val backend = backend("mfa-phone")
    // The message holds the app name, a phone credential and a TOTP id.
    val replies = replies(null, 18, arrayListOf("mfa-phone", x9.o0_2("vid", "123456"), null))
    backend.response.setResult("signed in")
    // The reply arrives only after the backend's response is set and the main looper runs.
    idle()
    assertEquals("123456", (backend.assertions.single() as b7.n_2).credential.smsCode)
    assertEquals(listOf(listOf("signed in")), replies)
    val totp = backend("mfa-totp")
    x9.h_2.d["totp"] = b7.o_2()
    // With no phone credential, the assertion is taken from x9.h_2.d under the "totp" id.
    replies(null, 18, arrayListOf("mfa-totp", null, "totp"))
    assertSame(x9.h_2.d["totp"], totp.assertions.single())
  }

  @Test fun messageHandlerErrors() {
    val missing = replies(null, 18, arrayListOf("no-resolver", null, null))
    // Errors come back as a reply whose second slot is the exception's string form.
    assertEquals("java.lang.Exception: Resolver not found", (missing.single() as List<*>)[1])
    val hidden = replies(null, 22, listOf(WebChromeClient.CustomViewCallback { error("gone") }))
    assertEquals("java.lang.IllegalStateException: gone", (hidden.single() as List<*>)[1])
    backend("mfa-other")
    x9.h_2.d["other"] = object : b7.k_2() {}
    // An assertion of an unhandled subclass throws out of the call instead of being replied.
    assertThrows(IllegalArgumentException::class.java) { replies(null, 18, arrayListOf("mfa-other", null, "other")) }
  }

  @Test fun customViewHidden() {
    var hidden = false
    // Kind 22 calls onCustomViewHidden and then sends the null reply.
    assertEquals(ok, replies(null, 22, listOf(WebChromeClient.CustomViewCallback { hidden = true })))
    assertTrue(hidden)
  }

  @Test fun newInstanceIsRegistered() {
    val manager = ka.c_2()
    val api = ka.v_2(ka.v0_2(manager))
    assertEquals(ok, replies(api, 23, listOf(3L)))
    // Kind 23 registers the api under id 3.
    assertSame(api, (manager.instances[3L] as ka.u_2).api)
  }

  @Test fun geolocationPermissionIsInvoked() {
    val calls = ArrayList<String>()
    val callback = GeolocationPermissions.Callback { origin, allow, retain -> calls += "$origin $allow $retain" }
    // Kind 24 calls invoke with the origin and both flags, in that order.
    assertEquals(ok, replies(null, 24, listOf(callback, "a.test", true, false)))
    assertEquals(listOf("a.test true false"), calls)
  }

  @Test fun instanceForUrlIsRegistered() {
    val manager = ka.c_2()
    val api = ka.d0_2(ka.v0_2(manager))
    assertEquals(ok, replies(api, 0, listOf(4L, "b.test")))
    // Kind 0 with this api registers an instance with id 4 and the URL b.test.
    assertEquals("b.test", (manager.instances[4L] as ka.c0_2).url)
  }

  @Test fun aggregateQueryCompletesFromTheQueue() {
    val client = a8.z_2()
    val query = a8.g0_2()
    client.server[query] = 42L
    // The task result 42 comes from the value the client holds for that query.
    assertEquals(42L, (PigeonHandler(x7.e_2(x7.c1_2(query, fs), null), 0).apply(client) as Task<*>).result)
  }

  @Test fun documentAndQueryAreReadFromCache() {
    val client = a8.z_2()
    val document = doc("c/a", 5)
    val query = a8.g0_2()
    val view = a8.u0_2()
    client.cache += mapOf("c/a" to document, query to view)
    val read = PigeonHandler(x7.o_2("c/a", fs), 1).apply(client) as Task<*>
    // The document read completes only after the main looper runs.
    idle()
    assertSame(document, read.result)
    assertSame(view, (PigeonHandler(x7.c1_2(query, fs), 2).apply(client) as Task<*>).result)
  }

  @Test fun writeBatchIsCommitted() {
    val client = a8.z_2()
    val batch = n1.c_2()
    batch.d.addAll(listOf("set", "delete"))
    PigeonHandler(batch, 3).apply(client)
    // The batch's writes reach the client in their original order.
    assertEquals(listOf("set", "delete"), client.writes)
  }

  @Test fun cursorRowsAreDecodedInTheirColumnOrder() {
    val blob = byteArrayOf(1, 2)
    val overlay = MatrixCursor(arrayOf("blob", "id")).apply { addRow(arrayOf(blob, 7)); moveToFirst() }
    val mutation = MatrixCursor(arrayOf("id", "blob")).apply { addRow(arrayOf(9, blob)); moveToFirst() }
    // Overlay rows hold blob then id, and mutation rows hold id then blob. Both come back as an
    // (id, blob) pair.
    assertEquals(7 to blob, PigeonHandler(l6.i_2(), 4).apply(overlay))
    assertEquals(9 to blob, PigeonHandler(androidx.appcompat.widget.u_2(), 5).apply(mutation))
  }

  @Test fun componentFactoriesBuildFromTheContainer() {
    val container = androidx.appcompat.widget.y3_2()
    val qualifier = d7.t_2()
    val app = s6.i_2("components")
    container.components += mapOf(
      Context::class.java to context, s6.i_2::class.java to app, qualifier to Executor { it.run() },
      i8.d_2::class.java to "consumer", q8.b_2::class.java to "publisher"
    )
    // The executor is found under the qualifier, and the other parts by class.
    val controller = PigeonHandler(qualifier, 0).b(container) as i8.c_2
    // The persistence key is the app name.
    assertEquals("components", controller.persistenceKey)
    assertEquals(setOf("consumer"), controller.consumers)
    assertEquals("publisher", (controller.userAgent as j8.c_2).get())
    assertSame(app, (PigeonHandler(StorageRegistrar(), 1).b(container) as StorageRegistrar.Component).app)
  }

  @Test fun viewMatchesAnyOfTheClasses() {
    val handler = PigeonHandler(arrayOf(TextView::class.java), 0)
    assertTrue(handler.c(TextView(context)))
    // Against a class array holding only TextView, a TextView matches and a plain View does not.
    assertFalse(handler.c(View(context)))
  }

  @Test fun keyEventResponseIsHandedOn() = assertEquals(true, keyEventHandled(JSONObject("""{"handled":true}""")))

  @Test fun keyEventResponseWithoutHandledIsFalse() {
    assertEquals(false, keyEventHandled(JSONObject()))
    // A response without "handled", or no response at all, is reported as false.
    assertEquals(false, keyEventHandled(null))
  }

  @Test fun contentIsCommittedToAViewThatTakesIt() {
    val info = c0_2(android.net.Uri.parse("content://media/1"), android.content.ClipDescription("image", arrayOf("image/png")), null)
    var extras: android.os.Bundle? = null
    val view = View(context)
    view.setOnReceiveContentListener(arrayOf("image/*")) { _, payload -> extras = payload.extras; null }
    // The view accepts image types, so the content arrives with the input-content-info extra; a
    // view with no receiver reports false.
    assertTrue(PigeonHandler(view, 0).f(1, null, info))
    assertTrue(extras!!.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"))
    assertFalse(PigeonHandler(View(context), 0).f(0, null, info))
  }

  @Test fun valueIsBoundToTheScope() {
    val scope = io.sentry.k2_2()
    val transaction = object : io.sentry.t0_2 {}
    PigeonHandler(transaction, 0).g(scope)
    assertSame(transaction, scope.transaction)
  }

  @Test fun backfillIndexesDocumentsAndOverlays() {
    val indexManager = c8.g_2().apply { groups += "c" }
    val remote = c8.RemoteDocumentCache()
    for (i in 1..3L) remote.documents["c/d$i"] = doc("c/d$i", i)
    val overlays = c8.OverlayCache().apply { overlays["c/o"] = e8.d_2(4, e8.l_2("c/o")) }
    // With a limit of 10, all three remote documents and the one overlay are indexed, giving 4.
    assertEquals(4, PigeonHandler(c8.f_2({ indexManager }, { c8.i_2(remote, overlays) }, 10), 0).get())
    assertEquals(setOf("c/d1", "c/d2", "c/d3", "c/o"), indexManager.indexed.toSet())
    assertEquals(4, indexManager.offsets["c"]!!.c)
  }

  @Test fun tokenProvidersBecomeAvailable() {
    val appCheck = appCheck()
    val auth = FirebaseAuth(s6.i_2("providers"))
    val reply = t3.w7_2()
    // Kinds 3, 4, 9 and 0 each hand the provided App Check or auth instance to their own target.
    PigeonHandler(reply, 3).h { appCheck }
    assertSame(appCheck, reply.c.get())
    val holder = io.sentry.m3_2()
    PigeonHandler(holder, 4).h { auth }
    assertSame(auth, holder.b.get())
    val appCheckProvider = y7.b_2()
    PigeonHandler(appCheckProvider, 9).h { appCheck }
    assertEquals(listOf(appCheckProvider.q), appCheck.a)
    val authProvider = y7.d_2()
    PigeonHandler(authProvider, 0).h { auth }
    // The auth provider's token counter rises to 1, and its listener is registered with auth.
    assertEquals(1, authProvider.tokenCounter)
    assertEquals(listOf(authProvider.n), auth.c)
    assertEquals(1, auth.s().count)
  }

  @Test fun snapshotsAreBuiltFromTaskResults() {
    val document = d8.m_2("c/a", d8.p_2(1), FOUND_DOCUMENT, hasLocalMutations = true)
    val snapshot = PigeonHandler(x7.o_2("c/a", fs), 5).then(done(document)) as x7.q_2
    assertSame(document, snapshot.document)
    // The snapshot is marked from cache, and the document's local mutations show as pending
    // writes.
    assertTrue(snapshot.fromCache && snapshot.hasPendingWrites)
    val query = a8.g0_2()
    assertSame(query, (PigeonHandler(fs, 6).then(done(query)) as x7.c1_2).a)
    // A null query result gives null instead of a snapshot.
    assertNull(PigeonHandler(fs, 6).then(done(null)))
    val view = a8.u0_2()
    assertSame(view, (PigeonHandler(x7.c1_2(query, fs), 7).then(done(view)) as x7.e1_2).snapshot)
  }

  @Test fun transactionReadsGiveSnapshotsAndRecordVersions() {
    val found = doc("c/a", 5)
    assertSame(found, (PigeonHandler(x7.j1_2(fs), 8).then(done(listOf(found))) as x7.q_2).document)
    val missing = PigeonHandler(x7.j1_2(fs), 8).then(done(listOf(doc("c/b", 3, NO_DOCUMENT)))) as x7.q_2
    // A NO_DOCUMENT result gives a snapshot with no document.
    assertNull(missing.document)
    val transaction = a8.o0_2()
    val task = done(listOf(found, doc("c/b", 7, NO_DOCUMENT)))
    assertSame(task, PigeonHandler(transaction, 11).then(task))
    // The found document records version 5, and the missing one records d8.p_2.b instead of its
    // own 7.
    assertEquals(mapOf("c/a" to d8.p_2(5), "c/b" to d8.p_2.b), transaction.b)
  }

  @Test fun transactionReadErrors() {
    val get = PigeonHandler(x7.j1_2(fs), 8)
    val error = Exception("offline")
    assertSame(error, assertThrows(Exception::class.java) { get.then(failed(error)) })
    // An empty result list, or a document from d8.m_2.g, fails with AssertionError.
    assertThrows(AssertionError::class.java) { get.then(done(emptyList<Any>())) }
    assertThrows(AssertionError::class.java) { get.then(done(listOf(d8.m_2.g("c/x")))) }
    val record = PigeonHandler(a8.o0_2(), 11)
    // Reading the same version twice is accepted.
    record.then(done(listOf(doc("c/a", 5), doc("c/a", 5))))
    // Reading c/a again at version 6 after 5 fails with ABORTED.
    assertEquals(x7.i0_2.ABORTED, assertThrows(x7.j0_2::class.java) { record.then(done(listOf(doc("c/a", 6)))) }.a)
    // A failed task passes through the recording handler unchanged.
    failed(error).let { assertSame(it, record.then(it)) }
    assertThrows(AssertionError::class.java) { record.then(done(listOf(d8.m_2.g("c/x")))) }
  }

  @Test fun commitResultsAndForwardedOutcomes() {
    val datastore = g8.l_2(g8.FirestoreChannel(y7.d_2(), y7.b_2()))
    // Trace: write versions 50 and 0 with commit version 100 give 50 and 100, so a zero version
    // takes the commit version.
    assertEquals(listOf(d8.p_2(50), d8.p_2(100)), PigeonHandler(datastore, 13).then(done(v8.n_2(100, listOf(50L, 0L)))))
    val succeeded = TaskCompletionSource<Any?>()
    val rejected = TaskCompletionSource<Any?>()
    val error = Exception("x")
    assertNull(PigeonHandler(succeeded, 12).then(done("v")))
    // Kind 12 passes a success to the completion source as its result and a failure as its
    // exception.
    PigeonHandler(rejected, 12).then(failed(error))
    assertEquals("v", succeeded.task.result)
    assertSame(error, rejected.task.exception)
  }

  @Test fun failedCommitResetsCredentialsOnlyWhenUnauthenticated() {
    val auth = y7.d_2()
    val appCheck = y7.b_2()
    val handler = PigeonHandler(g8.l_2(g8.FirestoreChannel(auth, appCheck)), 13)
    // An ABORTED failure is rethrown without forcing either credential to refresh.
    assertThrows(x7.j0_2::class.java) { handler.then(failed(x7.j0_2("aborted", x7.i0_2.ABORTED))) }
    assertFalse(auth.forceRefresh || appCheck.forceRefresh)
    // Only UNAUTHENTICATED forces both providers to refresh.
    assertThrows(x7.j0_2::class.java) { handler.then(failed(x7.j0_2("signed out", x7.i0_2.UNAUTHENTICATED))) }
    assertTrue(auth.forceRefresh && appCheck.forceRefresh)
  }

  @Test fun appCheckTokenIsStoredAndTheRefreshScheduled() {
    val appCheck = appCheck()
    val heard = ArrayList<String?>()
    appCheck.a += a7.a_2 { heard += it.token }
    // The claims become the URL-safe base64 middle segment of the token text.
    val claims = Base64.encodeToString("""{"iat":1000,"exp":1400}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    val token = object : x6.a_2() { override fun a() = "h.$claims.s" }
    assertSame(token, PigeonHandler(appCheck, 0).then(token).result)
    assertSame(token, appCheck.j)
    assertSame(token, appCheck.storedToken)
    // With issued-at 1000 and expiry 1400, the refresh is scheduled at 1,340,000.
    assertEquals(1_340_000L, appCheck.d.c)
    assertEquals(listOf("h.$claims.s"), heard)
    // This token gives a scheduled refresh of 2,100,000.
    PigeonHandler(appCheck, 0).then(y6.a_2("t", 0, 3_600_000))
    assertEquals(2_100_000L, appCheck.d.c)
  }

  @Test fun publicAppCheckListenersAreRefused() {
    // With an arbitrary object added to the instance's b collection, the same call throws
    // NullPointerException.
    val appCheck = appCheck().apply { b += Any() }
    assertThrows(NullPointerException::class.java) { PigeonHandler(appCheck, 0).then(y6.a_2("t", 0, 3_600_000)) }
  }
}
