/*
 * Robolectric tests of the request pipeline: each test gets a fresh Session on the shared
 * ApiClient and an empty dispatcher queue that is not flushing, and callback outcomes are recorded
 * as "ok" or "error" lines in got. answer fetches a real OkHttp response from a loopback
 * MockWebServer, feeds it to a ResponseCallback and then drains the main looper, so callbacks
 * posted there run before the checks.
 */
package app.net.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.attribution.Base58;
import app.attribution.InstallReferrerListener;
import app.attribution.PayloadBuilder;
import app.callback.ConfigCallback;
import app.callback.TypedCallback;
import app.service.log.LogLevel;
import app.service.log.RemoteLogger;
import app.util.DeviceIdProvider;
import u362e.ua8f.api.ApiClient;

// IncomeApp stops at start on its hidden database name (""), so the plain Application hosts these.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class NetCallbackTest {
    /**
     * The key every ResponseCallback here holds; answersAreDecryptedAndDelivered encrypts with the
     * same key so the callback can read the answer.
     */
    static final String KEY = "device-key";
    final MockWebServer server = new MockWebServer();
    final OkHttpClient client = new OkHttpClient();
    /**
     * A process-wide singleton, so without the reset in setUp its queue and flushing flag would
     * carry over from test to test.
     */
    final RequestDispatcher dispatcher = RequestDispatcher.getInstance();
    final List<String> got = new ArrayList<>();
    /**
     * Success and error texts land in got in arrival order, which the list assertions compare
     * exactly.
     */
    final TypedCallback<String> record = new TypedCallback<String>() {
        @Override public void onSuccess(String result) { got.add("ok " + result); }
        @Override public void onError(String error) { got.add("error " + error); }
    };

    @Before public void setUp() {
        // A new Session per test keeps apiKey, kochavaId and apiUrl from leaking between tests.
        ApiClient.instance.session = new Session(RuntimeEnvironment.getApplication());
        dispatcher.pendingRequests.clear();
        dispatcher.flushing = false;
    }

    @After public void tearDown() throws IOException {
        server.shutdown();
    }

    Request request(String method) {
        return new Request(method, "http://localhost/", "{}", record);
    }

    // Answers the request from the loopback server through a ResponseCallback, then runs the main looper.
    void answer(Request request, int code, String body) throws IOException {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
        Call call = client.newCall(new okhttp3.Request.Builder().url(server.url("/")).build());
        // execute blocks until the loopback server answers, so onResponse runs on the test thread
        // with a real Response.
        new ResponseCallback(request, KEY) {}.onResponse(call, call.execute());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void payloadRulesStandAsTheHiddenNamesLeaveThem() throws Exception {
        assertEquals("NDk1MDUxNTI1MzU0", PayloadBuilder.generateToken());
        // both keys are hidden (""), so the user key is overwritten by the data
        assertEquals("{\"\":{\"a\":1}}", PayloadBuilder.wrapPayload("user", new JSONObject("{\"a\":1}")));
        // the HMAC algorithm name is hidden: signing fails and gives ""
        assertEquals("", PayloadBuilder.signRequest(KEY, null));
        // the alphabet is hidden (empty): only empty input encodes
        assertEquals("", Base58.encode(new byte[0]));
        // A leading zero byte and a non-zero byte are both tried because Base58 encodes leading
        // zeros separately from the rest; both fail in the same way.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Base58.encode(new byte[] {1}));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Base58.encode(new byte[] {0}));
    }

    @Test public void answersAreDecryptedAndDelivered() throws Exception {
        String token = PayloadBuilder.generateToken();
        // Encrypted with KEY and the same token, so the callback decrypts it to {"ok":1}; the
        // plain text in the next answer is passed on as it is.
        answer(request("POST"), 200, DeviceIdProvider.encryptPayload("{\"ok\":1}", KEY, token));
        answer(request("POST"), 200, "not encrypted");
        answer(request("POST"), 500, "oops");
        // the token request's own 403 is not refreshed again
        answer(request(""), 403, "{}");
        // a 403 whose code is not the (hidden) refresh code
        answer(request("POST"), 403, "{\"\":\"7\"}");
        // Each answer drains the looper before the next one, so got follows the order of the
        // calls.
        assertEquals(Arrays.asList("ok {\"ok\":1}", "ok not encrypted", "error oops", "error {}",
                "error {\"\":\"7\"}"), got);
        assertTrue(dispatcher.pendingRequests.isEmpty());
    }

    @Test public void a403WithTheRefreshCodeQueuesAndStopsAtTheHiddenHeaderName() throws Exception {
        Request first = request("POST");
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, () -> answer(first, 403, "{}"));
        assertEquals("name is empty", stop.getMessage());
        // The request is queued before the refresh request is built, so it stays queued after the
        // header-name exception, and flushing is still false.
        assertEquals(Arrays.asList(first), dispatcher.pendingRequests);
        assertFalse(dispatcher.flushing);
        // while a refresh is under way, later 403s only join the queue
        Request second = request("POST");
        answer(second, 403, "{}");
        assertEquals(Arrays.asList(first, second), dispatcher.pendingRequests);
        // Queued requests wait for the refresh, so neither one reached the callback.
        assertTrue(got.isEmpty());
    }

    @Test public void failuresReachTheCallback() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        // DISCONNECT_AT_START with retries off makes execute fail with a real IOException, whose
        // message the callback passes on.
        Call call = client.newBuilder().retryOnConnectionFailure(false).build()
                .newCall(new okhttp3.Request.Builder().url(server.url("/")).build());
        IOException failure = assertThrows(IOException.class, call::execute);
        new ResponseCallback(request("POST"), KEY) {}.onFailure(call, failure);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("error " + failure.getMessage()), got);
        // An IOException without a message arrives as null, which the recorder writes as "error
        // null".
        new ResponseCallback(request("POST"), KEY) {}.onFailure(call, new IOException());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("error " + failure.getMessage(), "error null"), got);
    }

    @Test public void theQueueIsFlushedAfterARefreshAndRetriedThriceAfterAFailure() {
        // "GET" is not among the hidden supported methods, so each flushed request errs at once
        Request fresh = request("GET");
        Request tired = request("GET");
        tired.retryCount = 3;
        dispatcher.pendingRequests.addAll(Arrays.asList(fresh, tired));
        new QueueFlushCallback(dispatcher).onError("refresh failed");
        // After the failed refresh, the retry count of fresh goes from 0 to 1 and the queue is
        // emptied; the two requests yield only one error line, the one from resending fresh on
        // GET, so tired, already at 3, gets no callback.
        assertEquals(1, fresh.retryCount);
        assertEquals(Arrays.asList("error "), got);
        assertTrue(dispatcher.pendingRequests.isEmpty());

        dispatcher.pendingRequests.add(fresh);
        new QueueFlushCallback(dispatcher).onSuccess("{}");
        // A successful refresh sets flushing and resends the queued request, which errs again on
        // GET.
        assertTrue(dispatcher.flushing);
        assertEquals(Arrays.asList("error ", "error "), got);
        // once flushing, a late refresh failure leaves the queue alone
        dispatcher.pendingRequests.add(fresh);
        new QueueFlushCallback(dispatcher).onError("late");
        assertEquals(Arrays.asList(fresh), dispatcher.pendingRequests);
    }

    @Test public void aNewDeviceRegistersThroughTheReferrerChainAndStopsAtTheHiddenHeaderName() {
        Session session = ApiClient.instance.session;
        List<String> told = new ArrayList<>();
        ConfigCallback callback = new ConfigCallback() {
            @Override public void onFailure(String error) { told.add("failed " + error); }
            @Override public void onLoaded(String value, boolean isFirstLaunch) { told.add("loaded " + value); }
        };
        // The client is null because the tests call onInstallReferrerSetupFinished by hand, and
        // code 1, SERVICE_UNAVAILABLE, does not use the client.
        InstallReferrerListener referrer = new InstallReferrerListener(null, new CallbackForwarder(session, "", callback));
        // without Kochava's app id nothing registers, and the caller is told
        referrer.onInstallReferrerSetupFinished(1);
        assertEquals(null, session.apiKey);
        assertEquals(Arrays.asList("failed "), told);
        // a referrer service that throws is reported like an unavailable one
        InstallReferrerClient failing = new InstallReferrerClient() {
            @Override public boolean isReady() { return true; }
            @Override public void startConnection(InstallReferrerStateListener listener) { }
            @Override public void endConnection() { }
            @Override public ReferrerDetails getInstallReferrer() throws RemoteException { throw new RemoteException(); }
        };
        // Code 0 is OK, so the listener asks this client for details, and its RemoteException ends
        // in a second failure report.
        new InstallReferrerListener(failing, new CallbackForwarder(session, "", callback)).onInstallReferrerSetupFinished(0);
        assertEquals(Arrays.asList("failed ", "failed "), told);
        // With kochavaId set, the device registers even without a referrer: installReferrer is
        // left as "", an apiKey is made, and the registration request then fails on the header
        // name without another callback.
        session.kochavaId = "guid";
        assertThrows(IllegalArgumentException.class, () -> referrer.onInstallReferrerSetupFinished(1));
        assertEquals("", session.deviceInfo.installReferrer);
        assertFalse(session.apiKey.isEmpty());
        assertEquals(2, told.size());
    }

    @Test public void remoteLogsWaitInTheQueueAndTheirUploadStopsAtTheHiddenHeaderName() {
        // apiUrl points at the loopback server, so any upload that got as far as sending would be
        // counted.
        ApiClient.instance.session.apiUrl = server.url("/").toString();
        RemoteLogger.queue.clear();
        RemoteLogger.reportEvent(RuntimeEnvironment.getApplication(), "app", "user", "start", false);
        RemoteLogger.log(LogLevel.ERROR, new JSONObject());
        assertEquals(2, RemoteLogger.queue.size());
        assertThrows(IllegalArgumentException.class, () -> RemoteLogger.upload(RuntimeEnvironment.getApplication()));
        // The queue is emptied before the request fails to build, so both entries are dropped and
        // the server sees nothing.
        assertTrue(RemoteLogger.queue.isEmpty());
        assertEquals(0, server.getRequestCount());
    }

    @Test public void theRetryInterceptorTriesThreeTimes() throws Exception {
        // Three attempts per call: the first call sees 500, 502 and 503 and returns the 503, and
        // the second sees 500 then 200, five requests in all.
        for (int code : new int[] {500, 502, 503, 500, 200}) {
            server.enqueue(new MockResponse().setResponseCode(code));
        }
        OkHttpClient retrying = client.newBuilder().addInterceptor(new RetryInterceptor()).build();
        assertEquals(503, retrying.newCall(new okhttp3.Request.Builder().url(server.url("/")).build()).execute().code());
        assertEquals(200, retrying.newCall(new okhttp3.Request.Builder().url(server.url("/")).build()).execute().code());
        assertEquals(5, server.getRequestCount());
    }
}
