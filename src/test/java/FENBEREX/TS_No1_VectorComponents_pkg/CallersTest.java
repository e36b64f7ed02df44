/*
 * Exercises the ways outside callers start the vector-components simulation: embedding its model
 * pane in a caller's own frame, picking a look and feel by argument, closing the main window in
 * launcher mode and as a standalone program, looking up description pages by language, and
 * starting under an applet host with Moodle parameters. Helpers walk a container's component tree,
 * check whether the main frame is on screen, and find vector A's arrowhead by scanning painted
 * pixels. The class's own main method is run by one test in a child JVM, so the program's exit is
 * seen through that process's exit code. Tests that change global state (system properties,
 * launcher mode, look and feel) restore it in finally blocks.
 */
package FENBEREX.TS_No1_VectorComponents_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class CallersTest {
  private static final String MAIN_TITLE = "Vector Components - Main Frame";

  /**
   * Depth-first walk that appends every descendant in pre-order, each parent before its children,
   * into the given list and returns that same list.
   */
  private static List<Component> components(Container container, List<Component> found) {
    for (Component component : container.getComponents()) {
      found.add(component);
      if (component instanceof Container) components((Container) component, found);
    }
    return found;
  }

  /**
   * True only if some visible frame has the program's main title; the embedding test uses it to
   * show that the program's own window did not open.
   */
  private static boolean mainFrameShows() {
    for (Frame frame : Frame.getFrames()) {
      if (frame.isVisible() && frame.getTitle().equals(MAIN_TITLE)) return true;
    }
    return false;
  }

  /** The pure red pixel farthest along (dx, dy) in world directions: the tip of A's head. */
  private static Point2D.Double tipOfA(DrawingPanel2D panel, double dx, double dy) {
    // Scores each pure red pixel by x*dx - y*dy and keeps the highest; y is subtracted because
    // pixel rows grow downward while world y grows upward. For A = (3, 2) the winner is the pixel
    // farthest right and up, weighted 3 to 2.
    BufferedImage image = Support.paint(panel);
    Point2D.Double tip = null;
    for (int x = 0; x < image.getWidth(); x++) {
      for (int y = 0; y < image.getHeight(); y++) {
        if (image.getRGB(x, y) == Color.RED.getRGB() && (tip == null || x * dx - y * dy > tip.x * dx - tip.y * dy)) {
          tip = new Point2D.Double(x, y);
        }
      }
    }
    // Converts the chosen pixel back to world coordinates, so the caller can drag from it with
    // Support.drag.
    return panel.toWorld(tip.x, tip.y);
  }

  @Test
  void getModelPaneShowsTheWorkingSimulationInTheCallersFrame() {
    // The caller owns the frame; getModelPane only returns the pane, and the test adds it, sizes
    // the frame and shows it on the event thread.
    JFrame frame = new JFrame("Caller");
    JComponent pane = TS_No1_VectorComponents.getModelPane(new String[0], frame);
    Support.onEdt(() -> {
      frame.add(pane);
      frame.setSize(732, 673);
      frame.setVisible(true);
    });
    assertFalse(mainFrameShows());
    List<Component> all = components(pane, new ArrayList<>());
    DrawingPanel2D panel = (DrawingPanel2D) all.stream().filter(c -> c instanceof DrawingPanel2D).findFirst().get();
    JButton generate = (JButton) all.stream()
        .filter(c -> c instanceof JButton && ((JButton) c).getText().startsWith("Generate")).findFirst().get();
    // Answer fields are picked by their " m" suffix; the test takes answers[1] and answers[2] as
    // Ax and Ay, relying on the order of the tree walk.
    JTextField[] answers = all.stream().filter(c -> c instanceof JTextField && ((JTextField) c).getText().endsWith(" m"))
        .toArray(JTextField[]::new);
    assertTrue(panel.isShowing() && generate.isShowing() && answers[0].isShowing());

    String row = answers[1].getText() + answers[2].getText();
    // Generate is random and may draw the same vector again, so it is clicked up to 20 times until
    // the Ax and Ay texts change.
    for (int i = 0; i < 20 && row.equals(answers[1].getText() + answers[2].getText()); i++) Support.onEdt(generate::doClick);
    assertNotEquals(row, answers[1].getText() + answers[2].getText());

    // The " m" suffix is stripped so the text parses as a number.
    double ax = Double.parseDouble(answers[1].getText().replace(" m", "")), ay = Double.parseDouble(answers[2].getText().replace(" m", ""));
    Point2D.Double head = tipOfA(panel, ax, ay);
    // Drags the head +2 in x and -1 in y; the 0.15 tolerance absorbs pixel rounding and where on
    // the arrowhead the press lands.
    Support.drag(panel, head.x, head.y, head.x + 2, head.y - 1);
    assertEquals(ax + 2, Double.parseDouble(answers[1].getText().replace(" m", "")), 0.15);
    assertEquals(ay - 1, Double.parseDouble(answers[2].getText().replace(" m", "")), 0.15);
    frame.dispose();
  }

  @Test
  void lookAndFeelOptionChangesTheLook() throws Exception {
    try {
      // The option "-_lookAndFeel NIMBUS" switches to Nimbus before any view is built, and
      // _common_initialization reports true.
      assertTrue(TS_No1_VectorComponents._common_initialization(new String[] {"-_lookAndFeel", "NIMBUS"}));
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      TS_No1_VectorComponents model = new TS_No1_VectorComponents(new String[0]);
      // Nimbus is built on Synth, so a button created after the switch gets a Synth UI class.
      assertTrue(model._view.TakeTestButton.getUI().getClass().getName().contains("Synth"));
      Support.close(model);
      // An unknown look-and-feel class name leaves the current one in place.
      TS_No1_VectorComponents._common_initialization(new String[] {"-_lookAndFeel", "no.such.LookAndFeel"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    } finally {
      // Restores Metal and undecorated frames so later tests in the same JVM see the default look.
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  void closingTheMainWindowInLauncherModeEndsTheSimulationButNotTheJvm() {
    // Launcher mode is read from this system property during _common_initialization.
    System.setProperty("org.osp.launcher", "true");
    try {
      TS_No1_VectorComponents._common_initialization(new String[0]);
      TS_No1_VectorComponents model = new TS_No1_VectorComponents(new String[0]);
      JFrame main = (JFrame) model._view.MainFrame;
      // Sends the same WINDOW_CLOSING event a window manager would, on the event thread.
      Support.onEdt(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
      assertNull(model.xRuler);
      assertFalse(main.isDisplayable() || model._view.InstructionFrame.isDisplayable());
      // After the close the simulation is ended, and Simulation.update returns early when ended,
      // so A is not recomputed from Ax = 30.
      model.Ax = 30;
      model._simulation.update();
      assertNotEquals(30, model.A, 1);
    } finally {
      // Both the property and OSPRuntime's launcher flag are cleared, since either could leak into
      // later tests.
      System.clearProperty("org.osp.launcher");
      OSPRuntime.setLauncherMode(false);
    }
  }

  /** Run in its own JVM by the next test: the program's start, then a close of its main window. */
  public static void main(String[] args) throws Exception {
    // Starts the program exactly as from the command line, then closes its main window.
    TS_No1_VectorComponents.main(new String[0]);
    for (Frame frame : Frame.getFrames()) {
      if (frame.getTitle().equals(MAIN_TITLE)) Support.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    }
    // If the close did not end the JVM, the process outlives the parent's 40 s wait or exits with
    // code 3, and either fails the test.
    Thread.sleep(60_000);
    System.exit(3);
  }

  @Test
  void closingTheMainWindowOtherwiseEndsTheProgram() throws Exception {
    // The child JVM uses the same java home and classpath and runs this class's main; inheritIO
    // shows its output in the test log.
    Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
        CallersTest.class.getName()).inheritIO().start();
    assertTrue(process.waitFor(40, TimeUnit.SECONDS));
    assertEquals(0, process.exitValue());
  }

  @Test
  void descriptionPagesAreFoundByLanguageWithTheDefaultAsFallback() {
    // Pages are registered by name and language tag, with "_default_" as the fallback for
    // languages that have no page of their own.
    TS_No1_VectorComponents._addHtmlPageInfo("Intro", "_default_", "intro.html", "html");
    TS_No1_VectorComponents._addHtmlPageInfo("Intro", "es", "intro_es.html", "html");
    // A page under an unrecognised tag only, with no default, is not found for Spanish.
    TS_No1_VectorComponents._addHtmlPageInfo("Other", "no language", "other.html", "html");
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    // The same tag yields equal LocaleItem objects, so lookups by item match.
    assertEquals(spanish, LocaleItem.getLocaleItem("es"));
    assertFalse(TS_No1_VectorComponents._getHtmlPageClassInfo("Intro", spanish).getLocaleItem().isDefaultItem());
    // French has no Intro page, so the default one is returned.
    assertTrue(TS_No1_VectorComponents._getHtmlPageClassInfo("Intro", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(TS_No1_VectorComponents._getHtmlPageClassInfo("Other", spanish));
    assertNull(TS_No1_VectorComponents._getHtmlPageClassInfo("Unknown", spanish));
    assertNull(LocaleItem.getLocaleItem("en_XX"));
    assertNotNull(LocaleItem.getLocaleItem("en_US"));
  }

  private static Object moodleOf(TS_No1_VectorComponents model) throws Exception {
    // moodle is a protected field of Simulation, read by reflection to see whether a connection
    // was opened.
    Field moodle = Simulation.class.getDeclaredField("moodle");
    moodle.setAccessible(true);
    return moodle.get(model._simulation);
  }

  @Test
  void appletWithTheSixMoodleParametersConnectsAndShowsNoMainWindow() throws Exception {
    Map<String, String> parameters = new HashMap<>();
    // All six parameters are present here; removing any one, as done below with username, means no
    // connection.
    for (String name : new String[] {"moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username"}) {
      parameters.put(name, "x");
    }
    parameters.put("locale", "es");
    TS_No1_VectorComponents model = new TS_No1_VectorComponents(null, null, null, new LauncherApplet(parameters), new String[0], true);
    assertNotNull(moodleOf(model));
    assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
    // Under an applet host the main window is not shown on its own.
    assertFalse(model._view.MainFrame.isVisible());
    Support.close(model);
    parameters.remove("username");
    model = new TS_No1_VectorComponents(null, null, null, new LauncherApplet(parameters), new String[0], true);
    assertNull(moodleOf(model));
    Support.close(model);
  }
}
