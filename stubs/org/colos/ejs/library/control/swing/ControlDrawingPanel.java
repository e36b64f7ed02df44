// Replacement for the simulation runtime library: the element of a 2D drawing panel, which
// holds the drawing elements added to it.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() {
    return panel;
  }

  /** What the elements show may have changed with the values. */
  public void refresh() {
    super.refresh();
    panel.repaint();
  }

  protected void addChild(ControlElement child) {
    panel.addElement((Element) child.getObject());
  }

  /** The world limits are fixed; autoscale off is the only behaviour here. */
  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX": panel.minimumX = toDouble(value); break;
      case "maximumX": panel.maximumX = toDouble(value); break;
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      case "square": panel.square = toBoolean(value); break;
      default: super.apply(property, value);
    }
  }
}
