// Replacement for the simulation runtime library: a button that runs its actions.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> fireActions("action", "_ejs_SecondAction_"));
  }

  public Object getObject() {
    return button;
  }

  protected void apply(String property, Object value) {
    if (property.equals("text")) button.setText(value.toString());
    else super.apply(property, value);
  }
}
