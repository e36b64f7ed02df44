// Replacement for the simulation runtime library: a label, where $\theta$ shows as the Greek
// letter.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Object getObject() {
    return label;
  }

  protected void apply(String property, Object value) {
    if (property.equals("text")) label.setText(value.toString().replace("$\\theta$", "\u03b8"));
    else super.apply(property, value);
  }
}
