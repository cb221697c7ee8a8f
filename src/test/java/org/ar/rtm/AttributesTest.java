/*
 * Tests use logged-in clients from RtmTestBase: one user writes user or channel attributes and
 * another user reads them back. Each asynchronous call takes a Result, and the test calls get() on
 * it before the next step, so the steps are ordered. Reads are compared as rendered strings, so
 * the assertions also check attribute order.
 */
package org.ar.rtm;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Local user attributes and channel attributes.
 */
public class AttributesTest extends RtmTestBase {

    /**
     * Renders pairs with List.toString, e.g. mood=busy and city=Oslo become "[mood=busy,
     * city=Oslo]", so comparisons include order.
     */
    private static String userText(List<RtmAttribute> attributes) {
        List<String> items = new ArrayList<>();
        for (RtmAttribute attribute : attributes) {
            items.add(attribute.getKey() + "=" + attribute.getValue());
        }
        return items.toString();
    }

    /**
     * Null keys selects the whole-set read; a list selects the read by keys.
     */
    private String userAttributes(RtmClient reader, String userId, List<String> keys) throws Exception {
        Result<List<RtmAttribute>> result = new Result<>();
        if (keys == null) {
            reader.getUserAttributes(userId, result);
        } else {
            reader.getUserAttributesByKeys(userId, keys, result);
        }
        return userText(result.get());
    }

    private String channelAttributes(RtmClient reader, String channelId, List<String> keys) throws Exception {
        Result<List<RtmChannelAttribute>> result = new Result<>();
        if (keys == null) {
            reader.getChannelAttributes(channelId, result);
        } else {
            reader.getChannelAttributesByKeys(channelId, keys, result);
        }
        return text(result.get());
    }

    @Test
    public void localUserAttributesAreSetChangedAndRead() throws Exception {
        Client alice = client("alice").login();
        RtmClient bob = client("bob").login().rtm;
        Result<Void> set = new Result<>();
        alice.rtm.setLocalUserAttributes(List.of(new RtmAttribute("mood", "calm"), new RtmAttribute("city", "Oslo")), set);
        set.get();
        Result<Void> update = new Result<>();
        alice.rtm.addOrUpdateLocalUserAttributes(List.of(new RtmAttribute("mood", "busy")), update);
        update.get();
        // The updated mood stays ahead of city, so an update replaces the value in place.
        assertEquals("[mood=busy, city=Oslo]", userAttributes(bob, alice.userId, null));

        Result<Void> delete = new Result<>();
        alice.rtm.deleteLocalUserAttributesByKeys(List.of("mood"), delete);
        delete.get();
        // Requesting the deleted key "mood" is not an error; it is simply absent from the result.
        assertEquals("[city=Oslo]", userAttributes(bob, alice.userId, List.of("city", "mood")));

        Result<Void> clear = new Result<>();
        alice.rtm.clearLocalUserAttributes(clear);
        clear.get();
        assertEquals("[]", userAttributes(bob, alice.userId, null));
    }

    @Test
    public void attributesOfAUserWhoIsNotLoggedInAreNotFound() throws Exception {
        Result<List<RtmAttribute>> result = new Result<>();
        client("alice").login().rtm.getUserAttributes(unique("nobody"), result);
        // Reading attributes of an unknown user fails with error code 6 rather than returning an
        // empty list.
        result.assertFails(6);
    }

    @Test
    public void channelAttributesAreKeptAndMembersNotifiedWhenAsked() throws Exception {
        Client alice = client("alice").login();
        RtmClient bob = client("bob").login().rtm;
        String channelId = unique("lobby");
        Events bobEvents = new Events();
        Result<Void> join = new Result<>();
        // Bob joins before the attributes are set so that he is a member when the notification
        // goes out.
        bob.createChannel(channelId, channelListener(bobEvents)).join(join);
        join.get();

        // Every expected channel attribute carries Alice's id as its last updater.
        String by = " by " + alice.userId;
        Result<Void> set = new Result<>();
        alice.rtm.setChannelAttributes(channelId, List.of(new RtmChannelAttribute("topic", "news"), new RtmChannelAttribute("lang", "en")),
            new ChannelAttributeOptions(true), set);
        set.get();
        bobEvents.await("attributes [topic=news" + by + ", lang=en" + by + "]");

        Result<Void> update = new Result<>();
        // With notification turned off, the update and the delete are verified by reading rather
        // than by awaiting an event.
        alice.rtm.addOrUpdateChannelAttributes(channelId, List.of(new RtmChannelAttribute("topic", "sport")), new ChannelAttributeOptions(false), update);
        update.get();
        assertEquals("[topic=sport" + by + ", lang=en" + by + "]", channelAttributes(bob, channelId, null));

        Result<Void> delete = new Result<>();
        alice.rtm.deleteChannelAttributesByKeys(channelId, List.of("topic"), new ChannelAttributeOptions(false), delete);
        delete.get();
        assertEquals("[lang=en" + by + "]", channelAttributes(bob, channelId, List.of("lang", "topic")));

        Result<Void> clear = new Result<>();
        alice.rtm.clearChannelAttributes(channelId, new ChannelAttributeOptions(true), clear);
        clear.get();
        // Clearing with notification on delivers an attributes event with an empty list.
        bobEvents.await("attributes []");
    }
}
