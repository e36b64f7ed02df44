// Replacement for the simulation runtime library: a plain stand-in for the connection to the
// Moodle server, which cannot be reached here.
package org.colos.ejs.library;

public class MoodleConnection {
  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
  }
}
