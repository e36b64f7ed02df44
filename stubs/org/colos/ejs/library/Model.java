// Replacement for the simulation runtime library: the base of a simulation's model.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
  protected static TranslatorUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;

  public Simulation getSimulation() {
    return _getSimulation();
  }

  public boolean _isApplet() {
    return __theApplet != null;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  public abstract void _resetModel();

  public abstract void _initializeModel();

  /** Runs the fixed relations. */
  public abstract void _updateModel();

  public abstract void _freeMemory();

  public abstract Simulation _getSimulation();

  public abstract View _getView();
}
