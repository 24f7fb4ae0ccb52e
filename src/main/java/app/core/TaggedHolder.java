/*
 * Keeps one untyped value and an int tag, and most methods cast that value to the one class they
 * need, so each instance serves only the callbacks that match what it was built with. The int
 * constructor picks the value by tag: an SDK-chosen implementation, a state flow that starts idle,
 * an Android keystore holding a generated AES key, a logging configuration, or a map. The other
 * constructors wrap a message channel, an engine creator or a registrar. The methods forward
 * surface-producer calls, merge pending document and child changes, choose and load fonts, build
 * ciphers from the first provider that works, update a load state by compare-and-set, handle
 * web-view and App Check callbacks, and report the network type. If a method is called on a holder
 * whose value has a different class, the cast throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;

import androidx.appcompat.widget.r1_2;
import androidx.appcompat.widget.s3_2;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;

import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzgcd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.y0_2;

import io.flutter.view.TextureRegistry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.KeyGenerator;

import kotlin.jvm.internal.Intrinsics;

import compat.Api29Impl;
import compat.Api30Impl;
import compat.LegacyImpl;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface;

import loggingconfig.BaseConfigBuilder;
import loggingconfig.ConfigDefaults;
import loggingconfig.HybridConfig;
import loggingconfig.LogEventKind;
import loggingconfig.MethodSettings;
import loggingconfig.MethodSettingsBuilder;
import loggingconfig.RateLimiterBuilder;
import loggingconfig.RateLimiterSettings;
import loggingconfig.RateLimiterSettingsBuilder;
import logname.LogSourceName;

import viewstate.FinalState;
import viewstate.IdleState;
import viewstate.LeveledState;
import viewstate.LoadState;
import viewstate.ResetState;

import adconfig.ConfigRegistry;
import adreport.ActionReporter;
import adsplugin.ConsentHelper;
import adsruntime.AdServices;
import adutil.AdLogger;
import adutil.JsonPayload;
import appcheck.TokenResultWrapper;
import boundary.BoundaryProxies;
import bridge.PigeonRegistrar;
import callbacks.IndexedCallback;
import channel.MessageChannel;
import app.bridge.ConfigDispatcher;
import connection.PersistentConnection;
import consent.ConsentError;
import consent.FormLoadFailureListener;
import crypto.EngineCreator;
import crypto.ProviderEngineSource;
import errors.AppError;
import events.Change;
import flowinternal.NullMarkers;
import marker.Sentinel;
import messagecodec.DefaultCodec;
import messagecodec.MessageDecoder;
import messagecodec.MessageHandler;
import messaging.EngineHost;
import model.Document;
import model.DocumentKey;
import model.MutableDocument;
import queryview.ViewChange;
import queryview.ViewChangeType;
import replies.Reply;
import runtime.Action;
import runtime.TaskRunner;
import shared.CallbackBase;
import signals.SignalCollector;
import snapshot.ChildKey;
import snapshot.Node;
import stateflow.FlowStateImpl;
import sync.SyncRepository;
import sync.TokenListener;
import graphics.FontStyleReader;
import typeface.TypefaceCache;
import util.Assertions;
import validation.Validation;
import webkitcompat.MessageAdapter;
import webkitcompat.ProxyHandle;
import webmessage.MessagePayload;

/**
 * Multi-purpose holder whose behaviour depends on the type tag chosen at construction.
 */
public class TaggedHolder implements r1_2, s3_2, WebMessageCallbackBoundaryInterface, FormLoadFailureListener, JsonPayload, zzgcd, ProviderEngineSource, Continuation, TokenListener, Action, MessageHandler, io.flutter.plugin.platform.j_2 {
    /**
     * Payload whose class decides which methods may be called. For example, addChange needs a
     * TreeMap, createFromFontFamily needs a ConcurrentHashMap, and the surface methods need a
     * TextureRegistry.SurfaceProducer.
     */
    public Object value;
    /**
     * Set by each constructor (16, 25 and 27 for the typed ones), but no method reads it after
     * construction.
     */
    public int type;

