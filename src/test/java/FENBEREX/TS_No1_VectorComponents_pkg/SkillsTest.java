/*
 * Covers the test-your-skills workflow: Generate draws a new random A, Take Test swaps the answer
 * panel for blank student fields with ENTER VALUE indicators, entered answers are graded within a
 * tolerance, unparsable text keeps the last valid answer, typing holds back refreshes of that
 * field until Enter, and Show Answers reveals the values. A fresh model is built per test and its
 * windows are closed after. Helpers press Take Test on the event thread and check an indicator's
 * text and colour together.
 */
package FENBEREX.TS_No1_VectorComponents_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SkillsTest {
  private final TS_No1_VectorComponents model = new TS_No1_VectorComponents(new String[0]);
  private final TS_No1_VectorComponentsView view = model._view;

  @AfterEach
  void closeWindows() {
    Support.close(model);
  }

  private void takeTest() {
    Support.onEdt(view.TakeTestButton::doClick);
  }

  private static void assertIndicator(String text, Color background, JButton indicator) {
    assertEquals(text, indicator.getText());
    assertEquals(background, indicator.getBackground());
  }

  @Test
  void generateDrawsANewVectorAndShowsItsValues() {
    // Joins A's components and tail into one string so any change in the drawn vector is detected.
    String before = model.Ax + "," + model.Ay + "," + model.A0x + "," + model.A0y;
    for (int i = 0; i < 20 && before.equals(model.Ax + "," + model.Ay + "," + model.A0x + "," + model.A0y); i++) {
      // The draw is random and may repeat, so Generate is clicked up to 20 times until something
      // differs.
      Support.onEdt(view.RandomGenerateButton::doClick);
    }
    assertNotEquals(before, model.Ax + "," + model.Ay + "," + model.A0x + "," + model.A0y);
    assertEquals(model.A0x, view.VectorA.x);
    assertEquals(model.Ay, view.VectorA.sizeY);
    assertEquals(new DecimalFormat("##.### m").format(model.Ax), view.AnswerAxField.getText());
    assertEquals(new DecimalFormat("##.### m").format(Math.hypot(model.Ax, model.Ay)), view.AnswerAField.getText());
  }

  @Test
  void takingTheTestShowsBlankFieldsAndEnterValueIndicators() {
    takeTest();
    // Taking the test hides the component and skills panels and the answer panel, while the
    // student input, feedback and Show Answers controls appear.
    assertFalse(view.DisplayComponentsPanel.isVisible() || view.TestYourSkillsPanel.isVisible());
    assertFalse(view.AnswerPanel.isVisible());
    assertTrue(view.StudentInputPanel.isShowing() && view.FeedbackPanel.isShowing() && view.ShowAnswersCheckBox.isShowing());
    for (JTextField field : new JTextField[] {view.StudentAField, view.StudentAxField, view.StudentAyField, view.StudentAThetaField}) {
      assertEquals("", field.getText());
    }
    for (JButton indicator : new JButton[] {view.AIndicator, view.AxIndicator, view.AyIndicator, view.AthetaIndicator}) {
      assertIndicator("ENTER VALUE", Color.yellow, indicator);
    }
  }

  @Test
  void answersAreCheckedWithinTheirTolerance() {
    takeTest();
    // A off by about 0.15 is still graded CORRECT, whereas Ax off by 0.5 gets TRY AGAIN.
    Support.enter(view.StudentAField, new DecimalFormat("0.00").format(model.A + 0.15));
    assertIndicator("CORRECT", Color.GREEN, view.AIndicator);
    Support.enter(view.StudentAxField, Double.toString(model.Ax + 0.5));
    assertIndicator("TRY AGAIN", Color.red, view.AxIndicator);
    // Clearing a field returns its indicator to ENTER VALUE and stores NaN as the student's
    // answer.
    Support.enter(view.StudentAxField, "");
    assertIndicator("ENTER VALUE", Color.yellow, view.AxIndicator);
    assertTrue(Double.isNaN(model.StudentAx));
    // Fields accept expressions: (Ay)*sqrt(4)/2 evaluates to Ay and is graded CORRECT.
    Support.enter(view.StudentAyField, "(" + model.Ay + ")*sqrt(4)/2");
    assertIndicator("CORRECT", Color.GREEN, view.AyIndicator);
    // An angle 0.1° off is still within tolerance.
    Support.enter(view.StudentAThetaField, Double.toString(model.Atheta - 0.1));
    assertIndicator("CORRECT", Color.GREEN, view.AthetaIndicator);
  }

  @Test
  void textThatIsNoNumberKeepsTheAnswerAndMarksTheField() {
    takeTest();
    Support.enter(view.StudentAField, Double.toString(model.A));
    // Text that is not a number leaves the stored answer at its last valid value, keeps the text
    // and tints the field.
    Support.enter(view.StudentAField, "two");
    assertEquals(model.A, model.StudentA);
    assertEquals("two", view.StudentAField.getText());
    assertNotEquals(Color.WHITE, view.StudentAField.getBackground());
    // A Generate does not overwrite the pending bad text; only a valid entry restores the white
    // background and stores the value.
    Support.onEdt(view.RandomGenerateButton::doClick);
    assertEquals("two", view.StudentAField.getText());
    Support.enter(view.StudentAField, "1");
    assertEquals(Color.WHITE, view.StudentAField.getBackground());
    assertEquals(1, model.StudentA);
  }

  @Test
  void typingBlocksUpdatesOfThatFieldUntilEnter() {
    takeTest();
    Support.onEdt(() -> {
      // A KEY_TYPED '2' after "1." leaves "1.2" in the field, marking it as being edited.
      view.StudentAxField.setText("1.");
      view.StudentAxField.dispatchEvent(new KeyEvent(view.StudentAxField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '2'));
    });
    // Generate refreshes the view, yet the edited field keeps the user's text until Enter commits
    // a value.
    Support.onEdt(view.RandomGenerateButton::doClick);
    assertEquals("1.2", view.StudentAxField.getText());
    Support.enter(view.StudentAxField, "1.25");
    assertEquals(1.25, model.StudentAx);
    assertEquals("1.25", view.StudentAxField.getText());
  }

  @Test
  void showAnswersShowsTheValuesWithoutTheirLabels() {
    takeTest();
    Support.onEdt(view.ShowAnswersCheckBox::doClick);
    assertTrue(model.ShowAnswers && view.AnswerPanel.isShowing());
    // The values appear without their labels.
    assertFalse(view.AnswerALabel.isVisible() || view.AnswerAThetaLabel.isVisible());
    assertEquals(new DecimalFormat("###.## deg").format(model.Atheta), view.AnswerAThetaField.getText());
    // Enter in an answer field does not mark it as bad input; its background stays white.
    Support.onEdt(view.AnswerAThetaField::postActionEvent);
    assertEquals(Color.WHITE, view.AnswerAThetaField.getBackground());
    Support.onEdt(view.ShowAnswersCheckBox::doClick);
    assertFalse(model.ShowAnswers || view.AnswerPanel.isVisible());
  }
}
