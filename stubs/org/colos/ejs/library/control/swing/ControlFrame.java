// Replacement for the simulation runtime library: a window of the view. With "exit" true,
// closing it ends the simulation and, outside launcher mode, the program.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        if (exit) exitSimulation();
      }
    });
  }

  public Object getObject() {
    return frame;
  }

  private void exitSimulation() {
    control.getSimulation().getModel()._freeMemory();
    control.closeWindows();
    if (!OSPRuntime.isLauncherMode()) System.exit(0);
  }

  protected void apply(String property, Object value) {
    if (property.equals("title")) frame.setTitle(value.toString());
    else if (property.equals("exit")) exit = toBoolean(value);
    else super.apply(property, value);
  }
}
