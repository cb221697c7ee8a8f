/*
 * Checks, without any client, the lookups that turn native integers into the generated enum
 * constants, RtmSdkContext.swigValueToEnumSafe, and how RtmMessageImpl tracks its message type.
 * The cases show that each enum class handles an unknown code its own way: null, an exception, or
 * an UNKNOW constant. swigValueToEnumSafe answers null for each of the unknown codes tried here.
 */
package org.ar.rtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.ar.rtm.internal.RtmMessageImpl;
import org.ar.rtm.jni.ATTRIBUTE_OPERATION_ERR;
import org.ar.rtm.jni.CHANNEL_MESSAGE_ERR_CODE;
import org.ar.rtm.jni.CONNECTION_STATE;
import org.ar.rtm.jni.GET_MEMBERS_ERR;
import org.ar.rtm.jni.LOGIN_ERR_CODE;
import org.ar.rtm.jni.PEER_MESSAGE_ERR_CODE;
import org.junit.Test;

/**
 * The rules the SDK's calls rest on: native code lookups and message types.
 */
public class RulesTest {

    @Test
    public void codesPastANumberingGapResolveToTheirConstants() {
        // Codes such as 101, 102 and 888 lie past gaps in the numbering, and each must still
        // resolve to its own constant.
        assertSame(ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_NOT_INITIALIZED, ATTRIBUTE_OPERATION_ERR.swigToEnum(101));
        assertSame(ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN, ATTRIBUTE_OPERATION_ERR.swigToEnum(102));
        assertSame(CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_NOT_INITIALIZED, CHANNEL_MESSAGE_ERR_CODE.swigToEnum(101));
        assertSame(CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_USER_NOT_LOGGED_IN, CHANNEL_MESSAGE_ERR_CODE.swigToEnum(102));
        assertSame(PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_NOT_INITIALIZED, PEER_MESSAGE_ERR_CODE.swigToEnum(101));
        assertSame(PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN, PEER_MESSAGE_ERR_CODE.swigToEnum(102));
        assertSame(GET_MEMBERS_ERR.GET_MEMBERS_ERR_USER_NOT_LOGGED_IN, GET_MEMBERS_ERR.swigToEnum(102));
        assertSame(LOGIN_ERR_CODE.LOGIN_ERR_NOT_INITIALIZED, LOGIN_ERR_CODE.swigToEnum(101));
        assertSame(LOGIN_ERR_CODE.LOGIN_ERR_NODE, LOGIN_ERR_CODE.swigToEnum(888));
    }

    @Test
    public void unknownCodesAnswerAsEachClassSays() {
        assertNull(ATTRIBUTE_OPERATION_ERR.swigToEnum(9));
        // CONNECTION_STATE throws on an unknown code, where ATTRIBUTE_OPERATION_ERR returned null.
        assertThrows(IllegalArgumentException.class, () -> CONNECTION_STATE.swigToEnum(0));
        // LOGIN_ERR_CODE returns a constant for an unknown code, named UNKNOW and keeping the
        // code, 11.
        LOGIN_ERR_CODE unknown = LOGIN_ERR_CODE.swigToEnum(11);
        assertEquals("UNKNOW", unknown.toString());
        assertEquals(11, unknown.swigValue());
    }

    @Test
    public void swigValueToEnumSafeGivesNullForEveryUnknownCode() {
        assertSame(PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_OK, RtmSdkContext.swigValueToEnumSafe(0, PEER_MESSAGE_ERR_CODE.class));
        assertNull(RtmSdkContext.swigValueToEnumSafe(9, ATTRIBUTE_OPERATION_ERR.class));
        assertNull(RtmSdkContext.swigValueToEnumSafe(0, CONNECTION_STATE.class));
        // Null here even though LOGIN_ERR_CODE.swigToEnum(11) gave a constant above.
        assertNull(RtmSdkContext.swigValueToEnumSafe(11, LOGIN_ERR_CODE.class));
    }

    @Test
    public void setRawMessageMakesAMessageRawAndSetTextKeepsItSo() {
        RtmMessage message = new RtmMessageImpl("text");
        assertEquals(RtmMessage.TEXT, message.getMessageType());
        message.setRawMessage(new byte[] {1}, "description");
        assertEquals(RtmMessage.RAW, message.getMessageType());
        // Once a message is raw, setText changes its text but leaves its type RAW.
        message.setText("text again");
        assertEquals(RtmMessage.RAW, message.getMessageType());
    }
}
