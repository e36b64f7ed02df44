// Replacement for the simulation runtime library: the paths where resources are looked for.
package org.opensourcephysics.tools;

public class ResourceLoader {
  /** This replacement loads no resources, so it keeps no paths. */
  public static void addSearchPath(String path) {
  }
}
