// Replacement for the simulation runtime library: a plain stand-in; the simulation only creates it.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
