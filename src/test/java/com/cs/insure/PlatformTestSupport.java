/*
 * Test plumbing around PlatformServer. startPlatform starts a server from the example data,
 * remembers it as the running one, and writes its base URL into the app's "LOCAL_SERVER"
 * preference. Platform wraps that as a JUnit rule, starting a server before each test and stopping
 * it after. run pushes a DataProvider through a DataRequest, as the screens do, and pumps the main
 * looper until one of the two callbacks has filled the outcome map.
 */
package com.cs.insure;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;

import com.cs.android.data.DataProvider;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.insure.app.App;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import platform.PlatformServer;

/** Starts the platform stand-in, points the app's setting at it, and runs requests as the screens do. */
public final class PlatformTestSupport {
    private PlatformTestSupport() {
    }

    /**
     * Static so that Steps can reach the current server (for the last SMS code) without being
     * handed it. Each startPlatform replaces it.
     */
    private static PlatformServer running;

    /** The stand-in of one test: started before it, stopped after it. */
    public static final class Platform extends ExternalResource {
        private PlatformServer server;

        @Override
        protected void before() throws Exception {
            server = startPlatform();
        }

        @Override
        protected void after() {
            // Stops the server started in before; running() keeps returning it until the next
            // start.
            server.stop();
        }

        public PlatformServer server() {
            return server;
        }
    }

    public static PlatformServer startPlatform() throws Exception {
        PlatformServer server = PlatformServer.start("stubs/platform/data.json", 0);
        running = server;
        // FileProvider keeps the folders of the first test's device; each test's device has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // commit writes synchronously, so the first request of the test already sees the new base
        // URL.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("LOCAL_SERVER", server.baseUrl()).commit();
        return server;
    }

    /** The stand-in started last. */
    public static PlatformServer running() {
        return running;
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    public static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Arguments are read two at a time: params("a", 1, "b", 2) gives {a=1, b=2}. An odd count
        // throws ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /** Runs the provider through a DataRequest and waits for its callback; "ok" tells which one ran. */
    public static Map<String, Object> run(Map<String, Object> params, DataProvider provider) throws InterruptedException {
        final Map<String, Object> outcome = new HashMap<String, Object>();
        DataRequest request = new DataRequest(app());
        request.prepare(params, provider);
        request.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                outcome.putAll(map);
                // The callback's map is merged in first, so the flag put after it wins over any
                // "ok" key in the answer.
                outcome.put("ok", true);
            }

            @Override
            public void onFailure(Map<String, Object> map) {
                outcome.putAll(map);
                outcome.put("ok", false);
            }
        });
        // Polls up to 1000 times at 10 ms, about ten seconds, idling the main looper each time so
        // callbacks posted there get to run.
        for (int i = 0; i < 1000 && !outcome.containsKey("ok"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // A request that answers neither way in that time fails the test here instead of leaving
        // it hanging.
        assertTrue("no answer from the request", outcome.containsKey("ok"));
        return outcome;
    }
}
