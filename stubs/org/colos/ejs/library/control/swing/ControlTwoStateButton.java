// Replacement for the simulation runtime library: a button that shows a boolean variable, with a
// text and colours for each state.
package org.colos.ejs.library.control.swing;

import java.awt.Color;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state;
  private boolean enabled = true;
  private String textOn = "";
  private String textOff = "";
  private Color backgroundOn;
  private Color backgroundOff;
  private Color foregroundOn;
  private Color foregroundOff;

  /** A click toggles the variable unless the button is not enabled. */
  public ControlTwoStateButton() {
    button.addActionListener(event -> {
      if (!enabled) return;
      userChange("variable", !state);
      fireActions("action", "_ejs_SecondAction_");
    });
  }

  public Object getObject() {
    return button;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": state = toBoolean(value); break;
      case "enabled": enabled = toBoolean(value); break;
      case "textOn": textOn = String.valueOf(value); break;
      case "textOff": textOff = String.valueOf(value); break;
      case "background": backgroundOn = toColor(value); break;
      case "backgroundOff": backgroundOff = toColor(value); break;
      case "foreground": foregroundOn = toColor(value); break;
      case "foregroundOff": foregroundOff = toColor(value); break;
      default: super.apply(property, value);
    }
    button.setText(state ? textOn : textOff);
    button.setBackground(state ? backgroundOn : backgroundOff);
    button.setForeground(state ? foregroundOn : foregroundOff);
  }
}
