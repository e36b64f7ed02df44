/*
 * Checks the program right after start: both windows with their titles and instruction lines, A's
 * derived magnitude and angle and their formatted answers, the grid, axis and labels on the
 * drawing, the angle convention in every quadrant, the ranges of random vectors, and switching the
 * fixed-relations page off and on. A fresh model is built for each test and its windows are closed
 * after it.
 */
package FENBEREX.TS_No1_VectorComponents_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StartTest {
  private final TS_No1_VectorComponents model = new TS_No1_VectorComponents(new String[0]);
  private final TS_No1_VectorComponentsView view = model._view;

  @AfterEach
  void closeWindows() {
    Support.close(model);
  }

  @Test
  void startOpensBothWindowsWithTheRandomVectorsValues() {
    JFrame main = (JFrame) view.MainFrame, instructions = (JFrame) view.InstructionFrame;
    assertEquals("Vector Components - Main Frame", main.getTitle());
    assertEquals("Vector Components - Instruction Frame", instructions.getTitle());
    assertTrue(main.isVisible() && instructions.isVisible());
    JLabel[] lines = {view.FirstLineInstructionLabel, view.SecondLineInstructionLabel, view.ThirdLineInstructionLabel,
        view.FourthLineInstructionLabel, view.FifthLineInstructionLabel, view.SixthLineInstructionLabel,
        view.SeventhLineInstructionLabel};
    // Every instruction line must be on screen and non-empty.
    for (JLabel line : lines) assertTrue(line.isShowing() && !line.getText().isEmpty());
    assertTrue(view.ThirdLineInstructionLabel.getText().contains("polar angle \u03b8 and"));
    assertEquals("\u03b8: polar angle measured anti-clockwise from +x-axis", view.ThetaLabel.getText());
    assertTrue(view.ACompsCheckBox.isShowing() && view.RandomGenerateButton.isShowing() && view.TakeTestButton.isShowing());

    // The start vector is random, so only the relations are checked: A = hypot(Ax, Ay), and the
    // angle is atan2 in degrees moved into [0, 360).
    assertEquals(Math.hypot(model.Ax, model.Ay), model.A, 1e-9);
    assertEquals((Math.toDegrees(Math.atan2(model.Ay, model.Ax)) + 360) % 360, model.Atheta, 1e-9);
    assertTrue(view.AnswerPanel.isShowing());
    // "##.### m" keeps up to three decimals: for A = (3, 2), hypot ≈ 3.60555 shows as "3.606 m".
    assertEquals(new DecimalFormat("##.### m").format(model.A), view.AnswerAField.getText());
    assertEquals(new DecimalFormat("##.### m").format(model.Ax), view.AnswerAxField.getText());
    assertEquals(new DecimalFormat("##.### m").format(model.Ay), view.AnswerAyField.getText());
    assertEquals(new DecimalFormat("###.## deg").format(model.Atheta), view.AnswerAThetaField.getText());
  }

  @Test
  void drawingShowsGridAxesLabelsAndVectorA() {
    // 13 vertical grid lines sit at x = -6 … 6, each starting at y = -6 and 12 long; the
    // horizontal set mirrors them on y.
    assertEquals(13, view.xGridSegmentSet.elements.length);
    for (int i = 0; i < 13; i++) {
      assertEquals(-6 + i, view.xGridSegmentSet.elements[i].x);
      assertEquals(-6, view.xGridSegmentSet.elements[i].y);
      assertEquals(12, view.xGridSegmentSet.elements[i].sizeY);
      assertEquals(-6 + i, view.yGridSegmentSet.elements[i].y);
    }
    assertEquals("x (m)", view.xText.text);
    assertEquals("5", view.yPosPoint.text);
    // Paints the panel off-screen: A's midpoint must be pure red and the x-axis at (-5.5, 0) gray.
    BufferedImage image = Support.paint(view.VectorDrawingPanel);
    Point2D.Double middle = view.VectorDrawingPanel.toPixel(model.A0x + model.Ax / 2, model.A0y + model.Ay / 2);
    assertEquals(Color.RED.getRGB(), image.getRGB((int) middle.x, (int) middle.y));
    Point2D.Double axis = view.VectorDrawingPanel.toPixel(-5.5, 0);
    assertEquals(Color.GRAY.getRGB(), image.getRGB((int) axis.x, (int) axis.y));
  }

  @Test
  void angleIsMeasuredAnticlockwiseFromPlusXInEveryQuadrant() {
    // Rows are {Ax, Ay, expected angle}; for (-1, -1), atan2 gives -135°, and +360 makes 225°.
    double[][] cases = {{1, 0, 0}, {1, 1, 45}, {0, 1, 90}, {-1, 1, 135}, {-1, 0, 180}, {-1, -1, 225}, {0, -1, 270}, {1, -1, 315}};
    for (double[] c : cases) {
      model.Ax = c[0];
      model.Ay = c[1];
      // Runs the fixed relations directly, without the view.
      model._updateModel();
      assertEquals(c[2], model.Atheta, 1e-9, "Ax=" + c[0] + " Ay=" + c[1]);
    }
  }

  @Test
  void randomVectorsAreHalfIntegersWithHeadAndTailInsideTheGrid() {
    for (int i = 0; i < 500; i++) {
      model.GenerateRandomComponents();
      assertFalse(model.Ax == 0 && model.Ay == 0);
      // v % 0.5 is zero only for multiples of 0.5, so every component and tail coordinate is a
      // half-integer.
      for (double v : new double[] {model.Ax, model.Ay, model.A0x, model.A0y}) assertEquals(0, v % 0.5, 0);
      // Both ends of A must lie within ±5, inside the 12-wide grid.
      for (double v : new double[] {model.A0x, model.A0y, model.A0x + model.Ax, model.A0y + model.Ay}) {
        assertTrue(v >= -5 && v <= 5, "outside the grid: " + v);
      }
      assertEquals(model.A0x, model.A0xxComp);
      assertEquals(model.A0y, model.A0yyComp);
    }
  }

  @Test
  void fixedRelationsPageCanBeSwitchedOff() {
    model.Ax = 3;
    model.Ay = 4;
    // With the page off, A is not recomputed, so (3, 4) does not give A = 5.
    model._setPageEnabled("Fixed Relations Page", false);
    model._updateModel();
    assertFalse(model.A == 5);
    // An unknown page name is accepted without error; re-enabling the real page gives A = 5 and an
    // angle of atan2(4, 3) ≈ 53.13°.
    model._setPageEnabled("No Such Page", true);
    model._setPageEnabled("Fixed Relations Page", true);
    model._updateModel();
    assertEquals(5, model.A);
    assertEquals(Math.toDegrees(Math.atan2(4, 3)), model.Atheta, 1e-9);
  }
}
