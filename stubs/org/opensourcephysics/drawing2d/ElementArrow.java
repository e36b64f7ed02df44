// Replacement for the simulation runtime library: an arrow from its start to its end, which the
// user may move by its tail and resize by its head.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

public class ElementArrow extends Element {
  public static final int SEGMENT = 0;
  public static final int ARROW = 1;
  private int arrowType = ARROW;
  public boolean enabledPosition;
  public boolean enabledSize;
  public int sensitivity = 5;
  /** Told when the user drags or releases the arrow. */
  public DrawingPanel2D.InteractionListener listener;

  /** SEGMENT draws no head; every other type draws a filled head. */
  public void setArrowType(int type) {
    arrowType = type;
  }

  public void draw(Graphics2D graphics, DrawingPanel2D panel) {
    Point2D.Double tail = panel.toPixel(startX(), startY());
    Point2D.Double head = panel.toPixel(startX() + sizeX, startY() + sizeY);
    double length = tail.distance(head);
    graphics.setStroke(new BasicStroke(lineWidth));
    graphics.setColor(lineColor);
    if (arrowType == SEGMENT || length == 0) {
      graphics.draw(new Line2D.Double(tail, head));
      return;
    }
    double headLength = Math.min(length, 8 + 3 * lineWidth);
    double ux = (head.x - tail.x) / length, uy = (head.y - tail.y) / length;
    double baseX = head.x - ux * headLength, baseY = head.y - uy * headLength;
    graphics.draw(new Line2D.Double(tail.x, tail.y, baseX, baseY));
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(head.x, head.y);
    tip.lineTo(baseX - uy * headLength / 2, baseY + ux * headLength / 2);
    tip.lineTo(baseX + uy * headLength / 2, baseY - ux * headLength / 2);
    tip.closePath();
    graphics.setColor(fillColor);
    graphics.fill(tip);
  }
}
