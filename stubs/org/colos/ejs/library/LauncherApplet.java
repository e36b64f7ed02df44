// Replacement for the simulation runtime library: a plain stand-in for the browser's applet host,
// holding the page's parameters.
package org.colos.ejs.library;

import java.util.Map;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

public class LauncherApplet {
  private final Map<String, String> parameters;

  public LauncherApplet(Map<String, String> parameters) {
    this.parameters = parameters;
  }

  public String getParameter(String name) {
    return parameters.get(name);
  }

  /** The applet shows the named window itself, so that window does not open on its own. */
  public void captureWindow(Model model, String windowName) {
    ((ControlWindow) ((EjsControl) model._getView()).getElement(windowName)).capture();
  }
}
