/*
 * Defines the single peer subscription option, value 0, and converts between that int and the
 * constant. swigToEnum(0) returns it through the direct index; any other value, for example 1,
 * throws IllegalArgumentException.
 */
package org.ar.rtm.jni;

public final class PEER_SUBSCRIPTION_OPTION {
  public final static PEER_SUBSCRIPTION_OPTION PEER_SUBSCRIPTION_OPTION_ONLINE_STATUS = new PEER_SUBSCRIPTION_OPTION("PEER_SUBSCRIPTION_OPTION_ONLINE_STATUS", 0);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static PEER_SUBSCRIPTION_OPTION swigToEnum(int swigValue) {
    // The length test runs first, so a value of 1 or more stops before reading past the
    // one-element array; negative values stop at the sign test.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PEER_SUBSCRIPTION_OPTION.class + " with value " + swigValue);
  }

  private PEER_SUBSCRIPTION_OPTION(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Building the constant sets swigNext to 1, and the later initializer resets it to 0.
   */
  private PEER_SUBSCRIPTION_OPTION(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PEER_SUBSCRIPTION_OPTION(String swigName, PEER_SUBSCRIPTION_OPTION swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;

  private final String swigName;

  private static PEER_SUBSCRIPTION_OPTION[] swigValues = { PEER_SUBSCRIPTION_OPTION_ONLINE_STATUS };

  private static int swigNext = 0;

}
