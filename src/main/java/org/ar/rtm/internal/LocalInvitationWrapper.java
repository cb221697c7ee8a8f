/*
 * Holds an outgoing invitation to one callee. create builds it from the callee ID alone, and the
 * caller then fills in content and channel ID through the setters. Response and state have no
 * setters; only the private five-argument constructor sets them.
 */
package org.ar.rtm.internal;

import org.ar.rtm.LocalInvitation;
import org.ar.rtm.jni.LOCAL_INVITATION_STATE;

public class LocalInvitationWrapper implements LocalInvitation {
    private static final String TAG = "LocalInvitationWrapper";
    private String calleeId;
    private String content;
    private String channelId;
    private String response;
    private int state;

    private LocalInvitationWrapper(String calleeId, String content, String channelId, String response, int state) {
        this.content = "";
        this.channelId = "";
        this.response = "";
        this.calleeId = calleeId;
        this.content = content;
        this.channelId = channelId;
        this.response = response;
        this.state = state;
    }

    /**
     * Used by create. Content, channel ID and response start as empty strings, and state keeps the
     * int default 0.
     */
    private LocalInvitationWrapper(String calleeId) {
        this.content = "";
        this.channelId = "";
        this.response = "";
        this.calleeId = calleeId;
    }

    /**
     * Package-private factory. The callee ID is fixed here because there is no setter for it.
     */
    static LocalInvitationWrapper create(String calleeId) {
        return new LocalInvitationWrapper(calleeId);
    }

    public String getCalleeId() {
        return this.calleeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getResponse() {
        return this.response;
    }

    /**
     * For an invitation built by create, the stored code is 0, because that constructor never
     * assigns state.
     */
    public int getState() {
        return LOCAL_INVITATION_STATE.swigToEnum(this.state).swigValue();
    }

    /**
     * Only the callee and channel ID appear in the text; content, response and state are left out.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("localInvitation {callee: ").append(this.getCalleeId()).append(", channelId: ").append(this.getChannelId()).append("}");
        return stringBuilder.toString();

    }
}
