// Replacement for the simulation runtime library: a plain stand-in; the model only creates it.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
