/*
 * Maps platform strings such as "ios" to constants and back via rawValue.
 */
package mono.mobile.app.monomusic.type;

public enum AppPlatform {
  IOS("ios"),
  ANDROID("android"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AppPlatform(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static AppPlatform safeValueOf(String rawValue) {
    for (AppPlatform enumValue : values()) {
      // Exact, case-sensitive match; null or "IOS" gives $UNKNOWN rather than an exception.
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
