/*
 * Converts gender strings from data to constants and back through rawValue.
 */
package mono.mobile.app.monomusic.type;

public enum ArtistGender {
  MALE("male"),
  FEMALE("female"),
  GROUP("group"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ArtistGender(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ArtistGender safeValueOf(String rawValue) {
    for (ArtistGender enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    // Reached for null, unmatched or differently cased input such as "Male"; no exception is
    // thrown.
    return $UNKNOWN;
  }
}
