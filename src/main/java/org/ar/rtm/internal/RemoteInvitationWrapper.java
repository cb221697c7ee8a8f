/*
 * Carries an invitation received from a caller. Caller ID, content, channel ID and state are fixed
 * when it is constructed, and setResponse is the only way to change the response afterward.
 */
package org.ar.rtm.internal;

import org.ar.rtm.RemoteInvitation;
import org.ar.rtm.jni.REMOTE_INVITATION_STATE;

public class RemoteInvitationWrapper implements RemoteInvitation {
    private static final String TAG = "RemoteInvitationWrapper";
    private String callerId;
    private String content;
    private String channelId;
    private String response;
    private int state;

    /**
     * The argument order is caller ID, response, content, channel ID, state, which differs from
     * the field order, so callers must match this signature rather than the fields.
     */
    public RemoteInvitationWrapper(String callerId, String response, String content, String channelId, int state) {
        this.callerId = callerId;
        this.response = response;
        this.content = content;
        this.channelId = channelId;
        this.state = state;
    }

    public String getResponse() {
        return this.response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getCallerId() {
        return this.callerId;
    }

    public String getContent() {
        return this.content;
    }

    public String getChannelId() {
        return this.channelId;
    }

    /**
     * The raw state int is passed through REMOTE_INVITATION_STATE's swigToEnum, and that
     * constant's swig value is returned.
     */
    public int getState() {
        return REMOTE_INVITATION_STATE.swigToEnum(this.state).swigValue();
    }

    /**
     * Content, response and state are left out of the text.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RemoteInvitation {callerId: ").append(this.getCallerId()).append(", channelId: ").append(this.getChannelId()).append("}");
        return stringBuilder.toString();

    }
}
