/*
 * Exercises RtmClient's own calls: creation, login and logout, peer messages, settings, token
 * events and release, each with freshly named users. Successes are checked through Result.get and
 * the client's event log. Failures are checked through the exact error code passed to the callback
 * or returned by a synchronous call. Connection changes are logged as "state <state> <reason>", so
 * each awaited string fixes the pair the listener must receive.
 */
package org.ar.rtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.ar.rtm.stubs.ShadowARRtmServiceJNI;
import org.junit.Test;

/**
 * Creating, logging in and out, peer messages, settings, token events and release.
 */
public class ClientTest extends RtmTestBase {

    @Test
    public void createInstanceGivesAClientAndNullWithoutAContext() throws Exception {
        assertNotNull(client("alice").rtm);
        assertNotNull(RtmClient.getSdkVersion());
        // Without a context createInstance returns null instead of throwing.
        assertNull(RtmClient.createInstance(null, "app-id", null));
    }

    @Test
    public void loginAndLogoutReportConnectionStates() throws Exception {
        Client alice = client("alice").login();
        // await consumes the log as it reads, so "state 2 1" must arrive before "state 3 2" for
        // both lines to be found.
        alice.events.await("state 2 1");
        alice.events.await("state 3 2");
        // renewToken answers synchronously with a return code, 0 on success.
        assertEquals(0, alice.rtm.renewToken("new-token"));

        Result<Void> logout = new Result<>();
        alice.rtm.logout(logout);
        logout.get();
        alice.events.await("state 1 6");
    }

    @Test
    public void loginAndLogoutFailWithTheirCodes() throws Exception {
        Client alice = client("alice").login();
        Result<Void> again = new Result<>();
        alice.rtm.login(alice.userId, "token", again);
        // A second login on a client that is already logged in fails with 8.
        again.assertFails(8);

        Result<Void> logout = new Result<>();
        // Bob's client was created but never logged in, so its logout fails with 102.
        client("bob").rtm.logout(logout);
        logout.assertFails(102);

        // An empty app id still gives a client object, but its login fails with 4, and its
        // listener gets "state 1 3".
        Client noApp = new Client("carol", "");
        Result<Void> login = new Result<>();
        noApp.rtm.login(noApp.userId, "token", login);
        login.assertFails(4);
        noApp.events.await("state 1 3");
    }

    @Test
    public void peerMessagesReachThePeerWithAndWithoutOptions() throws Exception {
        Client alice = client("alice").login();
        Client bob = client("bob").login();
        Result<Void> sent = new Result<>();
        alice.rtm.sendMessageToPeer(bob.userId, alice.rtm.createMessage("hello"), sent);
        sent.get();
        bob.events.await("message " + alice.userId + " hello offline=false");

        Result<Void> sentWithOptions = new Result<>();
        alice.rtm.sendMessageToPeer(bob.userId, alice.rtm.createMessage("again"), new SendMessageOptions(), sentWithOptions);
        sentWithOptions.get();
        bob.events.await("message " + alice.userId + " again offline=false");
    }

    @Test
    public void messagesToAnOfflinePeerFailOrWaitForItsLogin() throws Exception {
        Client alice = client("alice").login();
        // Bob is created but not logged in, so he is offline for both sends.
        Client bob = client("bob");
        Result<Void> unreachable = new Result<>();
        alice.rtm.sendMessageToPeer(bob.userId, alice.rtm.createMessage("lost"), unreachable);
        unreachable.assertFails(3);

        SendMessageOptions offline = new SendMessageOptions();
        offline.enableOfflineMessaging = true;
        Result<Void> cached = new Result<>();
        alice.rtm.sendMessageToPeer(bob.userId, alice.rtm.createMessage("kept"), offline, cached);
        // With enableOfflineMessaging the callback still reports failure, code 4, yet the message
        // is delivered once Bob logs in, flagged offline=true.
        cached.assertFails(4);
        bob.login();
        bob.events.await("message " + alice.userId + " kept offline=true");
    }

    @Test
    public void settingsAnswerTheNativeResult() throws Exception {
        RtmClient rtm = client("alice").login().rtm;
        assertEquals(0, rtm.setParameters("{\"mode\": 1}"));
        // Text that is not JSON gives a nonzero return value, not an exception.
        assertNotEquals(0, rtm.setParameters("not json"));

        assertEquals(0, rtm.setLogFile(File.createTempFile("rtm", ".log").getPath()));
        assertEquals(0, rtm.setLogFilter(0));
        assertEquals(0, rtm.setLogFileSize(1024));
    }

    @Test
    public void tokenEventsReachTheListener() throws Exception {
        Client alice = client("alice").login();
        // After ShadowARRtmServiceJNI.expireToken for alice's id, both token events must reach her
        // listener, the will-expire one first.
        ShadowARRtmServiceJNI.expireToken(alice.userId);
        alice.events.await("token will expire");
        alice.events.await("token expired");
    }

    @Test
    public void releaseLogsOutAndEndsTheClient() throws Exception {
        Client alice = client("alice").login();
        Client bob = client("bob").login();
        // Releasing a logged-in client takes it offline, as Bob's status query then shows.
        alice.rtm.release();

        Result<Map<String, Boolean>> status = new Result<>();
        bob.rtm.queryPeersOnlineStatus(Collections.singleton(alice.userId), status);
        assertFalse(status.get().get(alice.userId));

        Result<Void> login = new Result<>();
        alice.rtm.login(alice.userId, "token", login);
        // After release, login answers 101 through its callback and setParameters returns 101,
        // while createChannel throws.
        login.assertFails(101);
        assertEquals(101, alice.rtm.setParameters("{}"));
        assertThrows(RuntimeException.class, () -> alice.rtm.createChannel("lobby", null));
    }
}
