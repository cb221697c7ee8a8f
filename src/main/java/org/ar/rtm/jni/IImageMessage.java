/*
 * Wraps a native image message handle on top of IMessage and keeps its own copy of the pointer so
 * getCPtr can hand it to native calls. delete clears that copy and then lets IMessage run its own
 * cleanup. finalize routes through delete when the object is collected.
 */
package org.ar.rtm.jni;

public class IImageMessage extends IMessage {
  private transient long swigCPtr;

  protected IImageMessage(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IImageMessage obj) {
    // A null wrapper maps to pointer 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized on the instance. The ownership flag is dropped without any native free in this
   * class. super.delete() runs every time, even when the pointer was already 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
      }
      swigCPtr = 0;
    }
    super.delete();
  }

    /*
      The image properties below are placeholders: setters do nothing and
      getters return fixed values.
     */
    public void setThumbnail(byte[] thumbnail, long size){}

    public void setWidth(int width) {}

    public void setHeight(int height) {
    }

    public int getWidth() {
        return 1;
    }

    public int getHeight() {
        return 1;
    }

    public byte[] getThumbnailData(){
      return null;
    }

    public long getThumbnailLength() {
        return 1;
    }

    public int getThumbnailWidth() {
        return 1;
    }

    public void setThumbnailWidth(int width) {
    }

    public void setThumbnailHeight(int height) {
    }

    public int getThumbnailHeight() {
        return 1;
    }

    public String getMediaId() {
        return "";
    }

    public void setFileName(String fileName) {
    }

    public String getFileName() {
        return "";
    }

    public void setSize(long size) {
    }

    public long getSize() {
        return 1;
    }
}
