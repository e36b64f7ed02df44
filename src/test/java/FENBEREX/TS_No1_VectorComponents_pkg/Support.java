package FENBEREX.TS_No1_VectorComponents_pkg;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Drives the program as a user would: on the event thread, through its Swing controls. */
class Support {
  static void onEdt(Runnable action) {
    try {
      SwingUtilities.invokeAndWait(action);
    } catch (Exception exc) {
      throw new AssertionError(exc);
    }
  }

  static void close(TS_No1_VectorComponents model) {
    onEdt(() -> ((EjsControl) model._getView()).closeWindows());
  }

  /** Types the text into the field and presses Enter. */
  static void enter(JTextField field, String text) {
    onEdt(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  /** What the panel shows, painted into an image. */
  static BufferedImage paint(DrawingPanel2D panel) {
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> {
      Graphics2D graphics = image.createGraphics();
      panel.paint(graphics);
      graphics.dispose();
    });
    return image;
  }

  /** Presses the mouse at world point (x0, y0), drags it to (x1, y1) and releases it there. */
  static void drag(DrawingPanel2D panel, double x0, double y0, double x1, double y1) {
    onEdt(() -> {
      Point2D.Double from = panel.toPixel(x0, y0), to = panel.toPixel(x1, y1);
      mouse(panel, MouseEvent.MOUSE_PRESSED, from);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, to);
      mouse(panel, MouseEvent.MOUSE_RELEASED, to);
    });
  }

  private static void mouse(DrawingPanel2D panel, int id, Point2D.Double at) {
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(at.x), (int) Math.round(at.y), 1, false, MouseEvent.BUTTON1));
  }
}
