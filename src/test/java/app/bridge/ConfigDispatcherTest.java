/*
 * Robolectric tests for ConfigDispatcher, which wraps one target object and exposes many unrelated
 * callbacks. Each test builds a target, wraps it (mostly through cd), calls one callback and
 * checks the effect on the target, on ShadowLog entries, or on work run once the main looper is
 * advanced with idle. Static state shared between tests, such as FlurryConfig, the Flurry scope
 * and the key id source, is set inside the test that relies on it.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import androidx.appcompat.widget.*;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.profileinstaller.ProfileInstallReceiver;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.*;
import flurry.*;
import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import keys.*;
import measurement.*;
import menu.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import telemetry.*;
import tracking.*;

@RunWith(RobolectricTestRunner.class)
public class ConfigDispatcherTest {
    static Application app() { return RuntimeEnvironment.getApplication(); }

    /**
     * Every dispatcher built here gets kind 0; tests that need another kind or another constructor
     * call new ConfigDispatcher directly.
     */
    static ConfigDispatcher cd(Object t) { return new ConfigDispatcher(t, 0); }

    /**
     * Passes if any entry logged under the tag contains the text, and uses the text as the failure
     * message.
     */
    static void logs(String tag, String text) {
        assertTrue(text, ShadowLog.getLogsForTag(tag).stream().anyMatch(i -> i.msg.contains(text)));
    }

    /**
     * Advances the main looper clock by the given time and runs the posted work that falls due;
     * idle(0) runs only what is already due.
     */
    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms)); }

    @Test public void flurryConfig() {
        var c = FlurryConfig.obtain();
        var b = new ConfigValue("B");
        // The two fresh ConfigScope instances are separate keys, so both maps are stored; "k" is
        // in both, "j" only in the second.
        c.store.values.put(new ConfigScope(), Map.of("k", new ConfigValue("A")));
        c.store.values.put(new ConfigScope(), Map.of("k", b, "j", b));
        c.defaults.table.entries.put("d", new ConfigValue("D"));
        var d = ConfigDispatcher.getInstance();
        // The initialized flag is never set in this method, and a warning containing this text is
        // expected under FlurryAgent while lookups still return values.
        logs("FlurryAgent", "must be initialized");
        // Trace: "k" gives A, from the first map even though the second also holds it; "j" gives
        // B, "d" comes from the defaults as D, and "x" is found nowhere, giving f, so ABDf.
        assertEquals("ABDf", d.getConfigString("k", "f") + d.getConfigString("j", "f") + d.getConfigString("d", "f")
                + d.getConfigString("x", "f"));
        // With a fresh instance as the current scope, "k" falls back to f, so the stored maps are
        // reached through the current scope.
        ConfigScope.current = new ConfigScope();
        assertEquals("f", d.getConfigString("k", "f"));
    }

    @Test public void keysetManager() throws Exception {
        var b = new KeyListBuilder();
        var d = cd(b);
        int[] seq = {5, 5, 9, 12};
        // The stub returns 5, 5, 9, 12 in turn, so the expected ids can be traced.
        keyid.KeyIdSource.random = new Random() {
            int n;
            public int nextInt() { return seq[n++ % 4]; }
        };
        // The first addKey takes id 5.
        d.addKey(new KeyParams("AES", PrefixType.TINK));
        d.setPrimaryKey(5);
        // The handle is taken while the keyset holds a single key, and the count read from it
        // later is still 1.
        var h = d.getKeysetHandle();
        // generateKeyId draws 5, which is already in use, then 9, so the clash is skipped by
        // drawing again.
        assertTrue(d.hasKeyId(5) && d.generateKeyId() == 9);
        // This key draws the next value, 12.
        d.addKey(new KeyParams("HmacSHA256", PrefixType.RAW));
        var k = ((KeyList) b.b).getKey(1);
        // The new key is ENABLED with the RAW prefix it was created with, and the primary stays 5
        // because adding a key does not change it.
        assertEquals("12 ENABLED RAW 1 5", k.keyId + " " + k.status + " " + k.outputPrefix + " "
                + h.keyset.getKeyCount() + " " + ((KeyList) b.b).primaryKeyId);
    }

    @Test public void keysetErrorsThrow() {
        var b = new KeyListBuilder();
        // The list holds one default-constructed entry, added directly and not through the
        // dispatcher.
        KeyList.addKey((KeyList) b.b, new KeyEntry());
        var d = cd(b);
        var g = java.security.GeneralSecurityException.class;
        // Ids 0 and 8 are both rejected with GeneralSecurityException, as are null params with
        // UNKNOWN_PREFIX.
        assertThrows(g, () -> d.setPrimaryKey(0));
        assertThrows(g, () -> d.setPrimaryKey(8));
        assertThrows(g, () -> d.createKey(null, PrefixType.UNKNOWN_PREFIX));
    }

    @Test public void eventSink() {
        var host = new MeasurementHost(new MeasurementService(app()));
        cd(host).onEvent("", "ev", null);
        cd(host).onEvent("app1", "ev", null);
        var logged = host.service.events.logged;
        // Nothing is logged before the looper runs, so events are handed over through the main
        // thread.
        assertTrue(logged.isEmpty());
        idle(0);
        // Only app1's event arrives; the call with an empty app id produces the warning checked
        // next and no event.
        assertEquals("app1 ev 1", logged.get(0)[0] + " " + logged.get(0)[1] + " " + logged.size());
        logs("FA", "AppId not known when logging event: ev");
    }

    @Test public void telemetryCall() {
        var got = new ArrayList<>();
        var client = new TelemetryClient();
        client.service = new TelemetryService(new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The fake binder checks the interface descriptor and records the transaction code
                // and the value read back from the TelemetryData.
                data.enforceInterface("telemetry.TelemetryService");
                return got.addAll(List.of(code, data.readTypedObject(TelemetryData.CREATOR).zaa()));
            }
        });
        var tcs = new TaskCompletionSource<>();
        cd(new TelemetryData(42, null)).accept(client, tcs);
        // Code 1 carries the data's value 42, and the task completes successfully once the call
        // returns.
        assertEquals(List.of(1, 42), got);
        assertTrue(tcs.getTask().isSuccessful());
    }

    @Test public void deferredDeepLink() {
        // Registering a resolver for the a:b view intent makes the deep link resolvable.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("a:b")),
                new android.content.pm.ResolveInfo());
        var s = new MeasurementService(app());
        // Status 304 is still processed as a response with a body; the timestamp is 1.5.
        cd(s).onResponse("u", 304, null, "{deeplink:'a:b',gclid:g,timestamp:1.5}".getBytes(), null);
        var ev = s.events.logged.get(0);
        assertEquals("auto _cmp g", ev[0] + " " + ev[1] + " " + ((Bundle) ev[2]).get("gclid"));
        var p = app().getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0);
        // The timestamp is stored as the raw long bits of the double, so it is read back with
        // longBitsToDouble to get 1.5.
        assertEquals("a:b 1.5", p.getString("deeplink", null) + " " + Double.longBitsToDouble(p.getLong("timestamp", 0)));
        assertEquals("android.google.analytics.action.DEEPLINK_ACTION", shadowOf(app()).getBroadcastIntents().get(0).getAction());
    }

    @Test public void deepLinkEmptyFailedOrUnhandledLogs() {
        var s = new MeasurementService(app());
        // Each of the three responses logs its own reason: an empty link, a 500 with no body, and
        // a link nothing can resolve. None of them logs an event.
        cd(s).onResponse("u", 200, null, "{deeplink:''}".getBytes(), null);
        cd(s).onResponse("u", 500, null, null, null);
        cd(s).onResponse("u", 200, null, "{deeplink:'none:x',gclid:'g'}".getBytes(), null);
        assertTrue(s.events.logged.isEmpty());
        logs("FA", "Deferred Deep Link is empty.");
        // gbraid is absent from the JSON, so it shows as an empty field between g and none:x.
        logs("FA", "validation failed. gclid, gbraid, deep link: g, , none:x");
        logs("FA", "Deep Link failed. response, exception: 500, null");
    }

    @Test public void authTokenChange() {
        var c = new connection.PersistentConnection();
        var d = cd(new repo.Repository(c));
        d.onTokenChanged("a");
        c.connected = true;
        // Token "a" is dropped while disconnected; once connected, "b" sends auth and null sends
        // unauth, and the stored token ends as null.
        d.onTokenChanged("b");
        d.onTokenChanged(null);
        assertEquals(List.of("auth", "unauth"), c.sent);
        assertNull(c.authToken);
    }

    @Test public void webViewProviderFactory() {
        var d = cd(Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface.class},
                (p, m, a) -> m.getReturnType().isArray() ? new String[]{"F"} : (InvocationHandler) (q, n, b) -> m.getName().substring(3, 6)));
        // String concatenation calls toString on each returned object, and the expected text shows
        // that call reaches the handler; the results spell F, ate, Pro, Ser, Sta, Tra, Web.
        assertEquals("FateProSerStaTraWeb", d.getFeatures()[0] + d.createWebView(null) + d.getProxyController()
                + d.getServiceWorkerController() + d.getStatics() + d.getTracingController() + d.getWebkitToCompatConverter());
    }

    @Test public void serviceWorkerClient() {
        var d = cd(new webclient.RequestInterceptor() {
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebResourceRequest q) {
                return new android.webkit.WebResourceResponse(null, null, null);
            }
        });
        assertNotNull(d.shouldInterceptRequest(null));
        // The one supported feature is request interception for service workers.
        assertEquals("SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST", d.getSupportedFeatures()[0]);
    }

    @Test public void profileInstallerResult() {
        int[] code = {0};
        app().registerReceiver(new ProfileInstallReceiver() {
            public void onReceive(Context c, Intent i) {
                // Running inside an ordered broadcast lets the result code be set on this
                // receiver.
                cd(this).onResultReceived(1, null);
                code[0] = getResultCode();
            }
        }, new IntentFilter("x"), Context.RECEIVER_EXPORTED);
        app().sendOrderedBroadcast(new Intent("x"), null);
        idle(0);
        // The diagnostic call works with a null target and only writes a log entry.
        cd(null).onDiagnosticReceived(5, null);
        assertEquals(1, code[0]);
        logs("ProfileInstaller", "RESULT_INSTALL_SUCCESS");
        logs("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
        var d = cd(new ProfileInstallReceiver());
        var io = new IOException();
        // This receiver is not handling a broadcast; the call throws, but only after writing a
        // third ProfileInstaller entry that carries the IOException.
        assertThrows(IllegalStateException.class, () -> d.onResultReceived(7, io));
        assertSame(io, ShadowLog.getLogsForTag("ProfileInstaller").get(2).throwable);
        // A String as the data argument for code 8 fails a cast.
        assertThrows(ClassCastException.class, () -> d.onResultReceived(8, ""));
    }

    @Test public void menuHover() {
        var popup = new CascadingPopup();
        var m = new MenuModel();
        // Two popups are showing, and only the first holds the menu m.
        popup.showing.addAll(List.of(new PopupInfo(m), new PopupInfo(null)));
        var d = cd(popup);
        var item = new MenuEntry();
        d.e(m, item);
        // At 199 ms nothing has been performed; the item runs exactly at 200 ms, and the popup
        // count then drops from two to one.
        idle(199);
        assertTrue(m.performed.isEmpty());
        idle(1);
        assertEquals(List.of(item), m.performed);
        assertEquals(1, popup.showing.size());
        d.e(m, item);
        // After the same call is repeated and followed by the call with a null item, no second
        // perform happens within 500 ms.
        d.h(m, null);
        idle(500);
        assertEquals(1, m.performed.size());
    }

    @Test public void fontStyle() {
        var f = new FontFileResourceEntry("f.ttf", 700, true, null, 0, 0);
        var d = new ConfigDispatcher(null, 5);
        // The weight 700 and the italic flag come straight from the entry's constructor arguments.
        assertTrue(d.weightOf(f) == 700 && d.isItalic(f));
    }

    static String json(int length) throws IOException {
        var s = new StringWriter();
        var w = new android.util.JsonWriter(s);
        // The dispatcher writes its fields inside an object the helper opens and closes.
        cd(new byte[length]).writeTo(w.beginObject());
        w.endObject().close();
        return s.toString();
    }

    @Test public void requestBodyJson() throws IOException {
        // A 2-byte body is written inline in base64 with its length. A 10000-byte body is replaced
        // by a hex digest, and its length is kept.
        assertEquals("{\"params\":{\"body\":\"AAA=\",\"bodylength\":2}}", json(2));
        assertEquals("{\"params\":{\"bodydigest\":\"a5ebb7331065b73e8b2e7f6e1a97c6da\",\"bodylength\":10000}}", json(10000));
    }

    @Test public void cryptoEngine() throws Exception {
        // The single-argument constructor builds a dispatcher whose create returns a Cipher for
        // the named algorithm.
        assertEquals("AES", ((javax.crypto.Cipher) new ConfigDispatcher(new crypto.ProviderEngine()).create("AES")).getAlgorithm());
    }

    @Test public void toolbarMenu() {
        var t = new Toolbar();
        var hook = new androidx.fragment.app.l0_2();
        t.T.b.add(hook);
        var d = cd(t);
        var seen = new ArrayList<>();
        t.e0 = new MenuCallback() {
            public boolean onItemSelected(MenuModel m, MenuItem i) { return seen.add(m); }
            // This records how many menu refreshes the hook has seen at the moment of the mode
            // change.
            public void onModeChange(MenuModel m) { seen.add(hook.a.menuRefreshes); }
        };
        assertTrue(d.onItemSelected(null, null));
        d.onModeChange(null);
        t.a.G = new l_2();
        t.a.G.overflowShowing = true;
        d.onModeChange(null);
        // Trace: null comes from the item callback adding the null menu, then each mode change
        // records 1, both without and with the overflow showing.
        assertEquals(Arrays.asList(null, 1, 1), seen);
        t.a.G = null;
        t.T.b.add(new view.MenuHook() { });
        // A hook of another type in the list makes the next mode change fail a cast.
        assertThrows(ClassCastException.class, () -> d.onModeChange(null));
    }

    @Test public void moduleFactory() {
        // Kind 12 builds a DefaultModule of kind 1; kind 3 with argument 12 builds a Holder whose
        // source has kind 3 and whose own kind is 12.
        assertEquals(1, ((DefaultModule) new ConfigDispatcher(null, 12).create(0)).kind);
        var h = (appcompat.Holder) new ConfigDispatcher(null, 3).create(12);
        assertEquals("3 12", h.source.kind + " " + h.kind);
    }

    @Test public void consentFailure() {
        var got = new ArrayList<>();
        var e = new consent.ConsentError(3, "bad");
        cd(new consentplugin.ConsentHandler((c, m, x) -> got.addAll(List.of(c, m, x)))).onConsentInfoUpdateFailure(e);
        // The code arrives as the string "3", and the third slot is an empty string.
        assertEquals(List.of("3", "bad", ""), got);
        // A callback that throws does not escape the failure handler; the test expects no
        // exception here.
        cd(new consentplugin.ConsentHandler((c, m, x) -> { throw new IllegalStateException(); })).onConsentInfoUpdateFailure(e);
    }

    @Test public void taskList() {
        var d = new ConfigDispatcher(1);
        d.enqueueTask(null);
        // With kind 1 the target is a list, and enqueueing null appends it.
        assertEquals(Arrays.asList((Object) null), d.target);
    }

    @Test public void windowInsets() {
        var v = new View(app()) {
            public WindowInsets onApplyWindowInsets(WindowInsets i) { return i.inset(1, 0, 0, 0); }
        };
        var in = new view.WindowInsetsWrapper(new WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(1, 50, 2, 3)).build());
        var w = new appcompat.WindowDelegate();
        w.guardShowing = true;
        // The top inset is consumed to 0 and the view's own override takes the left from 1 to 0.
        // Right 2 and bottom 3 pass through, giving 0 0 2 3.
        var out = cd(w).onApply(v, in);
        assertEquals("0 0 2 3", out.left() + " " + out.top() + " " + out.right() + " " + out.bottom());
    }

    /**
     * Returns the fragment of the URI built from a:b and the task's outcome.
     */
    static String fragment(Task<?> task) { return ((Uri) cd(Uri.parse("a:b")).then(task)).getFragment(); }

    @Test public void appCheckTokenOnIdpUri() {
        assertEquals("fac=t", fragment(Tasks.forResult(new token.TokenResult("t", null))));
        // A result that carries an error still adds its token, and a warning is logged.
        assertEquals("fac=p", fragment(Tasks.forResult(new token.TokenResult("p", new errors.AppError("e")))));
        logs("GenericIdpActivity", "placeholder token instead. Error: errors.AppError: e");
        // A failed task yields a URI with no fragment; a cancelled task throws
        // NullPointerException.
        assertNull(fragment(Tasks.forException(new Exception("boom"))));
        logs("GenericIdpActivity", "Unexpected error getting App Check token: boom");
        assertThrows(NullPointerException.class, () -> fragment(Tasks.forCanceled()));
    }

    @Test public void trackedQueries() {
        var s = new TrackedQueryStore();
        cd(s).visit(null, Map.of(1L, new TrackedQuery(1, null, 0, false, true), 2L, new TrackedQuery(2, null, 0, true, true)), null);
        // Of the two queries, which differ in their fourth constructor argument, only id 1 is
        // saved, and it is saved with complete and active both true.
        assertEquals("[1] true true", s.saved.keySet() + " " + s.saved.get(1L).complete + " " + s.saved.get(1L).active);
    }

    @Test public void plainTargets() {
        var c = new ConfigDispatcher();
        // The no-argument constructor gives kind 7 and target 0; kind 2 with argument 9 gives an
        // empty ArrayDeque.
        assertEquals("7 0", c.kind + " " + c.target);
        assertTrue(((ArrayDeque<?>) new ConfigDispatcher(2, 9).target).isEmpty());
    }
}
