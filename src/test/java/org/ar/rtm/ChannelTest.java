/*
 * Checks channels with logged-in clients that each create and join the same channel id, with
 * channel callbacks logged as text by the base class's listener. Joins, leaves, member lists and
 * counts are checked from another member's log, and messages by their text arriving there. Failure
 * cases check the exact error code each call hands to its callback, including calls made after
 * release and a send racing a release on another thread.
 */
package org.ar.rtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;

/**
 * Channels, their members and their messages.
 */
public class ChannelTest extends RtmTestBase {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own channel id.
     */
    private final String channelId = unique("lobby");

    /**
     * Returns only after the join succeeded, so events that later show up in other members' logs
     * follow from this join.
     */
    private RtmChannel join(Client client, Events events) throws Exception {
        RtmChannel channel = client.rtm.createChannel(channelId, channelListener(events));
        Result<Void> join = new Result<>();
        channel.join(join);
        join.get();
        return channel;
    }

    @Test
    public void membersSeeEachOtherJoinAndLeave() throws Exception {
        Client alice = client("alice").login();
        Client bob = client("bob").login();
        Events aliceEvents = new Events();
        join(alice, aliceEvents);
        RtmChannel bobChannel = join(bob, new Events());
        // Alice joined first, so her log shows Bob's join and the count going to 2.
        aliceEvents.await("joined " + bob.userId);
        aliceEvents.await("count 2");

        Result<List<RtmChannelMember>> members = new Result<>();
        bobChannel.getMembers(members);
        List<String> userIds = new ArrayList<>();
        for (RtmChannelMember member : members.get()) {
            userIds.add(member.getUserId() + "@" + member.getChannelId());
        }
        // The list is expected in join order, alice before bob, each written as user@channel.
        assertEquals(List.of(alice.userId + "@" + channelId, bob.userId + "@" + channelId), userIds);

        Result<Void> leave = new Result<>();
        bobChannel.leave(leave);
        leave.get();
        aliceEvents.await("left " + bob.userId);
        aliceEvents.await("count 1");
        // Releases the channel object after leaving; any later use answers the codes shown in
        // aReleasedChannelFailsWithItsFallbackCodes.
        bobChannel.release();
    }

    @Test
    public void channelMessagesReachTheOtherMembers() throws Exception {
        Client alice = client("alice").login();
        Client bob = client("bob").login();
        Events aliceEvents = new Events();
        join(alice, aliceEvents);
        RtmChannel bobChannel = join(bob, new Events());

        Result<Void> sent = new Result<>();
        bobChannel.sendMessage(bob.rtm.createMessage("hi"), sent);
        sent.get();
        aliceEvents.await("message " + bob.userId + " hi");

        Result<Void> sentWithOptions = new Result<>();
        // The overload that takes options delivers the same way as the plain one.
        bobChannel.sendMessage(bob.rtm.createMessage("again"), new SendMessageOptions(), sentWithOptions);
        sentWithOptions.get();
        aliceEvents.await("message " + bob.userId + " again");

        RtmMessage raw = bob.rtm.createMessage();
        raw.setRawMessage(new byte[] {1, 2});
        Result<Void> rawSent = new Result<>();
        bobChannel.sendMessage(raw, rawSent);
        // A message made raw by setRawMessage is refused by the channel send with code 1, while
        // text messages go through.
        rawSent.assertFails(1);
    }

    @Test
    public void joinTwiceAndMembersOutsideFail() throws Exception {
        Client alice = client("alice").login();
        RtmChannel channel = join(alice, new Events());
        Result<Void> again = new Result<>();
        channel.join(again);
        // Joining a channel this client already joined fails with code 6.
        again.assertFails(6);

        Result<List<RtmChannelMember>> members = new Result<>();
        // A null listener is accepted, and getMembers on a channel that was never joined fails
        // with 5.
        alice.rtm.createChannel(unique("other"), null).getMembers(members);
        members.assertFails(5);
        // An empty channel id makes createChannel throw instead of returning a channel.
        assertThrows(RuntimeException.class, () -> alice.rtm.createChannel("", null));
    }

    @Test
    public void aReleasedChannelFailsWithItsFallbackCodes() throws Exception {
        Client alice = client("alice").login();
        RtmChannel channel = join(alice, new Events());
        // After release each call still answers its callback: 2 for join and leave, 1 for members
        // and send.
        channel.release();

        Result<Void> join = new Result<>();
        channel.join(join);
        join.assertFails(2);
        Result<Void> leave = new Result<>();
        channel.leave(leave);
        leave.assertFails(2);
        Result<List<RtmChannelMember>> members = new Result<>();
        channel.getMembers(members);
        members.assertFails(1);
        Result<Void> sent = new Result<>();
        channel.sendMessage(alice.rtm.createMessage("late"), sent);
        sent.assertFails(1);
    }

    @Test
    public void aSendWhileAnotherThreadReleasesTheChannelDoesNotCrash() throws Exception {
        Client alice = client("alice").login();
        // Repeats 200 times to give the send and the release many chances to overlap. The send
        // passes a null callback, so only an exception, rethrown by send.get, or a crash fails the
        // test.
        for (int i = 0; i < 200; i++) {
            RtmChannel channel = alice.rtm.createChannel(unique("race"), null);
            // FutureTask wraps the Runnable with a null result; get rethrows anything the send
            // threw, wrapped in an ExecutionException.
            FutureTask<Void> send = new FutureTask<>(() -> channel.sendMessage(alice.rtm.createMessage("hi"), null), null);
            new Thread(send).start();
            channel.release();
            send.get();
        }
    }
}
