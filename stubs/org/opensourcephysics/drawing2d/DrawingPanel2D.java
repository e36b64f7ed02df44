// Replacement for the simulation runtime library: a panel that draws its elements, in the order
// they were added, in world units, and lets the user drag the arrows that allow it.
package org.opensourcephysics.drawing2d;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public double minimumX = -1;
  public double maximumX = 1;
  public double minimumY = -1;
  public double maximumY = 1;
  /** Keeps one world unit the same length on screen in x and y. */
  public boolean square;
  private final List<Element> elements = new ArrayList<>();
  private ElementArrow grabbed;
  private boolean resizing;
  private Point2D.Double lastPoint;

  public interface InteractionListener {
    void dragged(ElementArrow arrow);

    void released(ElementArrow arrow);
  }

  public DrawingPanel2D() {
    setPreferredSize(new Dimension(300, 300));
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        grab(event.getX(), event.getY());
      }

      public void mouseDragged(MouseEvent event) {
        if (grabbed != null) drag(toWorld(event.getX(), event.getY()));
      }

      public void mouseReleased(MouseEvent event) {
        if (grabbed != null && grabbed.listener != null) grabbed.listener.released(grabbed);
        grabbed = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) {
    elements.add(element);
  }

  /** The topmost arrow whose head (to resize) or tail (to move) lies within its sensitivity. */
  private void grab(int px, int py) {
    grabbed = null;
    // Only visible arrows can be grabbed in this stub, unlike the library, whose other kinds of
    // drawing element can also be made draggable.
    for (int i = elements.size() - 1; i >= 0 && grabbed == null; i--) {
      if (!(elements.get(i) instanceof ElementArrow) || !elements.get(i).visible) continue;
      ElementArrow arrow = (ElementArrow) elements.get(i);
      Point2D.Double tail = toPixel(arrow.startX(), arrow.startY());
      Point2D.Double head = toPixel(arrow.startX() + arrow.sizeX, arrow.startY() + arrow.sizeY);
      if (arrow.enabledSize && head.distance(px, py) <= arrow.sensitivity) resizing = true;
      else if (arrow.enabledPosition && tail.distance(px, py) <= arrow.sensitivity) resizing = false;
      else continue;
      grabbed = arrow;
    }
    lastPoint = toWorld(px, py);
  }

  /** Resizing keeps the tail and puts the head at the point; moving shifts the arrow with it. */
  private void drag(Point2D.Double point) {
    if (resizing) {
      double tailX = grabbed.startX(), tailY = grabbed.startY();
      grabbed.sizeX = point.x - tailX;
      grabbed.sizeY = point.y - tailY;
      if (grabbed.centered) {
        grabbed.x = tailX + grabbed.sizeX / 2;
        grabbed.y = tailY + grabbed.sizeY / 2;
      }
    } else {
      grabbed.x += point.x - lastPoint.x;
      grabbed.y += point.y - lastPoint.y;
    }
    lastPoint = point;
    repaint();
    if (grabbed.listener != null) grabbed.listener.dragged(grabbed);
  }

  private double scale(boolean horizontal) {
    double scaleX = getWidth() / (maximumX - minimumX), scaleY = getHeight() / (maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    return horizontal ? scaleX : scaleY;
  }

  public Point2D.Double toPixel(double x, double y) {
    return new Point2D.Double(getWidth() / 2.0 + (x - (minimumX + maximumX) / 2) * scale(true),
        getHeight() / 2.0 - (y - (minimumY + maximumY) / 2) * scale(false));
  }

  public Point2D.Double toWorld(double px, double py) {
    return new Point2D.Double((minimumX + maximumX) / 2 + (px - getWidth() / 2.0) / scale(true),
        (minimumY + maximumY) / 2 - (py - getHeight() / 2.0) / scale(false));
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D graphics2D = (Graphics2D) graphics.create();
    graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      if (element.visible) element.draw(graphics2D, this);
    }
    graphics2D.dispose();
  }
}
