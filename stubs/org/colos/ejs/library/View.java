// Replacement for the simulation runtime library: what the simulation asks of its view.
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  void reset();

  void read();

  void read(String variable);

  void propagateValues();

  void blockVariable(String variable);

  void update();

  /** The named element's Swing component; for a window, its content pane. */
  Component getComponent(String name);
}