    /**
     * Stores both arguments as given, with no check that the value suits the tag.
     */
    public TaggedHolder(Object value, int type){
        this.type = type;
        this.value = value;
    }

    /**
     * Tags with no case, including 0, fall to default and get a ConcurrentHashMap, which is the
     * map createFromFontFamily writes into.
     */
    public TaggedHolder(int type) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        this.type = type;
        switch (type) {
            case 4:
                // Takes the newest implementation the running SDK supports: level 30 and up gets
                // Api30Impl, 29 gets Api29Impl, and older levels get LegacyImpl.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    value = new Api30Impl();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    value = new Api29Impl();
                } else {
                    value = new LegacyImpl();
                }
                break;
            case 5:
                // Starts in IdleState, which updateState lets any incoming state replace.
                value = new FlowStateImpl(IdleState.INSTANCE);
                break;
            case 10:
                try {
                    // The AndroidKeyStore must be loaded, here with a null parameter, before
                    // aliases can be queried; an unloaded store throws KeyStoreException.
                    value = KeyStore.getInstance("AndroidKeyStore");
                    ((KeyStore)value).load(null);

                    // The key is generated only when the alias is missing, so later constructions
                    // reuse the existing key. It is AES in CBC mode with PKCS7 padding, and with
                    // randomized encryption not required, users of the key may pass their own IV.
                    if (value != null && !((KeyStore)value).containsAlias("fl.install.id.sec.key")) {
                        KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                        keyGen.init(new KeyGenParameterSpec.Builder("fl.install.id.sec.key", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(new String[]{KeyProperties.BLOCK_MODE_CBC}).setEncryptionPaddings(new String[]{KeyProperties.ENCRYPTION_PADDING_PKCS7}).setRandomizedEncryptionRequired(false).setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512).build());
                        keyGen.generateKey();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.getMessage();
                    Log.getStackTraceString(e);
                } catch (NoSuchProviderException e) {
                    e.getMessage();
                    Log.getStackTraceString(e);
                } catch (InvalidAlgorithmParameterException e) {
                    e.getMessage();
                    Log.getStackTraceString(e);
                } catch (CertificateException e) {
                    e.getMessage();
                    Log.getStackTraceString(e);
                } catch (KeyStoreException e) {
                    e.getMessage();
                    Log.getStackTraceString(e);
                } catch (IOException e) {
                    e.getMessage();
                    Log.getStackTraceString(e);
                } catch (NullPointerException e) {
                    e.getMessage();
                    Log.getStackTraceString(e);
                } catch (Exception e) {
                    e.getMessage();
                    Log.getStackTraceString(e);
                }
                break;
            case 11:
                // Builds the config as a chain: a base builder feeds the rate-limiter settings,
                // those feed the method settings builder, and that builder gets one rate limiter
                // for the six event kinds listed below.
                HybridConfig hybridConfig = new HybridConfig();
                BaseConfigBuilder baseConfigBuilder = new BaseConfigBuilder(null);
                baseConfigBuilder.primary = null;
                baseConfigBuilder.secondary = null;
                baseConfigBuilder.enabled = true;
                baseConfigBuilder.defaults = new ConfigDefaults();
                RateLimiterSettingsBuilder rateLimiterSettingsBuilder = new RateLimiterSettingsBuilder(baseConfigBuilder);

                rateLimiterSettingsBuilder.limitsByKind = new EnumMap<>(LogEventKind.class);
                rateLimiterSettingsBuilder.extraLimitsByKind = new EnumMap<>(LogEventKind.class);
                // Reads the first 18 entries of ALL_KINDS, each mapped to null, so ALL_KINDS must
                // hold at least 18 entries or this throws ArrayIndexOutOfBoundsException.
                for (int i = 0; i < 18; i++) {
                    rateLimiterSettingsBuilder.limitsByKind.put(RateLimiterSettingsBuilder.ALL_KINDS[i], null);
                }
                rateLimiterSettingsBuilder.extraLimitsByKind.put(RateLimiterSettingsBuilder.EXTRA_KINDS[0], null);
                RateLimiterSettings rateLimiterSettings = new RateLimiterSettings(rateLimiterSettingsBuilder);
                MethodSettingsBuilder clearcutMethodSettingsBuilder = new MethodSettingsBuilder(rateLimiterSettings);

                LogSourceName name = new LogSourceName(clearcutMethodSettingsBuilder);
                clearcutMethodSettingsBuilder.rateLimiters = new ArrayList<>();
                RateLimiterBuilder rateLimiterForNonDroppableLoggingEventsBuilder = new RateLimiterBuilder();
                rateLimiterForNonDroppableLoggingEventsBuilder.started = false;
                rateLimiterForNonDroppableLoggingEventsBuilder.lastResult = null;
                rateLimiterForNonDroppableLoggingEventsBuilder.lastError = null;
                // All three timestamps start at Long.MIN_VALUE, the smallest long.
                rateLimiterForNonDroppableLoggingEventsBuilder.windowStartMillis = Long.MIN_VALUE;
                rateLimiterForNonDroppableLoggingEventsBuilder.windowEndMillis = Long.MIN_VALUE;
                rateLimiterForNonDroppableLoggingEventsBuilder.lastEventMillis = Long.MIN_VALUE;
                rateLimiterForNonDroppableLoggingEventsBuilder.minPermits = 1;
                rateLimiterForNonDroppableLoggingEventsBuilder.maxPermits = 1;

                rateLimiterForNonDroppableLoggingEventsBuilder.sourceName = name;
                // kindLimits may already exist after the builder's constructor, so the null check
                // and clear leave it holding exactly the six kinds put below.
                if (rateLimiterForNonDroppableLoggingEventsBuilder.kindLimits == null) {
                    rateLimiterForNonDroppableLoggingEventsBuilder.kindLimits = new HashMap<>();
                }
                rateLimiterForNonDroppableLoggingEventsBuilder.kindLimits.clear();
                rateLimiterForNonDroppableLoggingEventsBuilder.kindLimits.put(LogEventKind.SESSION_INFO, null);
                rateLimiterForNonDroppableLoggingEventsBuilder.kindLimits.put(LogEventKind.APP_STATE, null);
                rateLimiterForNonDroppableLoggingEventsBuilder.kindLimits.put(LogEventKind.APP_INFO, null);
                rateLimiterForNonDroppableLoggingEventsBuilder.kindLimits.put(LogEventKind.REPORTED_ID, null);
                rateLimiterForNonDroppableLoggingEventsBuilder.kindLimits.put(LogEventKind.DEVICE_PROPERTIES, null);
                rateLimiterForNonDroppableLoggingEventsBuilder.kindLimits.put(LogEventKind.SESSION_ID, null);
                rateLimiterForNonDroppableLoggingEventsBuilder.dropped = new AtomicBoolean(false);

                // The limiter is added to the list only after it is fully set up, so
                // MethodSettings is built from a complete limiter.
                clearcutMethodSettingsBuilder.rateLimiters.add(rateLimiterForNonDroppableLoggingEventsBuilder);
                hybridConfig.methodSettings = new MethodSettings(clearcutMethodSettingsBuilder);
                value = hybridConfig;
                break;
            case 20:
                value = new HashMap();
                break;
            case 21:
                // A TreeMap keeps keys sorted and is the class addChange casts to.
                // trackChildChange casts only to Map, so any of the three maps suits it.
                value = new TreeMap();
                break;
            default:
                value = new ConcurrentHashMap();
                break;
        }
    }

    /**
     * Tag 25: a channel on "flutter/system" with the default codec and no further argument.
     */
    public TaggedHolder(EngineHost host) {
        type = 25;
        value = new MessageChannel(host, "flutter/system", DefaultCodec.INSTANCE, null);
    }

    /**
     * Tag 16; createCipherFromProviders casts the value back to EngineCreator.
     */
    public TaggedHolder(EngineCreator creator) {
        this(creator, 16);
    }

    /**
     * Tag 27: keeps the registrar as it is.
     */
    public TaggedHolder(PigeonRegistrar pigeonRegistrar) {
        type = 27;
        value = pigeonRegistrar;
    }

    /**
     * a and the methods b, release, scheduleFrame, getSurface, getWidth and getHeight all forward
     * to the TextureRegistry.SurfaceProducer in value. a returns the producer's id.
     */
    @Override
    public final long a() {
        return ((TextureRegistry.SurfaceProducer) value).id();
    }

    /**
     * Passes the new size straight to the producer's setSize.
     */
    @Override
    public final void b(int width, int height) {
        ((TextureRegistry.SurfaceProducer) value).setSize(width, height);
    }

    /**
     * The token is stored on the connection even while it is disconnected, and it is sent only
     * when connected. A non-null token is sent with sendAppCheckToken(false), and a null token
     * sends an "unappcheck" action with an empty map.
     */
    @Override
    public final void refreshAppCheckToken(String token) {
        ((SyncRepository) value).logger.debug(null, "App check token changed, triggering app check token refresh");
        PersistentConnection connection = ((SyncRepository) value).connection;
        connection.logger.debug(null, "App check token refreshed.", new Object[0]);
        connection.appCheckToken = token;
        if (connection.isConnected()) {
            if (token != null) {
                connection.sendAppCheckToken(false);
            } else {
                // Both assertions hold by this point: isConnected was checked just above, and
                // appCheckToken was just set to the null token.
                Assertions.hardAssert("Must be connected to send unauth.", connection.isConnected());
                Assertions.hardAssert("App check token must not be set.", connection.appCheckToken == null);
                connection.sendAction("unappcheck", false, Collections.emptyMap(), null);
            }
        }

    }

    /**
     * Merges a new change with any pending one for the same key into one net change. For example,
     * ADDED followed by MODIFIED stays ADDED with the newer document, and a later REMOVED then
     * drops the entry, so nothing is reported. With no pending change, the new one is stored as it
     * is.
     */
    public final void addChange(ViewChange change) {
        Document document = change.document;
        // The key is read through a cast to MutableDocument, so a document of another class throws
        // ClassCastException.
        DocumentKey key = ((MutableDocument) document).key;
        ViewChange existing = (ViewChange)((TreeMap)value).get(key);
        if (existing == null) {
            ((TreeMap)value).put(key, change);
        } else {
            ViewChangeType oldType = existing.type;
            ViewChangeType newType = change.type;
            // A pending METADATA change is replaced by any newer change that is not ADDED.
            if (newType != ViewChangeType.ADDED && oldType == ViewChangeType.METADATA) {
                ((TreeMap)value).put(key, change);
            } else if (newType == ViewChangeType.METADATA && oldType != ViewChangeType.REMOVED) {
                ((TreeMap)value).put(key, new ViewChange(oldType, document));
            } else {
                // Content changes collapse: two MODIFIED changes give one MODIFIED, and MODIFIED
                // after ADDED stays ADDED, both with the newest document.
                if (newType == ViewChangeType.MODIFIED && oldType == ViewChangeType.MODIFIED) {
                    ((TreeMap)value).put(key, new ViewChange(ViewChangeType.MODIFIED, document));
                } else if (newType == ViewChangeType.MODIFIED && oldType == ViewChangeType.ADDED) {
                    ((TreeMap)value).put(key, new ViewChange(ViewChangeType.ADDED, document));
                } else if (newType == ViewChangeType.REMOVED && oldType == ViewChangeType.ADDED) {
                    ((TreeMap)value).remove(key);
                } else {
                    // REMOVED after MODIFIED keeps the document already stored, not the one in the
                    // new change.
                    if (newType == ViewChangeType.REMOVED && oldType == ViewChangeType.MODIFIED) {
                        ((TreeMap)value).put(key, new ViewChange(ViewChangeType.REMOVED, existing.document));
                    } else {
                        // Any other pair, for example ADDED after METADATA or METADATA after
                        // REMOVED, goes to fail. ADDED after REMOVED becomes MODIFIED.
                        if (newType != ViewChangeType.ADDED || oldType != ViewChangeType.REMOVED) {
                            CallbackBase.fail("Unsupported combination of changes %s after %s", newType, oldType);
                            // Runs only if fail returns, and then throwing null raises
                            // NullPointerException.
                            throw null;
                        }

                        ((TreeMap)value).put(key, new ViewChange(ViewChangeType.MODIFIED, document));
                    }
                }
            }
        }
    }

    /**
     * value is cleared after the release, so any later surface call on this holder throws
     * NullPointerException instead of reaching the released producer.
     */
    @Override
    public final void release() {
        ((TextureRegistry.SurfaceProducer) value).release();
        this.value = null;
    }

    @Override
    public final void scheduleFrame() {
        ((TextureRegistry.SurfaceProducer) value).scheduleFrame();
    }

    @Override
    public final Surface getSurface() {
        return ((TextureRegistry.SurfaceProducer) value).getSurface();
    }

    @Override
    public final int getWidth() {
        return ((TextureRegistry.SurfaceProducer) value).getWidth();
    }

    @Override
    public final int getHeight() {
        return ((TextureRegistry.SurfaceProducer) value).getHeight();
    }

    /**
     * The weight parameter holds Typeface style bits. BOLD sets the target to 700 and its absence
     * to 400, and ITALIC sets the wanted slant. An empty array returns null.
     */
    public static Object findBestMatch(Object[] fonts, int weight, FontStyleReader extractor) {
        Object bestMatch = null;
        int targetWeight = (weight & Typeface.BOLD) == 0 ? 400 : 700;

        boolean targetItalic = (weight & Typeface.ITALIC) != 0;
        int bestScore = Integer.MAX_VALUE;
        // Lower score is closer: weight distance counts double, an italic mismatch adds one.
        for (Object nextFont : fonts) {
            // Example for BOLD|ITALIC: a non-italic font of weight 600 scores |600-700|*2 + 1 =
            // 201, while an italic font of weight 700 scores 0 and wins.
            int score = Math.abs(extractor.weightOf(nextFont) - targetWeight) * 2;
            score += (extractor.isItalic(nextFont) == targetItalic) ? 0 : 1;
            // The first font is always taken. After that, only a strictly lower score replaces it,
            // so among equal scores the earliest font is kept.
            if (bestMatch == null || bestScore > score) {
                bestMatch = nextFont;
                bestScore = score;
            }
        }
        return bestMatch;
    }
    /**
     * Returns null for an empty array or when opening or reading the URI throws IOException. The
     * stream is closed in finally on every path, after createFromStream has copied it.
     */
    public Typeface createFromUris(Context context, FontInfo[] files, int style) {
        if (files.length < 1) {
            return null;
        }
        final FontInfo file = findBestFontFile(style, files);
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(file.getUri());
            return createFromStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            TypefaceCompatUtil.closeQuietly(inputStream);
        }
    }

    /**
     * Weight and italic flag are read through an IndexedCallback built with this holder and 5.
     */
    public FontInfo findBestFontFile(int style, FontInfo[] fonts) {
        return (FontInfo) findBestMatch(fonts, style, new IndexedCallback(this, 5));
    }
    /**
     * Tries the three named providers in order, skipping any that are not installed, and returns
     * the first successful create. Example: if the first name is absent and AndroidOpenSSL throws,
     * Conscrypt is tried. If Conscrypt also fails, the error carries AndroidOpenSSL's exception as
     * its cause. If none is installed, the cause is null.
     */
    @Override
    public final Object createCipherFromProviders(String transform) throws GeneralSecurityException {
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList<Provider> providers = new ArrayList<>();
        for (int i = 0; i < providerNames.length; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) providers.add(provider);
        }

        Exception exception = null;
        for (Provider provider : providers) {
            try {
                return ((EngineCreator) value).create(transform, provider);
            } catch (Exception e) {
                // Only the first failure is kept as the cause; later ones are dropped.
                if (exception == null) {
                    exception = e;
                }
            }
        }
        throw new GeneralSecurityException("No good Provider found.", exception);
    }
    /**
     * Copies the font resource into a temp file and builds the Typeface from that path. It returns
     * null if no temp file is available, the copy fails or a RuntimeException occurs. The temp
     * file is deleted in finally on every path, including success.
     */
    public Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.copyToFile(tmpFile, resources, id)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }
    /**
     * Needs value to be the ConcurrentHashMap from the default tag. A successful load is cached
     * under a key built with index 0 and the requested style. Its native handle, read by
     * reflection, is then mapped to the family.
     */
    public Typeface createFromFontFamily(Context context, FontFamilyFilesResourceEntry family, Resources resources, int style) {
        FontFileResourceEntry font = (FontFileResourceEntry) findBestMatch(family.getEntries(), style, new ConfigDispatcher(this, 5));
        if (font == null) {
            return null;
        }
        Typeface typeface = TypefaceCache.impl.createFromResources(context, resources, font.getResourceId(), font.getFileName(), style);
        if (typeface != null) {
            TypefaceCache.cache.put(TypefaceCache.createCacheKey(resources, font.getResourceId(), font.getFileName(), 0, style), typeface);
        }
        // Zero means the native handle could not be read, either because no typeface was made or
        // because reflection failed. In that case no mapping is stored, but any typeface made is
        // still returned.
        long nativeTypeface = 0;
        if (typeface != null) {
            try {
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                // The handle is stored as a boxed Long key, so lookups must use a long value.
                nativeTypeface = ((Number) field.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            } catch (IllegalAccessException e2) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e2);
            }
        }
        if (nativeTypeface != 0) {
            ((ConcurrentHashMap) value).put(nativeTypeface, family);
        }
        return typeface;
    }

    /**
     * Same steps as createFromResources but reading from the stream, which is left open here;
     * createFromUris closes it.
     */
    public Typeface createFromStream(Context context, InputStream is) {
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.copyToFile(tmpFile, is)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }
    public final LoadState getState() {
        // Reads the raw slot through the shared updater, the same one updateState compares
        // against.
        Object current = FlowStateImpl.stateUpdater.get((FlowStateImpl) value);
        // A null state is stored as a marker object.
        return (LoadState) (current == NullMarkers.NULL_VALUE ? null : current);
    }

    /**
     * Retries a compare-and-set until it lands. Each pass re-reads the current state, decides the
     * successor and swaps only if nothing changed in between.
     */
    public final void updateState(LoadState newState) {
        FlowStateImpl stateFlow = (FlowStateImpl) value;

        while (true) {
            Sentinel nullMarker = NullMarkers.NULL_VALUE;
            Object oldValue = FlowStateImpl.stateUpdater.get(stateFlow);
            if (oldValue == nullMarker) {
                oldValue = null;
            }
            LoadState oldState = (LoadState) oldValue;
            LoadState updated;
            // Any new state replaces ResetState or IdleState. A LeveledState is replaced only by a
            // strictly higher level: level 2 gives way to 3 but not to 2. A FinalState never
            // changes. Any other current state, including null, throws androidx.fragment.app.z_2.
            if(!(oldState instanceof ResetState) && !Intrinsics.areEqual(oldState, IdleState.INSTANCE)) {
                if (!(oldState instanceof LeveledState)) {
                    if(!(oldState instanceof FinalState)) {
                        throw new androidx.fragment.app.z_2();
                    }
                    updated = oldState;
                } else if (newState.level > oldState.level) {
                    updated = newState;
                } else {
                    updated = oldState;
                }
            } else {
                updated = newState;
            }

            // Nulls are swapped for the marker object on both sides of the exchange.
            Object expected = oldValue == null ? nullMarker : oldValue;
            Object replacement = updated == null ? nullMarker : updated;
            // When the state is kept, the swap writes the same object back. A failed swap means
            // another thread changed the state, so the loop starts over with the fresh state.
            if (stateFlow.compareAndSetState(expected, replacement)) {
                return;
            }
        }
    }

    /**
     * Failure callback: it reports the throwable, records an "sgf" action with the current retry
     * count and, when the zzbcl.zzjB flag is on, may try again. The count is read before the
     * increment, so with a limit of 3 the retries happen at counts 0, 1 and 2.
     */
    @Override
    public final void zza(Throwable e) {
        AdServices.INSTANCE.crashReporter.zzw(e, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        ActionReporter.logAction(((SignalCollector) value).eventLogger, "sgf", new Pair<>("sgf_reason", e.getMessage()),
                new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)),
                new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(((SignalCollector) value).retryCount.get())));
        AdLogger.logError("Failed to initialize webview for loading SDKCore. ", e);
        ConfigRegistry registry = ConfigRegistry.INSTANCE;
        if ((Boolean) registry.flags.zza(zzbcl.zzjB)) {
            // Once webViewReady is true, the short-circuit skips getAndIncrement, so the count
            // stops growing after a success.
            if (!((SignalCollector) value).webViewReady.get() && ((SignalCollector) value).retryCount.getAndIncrement() < (Integer) registry.flags.zza(zzbcl.zzjC)) {
                ((SignalCollector) value).initializeWebView();
            }
        }
    }

    /**
     * Success callback: it always logs, but the "sgs" action and webViewReady are set only when
     * the zzbcl.zzjB flag is on. With the flag off, webViewReady stays false.
     */
    @Override
    public final void zzb(Object obj) {
        AdLogger.logInfo("Initialized webview successfully for SDKCore.");
        ConfigRegistry registry = ConfigRegistry.INSTANCE;
        if ((Boolean) registry.flags.zza(zzbcl.zzjB)) {
            ActionReporter.logAction(((SignalCollector) value).eventLogger, "sgs", new Pair<>("se", "query_g"),
                    new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"),
                    new Pair<>("sgi_rn", Integer.toString(((SignalCollector) value).retryCount.get())));
            ((SignalCollector) value).webViewReady.set(true);
        }
    }

    @Override
    public final void onMessage(InvocationHandler view, InvocationHandler message) {
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryProxies.castTo(WebMessageBoundaryInterface.class, message);
        MessagePayload payload = MessageAdapter.toMessage(webMessageBoundaryInterface);
        // A message that MessageAdapter turns into null is dropped without calling the callback.
        if (payload != null) ((CallbackBase) value).onMessage(new ProxyHandle(view), payload);
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Lists only the on-message callback feature as supported.
        return new String[]{"WEB_MESSAGE_CALLBACK_ON_MESSAGE"};
    }

    /**
     * Merges child changes per key, accepting only event types 1, 2 and 4. Example: 2, then 4
     * (stays 2 with the newest node), then 1 (removes the entry) leaves nothing pending.
     */
    public final void trackChildChange(Change change) {
        int eventType = change.eventType;
        Validation.checkArgument("Only child changes supported for tracking",
                eventType == 2 || eventType == 4 || eventType == 1);
        ChildKey childKey = change.childKey;
        // The reserved child key is rejected by checkState.
        Validation.checkState(!childKey.equals(ChildKey.RESERVED));
        if (((Map)value).containsKey(childKey)) {
            Change existing = (Change)((Map)value).get(childKey);
            int existingType = existing.eventType;
            Node node = change.node;
            // Type 2 after type 1 becomes type 4, with the new node and the earlier node kept as
            // the old node.
            if (eventType == 2 && existingType == 1) {
                ((Map)value).put(childKey, new Change(4, node, childKey, null, existing.node));
            } else if (eventType == 1 && existingType == 2) {
                ((Map)value).remove(childKey);
            } else {
                Node oldNode = existing.oldNode;
                // Type 1 after type 4 becomes type 1 with the node from before both changes. Type
                // 4 after type 2 stays type 2 with the newer node.
                if (eventType == 1 && existingType == 4) {
                    ((Map)value).put(childKey, new Change(1, oldNode, childKey, null, null));
                } else if (eventType == 4 && existingType == 2) {
                    ((Map)value).put(childKey, new Change(2, node, childKey, null, null));
                } else {
                    // Type 4 after type 4 keeps the first old node. Every other repeat, such as 1
                    // after 1 or 2 after 4, throws IllegalStateException.
                    if (eventType != 4 || existingType != 4) {
                        throw new IllegalStateException("Illegal combination of changes: " + change + " occurred after " + existing);
                    }

                    ((Map)value).put(childKey, new Change(4, node, childKey, null, oldNode));
                }
            }
        } else {
            ((Map)value).put(childKey, change);
        }
    }
    @Override
    public final Object then(Task task) {
        // Builds from the held Uri, so that Uri is left unchanged.
        Uri.Builder uriBuilder = ((Uri)value).buildUpon();
        if (task.isSuccessful()) {
            TokenResultWrapper result = (TokenResultWrapper)task.getResult();
            AppError error = result.error;
            // A result that carries an error still has its token used; only a warning is logged.
            if (error != null) {
                Log.w("RecaptchaActivity", "Error getting App Check token; using placeholder token instead. Error: " + error);
            }

            uriBuilder.fragment("fac=" + result.token);
        } else {
            // On a failed task, no fragment is added and the Uri is returned unchanged.
            // getException must be non-null here or getMessage throws NullPointerException.
            y0_2.q("Unexpected error getting App Check token: ",
                    task.getException().getMessage(), "RecaptchaActivity");
        }

        return uriBuilder.build();
    }

    @Override
    public final void onConsentFormLoadFailure(ConsentError formError) {
        ConsentHelper helper = (ConsentHelper)value;
        // The numeric code is passed as a string, with an empty string as the details argument.
        String code = String.valueOf(formError.errorCode);
        String message = formError.message;

        try {
            helper.result.error(code, message, "");
        } catch (Exception ignored) {
            // Failures while reporting the error are ignored.
        }

    }

    @Override
    public final void run() {
        ((TaskRunner)value).runTask("build overlays", new androidx.activity.d_2(this, 14));
    }
    @Override
    public final void handleMessage(ByteBuffer message, Reply reply) {
        EngineHost host = (EngineHost)value;
        // The decoded message is stored on the host before messageTarget is passed to y0_2.p.
        host.lastMessage = MessageDecoder.decode(message);
        y0_2.p(host.messageTarget);
    }

    @Override
    public final void writeJson(JsonWriter writer) throws IOException {
        // JsonWriter allows name only inside an object, so callers must have begun an enclosing
        // object first.
        writer.name("params").beginObject();
        String description = (String) value;
        // A null description writes an empty "params" object.
        if (description != null) {
            writer.name("error_description").value(description);
        }
        writer.endObject();
    }

    /**
     * Checks capability transports in a fixed order, and the first match wins. For example, a
     * network with both Wi-Fi and VPN transports reports "wifi". Null capabilities return "none"
     * right away, so the legacy lookup runs only when capabilities exist but carry none of the
     * five transports.
     */
    public final String getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) value;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) {
            return "none";
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return "vpn";
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return "bluetooth";
        }
        // Fall back to the legacy network type.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing or disconnected legacy network also counts as "none".
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return "none";
        }
        // WiMAX is reported as "wifi", the DUN and HIPRI mobile types as "mobile", and any
        // unlisted type as "none".
        switch (activeNetworkInfo.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                return "mobile";
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_WIMAX:
                return "wifi";
            case ConnectivityManager.TYPE_BLUETOOTH:
                return "bluetooth";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            case ConnectivityManager.TYPE_VPN:
                return "vpn";
            default:
                return "none";
        }
    }

}
