/*
 * One class implements many callback interfaces, and each instance runs one operation, chosen by
 * the integer kind, on the object it captures. Each branch casts that object to the type it needs,
 * so a kind must be paired with a target of that type. An apply call does one of three things: it
 * posts a gzip-compressed JSON request over HttpURLConnection and turns the outcome into a k6.c_2,
 * it groups cursor rows into a map of sets, or it hands the event to EventGDTLogger. The execute
 * branches run store work, one of them inside a SQLite transaction. Any Throwable raised in apply,
 * checked or not, is rethrown unchanged through sneakyThrow.
 */
package d;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import i8.d0_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import k0.q_2;

import l6.n_2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import s6.o_2;

import u0.t3_2;

/**
 * Shared callback implementation; {@code b} selects which operation runs on the captured {@code c}.
 */
public final class b_2
        implements f.c_2,
        t6.b_2,
        s6.m_2,
        SuccessContinuation,
        Deferred.DeferredHandler,
        Continuation,
        j6.d_2,
        EventListener.Factory {
    /**
     * The kind is fixed at construction. The switches below test 3 and 10 in apply, 4, 5 and 6 in
     * execute, 12, 13 and 16 in handle, and 14 and 15 in then(Task). Any other value runs the
     * default branch of whichever method is called.
     */
    public final int b;
    /**
     * The constructor does not check the target's type, so a mismatch with the kind only shows up
     * as a ClassCastException when the callback runs.
     */
    public final Object c;

    /**
     * The target comes first and the kind second.
     */
    public b_2(Object target, int kind) {

        this.b = kind;
        this.c = target;
    }

    @Override
    public final void a(Object obj) {
        // The callback is fetched through getValue() on every call rather than once at
        // construction, so whatever the captured object returns at that moment is invoked.
        u8.c_2 cb = (u8.c_2) ((t3_2) this.c).getValue();
        cb.invoke(obj);
    }

    @Override
    public final Object apply(Object paramA) {
        // The try covers every branch so that checked exceptions from I/O and encoding can leave a
        // method that declares none.
        try {
            switch (b) {
                case 3 -> {
                    k6.d_2 backend = (k6.d_2) this.c;
                    k6.b_2 request = (k6.b_2) paramA;
                    // Calling getClass fails with a NullPointerException on a null backend before
                    // any network work starts.
                    backend.getClass();
                    URL url = request.a;
                    String TAG = d0_2.m1("CctTransportBackend");

                    // Priority 4 is Log.INFO, so the URL is logged only when info logging is
                    // enabled for the tag.
                    if (Log.isLoggable(TAG, 4)) {
                        Log.i(TAG, String.format("Making request to: %s", url));
                    }

                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend's field g.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so a 301, 302 or 307 reaches the branch below
                    // that returns the Location URL to the caller.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // This header must match the GZIPOutputStream used below, because the body is
                    // always compressed.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is sent only when the request carries a non-null key.
                    String apiKey = request.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }

                    try {
                        // Asking for the output stream opens the connection, so DNS and connect
                        // failures surface here and are mapped to 500 below.
                        OutputStream outputStream = connection.getOutputStream();

                        try {
                            GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);

                            try {
                                backend.a_2.encode(request.b, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                            } catch (Throwable encodeError) {
                                // If encoding fails, the gzip stream is still closed, and any
                                // close error is attached as suppressed so the original error is
                                // the one thrown.
                                try {
                                    gzipStream.close();
                                } catch (Throwable closeError) {
                                    encodeError.addSuppressed(closeError);
                                }

                                throw encodeError;
                            }

                            // Closing the gzip stream writes its trailer and closes the underlying
                            // output stream, which has to happen before the response code is read.
                            gzipStream.close();
                        } catch (Throwable writeError) {
                            try {
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                            } catch (Throwable closeError) {
                                writeError.addSuppressed(closeError);
                            }

                            throw writeError;
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException connectError) {
                        d0_2.G0("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                        return new k6.c_2(500, (URL) null, 0L);
                    } catch (EncodingException | IOException requestError) {
                        d0_2.G0("CctTransportBackend", "Couldn't encode request, returning with 400", requestError);
                        return new k6.c_2(400, (URL) null, 0L);
                    }

                    // getResponseCode blocks until the response headers arrive. An IOException
                    // thrown here is not caught by the catches above and leaves through
                    // sneakyThrow.
                    int responseCode = connection.getResponseCode();
                    String statusTag = d0_2.m1("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    d0_2.z0("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    d0_2.z0("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                    // Only 301, 302 and 307 count as redirects; a 308 falls into the switch and
                    // takes its default branch.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        return switch (responseCode) {
                            // Only status 200 reads the body. Any other non-redirect code returns
                            // the bare status with a null URL and 0.
                            case 200 -> {
                                k6.c_2 response;

                                try (InputStream inputStream = connection.getInputStream()) {
                                    InputStream inputStream1 = inputStream;
                                    // The body is decompressed only when the server declares gzip,
                                    // even though gzip was requested.
                                    if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                                        inputStream1 = new GZIPInputStream(inputStream);
                                    }

                                    try {
                                        // The result carries the status, a null URL and the field
                                        // a of the object that n_2.a reads from the body.
                                        response = new k6.c_2(responseCode,
                                                (URL) null, n_2
                                                        .a(
                                                                new BufferedReader(
                                                                        new InputStreamReader(inputStream1)
                                                                )
                                                        )
                                                        .a);
                                    } catch (Throwable readError) {
                                        // On a read failure the possibly wrapped stream is closed
                                        // first, with close errors suppressed, before the error is
                                        // rethrown.
                                        if (inputStream1 != null) {
                                            try {
                                                inputStream1.close();
                                            } catch (Throwable closeError) {
                                                readError.addSuppressed(closeError);
                                            }
                                        }

                                        throw readError;
                                    }

                                    if (inputStream1 != null) {
                                        inputStream1.close();
                                    }
                                }

                                // The try-with-resources also closes the raw stream after the
                                // wrapper, so a second close of the same stream is harmless.
                                yield response;
                            }
                            default -> new k6.c_2(responseCode, (URL) null, 0L);
                        };
                    } else {
                        String header = connection.getHeaderField("Location");
                        // The redirect result carries the Location header as its URL and 0 for the
                        // long value.
                        return new k6.c_2(responseCode, new URL(header), 0L);
                    }
                }
                case 10 -> {
                    // The map is keyed by the boxed row id from column 0. The rows are accumulated
                    // into the caller's map, and the branch itself returns null.
                    Map map = (Map) this.c;
                    Cursor cursor = (Cursor) paramA;

                    Object result;
                    while (true) {
                        j6.b_2 transportContext = o_2.o;
                        // The loop ends only when the cursor is exhausted, so every row is
                        // consumed.
                        if (!cursor.moveToNext()) {
                            result = null;
                            break;
                        }

                        // For example, rows (7,"a","b") and (7,"c","d") leave one key 7 whose set
                        // holds both pairs. A new set is created only the first time an id
                        // appears.
                        long rowId = cursor.getLong(0);
                        Set<s6.n_2> set = (Set) map.get(rowId);
                        if (set == null) {
                            set = new HashSet();
                            map.put(rowId, set);
                        }

                        set.add(new s6.n_2(cursor.getString(1), cursor.getString(2)));
                    }

                    return result;
                }
                default -> {
                    // Kinds other than 3 and 10 hand the SessionEvent to EventGDTLogger.
                    return EventGDTLogger.a((EventGDTLogger) this.c, (SessionEvent) paramA);
                }
            }
        } catch (Throwable error) {
            // sneakyThrow never returns; the throw keyword is only there so the compiler accepts
            // the statement as ending the method.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final EventListener create(Call call) {
        // This method ignores the kind and always wraps the captured listener for the given call.
        return Util.a((EventListener) this.c, call);
    }

    @Override
    public final Object execute() {
        switch (b) {
            case 4 -> {
                // The store is read from field i of the captured object, and getClass acts as a
                // null check before the work runs through store.d.
                o_2 store = (o_2) ((r6.j_2) this.c).i;
                store.getClass();
                store.d(new s6.j_2(store, 0));
                return null;
            }
            case 5 -> {
                o_2 store = (o_2) (s6.c_2) this.c;
                store.getClass();
                int i = p6.a.e;
                k5.i_2 builder = new k5.i_2();
                Map map = new HashMap();
                SQLiteDatabase database = store.a();
                // setTransactionSuccessful is reached only if the query and its processing
                // succeed. The finally block always ends the transaction, so a failure rolls it
                // back.
                database.beginTransaction();

                p6.a result;
                try {
                    // The query's cursor and a q6.b_2 built from the store, the fresh map, the
                    // builder and kind 3 are passed to o_2.q, whose result is cast to p6.a.
                    result = (p6.a) o_2.q(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new q6.b_2(store, map, builder, 3));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                return result;
            }
            case 6 -> {
                o_2 store = (o_2) (s6.d_2) this.c;
                // The cutoff is the a() value of store.b minus the e field of store.d. For
                // example, 10000 minus 3000 gives 7000, which goes into s6.i_2, and the Integer
                // that store.d returns is unboxed.
                long cutoff = ((u6.c_2) store.b).a() - ((s6.a) store.d).e;
                return ((Integer) store.d(new s6.i_2(store, cutoff))).intValue();
            }
            default -> {
                r6.l_2 initializer = (r6.l_2) this.c;
                o_2 store = (o_2) initializer.b;
                store.getClass();
                // Each context from the iterable returned by store.d is passed to initializer.c's
                // a with the arguments 1 and false.
                for (m6.j_2 context : (Iterable<m6.j_2>) store.d(new q_2(20))) {
                    ((r6.d_2) initializer.c).a(context, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void handle(Provider provider) {
        // Each case forwards the provider to a static method of the class its target is cast to,
        // and unlisted kinds reach FirebaseAuthCredentialsProvider.
        switch (b) {
            case 12 -> {
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.c, provider);
            }
            case 13 -> {
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.c, provider);
            }
            case 16 -> {
                FirebaseAppCheckTokenProvider.b((FirebaseAppCheckTokenProvider) this.c, provider);
            }
            default -> {
                FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider) this.c, provider);
            }
        }

    }

    @Override
    public final Task then(Object token) {
        // This method has no switch, so any instance used as a SuccessContinuation forwards the
        // token to DefaultFirebaseAppCheck whatever its kind.
        return DefaultFirebaseAppCheck.d((DefaultFirebaseAppCheck) this.c, (AppCheckToken) token);
    }

    @Override
    public final Object then(Task task) throws FirebaseFirestoreException {

        Object result;
        // Kinds 14 and 15 reach Crashlytics helpers, and any other kind assumes the target is a
        // Transaction.
        switch (this.b) {
            case 14 ->
                    result = SessionReportingCoordinator.a((SessionReportingCoordinator) this.c, task);
            case 15 ->
                    result = Utils.c((CountDownLatch) this.c, task);
            default ->
                    result = Transaction.b((Transaction) this.c, task);
        }

        return result;
    }

    // Rethrows any throwable without declaring it, since the implemented interfaces declare no checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown as it is.
        // The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
