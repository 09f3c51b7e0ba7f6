/*
 * Maps the front end's status numbers to Java constants and back: getNumber gives a constant's
 * wire number, and valueOf(int) turns a number read from the wire into a constant, or into null
 * for a number it does not list, such as 3.
 */
package com.google.mobile_visual_search;

public final class StatusCode {
  private StatusCode() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * How the front end answered a request. FE_INVALID_REQUEST is a request it can't serve,
   * such as one without an image.
   */
  public enum FrontendStatusCode
      implements com.google.protobuf.Internal.EnumLite {
    FE_SUCCESS(0, 0),
    FE_CLIENT_API_VERSION_UNSUPPORTED(1, 1),
    FE_INVALID_REQUEST(2, 2),
    ;
    
    
    public final int getNumber() { return value; }
    
    /**
     * Returns null for unlisted numbers; VisualSearchResponse's parser drops the status in that
     * case and leaves any earlier one in place.
     */
    public static FrontendStatusCode valueOf(int value) {
      switch (value) {
        case 0: return FE_SUCCESS;
        case 1: return FE_CLIENT_API_VERSION_UNSUPPORTED;
        case 2: return FE_INVALID_REQUEST;
        default: return null;
      }
    }
    
    public static com.google.protobuf.Internal.EnumLiteMap<FrontendStatusCode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<FrontendStatusCode>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<FrontendStatusCode>() {
            public FrontendStatusCode findValueByNumber(int number) {
              return FrontendStatusCode.valueOf(number);
            }
          };
    
    private final int index;
    private final int value;
    
    private FrontendStatusCode(int index, int value) {
      this.index = index;
      this.value = value;
    }
  }
  
  
  public static void internalForceInit() {}
  
}
