/*
 * Drives call invitations between two logged-in clients, each with its own call manager whose
 * listener writes every callback into an Events log as text. Setup logs in both users and binds
 * the caller's manager to alice and the callee's to bob. invite then sends an invitation and waits
 * until both sides have seen it, before it hands the callee's RemoteInvitation to the test. Each
 * test accepts, refuses or cancels, then awaits the line each side logs. The number at the end of
 * an expected line is what getState or the failure callback reported.
 */
package org.ar.rtm;

import static org.junit.Assert.assertSame;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;

/**
 * Call invitations, on the caller's and the callee's side.
 */
public class CallInvitationTest extends RtmTestBase {
    /**
     * Separate logs per side, so a test can await the caller's callbacks without consuming the
     * callee's, and the other way round.
     */
    private final Events callerEvents = new Events();
    private final Events calleeEvents = new Events();
    /**
     * Shared by both listeners: whichever manager receives a remote invitation puts it here, and
     * this is how invite gets the callee's copy back.
     */
    private final BlockingQueue<RemoteInvitation> received = new LinkedBlockingQueue<>();
    private Client alice;
    private Client bob;
    private RtmCallManager caller;
    private RtmCallManager callee;

    @Before
    public void callersAndCallees() throws Exception {
        alice = client("alice").login();
        bob = client("bob").login();
        // Both listeners are attached in setup, so they are in place before any test sends an
        // invitation.
        caller = callManager(alice.rtm, callerEvents);
        callee = callManager(bob.rtm, calleeEvents);
    }

    /**
     * Registers one listener that turns each call event into a line of text on the given log. The
     * state is read at the moment of the callback, so an expected line fixes the state that side
     * saw at that point.
     */
    private RtmCallManager callManager(RtmClient client, Events events) {
        RtmCallManager callManager = client.getRtmCallManager();
        callManager.setEventListener(new RtmCallEventListener() {
            @Override
            public void onLocalInvitationReceivedByPeer(LocalInvitation invitation) {
                events.add("local received " + invitation.getState());
            }

            @Override
            public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
                events.add("local accepted " + response + " " + invitation.getState());
            }

            @Override
            public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
                events.add("local refused " + response + " " + invitation.getState());
            }

            @Override
            public void onLocalInvitationCanceled(LocalInvitation invitation) {
                events.add("local canceled " + invitation.getState());
            }

            @Override
            public void onLocalInvitationFailure(LocalInvitation invitation, int errorCode) {
                events.add("local failure " + errorCode);
            }

            @Override
            public void onRemoteInvitationReceived(RemoteInvitation invitation) {
                // Logs caller, content and channel, so invite can check that what it set on the
                // local invitation arrived unchanged.
                events.add("remote received " + invitation.getCallerId() + " " + invitation.getContent() + " " + invitation.getChannelId());
                // The event is logged before the invitation is queued, but invite's poll waits up
                // to five seconds, so it still finds the invitation.
                received.add(invitation);
            }

            @Override
            public void onRemoteInvitationAccepted(RemoteInvitation invitation) {
                events.add("remote accepted " + invitation.getState());
            }

            @Override
            public void onRemoteInvitationRefused(RemoteInvitation invitation) {
                events.add("remote refused " + invitation.getState());
            }

            @Override
            public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
                events.add("remote canceled " + invitation.getState());
            }

            @Override
            public void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode) {
                events.add("remote failure " + errorCode);
            }
        });
        return callManager;
    }

    /** The caller sends the callee an invitation; returns it as the callee received it. */
    private RemoteInvitation invite(LocalInvitation invitation) throws Exception {
        invitation.setContent("call");
        invitation.setChannelId("room");
        Result<Void> sent = new Result<>();
        caller.sendLocalInvitation(invitation, sent);
        // get only proves that the send call answered success. The two awaits wait for the
        // invitation to reach the callee and for the caller to hear that it did.
        sent.get();
        callerEvents.await("local received 2");
        calleeEvents.await("remote received " + alice.userId + " call room");
        // Gives null if nothing arrived within five seconds, and a test's next call on it would
        // then throw.
        return received.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void anAcceptedInvitationReachesBothSides() throws Exception {
        // A second getRtmCallManager call returns the same manager, so the listener set in setup
        // is the one that receives these events.
        assertSame(caller, alice.rtm.getRtmCallManager());
        RemoteInvitation remote = invite(caller.createLocalInvitation(bob.userId));
        // The response is set on the callee's copy before accepting, and the caller's accepted
        // event carries it back as "yes".
        remote.setResponse("yes");
        Result<Void> accept = new Result<>();
        callee.acceptRemoteInvitation(remote, accept);
        accept.get();
        calleeEvents.await("remote accepted 4");
        callerEvents.await("local accepted yes 3");
    }

    @Test
    public void aRefusedInvitationTellsTheCallerTheResponse() throws Exception {
        RemoteInvitation remote = invite(caller.createLocalInvitation(bob.userId));
        // The refusal's response, "busy", reaches the caller through the refused event.
        remote.setResponse("busy");
        Result<Void> refuse = new Result<>();
        callee.refuseRemoteInvitation(remote, refuse);
        refuse.get();
        calleeEvents.await("remote refused 3");
        callerEvents.await("local refused busy 4");
    }

    @Test
    public void aCanceledInvitationCanNoLongerBeAccepted() throws Exception {
        LocalInvitation invitation = caller.createLocalInvitation(bob.userId);
        RemoteInvitation remote = invite(invitation);
        Result<Void> cancel = new Result<>();
        // The cancel comes after the callee already holds the invitation, so both sides log a
        // cancel with state 5.
        caller.cancelLocalInvitation(invitation, cancel);
        cancel.get();
        callerEvents.await("local canceled 5");
        calleeEvents.await("remote canceled 5");

        Result<Void> accept = new Result<>();
        callee.acceptRemoteInvitation(remote, accept);
        // Accepting an invitation that was already canceled fails with code 3 instead of
        // succeeding.
        accept.assertFails(3);
    }

    @Test
    public void anInvitationToAnOfflineCalleeFails() throws Exception {
        Result<Void> sent = new Result<>();
        // The id from unique has never logged in. The send call itself still answers success, and
        // the caller later gets a failure callback with code 1.
        caller.sendLocalInvitation(caller.createLocalInvitation(unique("nobody")), sent);
        sent.get();
        callerEvents.await("local failure 1");
    }
}
