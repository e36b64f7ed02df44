// Replacement for the simulation runtime library: a language the simulation can be shown in.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final String DEFAULT_NAME = "_default_";
  private static final LocaleItem DEFAULT = new LocaleItem(DEFAULT_NAME);
  private final String name;

  private LocaleItem(String name) {
    this.name = name;
  }

  /**
   * The default item for "_default_", an item for a language code with an optional country
   * ("es", "en_US"), and null for anything else.
   */
  public static LocaleItem getLocaleItem(String name) {
    if (DEFAULT_NAME.equals(name)) return DEFAULT;
    String[] parts = name.split("_", -1);
    if (parts.length > 2 || !Arrays.asList(Locale.getISOLanguages()).contains(parts[0])) return null;
    if (parts.length == 2 && !Arrays.asList(Locale.getISOCountries()).contains(parts[1])) return null;
    return new LocaleItem(name);
  }

  public boolean isDefaultItem() {
    return this == DEFAULT;
  }

  public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other).name.equals(name);
  }

  public int hashCode() {
    return name.hashCode();
  }
}
