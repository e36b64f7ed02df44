// Replacement for the simulation runtime library: a panel that holds other elements.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  /** A side of the size given as 0 keeps its natural length. */
  private final JPanel panel = new JPanel() {
    public Dimension getPreferredSize() {
      Dimension natural = super.getPreferredSize();
      if (size == null) return natural;
      return new Dimension(size.width > 0 ? size.width : natural.width, size.height > 0 ? size.height : natural.height);
    }
  };
  private boolean lineBorder;
  private Color borderColor = Color.BLACK;

  public Object getObject() {
    return panel;
  }

  protected void apply(String property, Object value) {
    if (property.equals("borderType")) lineBorder = "LINE".equals(value);
    else if (property.equals("borderColor")) borderColor = toColor(value);
    else {
      super.apply(property, value);
      return;
    }
    panel.setBorder(lineBorder ? BorderFactory.createLineBorder(borderColor) : null);
  }
}
