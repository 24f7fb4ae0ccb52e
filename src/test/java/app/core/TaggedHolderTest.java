/*
 * Robolectric tests for TaggedHolder, which either wraps a target given with kind 0 or builds its
 * own value from an int kind or a single argument. Forwarding tests check a call's effect on the
 * target. Builder tests inspect value after feeding it input: kind 21 merges view changes per
 * document, 20 folds child changes per key, 0 caches fonts and 5 holds a load state. Helpers such
 * as views, children, networkType and cipher build the input, and their numbers are traced in the
 * comments below.
 */
package app.core;

import static android.net.NetworkCapabilities.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static queryview.ViewChangeType.*;

import android.graphics.Typeface;
import android.net.*;
import androidx.core.content.res.FontResourcesParserCompat.*;
import androidx.core.provider.FontsContractCompat.FontInfo;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.tasks.Tasks;
import events.Change;
import java.security.*;
import java.util.*;
import loggingconfig.*;
import model.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import queryview.*;
import snapshot.*;
import viewstate.*;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    @Test public void renderTargetDelegatesToProducerUntilReleased() {
        var calls = new ArrayList<>();
        var h = new TaggedHolder(java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{io.flutter.view.TextureRegistry.SurfaceProducer.class},
                (p, m, a) -> calls.add(m.getName() + (a == null ? "" : Arrays.toString(a))) && m.getReturnType() == long.class ? (Object) 9L : m.getReturnType() == int.class ? 7 : null), 0);
        h.b(640, 480);
        h.scheduleFrame();
        assertEquals("9 7 7 null", h.a() + " " + h.getWidth() + " " + h.getHeight() + " " + h.getSurface());
        h.release();
        // The recorded list fixes the order of the forwarded calls, from setSize through release.
        assertEquals("[setSize[640, 480], scheduleFrame, id, getWidth, getHeight, getSurface, release]", calls.toString());
        // After release, getSurface throws NullPointerException.
        assertThrows(NullPointerException.class, h::getSurface);
    }

    @Test public void appCheckTokenIsSentOnlyWhileConnected() {
        var c = new connection.PersistentConnection();
        var h = new TaggedHolder(new sync.SyncRepository(c), 0);
        h.refreshAppCheckToken("a");
        // While disconnected, the token "a" is stored but nothing is sent.
        assertEquals("a []", c.appCheckToken + " " + c.sent);
        c.connected = true;
        h.refreshAppCheckToken("b");
        h.refreshAppCheckToken(null);
        // Once connected, "b" sends appcheck and null sends unappcheck and clears the stored
        // token.
        assertEquals("null [appcheck, unappcheck]", c.appCheckToken + " " + c.sent);
    }

    static MutableDocument doc(String path) { return new MutableDocument(new DocumentKey(path)); }

    static List<Object> views(Object... args) throws Exception {
        // Kind 21 keeps a map of ViewChange by document, read back in its iteration order.
        var h = new TaggedHolder(21);
        for (int i = 0; i < args.length; i += 2) h.addChange(new ViewChange((ViewChangeType) args[i], (Document) args[i + 1]));
        var net = new ArrayList<>();
        for (var v : ((Map<?, ViewChange>) h.value).values()) Collections.addAll(net, v.type, v.document);
        return net;
    }

    @Test public void viewChangesMergeToOneNetChangePerKey() throws Exception {
        MutableDocument a = doc("a"), b = doc("b"), c = doc("c"), e = doc("e"), f = doc("f"), x = doc("x");
        // Trace per key: ADDED then MODIFIED stays ADDED; MODIFIED then REMOVED becomes REMOVED;
        // REMOVED then ADDED becomes MODIFIED; ADDED then REMOVED drops x; METADATA then MODIFIED
        // becomes MODIFIED; ADDED then METADATA stays ADDED.
        assertEquals(List.of(ADDED, a, REMOVED, b, MODIFIED, c, MODIFIED, e, ADDED, f), views(ADDED, doc("a"), MODIFIED, a,
                MODIFIED, b, REMOVED, doc("b"), REMOVED, doc("c"), ADDED, c, ADDED, x, REMOVED, x, METADATA, doc("e"), MODIFIED, e, ADDED, doc("f"), METADATA, f));
    }

    @Test public void unsupportedViewChangePairFails() {
        // A second ADDED for the same document is rejected with a message that names both types.
        var e = assertThrows(AssertionError.class, () -> views(ADDED, doc("a"), ADDED, doc("a")));
        assertEquals("INTERNAL ASSERTION FAILED: Unsupported combination of changes ADDED after ADDED", e.getMessage());
    }

    static final List<Node> NODES = Arrays.asList(new Node(), new Node(), new Node());

    /**
     * A negative index stands for a null node.
     */
    static Node node(Object index) { return (int) index < 0 ? null : NODES.get((int) index); }

    static String children(Object... args) throws Exception {
        var h = new TaggedHolder(20);
        // Each group of four arguments is an event type, a node index, a child name and an
        // old-node index.
        for (int i = 0; i < args.length; i += 4)
            h.trackChildChange(new Change((int) args[i], node(args[i + 1]), new ChildKey((String) args[i + 2]), null, node(args[i + 3])));
        var net = new TreeMap<String, String>();
        ((Map<ChildKey, Change>) h.value).forEach((k, c) -> net.put(k.name, c.eventType + " " + NODES.indexOf(c.node) + " " + NODES.indexOf(c.oldNode)));
        return net.toString();
    }

    @Test public void childChangesFoldPerChildKey() throws Exception {
        // Trace: a goes 1 then 2 to 4 1 0; b goes 2 then 1 and is dropped; c goes 4 then 4 to 4 2
        // 0, keeping the first old node; d goes 4 then 1 to 1 0 -1; e goes 2 then 4 to 2 1 -1.
        assertEquals("{a=4 1 0, c=4 2 0, d=1 0 -1, e=2 1 -1}", children(1, 0, "a", -1, 2, 1, "a", -1, 2, 0, "b", -1, 1, 1, "b", -1,
                4, 1, "c", 0, 4, 2, "c", 1, 4, 1, "d", 0, 1, 2, "d", -1, 2, 0, "e", -1, 4, 1, "e", 0));
    }

    @Test public void childChangeRejectsOtherTypesReservedKeyAndIllegalPairs() {
        // Type 3 throws IllegalArgumentException, the .priority key throws IllegalStateException,
        // and type 1 twice for one key throws IllegalStateException.
        assertThrows(IllegalArgumentException.class, () -> children(3, -1, "a", -1));
        assertThrows(IllegalStateException.class, () -> children(1, -1, ".priority", -1));
        var e = assertThrows(IllegalStateException.class, () -> children(1, -1, "a", -1, 1, -1, "a", -1));
        assertTrue(e.getMessage().startsWith("Illegal combination of changes"));
    }

    @Test public void typefacesComeFromClosestFont() throws Exception {
        var ctx = RuntimeEnvironment.getApplication();
        int id = android.R.drawable.btn_star;
        var family = new FontFamilyFilesResourceEntry(new FontFileResourceEntry[]{
                new FontFileResourceEntry("thin.ttf", 100, true, null, 0, id), new FontFileResourceEntry("bold.ttf", 700, false, null, 0, id)});
        var h = new TaggedHolder(0);
        var t = h.createFromFontFamily(ctx, family, ctx.getResources(), Typeface.BOLD_ITALIC);
        // For BOLD_ITALIC, style 3, the bold file is picked and cached under a key made from its
        // path, index, resource id and style.
        assertSame(t, typeface.TypefaceCache.cache.get("android-bold.ttf-0-" + id + "-3"));
        // The family itself is remembered in the value map.
        assertEquals(List.of(family), new ArrayList<>(((Map) h.value).values()));
        var italic = Uri.parse("content://f/i");
        shadowOf(ctx.getContentResolver()).registerInputStream(italic, new java.io.ByteArrayInputStream(new byte[]{1}));
        var upright = new FontInfo(Uri.parse("content://f/r"), 0, 300, false, 0);
        // Only the italic URI has content registered, and asking for ITALIC still yields a
        // typeface; an empty array yields null.
        assertNotNull(h.createFromUris(ctx, new FontInfo[]{upright, new FontInfo(italic, 0, 300, true, 0)}, Typeface.ITALIC));
        assertNull(h.createFromUris(ctx, new FontInfo[0], 0));
    }

    @Test public void loadStateUpdatesFollowStateRules() throws Exception {
        var h = new TaggedHolder(5);
        // Kind 5 starts in IdleState.
        assertSame(IdleState.INSTANCE, h.getState());
        LoadState two = new LeveledState(2), last = new FinalState(3);
        h.updateState(two);
        h.updateState(new LeveledState(2));
        // A second LeveledState(2) does not replace the first instance.
        assertSame(two, h.getState());
        h.updateState(last);
        h.updateState(new ResetState());
        // Once FinalState is set, a ResetState is ignored.
        assertSame(last, h.getState());
    }

    @Test public void loadStateUpdateThrowsOnNullStates() throws Exception {
        var h = new TaggedHolder(5);
        // A null state is accepted and then read back as null.
        h.updateState(null);
        assertNull(h.getState());
        // A ResetState after a null state throws androidx.fragment.app.z_2.
        assertThrows(androidx.fragment.app.z_2.class, () -> h.updateState(new ResetState()));
        h.value = new stateflow.FlowStateImpl(new LeveledState(1));
        // With a FlowStateImpl holding LeveledState(1) as value, a null update throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> h.updateState(null));
    }

    @Test public void signalInitFailureRetriesUnderLimitAndSuccessMarksReady() {
        var flags = adconfig.ConfigRegistry.INSTANCE.flags;
        flags.clear();
        var plain = new signals.SignalCollector();
        new TaggedHolder(plain, 0).zza(new RuntimeException("none"));
        new TaggedHolder(plain, 0).zzb(new signals.SignalWebView());
        // With the flags cleared, a failure logs one sgf event and starts no initialization, and a
        // success does not mark the web view ready.
        assertEquals("[sgf] 0 false", plain.eventLogger.events.stream().map(e -> e.get("action")).toList() + " " + plain.initializations + " " + plain.webViewReady);
        flags.put(zzbcl.zzjB, true);
        flags.put(zzbcl.zzjC, 2);
        var s = new signals.SignalCollector();
        var h = new TaggedHolder(s, 0);
        // With both flags set and 2 as the limit, three failures start only two initializations.
        for (int i = 0; i < 3; i++) h.zza(new RuntimeException("boom"));
        h.zzb(new signals.SignalWebView());
        h.zza(new RuntimeException());
        var ev = s.eventLogger.events;
        assertEquals("2 true 5", s.initializations + " " + s.webViewReady + " " + ev.size());
        // Trace: events 0 to 2 are the failures, with the third recording sgi_rn 2; event 3 is the
        // success, an sgs event with sgi_rn 3; event 4 is the last failure, for 5 events in all.
        assertEquals("sgf boom 2 sgs 3", ev.get(0).get("action") + " " + ev.get(0).get("sgf_reason") + " "
                + ev.get(2).get("sgi_rn") + " " + ev.get(3).get("action") + " " + ev.get(3).get("sgi_rn"));
    }

    @Test public void webMessageIsForwardedAndMissingPayloadDropped() {
        var got = new ArrayList<>();
        var h = new TaggedHolder(new shared.CallbackBase() {
            @Override public void onMessage(webkitcompat.ProxyHandle port, webmessage.MessagePayload m) { got.add(m.data); }
        }, 0);
        java.lang.reflect.InvocationHandler message = (p, m, a) -> "hi";
        h.onMessage(message, message);
        // A call with a null payload is dropped, so only "hi" is delivered.
        h.onMessage(message, null);
        assertEquals(List.of("hi"), got);
        assertArrayEquals(new String[]{"WEB_MESSAGE_CALLBACK_ON_MESSAGE"}, h.getSupportedFeatures());
    }

    @Test public void recaptchaUriCarriesAppCheckToken() {
        var uri = Uri.parse("https://x.test/r");
        var h = new TaggedHolder(uri, 0);
        assertEquals("fac=t1", ((Uri) h.then(Tasks.forResult(new appcheck.TokenResultWrapper("t1", null)))).getFragment());
        assertEquals("fac=t2", ((Uri) h.then(Tasks.forResult(new appcheck.TokenResultWrapper("t2", new errors.AppError("x"))))).getFragment());
        // Unlike the IdP case, a failed task returns the original URI unchanged; a result that
        // carries an error still adds its token.
        assertEquals(uri, h.then(Tasks.forException(new Exception())));
    }

    @Test public void consentFormLoadFailureReachesFlutterResult() {
        var got = new ArrayList<>();
        new TaggedHolder(new adsplugin.ConsentHelper((c, m, d) -> Collections.addAll(got, c, m, d)), 0).onConsentFormLoadFailure(new consent.ConsentError(4, "gone"));
        // The error code arrives as the string "4", with an empty third value.
        assertEquals(List.of("4", "gone", ""), got);
    }

    @Test public void overlayTaskRunsUnderItsName() {
        var r = new runtime.TaskRunner();
        new TaggedHolder(r, 0).run();
        // The runner records the task under the name build overlays.
        assertEquals(List.of("build overlays"), r.ran);
    }

    @Test public void systemMessageIsDecodedIntoHost() {
        var host = new messaging.EngineHost();
        new TaggedHolder(host, 0).handleMessage(java.nio.ByteBuffer.wrap(new byte[]{(byte) 0xc3, (byte) 0xa9}), null);
        // The two bytes of the buffer arrive in the host as one character.
        assertEquals("\u00e9", host.lastMessage);
    }

    static String json(String value) throws Exception {
        var s = new java.io.StringWriter();
        // The outer object is never closed, so the expected strings lack a final brace.
        new TaggedHolder(value, 0).writeJson(new android.util.JsonWriter(s).beginObject());
        return s.toString();
    }

    @Test public void errorParamsJson() throws Exception {
        // null writes an empty params object, and a message goes in as error_description.
        assertEquals("{\"params\":{} {\"params\":{\"error_description\":\"bad\"}", json(null) + " " + json("bad"));
    }

    static String networkType(boolean connected, int... transports) {
        var cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        var caps = transports.length == 0 ? null : ShadowNetworkCapabilities.newInstance();
        // The legacy network type is WIMAX, and the connected flag comes from the argument.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIMAX, 0, true, connected));
        // A -1 adds no transport, which leaves a capabilities object with no transports; no
        // arguments at all give null capabilities.
        for (int t : transports) if (t >= 0) shadowOf(caps).addTransportType(t);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        return new TaggedHolder(cm, 0).getNetworkType();
    }

    @Test public void networkTypeFollowsTransportOrderThenLegacyType() {
        // Trace: WIFI is checked before VPN, VPN before CELLULAR, and CELLULAR before BLUETOOTH.
        // Capabilities with no transports fall back to the connected WIMAX type, shown as wifi. A
        // disconnected network or null capabilities give none.
        assertEquals("wifi vpn mobile bluetooth wifi none none", networkType(true, TRANSPORT_VPN, TRANSPORT_WIFI) + " "
                + networkType(true, TRANSPORT_CELLULAR, TRANSPORT_VPN) + " "
                + networkType(true, TRANSPORT_BLUETOOTH, TRANSPORT_CELLULAR) + " " + networkType(true, TRANSPORT_BLUETOOTH) + " "
                + networkType(true, -1) + " " + networkType(false, -1) + " " + networkType(true));
    }

    static Object cipher(String openSslCipher) throws Exception {
        for (var name : new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"}) {
            var p = new Provider(name, "1", "") {};
            // The GmsCore provider maps the cipher to a class that does not exist, so that
            // provider fails and the next one is tried.
            p.put("Cipher.TH", name.startsWith("G") ? "none" : openSslCipher);
            Security.addProvider(p);
        }
        try {
            return new TaggedHolder(new crypto.EngineCreator()).createCipherFromProviders("TH");
        } finally {
            // Both providers are removed even when the call throws, so later tests do not see
            // them.
            Security.removeProvider("GmsCore_OpenSSL");
            Security.removeProvider("AndroidOpenSSL");
        }
    }

    @Test public void cipherComesFromFirstWorkingPreferredProviderElseFails() throws Exception {
        // The first provider fails, and the cipher comes from AndroidOpenSSL.
        assertEquals("AndroidOpenSSL", ((javax.crypto.Cipher) cipher("org.bouncycastle.jcajce.provider.symmetric.AES$ECB")).getProvider().getName());
        var e = assertThrows(GeneralSecurityException.class, () -> cipher("none"));
        assertEquals("No good Provider found.", e.getMessage());
        // When every provider fails, the failure for GmsCore_OpenSSL is kept two causes deep.
        assertTrue(e.getCause().getCause().getMessage().contains("GmsCore_OpenSSL"));
        var conscrypt = Security.getProvider("Conscrypt");
        Security.removeProvider("Conscrypt");
        try {
            assertNull(assertThrows(GeneralSecurityException.class,
                    () -> new TaggedHolder(new crypto.EngineCreator()).createCipherFromProviders("TH")).getCause());
        } finally {
            // Conscrypt is restored at position 1.
            if (conscrypt != null) Security.insertProviderAt(conscrypt, 1);
        }
    }

    @Test public void builtValues() throws Exception {
        Security.addProvider(new keystore.AndroidKeyStoreProvider());
        // Kind 10 yields a keystore holding an AES key under this alias, and a second build
        // returns the same key.
        var key = ((KeyStore) new TaggedHolder(10).value).getKey("fl.install.id.sec.key", null);
        assertEquals("AES", key.getAlgorithm());
        assertSame(key, ((KeyStore) new TaggedHolder(10).value).getKey("fl.install.id.sec.key", null));
        assertTrue(new TaggedHolder(4).value instanceof compat.Api30Impl);
        // The first rate limiter of kind 11 covers the event kinds from SESSION_INFO through
        // SESSION_ID.
        assertEquals(EnumSet.range(LogEventKind.SESSION_INFO, LogEventKind.SESSION_ID),
                ((HybridConfig) new TaggedHolder(11).value).methodSettings.rateLimiters.get(0).kindLimits.keySet());
        assertEquals("flutter/system", ((channel.MessageChannel) new TaggedHolder(new messaging.EngineHost()).value).name);
        var registrar = new bridge.PigeonRegistrar();
        // A PigeonRegistrar argument is kept as value itself, while an EngineHost gets a channel
        // named flutter/system.
        assertSame(registrar, new TaggedHolder(registrar).value);
    }
}
