/*
 * Checks mouse handling on the drawing panel: dragging A's head resizes it and refreshes the
 * answer fields, dragging its tail moves A together with the component arrows' tails, the
 * components checkbox shows and hides axis-aligned component arrows, and presses elsewhere change
 * nothing. JUnit makes a fresh instance per test, so each test builds its own model; A is placed
 * from (-2, -1) to (1, 1) before each test and the windows are closed after it.
 */
package FENBEREX.TS_No1_VectorComponents_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.DecimalFormat;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DrawingTest {
  /** A pixel on the drawing is about 0.04 m. */
  private static final double PIXEL = 0.05;
  private final TS_No1_VectorComponents model = new TS_No1_VectorComponents(new String[0]);
  private final TS_No1_VectorComponentsView view = model._view;
  /**
   * World coordinates of A's tail and head as placed before each test; drags start from them.
   */
  private double tailX, tailY, headX, headY;

  @BeforeEach
  void placeVector() {
    // Chained assignments set A's tail and the component arrows' tails together, keeping the rule
    // that they coincide; the head is tail + (3, 2) = (1, 1).
    tailX = model.A0x = model.A0xxComp = -2;
    tailY = model.A0y = model.A0yyComp = -1;
    headX = tailX + (model.Ax = 3);
    headY = tailY + (model.Ay = 2);
    // Runs the fixed relations and refreshes the view so the drawing matches before any drag.
    model._simulation.update();
  }

  @AfterEach
  void closeWindows() {
    Support.close(model);
  }

  @Test
  void draggingTheHeadResizesAAndTheAnswerRowFollows() {
    // The head goes from (1, 1) to (3, -2) with the tail fixed, so Ax ≈ 3 - (-2) = 5 and Ay ≈ -2 -
    // (-1) = -1, within one PIXEL.
    Support.drag(view.VectorDrawingPanel, headX, headY, 3, -2);
    assertEquals(3 - tailX, model.Ax, PIXEL);
    assertEquals(-2 - tailY, model.Ay, PIXEL);
    assertEquals(tailX, model.A0x);
    assertEquals(Math.hypot(model.Ax, model.Ay), model.A, 1e-9);
    // The angle is normalised into [0, 360): atan2(-1, 5) ≈ -11.31°, and adding 360 then taking
    // mod 360 gives ≈ 348.69°.
    assertEquals((Math.toDegrees(Math.atan2(model.Ay, model.Ax)) + 360) % 360, model.Atheta, 1e-9);
    assertEquals(new DecimalFormat("##.### m").format(model.A), view.AnswerAField.getText());
    assertEquals(new DecimalFormat("##.### m").format(model.Ax), view.AnswerAxField.getText());
    assertEquals(new DecimalFormat("###.## deg").format(model.Atheta), view.AnswerAThetaField.getText());
    assertEquals(model.Ax, view.VectorA.sizeX);
  }

  @Test
  void draggingTheTailMovesAAndTheComponentTailsFollow() {
    double ax = model.Ax, ay = model.Ay;
    // Moving the tail by (+1, -1.5) must shift A without changing its components.
    Support.drag(view.VectorDrawingPanel, tailX, tailY, tailX + 1, tailY - 1.5);
    assertEquals(tailX + 1, model.A0x, PIXEL);
    assertEquals(tailY - 1.5, model.A0y, PIXEL);
    assertEquals(ax, model.Ax);
    assertEquals(ay, model.Ay);
    assertEquals(model.A0x, model.A0xxComp);
    assertEquals(model.A0y, model.A0yyComp);
    assertEquals(model.A0x, view.VectorA.x);
    assertEquals(model.A0x, view.VectorAx.x);
  }

  @Test
  void componentBoxShowsAndHidesTheComponentArrowsAlongTheAxes() {
    assertFalse(view.VectorAx.visible || view.VectorAy.visible);
    Support.onEdt(view.ACompsCheckBox::doClick);
    assertTrue(model.showAComps);
    assertTrue(view.VectorAx.visible && view.VectorAy.visible);
    assertEquals(model.A0x, view.VectorAx.x);
    // The Ax arrow lies on the x-axis (y = 0) starting at A0x; the Ay arrow lies on the y-axis
    // starting at A0y.
    assertEquals(0, view.VectorAx.y);
    assertEquals(model.Ax, view.VectorAx.sizeX);
    assertEquals(0, view.VectorAy.x);
    assertEquals(model.A0y, view.VectorAy.y);
    assertEquals(model.Ay, view.VectorAy.sizeY);
    Support.onEdt(view.ACompsCheckBox::doClick);
    assertFalse(model.showAComps || view.VectorAx.visible || view.VectorAy.visible);
  }

  @Test
  void pressesAwayFromTheEndsOfAOrOnTheComponentArrowsMoveNothing() {
    Support.onEdt(view.ACompsCheckBox::doClick);
    // Presses mid-shaft at (-0.5, 0), then at the Ax arrow's end (1, 0) and the Ay arrow's end (0,
    // 1); none of these may pick up A or move the component arrows.
    Support.drag(view.VectorDrawingPanel, tailX + 1.5, tailY + 1, 4, 4);
    Support.drag(view.VectorDrawingPanel, headX, 0, 4, 4);
    Support.drag(view.VectorDrawingPanel, 0, headY, 4, 4);
    assertEquals(3, model.Ax);
    assertEquals(2, model.Ay);
    assertEquals(tailX, model.A0x);
    assertEquals(tailY, model.A0y);
    assertEquals(3, view.VectorAx.sizeX);
  }
}
