// Replacement for the simulation runtime library: a set of like elements drawn together.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public class Set extends Element {
  public Element[] elements = new Element[0];

  public void draw(Graphics2D graphics, DrawingPanel2D panel) {
    for (Element element : elements) {
      if (element.visible) element.draw(graphics, panel);
    }
  }
}
