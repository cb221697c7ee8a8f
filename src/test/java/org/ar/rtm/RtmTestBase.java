/*
 * Gives each test class logged-in clients and text logs of their callbacks, so tests assert by
 * awaiting strings and error codes. unique supplies ids from one counter shared by every test in
 * the JVM. Client creates an RtmClient whose listener writes to its own Events and records it, and
 * the After method releases every recorded client. Result turns an asynchronous callback into
 * something a test waits on for up to five seconds, then either returns the value or asserts an
 * error code.
 */
package org.ar.rtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Clients started as an app starts them, against the stand-in in stubs/, with their events kept as
 * text. The stand-in's service lives as long as the JVM, so every test takes fresh ids.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RtmTestBase {
    /**
     * Static, so ids never repeat across instances or classes. Example: unique("alice") then
     * unique("bob") give "alice-1" and "bob-2" if they are the first two calls.
     */
    private static final AtomicInteger ids = new AtomicInteger();
    /**
     * Per test instance; filled by each Client constructor and emptied of meaning by
     * releaseClients after the test.
     */
    private final List<RtmClient> clients = new ArrayList<>();

    static String unique(String name) {
        return name + "-" + ids.incrementAndGet();
    }

    /** Events as text, in the order they arrived. */
    static class Events {
        private final BlockingQueue<String> queue = new LinkedBlockingQueue<>();

        void add(String event) {
            queue.add(event);
        }

        /** Skips other events until this one; fails when it does not come. */
        void await(String expected) throws InterruptedException {
            // Each poll waits up to five seconds for the next event, and the wait restarts with
            // every event that arrives. Events that do not match are consumed, so a later await
            // can no longer see them.
            for (String event; (event = queue.poll(5, TimeUnit.SECONDS)) != null; ) {
                if (event.equals(expected)) {
                    return;
                }
            }
            // Reached once five seconds pass with no event at all.
            fail("No event: " + expected);
        }
    }

    /** Holds what a call answered: its value, or its ErrorInfo. */
    static class Result<T> implements ResultCallback<T> {
        /**
         * Holds Object, so one future can carry either the success value or the ErrorInfo. Only
         * the first complete counts; any later answer is ignored.
         */
        private final CompletableFuture<Object> outcome = new CompletableFuture<>();

        @Override
        public void onSuccess(T responseInfo) {
            outcome.complete(responseInfo);
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            outcome.complete(errorInfo);
        }

        @SuppressWarnings("unchecked")
        T get() throws Exception {
            // Throws TimeoutException if no callback ran within five seconds.
            Object value = outcome.get(5, TimeUnit.SECONDS);
            assertTrue("Failed: " + value, !(value instanceof ErrorInfo));
            // Unchecked cast; only a success value gets this far, because an ErrorInfo has already
            // failed the assertion above.
            return (T) value;
        }

        void assertFails(int errorCode) throws Exception {
            Object value = outcome.get(5, TimeUnit.SECONDS);
            assertTrue("Succeeded: " + value, value instanceof ErrorInfo);
            assertEquals(errorCode, ((ErrorInfo) value).getErrorCode());
        }
    }

    /**
     * An inner class, so each constructor can add its client to the enclosing test's list.
     */
    class Client {
        final String userId;
        final Events events = new Events();
        final RtmClient rtm;

        Client(String name, String appId) throws Exception {
            // The unique id is fixed here; login and the other tests use it as this user's id.
            userId = unique(name);
            rtm = RtmClient.createInstance(RuntimeEnvironment.getApplication(), appId, new RtmClientListener() {
                @Override
                public void onTokenExpired() {
                    events.add("token expired");
                }

                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    events.add("state " + state + " " + reason);
                }

                @Override
                public void onMessageReceived(RtmMessage message, String peerId) {
                    events.add("message " + peerId + " " + message.getText() + " offline=" + message.isOfflineMessage());
                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
                    events.add("status " + peersStatus);
                }

                @Override
                public void onTokenWillExpire() {
                    events.add("token will expire");
                }
            });
            // Recorded whether or not it ever logs in, so releaseClients releases each client a
            // test created.
            clients.add(rtm);
        }

        /**
         * Returns this, so a test can write client("alice").login() in one expression.
         */
        Client login() throws Exception {
            Result<Void> login = new Result<>();
            rtm.login(userId, "token", login);
            login.get();
            return this;
        }
    }

    Client client(String name) throws Exception {
        // Uses the app id "app-id"; tests that need another one call the constructor directly, as
        // with the empty id.
        return new Client(name, "app-id");
    }

    /** Channel events as text. */
    static RtmChannelListener channelListener(Events events) {
        return new RtmChannelListener() {
            @Override
            public void onMemberCountUpdated(int memberCount) {
                events.add("count " + memberCount);
            }

            @Override
            public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
                events.add("attributes " + text(attributes));
            }

            @Override
            public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
                events.add("message " + fromMember.getUserId() + " " + message.getText());
            }

            @Override
            public void onMemberJoined(RtmChannelMember member) {
                events.add("joined " + member.getUserId());
            }

            @Override
            public void onMemberLeft(RtmChannelMember member) {
                events.add("left " + member.getUserId());
            }
        };
    }

    /** Channel attributes as "key=value by user" items. */
    static String text(List<RtmChannelAttribute> attributes) {
        List<String> items = new ArrayList<>();
        for (RtmChannelAttribute attribute : attributes) {
            items.add(attribute.getKey() + "=" + attribute.getValue() + " by " + attribute.getLastUpdateUserId());
        }
        // List.toString, e.g. "[k=v by alice-1, x=y by bob-2]".
        return items.toString();
    }

    @After
    public void releaseClients() {
        for (RtmClient client : clients) {
            client.release();
        }
    }
}
