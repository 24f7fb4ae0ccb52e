/*
 * Each method casts the shared `target` field to the type its role needs and delegates to it, so
 * one class serves many unrelated callback, factory and builder roles. The constructors set
 * `target` and `kind`. After construction `kind` is read only by toString and create(int), so each
 * instance must be paired with a target of the matching type, or the first cast throws
 * ClassCastException. The key-list methods all use the builder held in `target` and are
 * synchronized on the instance, so ID generation, lookup and insertion cannot interleave. Other
 * methods handle a deferred deep link response, auth token changes, delayed menu actions, profile
 * install results, window insets, config lookups and a token-bearing URI.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.c2_2;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.graphics.Insets;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import appcompat.Holder;
import appcompat.WindowDelegate;

import boundary.BoundaryReflection;

import callbacks.Callback;

import collection.TreeVisitor;

import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.crypto.tink.shaded.protobuf.y0_2;

import connection.Connection;

import consent.ConsentError;
import consent.ConsentFailureListener;

import consentplugin.ConsentHandler;

import crypto.EngineFactory;
import crypto.ProviderEngine;

import errors.ServiceError;

import flurry.ConfigDefaults;
import flurry.ConfigResolver;
import flurry.ConfigScope;
import flurry.ConfigStore;
import flurry.ConfigTable;
import flurry.ConfigValue;
import flurry.DefaultModule;
import flurry.FlurryConfig;
import flurry.FlurryLog;
import flurry.FlurryState;
import flurry.Module;
import flurry.ModuleProvider;
import flurry.ModuleSource;

import graphics.FontStyleReader;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

import keyid.KeyIdSource;

import keys.KeyEntry;
import keys.KeyList;
import keys.KeyListBuilder;
import keys.KeyMaterial;
import keys.KeyParams;
import keys.KeyState;
import keys.PrefixType;

import keyset.KeyHandle;
import keyset.KeyRegistry;

import logging.Digests;
import logging.JsonWritable;

import measurement.EventSink;
import measurement.LogReporter;
import measurement.MeasurementHost;
import measurement.MeasurementPrefs;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.NetworkCallback;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PendingAction;
import menu.PopupInfo;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;
import org.chromium.support_lib_boundary.ServiceWorkerClientBoundaryInterface;
import org.chromium.support_lib_boundary.ServiceWorkerControllerBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import repo.RepoPath;
import repo.Repository;
import repo.TokenChangeListener;

import telemetry.TelemetryClient;
import telemetry.TelemetryService;

import token.TokenResult;

import tracking.TrackedQuery;
import tracking.TrackedQueryStore;

import util.Utils;

import view.InsetsBuilderApi29;
import view.InsetsBuilderApi30;
import view.InsetsBuilderBase;
import view.InsetsBuilderImpl;
import view.InsetsListener;
import view.MenuHook;
import view.ViewApi21;
import view.WindowInsetsWrapper;

import webclient.RequestInterceptor;

import webkit.ProviderFactory;

public final class ConfigDispatcher implements InsetsListener, c2_2, MenuCallback, FontStyleReader, ProfileInstaller.DiagnosticsCallback,
        ServiceWorkerClientBoundaryInterface, ProviderFactory, ModuleProvider, ConsentFailureListener, JsonWritable, t_2,
        EventSink, NetworkCallback, EngineFactory, Continuation, TokenChangeListener, TreeVisitor, Callback {
    /**
     * Its runtime type depends on the role. Every method casts it without checking, so a
     * mismatched target fails only when that method first runs.
     */
    public final Object target;
    // Selects which of the merged roles this instance serves.
    public int kind;
    /**
     * Set lazily by getInstance and returned on every later call.
     */
    public static ConfigDispatcher instance;

    /**
     * Stores both values as given, with no type check. A mismatch between kind and target shows up
     * only when a role method casts target.
     */
    public ConfigDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Defaults to kind 7, with a fresh AtomicInteger starting at 0 as the target.
     */
    public ConfigDispatcher() {
        kind = 7;
        target = new AtomicInteger(0);
    }

    /**
     * Builds its own target from kind. Kind 2 gets an empty ArrayDeque and kind 27 an empty
     * ArrayList, which enqueueTask can cast to List. Any other kind, such as 0 from getInstance,
     * gets the config object from FlurryConfig.obtain(). The second argument is ignored.
     */
    public ConfigDispatcher(int kind, int unused) {
        this.kind = kind;
        switch (this.kind) {
            case 2: {
                target = new ArrayDeque<>();
                break;
            }
            case 27: {
                target = new ArrayList<>();
                break;
            }
            default: {
                target = FlurryConfig.obtain();
                break;
            }
        }
    }

    /**
     * Pairs the engine with kind 22, so create(String) can obtain algorithm instances from it.
     */
    public ConfigDispatcher(ProviderEngine engine) {
        this(engine, 22);
    }

    /**
     * The argument is ignored. The target is always a new empty ArrayList with kind 27.
     */
    public ConfigDispatcher(int unused) {
        this(27, 0);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. If the SDK is not
     * initialized, it logs an error but still creates and caches the instance, and the check is
     * not repeated on later calls.
     */
    public static synchronized ConfigDispatcher getInstance() {
        if (instance == null) {
            if (!FlurryState.initialized.get()) {
                FlurryLog.error("Flurry SDK must be initialized before starting config");
            }

            // Kind 0 takes the default branch of the two-int constructor, so target becomes the
            // config object that toString and getConfigString cast to.
            instance = new ConfigDispatcher(0, 0);
        }

        return instance;
    }

    /**
     * Scans the key list in order for the first entry with the given ID. A found key that is not
     * ENABLED throws before the builder is touched, and an ID absent from the list throws "key not
     * found". Example: with key 5 enabled and key 9 disabled, setPrimaryKey(9) throws the
     * not-enabled error and the primary ID is not changed.
     */
    public final synchronized void setPrimaryKey(int keyId) throws GeneralSecurityException {
        for (int i = 0; i < ((KeyList) ((KeyListBuilder) target).b).getKeyCount(); i++) {
            KeyEntry key = ((KeyList) ((KeyListBuilder) target).b).getKey(i);
            if (key.getKeyId() == keyId) {
                if (!key.getStatus().equals(KeyState.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
                }

                ((KeyListBuilder) target).e();
                // Returns at the first match, so a later entry with the same ID would never be
                // examined.
                KeyList.setPrimaryKeyId((KeyList) ((KeyListBuilder) target).b, keyId);
                return;
            }
        }
        throw new GeneralSecurityException("key not found: " + keyId);
    }

    /**
     * An event with a null or empty app ID is never posted. It is only logged as an error, and
     * only when the host has a service. Otherwise the event is wrapped in a PendingAction with tag
     * 18 and handed to post() on the object returned by zzl().
     */
    @Override
    public final void onEvent(String appId, String name, Bundle params) {
        if (TextUtils.isEmpty(appId)) {
            MeasurementService service = ((MeasurementHost) target).service;
            if (service != null) {
                LogReporter reporter = service.reporter;
                MeasurementService.checkReporter(reporter);
                reporter.error.logOne("AppId not known when logging event", name);
            }
        } else {
            ((MeasurementHost) target).zzl().post(new PendingAction(this, appId, name, params, 18));
        }
    }

    /**
     * Writes the telemetry data held in target into a Parcel obtained from the service and sends
     * it with call code 1. The task completes with a null result only after zad returns, so an
     * exception thrown while sending leaves the task unresolved.
     */
    @Override
    public final void accept(Object client, Object completion) {
        TelemetryClient gmsClient = (TelemetryClient) client;
        TaskCompletionSource source = (TaskCompletionSource) completion;
        TelemetryService service = (TelemetryService) gmsClient.getService();
        TelemetryData data = (TelemetryData) target;
        Parcel parcel = service.zaa();
        zac.zac(parcel, data);
        service.zad(1, parcel);
        source.setResult(null);
    }

    /**
     * Success means status 200, 204 or 304 with no throwable. Every other combination falls
     * through to the warning at the end. On success the fetched flag is set first, so it stays set
     * even when the body is empty, unparsable or fails validation.
     */
    @Override
    public final void onResponse(String url, int status, Throwable error, byte[] body, Map headers) {
        MeasurementService service = (MeasurementService) target;
        if (status == 200 || status == 204 || status == 304) {
            if (error == null) {
                MeasurementPrefs prefs = service.prefs;
                MeasurementUtils utils = service.utils;
                MeasurementService.checkComponent(prefs);
                prefs.deferredLinkFetched.set(true);
                LogReporter reporter = service.reporter;
                // A null or zero-length body skips parsing and logs "response empty" at debug
                // level.
                if (body != null && body.length != 0) {
                    // Decodes the bytes with the platform default charset.
                    String response = new String(body);

                    try {
                        JSONObject json = new JSONObject(response);
                        // optString returns "" for a missing key, so a missing deeplink and an
                        // empty one both end at this debug message, with no event logged.
                        String deepLink = json.optString("deeplink", "");
                        if (TextUtils.isEmpty(deepLink)) {
                            MeasurementService.checkReporter(reporter);
                            reporter.debug.log("Deferred Deep Link is empty.");
                            return;
                        }

                        String gclid = json.optString("gclid", "");
                        String gbraid = json.optString("gbraid", "");
                        String gadSource = json.optString("gad_source", "");
                        // A missing or non-numeric timestamp becomes 0.0.
                        double timestamp = json.optDouble("timestamp", 0.0D);
                        Bundle params = new Bundle();
                        MeasurementService.checkComponent(utils);
                        // The link is known to be non-empty here. The real gate is whether any
                        // installed activity resolves the ACTION_VIEW intent for it.
                        if (!TextUtils.isEmpty(deepLink)) {
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                            List<ResolveInfo> handlers = utils.zza().getPackageManager()
                                    .queryIntentActivities(viewIntent, 0);

                            // If no activity can handle the link, control leaves this block and
                            // logs the validation warning with gclid, gbraid and the link.
                            if (handlers != null && !handlers.isEmpty()) {
                                // gbraid and gad_source are added only when non-empty, but gclid
                                // is always put, even as an empty string.
                                if (!TextUtils.isEmpty(gbraid)) {
                                    params.putString("gbraid", gbraid);
                                }

                                if (!TextUtils.isEmpty(gadSource)) {
                                    params.putString("gad_source", gadSource);
                                }

                                params.putString("gclid", gclid);
                                params.putString("_cis", "ddp");
                                // The campaign event is logged before the link is persisted, so it
                                // is recorded even if saving fails later.
                                service.events.logInternal("auto", "_cmp", params);

                                if (TextUtils.isEmpty(deepLink)) {
                                    return;
                                }

                                try {
                                    SharedPreferences deepLinkPrefs = utils.zza()
                                            .getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = deepLinkPrefs.edit();
                                    editor.putString("deeplink", deepLink);
                                    // Stores the raw bit pattern of the double in a long, so a
                                    // reader must convert it back with Double.longBitsToDouble.
                                    // For example, 1.5 is stored as 0x3FF8000000000000.
                                    editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                                    // commit() writes synchronously and returns false on failure.
                                    // In that case the method returns and no broadcast is sent.
                                    if (!editor.commit()) {
                                        return;
                                    }
                                } catch (RuntimeException persistError) {
                                    // A runtime exception while saving is logged and also
                                    // suppresses the broadcast.
                                    utils.zzj().error.logOne("Failed to persist Deferred Deep Link. exception", persistError);
                                    return;
                                }

                                // Sent only after a successful commit, so receivers can read the
                                // stored link from the preferences.
                                Intent broadcast = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                                utils.zza().sendBroadcast(broadcast);
                                return;
                            }
                        }

                        MeasurementService.checkReporter(reporter);
                        reporter.warn.logThree("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                        return;
                    } catch (JSONException parseError) {
                        // Malformed JSON is logged as an error. The fetched flag has already been
                        // set.
                        MeasurementService.checkReporter(reporter);
                        reporter.error.logOne("Failed to parse the Deferred Deep Link response. exception", parseError);
                        return;
                    }
                }

                MeasurementService.checkReporter(reporter);
                reporter.debug.log("Deferred Deep Link response empty.");
                return;
            }
        }

        // Reached for any non-success status, or for a success status that arrives with a
        // throwable. Logs both values.
        LogReporter reporter = service.reporter;
        MeasurementService.checkReporter(reporter);
        reporter.warn.logTwo("Network Request for Deferred Deep Link failed. response, exception", status, error);
    }

    /**
     * Stores the new token on the connection before checking the connection state, so a
     * disconnected connection still holds the latest token. When connected, a non-null token
     * triggers sendAuth(false), and a null token sends an "unauth" action with an empty map.
     */
    @Override
    public final void onTokenChanged(String token) {
        ((Repository) target).logger.debug(null, "Auth token changed, triggering auth token refresh");
        Connection connection = ((Repository) target).connection;
        connection.logger.debug(null, "Auth token refreshed.", new Object[0]);
        connection.authToken = token;
        if (connection.isConnected()) {
            if (token != null) {
                connection.sendAuth(false);
            } else {
                // Both conditions restate what this branch already established: the connection was
                // checked just above, and the token was just set to null.
                Utils.checkState("Must be connected to send unauth.", connection.isConnected());
                Utils.checkState("Auth token must not be set.", connection.authToken == null);
                connection.sendAction("unauth", false, Collections.emptyMap(), null);
            }
        }
    }

    /**
     * Passes the WebView to the factory held in target and converts the result to the boundary
     * interface with BoundaryReflection.castTo. The controller and statics getters below follow
     * the same fetch-then-convert pattern.
     */
    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryReflection.castTo(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
    }

    /**
     * Ignores both code and data and logs the same fixed message on every call.
     */
    @Override
    public final void onDiagnosticReceived(int code, Object data) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * First clears every pending callback on the popup handler, then finds the menu's position in
     * the showing list. If found, it posts a PendingAction 200 ms later that carries the next
     * popup, or null when the menu is last, with the menu as token so h can cancel it. Example:
     * with popups A, B and C showing, an event on B carries C, and an event on C carries null. If
     * the menu is not showing, nothing is posted after the clear.
     */
    @Override
    public final void e(MenuModel menu, MenuEntry item) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(null);
        int count = ((CascadingPopup) target).showing.size();

        int index;
        // When no entry matches, the loop ends with index equal to count, which the check below
        // treats as "not found".
        for (index = 0; index < count; ++index) {
            if (menu == ((CascadingPopup) target).showing.get(index).menu) {
                break;
            }
        }

        if (index < count) {
            PopupInfo next;
            if (index + 1 < ((CascadingPopup) target).showing.size()) {
                next = ((CascadingPopup) target).showing.get(index + 1);
            } else {
                next = null;
            }

            PendingAction action = new PendingAction(this, next, item, menu, 0);
            // postAtTime uses the uptime clock, so the delay must be added to
            // SystemClock.uptimeMillis rather than to wall-clock time.
            long when = SystemClock.uptimeMillis() + 200L;
            ((CascadingPopup) target).handler.postAtTime(action, menu, when);
        }
    }

    /**
     * Maps the result code to its constant name, with the two skip-file codes handled by the outer
     * switch and any unknown code mapped to an empty string. The three failure codes are logged at
     * error level with data cast to Throwable; all others are logged at debug level. The code is
     * then set as the receiver's result code.
     */
    @Override
    public final void onResultReceived(int code, Object data) {
        String message;
        switch (code) {
            case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS: {
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }

            case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS: {
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }

            // Reached for every code except the two skip-file results.
            default: {
                switch (code) {
                    case ProfileInstaller.RESULT_INSTALL_SUCCESS: {
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    }

                    case ProfileInstaller.RESULT_ALREADY_INSTALLED: {
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    }

                    case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION: {
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    }

                    case ProfileInstaller.RESULT_NOT_WRITABLE: {
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    }

                    case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED: {
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    }

                    case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND: {
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    }

                    case ProfileInstaller.RESULT_IO_EXCEPTION: {
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    }

                    case ProfileInstaller.RESULT_PARSE_EXCEPTION: {
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    }

                    default: {
                        message = "";
                    }
                }
            }
        }

        // Only these three codes carry a Throwable in data. Any other code, known or not, logs its
        // name, or an empty string, at debug level.
        if (code != ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND && code != ProfileInstaller.RESULT_IO_EXCEPTION
                && code != ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }

        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    /**
     * Passes through the features reported by the underlying factory. getSupportedFeatures below
     * instead returns this object's own fixed list.
     */
    @Override
    public final String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public final ProxyControllerBoundaryInterface getProxyController() {
        return (ProxyControllerBoundaryInterface) BoundaryReflection.castTo(ProxyControllerBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).getProxyController());
    }

    @Override
    public final ServiceWorkerControllerBoundaryInterface getServiceWorkerController() {
        return (ServiceWorkerControllerBoundaryInterface) BoundaryReflection.castTo(ServiceWorkerControllerBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).getServiceWorkerController());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryReflection.castTo(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    /**
     * As a service worker client, this object declares only request interception, which
     * shouldInterceptRequest fulfils by delegating to the interceptor in target.
     */
    @Override
    public final String[] getSupportedFeatures() {
        return new String[]{"SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST"};
    }

    @Override
    public final TracingControllerBoundaryInterface getTracingController() {
        return (TracingControllerBoundaryInterface) BoundaryReflection.castTo(TracingControllerBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).getTracingController());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryReflection.castTo(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) target).getWebkitToCompatConverter());
    }

    /**
     * Removes only the callbacks posted with this menu as token, which cancels a delayed action
     * that e posted for it and leaves other menus' actions in place.
     */
    @Override
    public final void h(MenuModel menu, MenuItem item) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Reads the weight directly from the font entry. Any other object type throws
     * ClassCastException, and isItalic below behaves the same way.
     */
    @Override
    public final int weightOf(Object font) {
        return ((FontFileResourceEntry) font).getWeight();
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontFileResourceEntry) font).isItalic();
    }

    /**
     * Writes a "params" object for the byte body held in target. A body under 10000 bytes is
     * written inline as its encoded text. A longer body is replaced by an MD5 hash of that text,
     * and the hash is omitted if it is null. bodylength is always the raw byte count. Example: a
     * 12000-byte body yields a bodydigest and bodylength 12000, but no body.
     */
    @Override
    public final void writeTo(JsonWriter writer) throws IOException {
        writer.name("params");
        writer.beginObject();
        byte[] bytes = (byte[]) this.target;
        int length = bytes.length;
        String text = Utils.encode(bytes);
        if (length < 10000) {
            writer.name("body").value(text);
        } else {
            String digest = Digests.hash(text, "MD5");
            if (digest != null) {
                writer.name("bodydigest").value(digest);
            }
        }

        writer.name("bodylength").value(length);
        writer.endObject();
    }

    /**
     * Delegates to the engine held in target and always passes null as the second argument.
     */
    @Override
    public final Object create(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((ProviderEngine) this.target).obtain(algorithm, null);
    }

    /**
     * Returns false when the toolbar's e0 field is null. Otherwise it forwards the call and
     * returns that listener's answer.
     */
    @Override
    public final boolean onItemSelected(MenuModel menu, MenuItem item) {
        return ((Toolbar) this.target).e0 != null && ((Toolbar) this.target).e0.onItemSelected(menu, item);
    }

    /**
     * Kind 12 gets a DefaultModule(1). Every other kind gets a Holder wrapping ModuleSource(3)
     * with tag 12, so the module type depends only on how this instance was constructed.
     */
    @Override
    public final Module create(int type) {
        return kind != 12 ? new Holder(new ModuleSource(3), 12) : new DefaultModule(1);
    }

    /**
     * When the toolbar's presenter in field G is null or its k() returns false, calls t() on each
     * registered hook. It then forwards the mode change to the toolbar's callback, if one is set.
     */
    @Override
    public final void onModeChange(MenuModel menu) {
        androidx.appcompat.widget.l_2 presenter = ((Toolbar) this.target).a.G;
        MenuHook provider;
        if (presenter == null || !presenter.k()) {
            // Iterates over a snapshot of the CopyOnWriteArrayList, so hooks added or removed
            // during the loop do not affect this pass.
            Iterator providers = ((CopyOnWriteArrayList) ((Toolbar) this.target).T.b).iterator();

            while (providers.hasNext()) {
                provider = (MenuHook) providers.next();
                ((androidx.fragment.app.l0_2) provider).a.t();
            }
        }

        MenuCallback callback = ((Toolbar) this.target).e0;
        if (callback != null) {
            callback.onModeChange(menu);
        }

    }

    /**
     * Reports the numeric error code as a string, with the error message and empty details. Any
     * exception thrown while reporting is swallowed, so this callback never throws.
     */
    @Override
    public final void onConsentInfoUpdateFailure(ConsentError error) {
        ConsentHandler handler = (ConsentHandler) this.target;
        String code = String.valueOf(error.errorCode);
        String message = error.message;
        try {
            handler.result.error(code, message, "");
        } catch (Exception ignored) {
        }
    }

    /**
     * Synchronized on the instance so that concurrent callers append to the list target one at a
     * time. Requires a List target, such as the kind 27 ArrayList.
     */
    public final synchronized void enqueueTask(Runnable task) {
        ((List) target).add(task);
    }

    /**
     * Builds a complete entry first, including a fresh ID, and only then calls the builder, so a
     * failure while creating the key leaves the list untouched.
     */
    public final synchronized void addKey(KeyParams params) throws GeneralSecurityException {
        KeyEntry key = this.createKeyFromParams(params);
        ((KeyListBuilder) this.target).e();
        KeyList.addKey((KeyList) ((KeyListBuilder) this.target).b, key);
    }

    /**
     * The ID is drawn before the prefix is checked. An UNKNOWN_PREFIX therefore throws after an ID
     * was chosen, but that ID was never added to the list, so the list is unchanged. The builder's
     * e() is called before each setter.
     */
    public final synchronized KeyEntry createKey(KeyMaterial keyData, PrefixType prefix) throws GeneralSecurityException {
        int keyId = this.generateKeyId();
        if (prefix != PrefixType.UNKNOWN_PREFIX) {
            com.google.crypto.tink.shaded.protobuf.x_2 builder = KeyEntry.newBuilder();
            builder.e();
            KeyEntry.setKeyData((KeyEntry) builder.b, keyData);
            builder.e();
            KeyEntry.setKeyId((KeyEntry) builder.b, keyId);
            builder.e();
            KeyEntry.markEnabled((KeyEntry) builder.b);
            builder.e();
            KeyEntry.setOutputPrefix((KeyEntry) builder.b, prefix);
            return (KeyEntry) builder.b();
        } else {
            throw new GeneralSecurityException("unknown output prefix type");
        }
    }

    /**
     * Asks the window delegate for an adjusted top inset. If it differs from the current top,
     * rebuilds the insets with the new top and the other three sides unchanged, choosing a builder
     * by API level: 30+, 29, or the base builder. Example: a top of 48 adjusted to 0 gives insets
     * with top 0 and the same left, right and bottom. The result is then dispatched to the view.
     */
    @Override
    public final WindowInsetsWrapper onApply(View view, WindowInsetsWrapper insets) {
        int top = insets.top();
        int adjustedTop = ((WindowDelegate) this.target).updateTopInset(null, insets);
        if (top != adjustedTop) {
            int left = insets.left();
            int right = insets.right();
            int bottom = insets.bottom();
            InsetsBuilderImpl builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new InsetsBuilderApi30(insets) :
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new InsetsBuilderApi29(insets) : new InsetsBuilderBase(insets));
            builder.setSystemWindowInsets(Insets.of(left, adjustedTop, right, bottom));
            insets = builder.build();
        }

        // When there is no platform form, dispatch is skipped and the possibly rebuilt insets are
        // returned as they are.
        WindowInsets platformInsets = insets.toPlatform();
        if (platformInsets != null) {
            WindowInsets dispatched = ViewApi21.dispatch(view, platformInsets);
            // Compares by value, so the insets are rewrapped only when the view's own handling
            // actually changed them.
            if (!dispatched.equals(platformInsets)) {
                insets = WindowInsetsWrapper.fromPlatform(view, dispatched);
            }
        }

        return insets;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        return ((RequestInterceptor) target).shouldInterceptRequest(request);
    }

    /**
     * Sets the URI fragment to "fac=" plus the token, which replaces any existing fragment on the
     * URI held in target. When the token result carries an error, it only logs a warning and still
     * uses result.token. A failed task is logged and the URI is returned unchanged.
     */
    @Override
    public final Object then(Task task) {
        Uri uri = (Uri) target;
        Uri.Builder builder = uri.buildUpon();
        if (task.isSuccessful()) {
            TokenResult result = (TokenResult) task.getResult();
            ServiceError tokenError = result.error;
            if (tokenError != null) {
                Log.w(
                        "GenericIdpActivity",
                        "Error getting App Check token; using placeholder token instead. Error: ".concat(String.valueOf(tokenError))
                );
            }

            builder.fragment("fac=" + result.token);
        } else {
            y0_2.q("Unexpected error getting App Check token: ", task.getException().getMessage(), "GenericIdpActivity");
        }

        return builder.build();
    }

    @Override
    public final String toString() {
        // Only kind 0 delegates to the config object's toString; every other kind uses Object's
        // default.
        switch (kind) {
            case 0:
                return ((FlurryConfig) target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * For each tracked query in the value map that is not yet complete, saves a copy marked
     * complete, keeping its id, spec, last-use time and active flag. Queries already complete are
     * not saved again. Ignores path and accumulator and always returns null.
     */
    @Override
    public final Object visit(RepoPath path, Object value, Object accumulator) {
        Map queries = (Map) value;
        Iterator entries = queries.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            TrackedQuery query = (TrackedQuery) entry.getValue();
            if (!query.complete) {
                ((TrackedQueryStore) this.target).save(new TrackedQuery(query.id, query.spec, query.lastUse, true, query.active));
            }
        }

        return null;
    }

    /**
     * Creates a handle from the key list produced by the builder's b(), under the same lock as the
     * other key methods.
     */
    public final synchronized KeyHandle getKeysetHandle() throws GeneralSecurityException {
        return KeyHandle.fromKeyset((KeyList) ((KeyListBuilder) target).b());
    }

    /**
     * Creates the resolver lazily on the first call, after ensureLoaded. If a current scope is
     * set, only that scope's map is searched. Otherwise the first scope map, in iteration order,
     * that holds the key wins. After that comes the defaults table, and finally the fallback.
     * Example: with no current scope, scope X empty and scope Y mapping the key to "b", the result
     * is "b". A key found nowhere returns the fallback.
     */
    public final String getConfigString(String key, String fallback) {
        FlurryConfig config = (FlurryConfig) this.target;
        if (config.resolver == null) {
            config.ensureLoaded();
            ConfigStore store = config.store;
            ConfigDefaults defaults = config.defaults;
            config.resolver = new ConfigResolver(6, defaults, store);
        }

        ConfigResolver resolver = config.resolver;
        ConfigScope scope = ConfigScope.current;
        ConfigStore store = resolver.store;
        ConfigValue value;
        // With no current scope, the winner among several scopes holding the same key depends on
        // the values map's iteration order.
        if (scope == null) {
            Iterator scopes = ((Map) store.values).values().iterator();

            while (true) {
                if (!scopes.hasNext()) {
                    value = null;
                    break;
                }

                Map scopeValues = (Map) scopes.next();
                value = (ConfigValue) scopeValues.get(key);
                if (value != null) {
                    break;
                }
            }
        } else {
            Map scopeValues = (Map) ((Map) store.values).get(scope);
            if (scopeValues != null) {
                value = (ConfigValue) scopeValues.get(key);
            } else {
                value = null;
            }
        }

        if (value == null) {
            ConfigDefaults defaults = resolver.defaults;
            // A null key skips the defaults table, so it resolves only if some scope map holds an
            // entry for null.
            if (key != null) {
                ConfigTable table = defaults.table;
                if (table != null) {
                    value = table.entries.get(key);
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
        }

        if (value != null) {
            fallback = value.asString();
        }

        return fallback;
    }

    /**
     * Scans an unmodifiable view of the list and returns true at the first matching ID. An empty
     * list returns false.
     */
    public final synchronized boolean hasKeyId(int keyId) {
        Iterator keys = Collections.unmodifiableList(((KeyList) ((KeyListBuilder) target).b).getKeyList()).iterator();

        int currentId;
        do {
            if (!keys.hasNext()) {
                return false;
            }

            KeyEntry key = (KeyEntry) keys.next();
            currentId = key.getKeyId();
        } while (currentId != keyId);

        return true;
    }

    /**
     * The registry creates the key material from the params, and the output prefix also comes from
     * the params.
     */
    public final synchronized KeyEntry createKeyFromParams(KeyParams params) throws GeneralSecurityException {
        KeyMaterial keyData = KeyRegistry.createKeyData(params);
        return this.createKey(keyData, params.getOutputPrefix());
    }

    /**
     * Draws IDs from KeyIdSource until one is not already in the list, so the result is unique
     * among the current keys. When called through addKey, the lock is held until the new entry is
     * inserted, so two callers cannot take the same ID.
     */
    public final synchronized int generateKeyId() {
        int keyId;
        do {
            keyId = KeyIdSource.next();
        } while (this.hasKeyId(keyId));

        return keyId;
    }
}
