/*
 * Maps login result codes between ints and named constants. Each constant holds a name, returned
 * by toString, and an int, returned by swigValue, and swigToEnum turns an int back into a
 * constant. The lookup first indexes swigValues directly, which works where a constant's value
 * equals its position, and otherwise scans the array. A value with no constant still yields an
 * object rather than null or an exception.
 */
package org.ar.rtm.jni;

public final class LOGIN_ERR_CODE {
    public final static LOGIN_ERR_CODE LOGIN_ERR_OK = new LOGIN_ERR_CODE("LOGIN_ERR_OK", 0);
    public final static LOGIN_ERR_CODE LOGIN_ERR_UNKNOWN = new LOGIN_ERR_CODE("LOGIN_ERR_UNKNOWN", 1);
    public final static LOGIN_ERR_CODE LOGIN_ERR_REJECTED = new LOGIN_ERR_CODE("LOGIN_ERR_REJECTED", 2);
    public final static LOGIN_ERR_CODE LOGIN_ERR_INVALID_ARGUMENT = new LOGIN_ERR_CODE("LOGIN_ERR_INVALID_ARGUMENT", 3);
    public final static LOGIN_ERR_CODE LOGIN_ERR_INVALID_APP_ID = new LOGIN_ERR_CODE("LOGIN_ERR_INVALID_APP_ID", 4);
    public final static LOGIN_ERR_CODE LOGIN_ERR_INVALID_TOKEN = new LOGIN_ERR_CODE("LOGIN_ERR_INVALID_TOKEN", 5);
    public final static LOGIN_ERR_CODE LOGIN_ERR_TOKEN_EXPIRED = new LOGIN_ERR_CODE("LOGIN_ERR_TOKEN_EXPIRED", 6);
    public final static LOGIN_ERR_CODE LOGIN_ERR_NOT_AUTHORIZED = new LOGIN_ERR_CODE("LOGIN_ERR_NOT_AUTHORIZED", 7);
    public final static LOGIN_ERR_CODE LOGIN_ERR_ALREADY_LOGGED_IN = new LOGIN_ERR_CODE("LOGIN_ERR_ALREADY_LOGGED_IN", 8);
    public final static LOGIN_ERR_CODE LOGIN_ERR_TIMEOUT = new LOGIN_ERR_CODE("LOGIN_ERR_TIMEOUT", 9);
    public final static LOGIN_ERR_CODE LOGIN_ERR_TOO_OFTEN = new LOGIN_ERR_CODE("LOGIN_ERR_TOO_OFTEN", 10);
    public final static LOGIN_ERR_CODE LOGIN_ERR_NOT_INITIALIZED = new LOGIN_ERR_CODE("LOGIN_ERR_NOT_INITIALIZED", 101);
    public final static LOGIN_ERR_CODE LOGIN_ERR_NODE = new LOGIN_ERR_CODE("LOGIN_ERR_NODE", 888);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LOGIN_ERR_CODE swigToEnum(int swigValue) {
    // The tests run left to right, so the length and sign checks stop a bad index before the array
    // is read; negative input fails the second check. Positions 0 to 10 hold values 0 to 10 and
    // are answered here. For 11, position 11 holds value 101, so the value test fails and the scan
    // runs.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // The scan finds 101 and 888, which sit at positions 11 and 12. Each call for an unlisted
    // value builds a new object, so results should be compared by swigValue() rather than ==. That
    // build also moves the shared swigNext to the value plus one.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Any int absent from swigValues ends here.
    return new LOGIN_ERR_CODE("UNKNOW", swigValue);
  }

  private LOGIN_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private LOGIN_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private LOGIN_ERR_CODE(String swigName, LOGIN_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;

  private final String swigName;

  private static LOGIN_ERR_CODE[] swigValues = { LOGIN_ERR_OK, LOGIN_ERR_UNKNOWN, LOGIN_ERR_REJECTED, LOGIN_ERR_INVALID_ARGUMENT, LOGIN_ERR_INVALID_APP_ID, LOGIN_ERR_INVALID_TOKEN, LOGIN_ERR_TOKEN_EXPIRED, LOGIN_ERR_NOT_AUTHORIZED, LOGIN_ERR_ALREADY_LOGGED_IN, LOGIN_ERR_TIMEOUT, LOGIN_ERR_TOO_OFTEN, LOGIN_ERR_NOT_INITIALIZED, LOGIN_ERR_NODE };

  private static int swigNext = 0;

}
