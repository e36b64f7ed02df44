// Replacement for the simulation runtime library: a field that shows a number variable in a
// DecimalFormat pattern and reads an arithmetic expression typed into it, e.g. sqrt(8).
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import net.objecthunter.exp4j.ExpressionBuilder;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private static final Color ERROR_BACKGROUND = new Color(255, 170, 170);
  private final JTextField field = new JTextField();
  private DecimalFormat format;
  private double value = Double.NaN;
  private boolean editing;
  private Color background = Color.WHITE;

  public ControlParsedNumberField() {
    field.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent event) {
        if (event.getKeyChar() != '\n') startEditing();
      }
    });
    field.addActionListener(event -> enter());
  }

  public Object getObject() {
    return field;
  }

  /** The text, less a unit the format ends with, sets the variable; empty text sets NaN. */
  private void enter() {
    String text = field.getText().trim();
    String unit = format == null ? "" : format.getPositiveSuffix().trim();
    if (!unit.isEmpty() && text.endsWith(unit)) text = text.substring(0, text.length() - unit.length()).trim();
    double entered;
    try {
      entered = text.isEmpty() ? Double.NaN : new ExpressionBuilder(text).build().evaluate();
    } catch (RuntimeException notANumber) {
      field.setBackground(ERROR_BACKGROUND);
      startEditing();
      return;
    }
    editing = false;
    field.setBackground(background);
    userChange("variable", entered);
    fireActions("action", "_ejs_SecondAction_");
  }

  /** While the user edits, updates leave the text and the variable alone. */
  private void startEditing() {
    if (editing) return;
    editing = true;
    control.blockVariable(variableOf("variable"));
  }

  private void show() {
    if (editing) return;
    field.setText(Double.isNaN(value) ? "" : format == null ? Double.toString(value) : format.format(value));
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": this.value = toDouble(value); show(); break;
      case "format": format = new DecimalFormat(value.toString(), DecimalFormatSymbols.getInstance(Locale.ROOT)); show(); break;
      case "editable": field.setEditable(toBoolean(value)); break;
      case "columns": field.setColumns((int) toDouble(value)); break;
      case "background": background = toColor(value); super.apply(property, value); break;
      default: super.apply(property, value);
    }
  }
}
