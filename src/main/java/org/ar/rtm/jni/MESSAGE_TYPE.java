/*
 * Names the message kinds as constants carrying an int, and swigToEnum converts an int back to the
 * matching constant. Values 0 to 4 equal their positions in swigValues, so every listed value is
 * found by the direct index. Any other value, such as 5 or -1, throws IllegalArgumentException
 * instead of returning null.
 */
package org.ar.rtm.jni;

public final class MESSAGE_TYPE {
  public final static MESSAGE_TYPE MESSAGE_TYPE_UNDEFINED = new MESSAGE_TYPE("MESSAGE_TYPE_UNDEFINED", 0);
  public final static MESSAGE_TYPE MESSAGE_TYPE_TEXT = new MESSAGE_TYPE("MESSAGE_TYPE_TEXT", 1);
  public final static MESSAGE_TYPE MESSAGE_TYPE_RAW = new MESSAGE_TYPE("MESSAGE_TYPE_RAW", 2);
  public final static MESSAGE_TYPE MESSAGE_TYPE_FILE = new MESSAGE_TYPE("MESSAGE_TYPE_FILE", 3);
  public final static MESSAGE_TYPE MESSAGE_TYPE_IMAGE = new MESSAGE_TYPE("MESSAGE_TYPE_IMAGE", 4);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static MESSAGE_TYPE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MESSAGE_TYPE.class + " with value " + swigValue);
  }

  private MESSAGE_TYPE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private MESSAGE_TYPE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private MESSAGE_TYPE(String swigName, MESSAGE_TYPE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private final int swigValue;

  private final String swigName;

  /**
   * The order must match the values: moving a constant makes the direct index miss it, and it is
   * then found only by the scan.
   */
  private static MESSAGE_TYPE[] swigValues = { MESSAGE_TYPE_UNDEFINED, MESSAGE_TYPE_TEXT, MESSAGE_TYPE_RAW, MESSAGE_TYPE_FILE, MESSAGE_TYPE_IMAGE };

  /**
   * Static fields initialize in textual order, so this runs after the constants are built and
   * leaves 0 whatever their constructors stored.
   */
  private static int swigNext = 0;

}
