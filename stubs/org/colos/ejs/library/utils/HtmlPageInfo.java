// Replacement for the simulation runtime library: a description page in one language.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String fileName;
  private final String type;

  public HtmlPageInfo(LocaleItem localeItem, String fileName, String type) {
    this.localeItem = localeItem;
    this.fileName = fileName;
    this.type = type;
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }
}
