// Replacement for the simulation runtime library: a text centred on its point, its font in
// pixels.
package org.opensourcephysics.drawing2d;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class ElementText extends Element {
  public String text = "";

  public void draw(Graphics2D graphics, DrawingPanel2D panel) {
    if (font != null) graphics.setFont(font);
    graphics.setColor(lineColor);
    FontMetrics metrics = graphics.getFontMetrics();
    Point2D.Double point = panel.toPixel(x, y);
    graphics.drawString(text, (float) (point.x - metrics.stringWidth(text) / 2.0), (float) (point.y + metrics.getAscent() / 2.0));
  }
}
