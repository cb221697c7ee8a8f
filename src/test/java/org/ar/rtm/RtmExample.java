/*
 * Runs two clients through a fixed script and prints every callback, so the output reads as a
 * transcript. Each asynchronous call gets an answer callback that prints success or failure and
 * releases one permit on answers. await then blocks until that many answers have come, so each
 * step starts only after the previous ones answered, whether they failed or not. A second
 * semaphore counts disconnected states, so that both logouts can finish before the clients are
 * released.
 */
package org.ar.rtm;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.ar.rtm.jni.CONNECTION_CHANGE_REASON;
import org.ar.rtm.jni.CONNECTION_STATE;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example, playing two apps: both log in, Alice sends Bob a peer message, both join a
 * channel and Bob sends a channel message; then both log out. Each event is printed as it arrives.
 * Not a test: run it with mvn -B -q test -Dtest=RtmExample.
 */
@RunWith(RobolectricTestRunner.class)
public class RtmExample {
    /**
     * One permit per answer callback, released on success and failure alike.
     */
    private final Semaphore answers = new Semaphore(0);
    /**
     * One permit per change to the disconnected state, from either client.
     */
    private final Semaphore disconnected = new Semaphore(0);

    @Test
    public void run() throws Exception {
        RtmClient alice = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "example-app-id", clientListener("alice"));
        RtmClient bob = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "example-app-id", clientListener("bob"));

        alice.login("alice", "token", answer("alice: login"));
        bob.login("bob", "token", answer("bob: login"));
        // Waits for both logins together; the order in which they answer does not matter.
        await(2);

        alice.sendMessageToPeer("bob", alice.createMessage("Hello, Bob"), answer("alice: peer message to bob"));
        await(1);

        RtmChannel aliceChannel = alice.createChannel("lobby", channelListener("alice"));
        RtmChannel bobChannel = bob.createChannel("lobby", channelListener("bob"));
        aliceChannel.join(answer("alice: join lobby"));
        // Joins are awaited one at a time, so alice is already a member when bob joins.
        await(1);
        bobChannel.join(answer("bob: join lobby"));
        await(1);
        bobChannel.sendMessage(bob.createMessage("Hi, everyone"), answer("bob: channel message to lobby"));
        await(1);

        alice.logout(answer("alice: logout"));
        bob.logout(answer("bob: logout"));
        await(2);
        // The result of tryAcquire is ignored: if both disconnects have not arrived within ten
        // seconds, the run goes on to release anyway.
        disconnected.tryAcquire(2, 10, TimeUnit.SECONDS);
        alice.release();
        bob.release();
    }

    private void await(int count) throws InterruptedException {
        // Needs all count permits at once; if fewer arrive within ten seconds the run stops with
        // an exception instead of hanging.
        if (!answers.tryAcquire(count, 10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("No answer from the service");
        }
    }

    private ResultCallback<Void> answer(String call) {
        return new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {
                System.out.println(call + " succeeded");
                answers.release();
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                System.out.println(call + " failed: " + errorInfo);
                answers.release();
            }
        };
    }

    private RtmClientListener clientListener(String user) {
        return new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
                // swigToEnum turns the raw ints into constant names for printing;
                // CONNECTION_STATE.swigToEnum throws on a code it does not know, as in RulesTest.
                System.out.println(user + ": " + CONNECTION_STATE.swigToEnum(state) + " (" + CONNECTION_CHANGE_REASON.swigToEnum(reason) + ")");
                // The raw state is compared with the constant's swigValue, so this check needs no
                // enum lookup.
                if (state == CONNECTION_STATE.CONNECTION_STATE_DISCONNECTED.swigValue()) {
                    disconnected.release();
                }
            }

            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
                System.out.println(user + ": peer message from " + peerId + ": " + message.getText());
            }

            @Override
            public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
                System.out.println(user + ": peers' status " + peersStatus);
            }

            @Override
            public void onTokenWillExpire() {
                System.out.println(user + ": token will expire");
            }

            @Override
            public void onTokenExpired() {
                System.out.println(user + ": token expired");
            }
        };
    }

    private RtmChannelListener channelListener(String user) {
        return new RtmChannelListener() {
            @Override
            public void onMemberCountUpdated(int memberCount) {
                System.out.println(user + ": lobby has " + memberCount + " member(s)");
            }

            @Override
            public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
                System.out.println(user + ": lobby attributes " + attributes);
            }

            @Override
            public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
                System.out.println(user + ": lobby message from " + fromMember.getUserId() + ": " + message.getText());
            }

            @Override
            public void onMemberJoined(RtmChannelMember member) {
                System.out.println(user + ": " + member.getUserId() + " joined lobby");
            }

            @Override
            public void onMemberLeft(RtmChannelMember member) {
                System.out.println(user + ": " + member.getUserId() + " left lobby");
            }
        };
    }
}
