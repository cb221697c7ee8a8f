/*
 * Pairs each logout result code with its name and converts between the int and the constant.
 * swigToEnum indexes swigValues directly when the value equals the constant's position and
 * otherwise scans the array. It returns null when nothing matches, so callers must check for null.
 */
package org.ar.rtm.jni;

public final class LOGOUT_ERR_CODE {
    public final static LOGOUT_ERR_CODE LOGOUT_ERR_OK = new LOGOUT_ERR_CODE("LOGOUT_ERR_OK", 0);
    public final static LOGOUT_ERR_CODE LOGOUT_ERR_REJECTED = new LOGOUT_ERR_CODE("LOGOUT_ERR_REJECTED", 1);
    public final static LOGOUT_ERR_CODE LOGOUT_ERR_NOT_INITIALIZED = new LOGOUT_ERR_CODE("LOGOUT_ERR_NOT_INITIALIZED", 101);
    public final static LOGOUT_ERR_CODE LOGOUT_ERR_USER_NOT_LOGGED_IN = new LOGOUT_ERR_CODE("LOGOUT_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LOGOUT_ERR_CODE swigToEnum(int swigValue) {
    // Only 0 and 1 pass here. Values 101 and 102 sit at positions 2 and 3 and are found by the
    // scan. An input of 2 fails the value test and returns null.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    return null;
  }

  private LOGOUT_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private LOGOUT_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private LOGOUT_ERR_CODE(String swigName, LOGOUT_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;

  private final String swigName;

  private static LOGOUT_ERR_CODE[] swigValues = { LOGOUT_ERR_OK, LOGOUT_ERR_REJECTED, LOGOUT_ERR_NOT_INITIALIZED, LOGOUT_ERR_USER_NOT_LOGGED_IN };

  private static int swigNext = 0;

}
