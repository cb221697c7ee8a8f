/*
 * Models join-channel error codes as a fixed set of final instances, each pairing a name with an
 * int code. swigValue and toString read the pair back. swigToEnum maps a code to its instance: it
 * answers 101 and 102 first, then tries a direct index into swigValues, then a linear scan.
 * Unknown codes yield null.
 */
package org.ar.rtm.jni;

public class JOIN_CHANNEL_ERR {
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_OK = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_OK", 0);
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_FAILURE = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_FAILURE", 1);
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_REJECTED = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_REJECTED", 2);
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_INVALID_ARGUMENT = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_INVALID_ARGUMENT", 3);
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_TIMEOUT = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_TIMEOUT", 4);
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_EXCEED_LIMIT = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_EXCEED_LIMIT", 5);
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_ALREADY_JOINED = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_ALREADY_JOINED", 6);
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_TOO_OFTEN = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_TOO_OFTEN", 7);
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_JOIN_SAME_CHANNEL_TOO_OFTEN = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_JOIN_SAME_CHANNEL_TOO_OFTEN", 8);
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_NOT_INITIALIZED = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_NOT_INITIALIZED", 101);
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static JOIN_CHANNEL_ERR swigToEnum(int swigValue) {
    // codes 101 and 102 lie outside the contiguous range of the lookup table
    if (swigValue == 101)
        return JOIN_CHANNEL_ERR_NOT_INITIALIZED;
    if (swigValue == 102)
        return JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN;
    // Direct index works for codes 0 to 8, since their positions match their codes; for example,
    // code 4 returns swigValues[4], JOIN_CHANNEL_TIMEOUT.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Codes 9 and 10 land on the 101 and 102 entries and fail the equality check, so they reach
    // this scan, which finds nothing and falls through.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Unknown codes give null rather than an exception, so callers must check the result.
    return null;
  }

  /**
   * Takes its code from swigNext, which is one past the code of the previously built constant.
   */
  private JOIN_CHANNEL_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Also sets the next implicit code; after code 102, for example, swigNext becomes 103.
   */
  private JOIN_CHANNEL_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives this constant the same code as another constant, so the two are aliases.
   */
  private JOIN_CHANNEL_ERR(String swigName, JOIN_CHANNEL_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static initializers run in textual order, so every constant above already exists when this
   * array is built. The array order must match the codes for the direct-index path to work.
   */
  private static JOIN_CHANNEL_ERR[] swigValues = { JOIN_CHANNEL_ERR_OK, JOIN_CHANNEL_ERR_FAILURE, JOIN_CHANNEL_ERR_REJECTED, JOIN_CHANNEL_ERR_INVALID_ARGUMENT, JOIN_CHANNEL_TIMEOUT, JOIN_CHANNEL_ERR_EXCEED_LIMIT, JOIN_CHANNEL_ERR_ALREADY_JOINED, JOIN_CHANNEL_ERR_TOO_OFTEN, JOIN_CHANNEL_ERR_JOIN_SAME_CHANNEL_TOO_OFTEN, JOIN_CHANNEL_ERR_NOT_INITIALIZED, JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN };
  /**
   * This runs after the constants have advanced swigNext, so it resets the value to 0 once class
   * initialization is done.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
