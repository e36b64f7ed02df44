// Replacement for the simulation runtime library: a text in a drawing panel, sized in pixels.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement2D {
  private final ElementText text = new ElementText();

  public Object getObject() {
    return text;
  }

  protected void apply(String property, Object value) {
    if (property.equals("text")) text.text = value.toString();
    else super.apply(property, value);
  }
}
