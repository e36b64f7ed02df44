// Replacement for the simulation runtime library: the base of a view's windows. A window shows
// when it is asked to, unless windows are kept hidden for now or its caller has captured it.
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public abstract class ControlWindow extends ControlElement {
  private static final List<ControlWindow> windows = new ArrayList<>();
  private static boolean keepHidden;
  private boolean wanted;
  private boolean captured;

  protected ControlWindow() {
    windows.add(this);
  }

  /** While true, windows asked to show wait; when set false, they appear. */
  public static void setKeepHidden(boolean hidden) {
    keepHidden = hidden;
    for (ControlWindow window : new ArrayList<>(windows)) window.showIfWanted();
  }

  /** Its caller shows this window's content, so the window itself never opens. */
  public void capture() {
    captured = true;
    showIfWanted();
  }

  /** Closes the window for good. */
  public void close() {
    windows.remove(this);
    ((Window) getObject()).dispose();
  }

  private void showIfWanted() {
    ((Window) getObject()).setVisible(wanted && !keepHidden && !captured);
  }

  protected void apply(String property, Object value) {
    if (property.equals("visible")) {
      wanted = toBoolean(value);
      showIfWanted();
    } else if (property.equals("location")) {
      int[] xy = toInts(value);
      Point location = new Point(xy[0], xy[1]);
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      int screen = EjsControl.getDefaultScreen();
      if (screen >= 0 && screen < screens.length) {
        Rectangle bounds = screens[screen].getDefaultConfiguration().getBounds();
        location.translate(bounds.x, bounds.y);
      }
      ((Window) getObject()).setLocation(location);
    } else {
      super.apply(property, value);
    }
  }
}
