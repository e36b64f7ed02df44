// Replacement for the simulation runtime library: an arrow in a drawing panel. When the user
// drags it, the variables bound to its position and size follow, then its actions run.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlElement2D implements DrawingPanel2D.InteractionListener {
  private final ElementArrow arrow = new ElementArrow();

  public ControlArrow2D() {
    arrow.listener = this;
  }

  public Object getObject() {
    return arrow;
  }

  public void dragged(ElementArrow element) {
    userChange("x", arrow.x);
    userChange("y", arrow.y);
    userChange("sizeX", arrow.sizeX);
    userChange("sizeY", arrow.sizeY);
    fireActions("dragAction", "_ejs_SecondAction_");
  }

  public void released(ElementArrow element) {
    fireActions("releaseAction", "_ejs_SecondAction_");
  }

  /** Movement groups are off here, the only case this replacement has. */
  protected void apply(String property, Object value) {
    switch (property) {
      case "enabledPosition": arrow.enabledPosition = "ENABLED_ANY".equals(value); break;
      case "enabledSize": arrow.enabledSize = "ENABLED_ANY".equals(value); break;
      case "sensitivity": arrow.sensitivity = (int) toDouble(value); break;
      case "style": arrow.setArrowType("ARROW".equals(value) ? ElementArrow.ARROW : ElementArrow.SEGMENT); break;
      default: super.apply(property, value);
    }
  }
}
