// Replacement for the simulation runtime library: a description page in one language.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;

  /** No page is shown here, so only the language is kept. */
  public HtmlPageInfo(LocaleItem localeItem, String fileName, String type) {
    this.localeItem = localeItem;
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }
}
