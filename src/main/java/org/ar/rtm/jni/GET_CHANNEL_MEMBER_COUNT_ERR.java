/*
 * Mirrors a native result-code enumeration for channel member count queries as a fixed set of
 * singleton constants, each pairing a printable name with an integer code. Native callers pass an
 * int back through swigToEnum, which resolves it against the swigValues table. swigValue() and
 * toString() expose the two halves of each constant. Codes 0 to 5 are contiguous, while the
 * not-initialized and not-logged-in codes sit at 101 and 102.
 */
package org.ar.rtm.jni;

public final class GET_CHANNEL_MEMBER_COUNT_ERR {
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_OK = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_OK", 0);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_FAILURE = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_FAILURE", 1);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_INVALID_ARGUMENT = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_INVALID_ARGUMENT", 2);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_TOO_OFTEN = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_TOO_OFTEN", 3);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_TIMEOUT = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_TIMEOUT", 4);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_EXCEED_LIMIT = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_EXCEED_LIMIT", 5);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_NOT_INITIALIZED = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_NOT_INITIALIZED", 101);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_USER_NOT_LOGGED_IN = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Returns the constant whose code equals the argument, or null if none matches. The two
   * reassignments for 101 and 102 replace the value with the same number those constants already
   * hold, so they leave it unchanged.
   */
  public static GET_CHANNEL_MEMBER_COUNT_ERR swigToEnum(int swigValue) {
    if (swigValue == 101) {
      swigValue = GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_NOT_INITIALIZED.swigValue;
    }
    if (swigValue == 102) {
      swigValue = GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_USER_NOT_LOGGED_IN.swigValue;
    }
    // Fast path: codes 0 to 5 equal their array index and return directly. For 101 the bound check
    // fails because the table has 8 entries, so the loop below scans and returns the entry at
    // index 6.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    return null;
  }

  private GET_CHANNEL_MEMBER_COUNT_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private GET_CHANNEL_MEMBER_COUNT_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Lets a following name-only constructor continue numbering from here; every constant above
    // passes an explicit code.
    swigNext = swigValue+1;
  }

  private GET_CHANNEL_MEMBER_COUNT_ERR(String swigName, GET_CHANNEL_MEMBER_COUNT_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static GET_CHANNEL_MEMBER_COUNT_ERR[] swigValues = { GET_CHANNEL_MEMBER_COUNT_ERR_OK, GET_CHANNEL_MEMBER_COUNT_ERR_FAILURE, GET_CHANNEL_MEMBER_COUNT_ERR_INVALID_ARGUMENT, GET_CHANNEL_MEMBER_COUNT_ERR_TOO_OFTEN, GET_CHANNEL_MEMBER_COUNT_ERR_TIMEOUT, GET_CHANNEL_MEMBER_COUNT_ERR_EXCEED_LIMIT, GET_CHANNEL_MEMBER_COUNT_ERR_NOT_INITIALIZED, GET_CHANNEL_MEMBER_COUNT_ERR_USER_NOT_LOGGED_IN };
  /**
   * Static initializers run in textual order, so this resets the counter to 0 after the constants
   * above are built.
   */
  private static int swigNext = 0;
}
