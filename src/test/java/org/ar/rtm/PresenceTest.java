/*
 * Checks presence calls between logged-in clients: querying and subscribing to peers' online
 * status, the status events a subscriber then receives, and member counts per channel. Every id
 * comes from unique, so carol names a user who never logged in, and "empty" a channel nobody
 * joined.
 */
package org.ar.rtm;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * Peers' online status and channel member counts.
 */
public class PresenceTest extends RtmTestBase {

    @Test
    public void onlineStatusIsQueriedAndSubscribedTo() throws Exception {
        Client alice = client("alice").login();
        Client bob = client("bob").login();
        String carol = unique("carol");
        Result<Map<String, Boolean>> query = new Result<>();
        alice.rtm.queryPeersOnlineStatus(Set.of(bob.userId, carol), query);
        // carol never logged in, so she reads false while bob reads true.
        assertEquals(Map.of(bob.userId, true, carol, false), query.get());

        Result<Void> subscribe = new Result<>();
        alice.rtm.subscribePeersOnlineStatus(Set.of(bob.userId, carol), subscribe);
        subscribe.get();
        Result<Void> unsubscribe = new Result<>();
        alice.rtm.unsubscribePeersOnlineStatus(Set.of(carol), unsubscribe);
        unsubscribe.get();
        Result<Set<String>> subscribed = new Result<>();
        alice.rtm.queryPeersBySubscriptionOption(0, subscribed);
        // After carol is unsubscribed, option 0 lists only bob.
        assertEquals(Set.of(bob.userId), subscribed.get());

        // A null callback is passed, since the test waits on the status event instead. In the
        // map's text, logging out shows as 2 and logging back in as 0.
        bob.rtm.logout(null);
        alice.events.await("status {" + bob.userId + "=2}");
        bob.login();
        alice.events.await("status {" + bob.userId + "=0}");
    }

    @Test
    public void anUnknownSubscriptionOptionFailsWithoutANativeCall() throws Exception {
        // Not logged in: a native call would answer 102.
        Result<Set<String>> result = new Result<>();
        client("alice").rtm.queryPeersBySubscriptionOption(7, result);
        // Failing with 1 instead of 102 shows that the option was rejected before the call reached
        // native code.
        result.assertFails(1);
    }

    @Test
    public void memberCountsCountTheJoinedMembers() throws Exception {
        RtmClient alice = client("alice").login().rtm;
        RtmClient bob = client("bob").login().rtm;
        String lobby = unique("lobby");
        String empty = unique("empty");
        for (RtmClient client : List.of(alice, bob)) {
            Result<Void> join = new Result<>();
            client.createChannel(lobby, null).join(join);
            join.get();
        }

        Result<List<RtmChannelMemberCount>> counts = new Result<>();
        alice.getChannelMemberCount(List.of(lobby, empty), counts);
        List<RtmChannelMemberCount> answer = counts.get();
        // Counts come back in the order the ids were asked for: 2 for the lobby after both joins,
        // 0 for the channel nobody joined.
        assertEquals(lobby + "=2, " + empty + "=0",
            answer.get(0).getChannelId() + "=" + answer.get(0).getMemberCount() + ", " + answer.get(1).getChannelId() + "=" + answer.get(1).getMemberCount());
    }
}
