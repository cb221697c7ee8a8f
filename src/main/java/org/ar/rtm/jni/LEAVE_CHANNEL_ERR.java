/*
 * Uses the same constant-per-code pattern for leave-channel results: six instances with codes 0 to
 * 3 plus 101 and 102. swigToEnum answers the two high codes first, then tries a direct index, then
 * a scan, and returns null for any other code.
 */
package org.ar.rtm.jni;

public class LEAVE_CHANNEL_ERR {
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_OK = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_OK", 0);
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_FAILURE = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_FAILURE", 1);
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_REJECTED = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_REJECTED", 2);
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL", 3);
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_NOT_INITIALIZED = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_NOT_INITIALIZED", 101);
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_USER_NOT_LOGGED_IN = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LEAVE_CHANNEL_ERR swigToEnum(int swigValue) {
    // codes 101 and 102 lie outside the contiguous range of the lookup table
    if (swigValue == 101)
      return LEAVE_CHANNEL_ERR_NOT_INITIALIZED;
    if (swigValue == 102)
      return LEAVE_CHANNEL_ERR_USER_NOT_LOGGED_IN;
    // Codes 0 to 3 resolve by index. Codes 4 and 5 hit the 101 and 102 entries, fail the check,
    // and fall through to a scan that finds nothing.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Returns null rather than throwing, as JOIN_CHANNEL_ERR does.
    return null;
  }

  private LEAVE_CHANNEL_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Also sets the next implicit code; after 101, for example, swigNext becomes 102.
   */
  private LEAVE_CHANNEL_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private LEAVE_CHANNEL_ERR(String swigName, LEAVE_CHANNEL_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Built after all six constants, in the same order as their declarations.
   */
  private static LEAVE_CHANNEL_ERR[] swigValues = { LEAVE_CHANNEL_ERR_OK, LEAVE_CHANNEL_ERR_FAILURE, LEAVE_CHANNEL_ERR_REJECTED, LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL, LEAVE_CHANNEL_ERR_NOT_INITIALIZED, LEAVE_CHANNEL_ERR_USER_NOT_LOGGED_IN };
  /**
   * Declared after the constants, so this initializer resets swigNext to 0 after their
   * constructors have changed it.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
