/*
 * Represents the seven states of a local invitation, with codes 0 (idle) to 6 (failure), as final
 * singleton instances. swigValue and toString expose each instance's code and name. swigToEnum
 * converts a code back to its state: it tries a direct index first, then a linear scan, and throws
 * IllegalArgumentException for any code outside 0 to 6.
 */
package org.ar.rtm.jni;

public final class LOCAL_INVITATION_STATE {
  public final static LOCAL_INVITATION_STATE LOCAL_INVITATION_STATE_IDLE = new LOCAL_INVITATION_STATE("LOCAL_INVITATION_STATE_IDLE", 0);
  public final static LOCAL_INVITATION_STATE LOCAL_INVITATION_STATE_SENT_TO_REMOTE = new LOCAL_INVITATION_STATE("LOCAL_INVITATION_STATE_SENT_TO_REMOTE", 1);
  public final static LOCAL_INVITATION_STATE LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE = new LOCAL_INVITATION_STATE("LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE", 2);
  public final static LOCAL_INVITATION_STATE LOCAL_INVITATION_STATE_ACCEPTED_BY_REMOTE = new LOCAL_INVITATION_STATE("LOCAL_INVITATION_STATE_ACCEPTED_BY_REMOTE", 3);
  public final static LOCAL_INVITATION_STATE LOCAL_INVITATION_STATE_REFUSED_BY_REMOTE = new LOCAL_INVITATION_STATE("LOCAL_INVITATION_STATE_REFUSED_BY_REMOTE", 4);
  public final static LOCAL_INVITATION_STATE LOCAL_INVITATION_STATE_CANCELED = new LOCAL_INVITATION_STATE("LOCAL_INVITATION_STATE_CANCELED", 5);
  public final static LOCAL_INVITATION_STATE LOCAL_INVITATION_STATE_FAILURE = new LOCAL_INVITATION_STATE("LOCAL_INVITATION_STATE_FAILURE", 6);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LOCAL_INVITATION_STATE swigToEnum(int swigValue) {
    // Code 6, for example, returns swigValues[6], LOCAL_INVITATION_STATE_FAILURE. Code 7 fails the
    // length check, goes to the scan, finds no match, and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // The message names the class and the code that was not found.
    throw new IllegalArgumentException("No enum " + LOCAL_INVITATION_STATE.class + " with value " + swigValue);
  }

  /**
   * Takes its code from swigNext, which is one past the previous constant's code.
   */
  private LOCAL_INVITATION_STATE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Also sets the next implicit code; after code 6, for example, swigNext becomes 7.
   */
  private LOCAL_INVITATION_STATE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another state's code, making this constant an alias of that state.
   */
  private LOCAL_INVITATION_STATE(String swigName, LOCAL_INVITATION_STATE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Array positions 0 to 6 must hold the states with those codes for the index path to hit.
   */
  private static LOCAL_INVITATION_STATE[] swigValues = { LOCAL_INVITATION_STATE_IDLE, LOCAL_INVITATION_STATE_SENT_TO_REMOTE, LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE, LOCAL_INVITATION_STATE_ACCEPTED_BY_REMOTE, LOCAL_INVITATION_STATE_REFUSED_BY_REMOTE, LOCAL_INVITATION_STATE_CANCELED, LOCAL_INVITATION_STATE_FAILURE };
  /**
   * Declared after the constants, so this initializer resets swigNext to 0 once they are built.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
