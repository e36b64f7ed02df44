// Replacement for the simulation runtime library: runs a model and keeps its view in step.
package org.colos.ejs.library;

import java.net.URL;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
  protected VideoUtil videoUtil;
  protected MoodleConnection moodle;
  private Model model;
  private View view;
  private boolean ended;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");

  /** This replacement loads no library files and no resources, so it needs no paths. */
  public static void setPathToLibrary(String path) {
  }

  /** Nothing here differs when run under the authoring tool. */
  public void setUnderEjs(boolean underEjs) {
  }

  public void setCodebase(URL codebase) {
  }

  public void setModel(Model model) {
    this.model = model;
  }

  public Model getModel() {
    return model;
  }

  /** With the model and the view both set, the Moodle connection is opened if the applet asks. */
  public void setView(View view) {
    this.view = view;
    initMoodle();
  }

  /** Nothing in this replacement plays a run, so its rate, steps and autoplay are not kept. */
  public void setFPS(int fps) {
  }

  public void setStepsPerDisplay(int steps) {
  }

  public void setAutoplay(boolean autoplay) {
  }

  public boolean isPlaying() {
    return false;
  }

  public boolean isPaused() {
    return !isPlaying();
  }

  public void setEnded() {
    ended = true;
  }

  public void reset() {
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** Runs the fixed relations and shows the result; an ended simulation does nothing. */
  public void update() {
    if (ended) return;
    model._updateModel();
    view.update();
  }

  /** The simulation's description pages; this replacement has no panel to show them in. */
  public void recreateDescriptionPanel() {
  }

  /** The second argument has no use in this replacement. */
  public void setLocaleItem(LocaleItem item, boolean unused) {
    localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }

  /** Sets the texts of the view in the current language; the subclass gives them. */
  protected void setViewLocale() {
  }

  public LauncherApplet initMoodle() {
    return model._getApplet();
  }

  /** The model reads its own arguments; the runtime has none of its own. */
  public void processArguments(String[] arguments) {
  }
}
