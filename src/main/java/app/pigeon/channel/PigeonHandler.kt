/*
 * Bundles many unrelated callback implementations into one object: each branch casts the
 * constructor's target to its own type, and for methods shared by several interfaces (a, apply, b,
 * h, then) the kind value picks the branch. Callers must pair target with the matching kind,
 * because each branch casts without checking and a mismatch raises ClassCastException. The message
 * handlers in a unpack a positional argument list, make one call and reply with either a wrapped
 * result or a wrapped error. The then and apply branches chain Play Services Tasks, turning
 * backend results into snapshots or forwarding outcomes into a TaskCompletionSource, while get
 * runs a budgeted index backfill loop.
 */
package app.pigeon.channel

import android.content.ClipData
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputConnection
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import androidx.appcompat.widget.y3_2
import c8.c1_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.shaded.protobuf.y0_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.MultiFactorResolver
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.internal.zzaj
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.StorageRegistrar
import app.core.c0_2
import app.core.u0_2
import app.core.z0_2
import io.sentry.k2_2
import io.sentry.l2_2
import io.sentry.m3_2
import io.sentry.t0_2
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import ka.v0_2
import kotlin.math.max
import n0.x0_2
import org.json.JSONException
import org.json.JSONObject
import t3.w7_2
import x7.e1_2
import x7.j1_2

