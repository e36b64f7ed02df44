// Replacement for the simulation runtime library: settings for the whole program.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  private static boolean launcherMode;

  /** In launcher mode another program hosts the simulation, which must not end the JVM. */
  public static void setLauncherMode(boolean mode) {
    launcherMode = mode;
  }

  public static boolean isLauncherMode() {
    return launcherMode;
  }

  /**
   * Sets the look and feel named NIMBUS, METAL or CROSS_PLATFORM, SYSTEM, or by its class, and
   * whether new windows are decorated by it.
   */
  public static void setLookAndFeel(boolean decorated, String name) {
    String className = name;
    switch (name.toUpperCase()) {
      case "METAL":
      case "CROSS_PLATFORM": className = UIManager.getCrossPlatformLookAndFeelClassName(); break;
      case "SYSTEM": className = UIManager.getSystemLookAndFeelClassName(); break;
      case "NIMBUS":
        for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
          if (info.getName().equals("Nimbus")) className = info.getClassName();
        }
        break;
      default:
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not set: " + name + " (" + exc + ")");
    }
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
  }
}
