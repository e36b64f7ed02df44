// Replacement for the simulation runtime library: the base of every view element. A property is
// given a constant, the name of a view variable (shown at every update, and written back when
// the user changes it) or a %...% expression evaluated at every update.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.RootPaneContainer;
import javax.swing.plaf.UIResource;

public abstract class ControlElement {
  protected EjsControl control;
  protected Dimension size;
  private String position;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  /** The Swing component or drawable this element shows. */
  public abstract Object getObject();

  void setControl(EjsControl control) {
    this.control = control;
  }

  public ControlElement setProperty(String property, String value) {
    if (property.equals("action") || property.endsWith("Action") || property.equals("_ejs_SecondAction_")) {
      actions.put(property, value);
    } else if (control.hasValue(value) || EjsControl.isExpression(value)) {
      bindings.put(property, value);
      apply(property, control.evaluate(value));
    } else {
      bindings.remove(property);
      apply(property, value);
    }
    return this;
  }

  /** Shows the current values of the bound properties. */
  public void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      apply(binding.getKey(), control.evaluate(binding.getValue()));
    }
  }

  /** The component children go into, and what the view's getComponent returns. */
  public Component getComponent() {
    Object object = getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
  }

  /** Adds a child element, placed by its position; it takes this element's font and background
   * unless it has its own. */
  protected void addChild(ControlElement child) {
    Container container = (Container) getComponent();
    Component component = (Component) child.getObject();
    if (component.getFont() instanceof UIResource && !(container.getFont() instanceof UIResource)) {
      component.setFont(container.getFont());
    }
    if (component.getBackground() instanceof UIResource && !(container.getBackground() instanceof UIResource)) {
      component.setBackground(container.getBackground());
    }
    container.add(component, child.position);
  }

  /** Sets a property to a value, which is a constant's text or a variable's value. */
  protected void apply(String property, Object value) {
    switch (property) {
      case "parent": control.getElement((String) value).addChild(this); break;
      case "position": position = value.toString().substring(0, 1).toUpperCase() + value.toString().substring(1); break;
      case "layout": ((Container) getComponent()).setLayout(toLayout(value.toString(), (Container) getComponent())); break;
      case "visible": ((Component) getObject()).setVisible(toBoolean(value)); break;
      case "background": getComponent().setBackground(toColor(value)); break;
      case "foreground": getComponent().setForeground(toColor(value)); break;
      case "font": getComponent().setFont(toFont(value)); break;
      case "size":
        int[] sides = toInts(value);
        size = new Dimension(sides[0], sides[1]);
        if (getObject() instanceof Window) ((Window) getObject()).setSize(size);
        else if (sides[0] > 0 && sides[1] > 0) ((JComponent) getObject()).setPreferredSize(size);
        break;
      default: // the behaviour asked for is this replacement's only one
    }
  }

  /** Runs the actions of these kinds, in order, e.g. "action" and then "_ejs_SecondAction_". */
  protected void fireActions(String... kinds) {
    for (String kind : kinds) {
      if (actions.containsKey(kind)) control.evaluate(actions.get(kind));
    }
  }

  /** The variable the property is bound to, or null. */
  protected String variableOf(String property) {
    String variable = bindings.get(property);
    return variable == null || EjsControl.isExpression(variable) ? null : variable;
  }

  /** The user changed a property; if it is bound to a variable, the variable follows. */
  protected void userChange(String property, Object value) {
    String variable = variableOf(property);
    if (variable != null) control.variableChanged(variable, value);
  }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  public static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] ints = new int[parts.length];
    for (int i = 0; i < parts.length; i++) ints[i] = Integer.parseInt(parts[i].trim());
    return ints;
  }

  /** A Color, a colour name such as RED or LIGHTGRAY, or "r,g,b,a". */
  public static Color toColor(Object value) {
    if (value == null || value instanceof Color) return (Color) value;
    String text = value.toString();
    if (text.contains(",")) {
      int[] rgba = toInts(text);
      return new Color(rgba[0], rgba[1], rgba[2], rgba.length > 3 ? rgba[3] : 255);
    }
    try {
      for (Field field : Color.class.getFields()) {
        if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
          return (Color) field.get(null);
        }
      }
    } catch (IllegalAccessException exc) {
      throw new IllegalStateException(exc);
    }
    throw new IllegalArgumentException("Unknown colour: " + text);
  }

  /** "Family,STYLE,size", the style PLAIN, BOLD, ITALIC or BOLD_ITALIC. */
  public static Font toFont(Object value) {
    String[] parts = value.toString().split(",");
    int style = parts[1].contains("BOLD") ? Font.BOLD : Font.PLAIN;
    if (parts[1].contains("ITALIC")) style |= Font.ITALIC;
    return new Font(parts[0], style, Integer.parseInt(parts[2].trim()));
  }

  /** "BORDER:h,v", "border", "VBOX", "FLOW:center,h,v" or "GRID:rows,cols,h,v". */
  private static LayoutManager toLayout(String text, Container container) {
    String[] parts = text.split("[:,]");
    switch (parts[0].toUpperCase()) {
      case "VBOX": return new BoxLayout(container, BoxLayout.Y_AXIS);
      case "FLOW": return new FlowLayout(FlowLayout.CENTER, Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
      case "GRID": return new GridLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
      default: return parts.length > 2 ? new BorderLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2])) : new BorderLayout();
    }
  }
}