class PigeonHandler(
  val target: Any?,
  // Selects which of the merged callbacks this instance performs.
  val kind: Int
) : SuccessContinuation<Any?, Any?>, j8.a_2, Continuation<Any?, Any?>,
  h8.q_2, s9.d_2, s9.c_2, la.b_2, l2_2, d7.e_2, h8.o_2 {

  /**
   * Stores the provider's value and registers the listener while holding the token provider's
   * lock, so both steps run as one unit relative to any other block synchronized on that object;
   * the listener is only registered when the value is non-null.
   */
  private fun onTokenProviderReady(provider: j8.c_2) {
    val tokenProvider = target as y7.b_2
    synchronized(tokenProvider) {
      val appCheck = provider.get() as a7.b_2?
      tokenProvider.o = appCheck
      if (appCheck != null) {
        val listener = tokenProvider.q
        (appCheck as y6.d_2).a(listener)
      }
    }
  }

  /**
   * Branches by kind; any kind other than 18, 22, 23 or 24 falls into the else branch, which
   * expects a ka.d0_2 target. Except for kind 18, each branch catches every Throwable and turns it
   * into an error reply, so failures never escape to the caller.
   */
  override fun a(message: Any?, reply: w7_2) {
    when (kind) {
      18 -> {
        val results = ArrayList<Any?>()
        // Arguments are positional: index 0 is the resolver id, index 1 an optional phone
        // credential, index 2 an assertion id that is only consulted when index 1 is null.
        val args = message as ArrayList<*>
        val resolverId = args[0] as String
        val phoneCredential = args[1] as x9.o0_2?
        val assertionId = args[2] as String?
        val result = x9.n_2(results, reply, 12)
        // An unknown resolver id is reported through result rather than thrown.
        val resolver = x9.h_2.c[resolverId] as MultiFactorResolver?
        if (resolver == null) {
          result.a(c1_2.U(Exception("Resolver not found")))
        } else {
          val assertion: b7.k_2?
          if (phoneCredential != null) {
            val credential = PhoneAuthCredential.K(phoneCredential.a, phoneCredential.b)
            assertion = b7.n_2(credential)
          } else {
            assertion = x9.h_2.d[assertionId] as b7.k_2?
          }
          val resolverImpl = resolver as zzaj
          val auth = FirebaseAuth.getInstance(s6.i_2.g(resolverImpl.c))
          val session = resolverImpl.e
          j9.b0_2.K(assertion)
          val hints = resolverImpl.b
          j9.b0_2.K(hints)
          val task: Task<*>
          // Phone assertions use the overload without auth.k. Any other assertion type throws
          // IllegalArgumentException, which is not caught here and escapes a.
          if (assertion is b7.n_2) {
            val backend = auth.e
            val app = auth.a
            val uid = hints.b
            j9.b0_2.H(uid)
            task = backend.zza(app, session, assertion, uid, b7.b_2(auth))
          } else {
            if (assertion !is b7.o_2) {
              throw IllegalArgumentException("multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion.")
            }
            val backend = auth.e
            val app = auth.a
            val uid = hints.b
            j9.b0_2.H(uid)
            task = backend.zza(app, session, assertion, uid, auth.k, b7.b_2(auth))
          }
          // The backend task is continued with k3.g_2, and its final outcome, success or failure,
          // is delivered through result.
          task.continueWithTask(k3.g_2(resolverImpl, 23)).addOnCompleteListener(x9.d_2(result, 16))
        }
      }

      22 -> {
        val args = message as List<Any?>
        val callback = args[0] as WebChromeClient.CustomViewCallback
        val wrapped: List<Any?> = try {
          callback.onCustomViewHidden()
          c1_2.K(null)
        } catch (exception: Throwable) {
          j9.b0_2.f(exception)
        }
        // Exactly one reply is sent, carrying either the wrapped null or the wrapped exception.
        reply.e(wrapped)
      }

      23 -> {
        val api = target as ka.h0_2
        val args = message as List<Any?>
        val identifier = args[0] as Long
        val wrapped: List<Any?> = try {
          // The manager is reached through three casts; a failing cast is caught below and
          // returned as an error reply.
          val manager = ((api as ka.v_2).a as v0_2).b as ka.c_2
          manager.a(identifier, ka.u_2(api))
          c1_2.K(null)
        } catch (exception: Throwable) {
          j9.b0_2.f(exception)
        }
        reply.e(wrapped)
      }

      24 -> {
        val args = message as List<Any?>
        val callback = args[0] as GeolocationPermissions.Callback
        val origin = args[1] as String
        val allow = args[2] as Boolean
        val retain = args[3] as Boolean
        val wrapped: List<Any?> = try {
          // The retain flag is passed through unchanged to GeolocationPermissions.Callback.invoke,
          // after origin and allow.
          callback.invoke(origin, allow, retain)
          c1_2.K(null)
        } catch (exception: Throwable) {
          j9.b0_2.f(exception)
        }
        reply.e(wrapped)
      }

      else -> {
        val api = target as ka.d0_2
        val args = message as List<Any?>
        val identifier = args[0] as Long
        val url = args[1] as String
        val wrapped: List<Any?> = try {
          ((api.a as v0_2).b as ka.c_2).a(identifier, ka.c0_2(url, api))
          c1_2.K(null)
        } catch (exception: Throwable) {
          j9.b0_2.f(exception)
        }
        reply.e(wrapped)
      }
    }
  }

  /**
   * Kinds 0 to 2 schedule work on the client's queue after calling client.d(). Kind 0 returns a
   * task completed by the runnable, kind 1 maps its task's result through l6.o_2(12), and kind 2
   * returns the scheduled task as is.
   */
  override fun apply(input: Any?): Any? {
    when (kind) {
      0 -> {
        val query = target as x7.e_2
        val client = input as a8.z_2
        val coreQuery = query.a.a
        val options = query.b
        client.d()
        val source = TaskCompletionSource<Any?>()
        val runnable = a8.t_2(client, coreQuery, options, source, 0)
        client.d.a(runnable)
        return source.task
      }

      1 -> {
        val documentRef = target as x7.o_2
        val client = input as a8.z_2
        client.d()
        val runnable = k7.y_2(1, client, documentRef.a)
        return client.d.a.a(runnable).continueWith(l6.o_2(12))
      }

      2 -> {
        val query = target as x7.c1_2
        val client = input as a8.z_2
        client.d()
        val runnable = k7.y_2(2, client, query.a)
        return client.d.a.a(runnable)
      }

      3 -> {
        val batch = target as n1.c_2
        return (input as a8.z_2).e(batch.d as ArrayList<*>)
      }

      // Column order differs from the else branch: here the blob is column 0 and the int is column
      // 1, so each branch must match its query's column layout.
      4 -> {
        val serializer = target as l6.i_2
        val cursor = input as Cursor
        val blob = cursor.getBlob(0)
        return serializer.I(cursor.getInt(1), blob)
      }

      else -> {
        val store = target as androidx.appcompat.widget.u_2
        val cursor = input as Cursor
        return store.m(cursor.getInt(0), cursor.getBlob(1))
      }
    }
  }

  /**
   * Kind 0 builds i8.c_2 from dependencies resolved from the container, with the Executor chosen
   * by the qualifier held in target; every other kind delegates to StorageRegistrar.a.
   */
  override fun b(container: y3_2): Any? {
    when (kind) {
      0 -> {
        val executorQualifier = target as d7.t_2
        return i8.c_2(
          container.a(Context::class.java) as Context,
          (container.a(s6.i_2::class.java) as s6.i_2).h(),
          container.i(i8.d_2::class.java),
          container.c(q8.b_2::class.java),
          container.b(executorQualifier) as Executor
        )
      }

      else -> return StorageRegistrar.a(target as StorageRegistrar, container)
    }
  }

  /**
   * Returns true when the view is an instance of any class in target; a null view or an empty
   * array gives false.
   */
  override fun c(view: View?): Boolean {
    val classes = target as Array<Class<*>>
    return classes.any { it.isInstance(view) }
  }

  /**
   * A null reply or a JSON parse failure leaves handled false, so the event is then reported as
   * not handled; the flag goes to the target of the nested handler.
   */
  override fun e(obj: Any?) {
    val handler = target as PigeonHandler

    var handled = false
    if (obj != null) {
      try {
        handled = (obj as JSONObject)
          .getBoolean("handled")
      } catch (e: JSONException) {
        Log.e(
          "KeyEventChannel",
          "Unable to unpack JSON message: $e"
        )
      }
    }
    (handler.target as z0_2).f(handled)
  }

  /**
   * Builds content from the input content info and hands it to the view, returning true only when
   * x0_2.f returns null.
   */
  fun f(flags: Int, opts: Bundle?, inputContentInfo: c0_2): Boolean {
    val view = target as View
    val sdkInt = Build.VERSION.SDK_INT
    var extras = opts
    // On API 25+ with the read-URI-permission flag set, permission is requested first; if that
    // throws, nothing is committed and false is returned.
    if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
      try {
        inputContentInfo.b.c()
      } catch (e: Exception) {
        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
        return false
      }
      val info = inputContentInfo.b.e() as Parcelable
      // The caller's bundle is copied rather than modified before the extra is added.
      extras = if (extras == null) Bundle() else Bundle(extras)
      extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
    }
    val clip = ClipData(
      inputContentInfo.b.description,
      ClipData.Item(inputContentInfo.b.a())
    )
    // API 31 and later use n0.d_2, older levels use n0.f_2; both are given SOURCE_INPUT_METHOD as
    // the source.
    val builder: n0.e_2 = if (sdkInt >= Build.VERSION_CODES.S) {
      n0.d_2(clip, ContentInfo.SOURCE_INPUT_METHOD)
    } else {
      n0.f_2(clip, ContentInfo.SOURCE_INPUT_METHOD)
    }
    builder.d(inputContentInfo.b.d())
    builder.c(extras)
    return x0_2.f(view, builder.b()) == null
  }

  override fun g(scope: io.sentry.o0_2) {
    val value = target as t0_2
    (scope as k2_2).c(value)
  }

  /**
   * Processes collection groups until the document budget e is spent, the index manager offers no
   * group, or it offers a group already handled in this run, which stops it from repeating the
   * same group. Returns the number of documents processed.
   */
  override fun get(): Any {
    val backfiller = target as c8.f_2
    val indexManagerSupplier = backfiller.c
    val indexManager = indexManagerSupplier.get() as c8.g_2
    val processedCollections = HashSet<String>()
    val maxDocuments = backfiller.e
    var documentsRemaining = maxDocuments

    while (documentsRemaining > 0) {
      val collectionGroup = indexManager.e()
      if (collectionGroup == null || processedCollections.contains(collectionGroup)) break
      ec.b_2.e(
        1,
        "IndexBackfiller",
        "Processing collection: %s",
        collectionGroup
      )

      // The supplier is queried again on every iteration instead of reusing the first manager.
      val groupIndexManager = indexManagerSupplier.get() as c8.g_2
      val localDocuments = backfiller.d.get() as c8.i_2
      val existingOffset = groupIndexManager.l(collectionGroup)
      val documents = localDocuments.a.e(collectionGroup, existingOffset, documentsRemaining) as MutableMap<Any?, Any?>
      // Overlays only fill whatever budget remains after the documents: with 50 remaining and 30
      // documents read, the overlay limit is 20; with 50 read, an empty map is used.
      val overlays: Map<*, *> = if (documentsRemaining - documents.size > 0) {
        val batchId = existingOffset.c
        val overlayLimit = documentsRemaining - documents.size
        localDocuments.c.b(batchId, overlayLimit, collectionGroup) as Map<*, *>
      } else HashMap<Any?, Any?>()

      var largestBatchId = -1
      for (overlay in overlays.values as Collection<e8.d_2>) {
        // Overlay keys not already read are added, loaded through localDocuments.a.w for e8.l_2
        // mutations and built with d8.m_2.g otherwise.
        if (!documents.containsKey(overlay.b.a)) {
          val mutation = overlay.b
          val key = mutation.a
          documents[key] = if (mutation is e8.l_2) localDocuments.a.w(key) else d8.m_2.g(key)
        }
        // Stays -1 when there are no overlays.
        largestBatchId = max(largestBatchId, overlay.a)
      }
      localDocuments.f(overlays, documents.keys)
      val result = c8.h_2.a(largestBatchId, localDocuments.a(documents, overlays, Collections.emptySet<Any?>()))
      val changedDocuments = result.b
      groupIndexManager.g(changedDocuments)

      // Advance to the latest offset among the changed documents.
      val iterator = changedDocuments.iterator()
      // The new offset takes its read time and second field from the largest offset among the
      // changed documents, or from the existing offset when none changed.
      var latestOffset = existingOffset
      while (iterator.hasNext()) {
        val candidate = d8.b_2.b((iterator.next() as Map.Entry<*, *>).value as d8.g_2)
        if (candidate.a(latestOffset) > 0) {
          latestOffset = candidate
        }
      }
      val readTime = latestOffset.a
      val offsetBatchId = existingOffset.c
      // The batch id is the larger of result.a and the existing batch id, so it never moves
      // backwards.
      val newOffset = d8.b_2(readTime, latestOffset.b, max(result.a, offsetBatchId))
      ec.b_2.e(
        1,
        "IndexBackfiller",
        "Updating offset: %s",
        newOffset
      )
      groupIndexManager.k(collectionGroup, newOffset)
      // Example: a budget of 100 with 40 changed documents in the first group and 60 in the second
      // leaves 0, so get returns 100.
      documentsRemaining -= changedDocuments.size()
      processedCollections.add(collectionGroup)
    }
    return maxDocuments - documentsRemaining
  }

  /**
   * Kinds 3 and 4 store the provider's value, which may be null, in an AtomicReference, and kind 9
   * delegates. The else branch stores the value, calls p0, adds the listener to FirebaseAuth's
   * listener list, then passes the new list size to auth.s().a.
   */
  override fun h(b: j8.c_2) {
    when (kind) {
      3 -> {
        ((target as w7_2).c as AtomicReference<Any?>).set(b.get() as a7.b_2?)
      }

      4 -> {
        ((target as m3_2).b as AtomicReference<Any?>).set(b.get() as c7.b_2?)
      }

      9 -> {
        onTokenProviderReady(b)
      }

      else -> {
        val tokenProvider = target as y7.d_2
        synchronized(tokenProvider) {
          tokenProvider.o = b.get() as c7.b_2?
          tokenProvider.p0()
          val authProvider = tokenProvider.o
          val listener = tokenProvider.n
          val auth = authProvider as FirebaseAuth
          j9.b0_2.K(listener)
          val listeners = auth.c
          listeners.add(listener)
          auth.s().a(listeners.size)
        }
      }
    }
  }

  /**
   * Each kind adapts a finished task differently; the else branch forwards the outcome into a
   * TaskCompletionSource.
   */
  override fun then(task: Task<Any?>): Any? {
    when (kind) {
      5 -> {
        val documentRef = target as x7.o_2
        val document = task.result as d8.g_2?
        val hasPendingWrites = document != null && (document as d8.m_2).c()
        return x7.q_2(documentRef.b, documentRef.a, document, true, hasPendingWrites)
      }

      6 -> {
        val firestore = target as FirebaseFirestore
        val query = task.result as a8.g0_2?
        return if (query != null) x7.c1_2(query, firestore) else null
      }

      7 -> {
        val query = target as x7.c1_2
        val firestore = query.b
        return e1_2(x7.c1_2(query.a, firestore), task.result as a8.u0_2, firestore)
      }

      8 -> {
        val transaction = target as j1_2
        // A failed lookup rethrows the task's own exception.
        if (!task.isSuccessful) {
          throw task.exception!!
        }
        val docs = task.result as List<*>
        // Exactly one document must come back from a single-document lookup.
        if (docs.size != 1) {
          j9.b0_2.w0("Mismatch in docs returned from document lookup.")
          throw NullPointerException()
        }
        val document = docs[0] as d8.m_2
        val firestore = transaction.b
        val snapshot: x7.q_2
        // When d() is true the snapshot carries the document; when only e() is true it carries the
        // key with a null document.
        if (document.d()) {
          snapshot = x7.q_2(firestore, document.b, document, false, false)
        } else {
          if (!document.e()) {
            j9.b0_2.w0(
              "BatchGetDocumentsRequest returned unexpected document type: "
                + d8.m_2::class.java.canonicalName
            )
            throw NullPointerException()
          }
          val key = document.b
          snapshot = x7.q_2(firestore, key, null, false, false)
        }
        return snapshot
      }

      11 -> {
        val transaction = target as a8.o0_2
        // A failed task is returned without recording any versions.
        if (task.isSuccessful) {
          for (document in task.result as List<d8.m_2>) {
            val version: d8.p_2
            if (document.d()) {
              version = document.d
            } else {
              if (!document.e()) {
                j9.b0_2.w0("Unexpected document type in transaction: $document")
                throw NullPointerException()
              }
              version = d8.p_2.b
            }
            val readVersions = transaction.b as HashMap<Any?, Any?>
            val key = document.b
            // A key read twice must report the same version; a different one throws ABORTED, and
            // an unchanged one is skipped, keeping the first recorded version.
            if (readVersions.containsKey(key)) {
              if ((readVersions[key] as d8.p_2) != document.d) {
                throw x7.j0_2(
                  "Document version changed between two reads.",
                  x7.i0_2.ABORTED
                )
              }
              continue
            }
            readVersions[key] = version
          }
        }
        // The input task is returned so the chain continues with its original result.
        return task
      }

      13 -> {
        val datastore = target as g8.l_2
        if (!task.isSuccessful) {
          // An UNAUTHENTICATED failure calls D() on both credential providers before the exception
          // is rethrown.
          if (task.exception is x7.j0_2
            && (task.exception as x7.j0_2).a == x7.i0_2.UNAUTHENTICATED
          ) {
            val credentials = datastore.c
            credentials.b.D()
            credentials.c.D()
          }
          throw task.exception!!
        }
        val response = task.result as v8.n_2
        val readTime = response.w()
        // One version derived from the response's read time is applied to every result, kept in
        // response order.
        val version = g8.y_2.f(readTime)
        val count = response.z()
        val results = ArrayList<Any?>(count)
        for (i in 0 until count) {
          results.add(g8.y_2.d(response.y(i), version))
        }
        return results
      }

      else -> {
        // Returns null; the value that matters is the result or exception set on the source.
        val taskSource = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) taskSource.setResult(task.result)
        else taskSource.setException(task.exception!!)
        return null
      }
    }
  }

  /**
   * Stores the new token, runs u0_2 on executor g, schedules the next refresh, notifies every
   * listener in a, and returns an already completed task holding the token.
   */
  override fun then(result: Any?): Task<Any?> {
    val appCheck = target as y6.d_2
    val token = result as x6.a_2
    appCheck.g.execute(u0_2(10, appCheck, token))
    appCheck.j = token

    val refresher = appCheck.d
    // Tokens that are not already y6.a_2 are rebuilt from token.a().
    val defaultToken = if (token is y6.a_2) token
    else y6.a_2.a(token.a())

    // Refresh halfway through the token's lifetime plus five minutes,
    // but no later than one minute before it expires.
    refresher.c = defaultToken.b + (defaultToken.c * 0.5).toLong() + 300000L
    val nextRefresh = refresher.c
    val issuedAt = defaultToken.b
    val expiresIn = defaultToken.c
    if (nextRefresh > issuedAt + expiresIn) {
      refresher.c = issuedAt + expiresIn - 60000L
    }

    val listeners = appCheck.b.iterator()
    if (listeners.hasNext()) {
      y0_2.p(listeners.next())
      throw NullPointerException()
    }

    val tokenResult = y6.b_2.a(token)
    // Every listener receives the same result object built from the token.
    for (listener in appCheck.a as ArrayList<a7.a_2>) {
      listener.a(tokenResult)
    }

    return Tasks.forResult(token)
  }
}
