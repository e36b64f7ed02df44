// Replacement for the simulation runtime library: the base of the drawing elements, for the
// properties they share.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

public abstract class ControlElement2D extends ControlElement {
  protected void apply(String property, Object value) {
    if (!applyTo((Element) getObject(), property, value)) super.apply(property, value);
  }

  /** Sets a shared property of the element; false if the property is not one of them. */
  protected static boolean applyTo(Element element, String property, Object value) {
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizeX": element.sizeX = toDouble(value); break;
      case "sizeY": element.sizeY = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "elementposition": element.centered = "CENTERED".equals(value); break;
      case "lineColor": element.lineColor = toColor(value); break;
      case "fillColor": element.fillColor = toColor(value); break;
      case "lineWidth": element.lineWidth = (float) toDouble(value); break;
      case "font": element.font = toFont(value); break;
      default: return false;
    }
    return true;
  }
}
