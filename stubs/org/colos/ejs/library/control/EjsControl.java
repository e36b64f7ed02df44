// Replacement for the simulation runtime library: the base of a view. It holds the model's
// values by name, the elements by name and the objects whose methods actions call.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;

public abstract class EjsControl {
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final String capturedWindow;
  private final Map<String, Value> values = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Set<String> listened = new HashSet<>();
  private boolean updateSimulation = true;

  /** A view made with a window name keeps that window from opening: its caller shows it. */
  public EjsControl(Simulation simulation, String windowName, Frame frame) {
    this.simulation = simulation;
    capturedWindow = windowName;
  }

  public static void setDefaultScreen(int screen) {
    defaultScreen = screen;
  }

  public static int getDefaultScreen() {
    return defaultScreen;
  }

  public abstract void read(String variable);

  public abstract void propagateValues();

  public abstract void blockVariable(String variable);

  public Simulation getSimulation() {
    return simulation;
  }

  /** Nothing to prepare: elements are made as they are added. */
  public void initialize() {
  }

  /** This replacement has no element menus. */
  public void addElementsMenuEntries() {
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  /** This replacement loads no resources, so it needs no codebase. */
  public void setUserCodebase(URL codebase) {
  }

  public void setValue(String name, Object value) {
    values.put(name, new Value(value));
  }

  public Value getValue(String name) {
    return values.get(name);
  }

  public Object getObject(String name) {
    return values.get(name).getObject();
  }

  public double getDouble(String name) {
    return ((Number) getObject(name)).doubleValue();
  }

  public boolean getBoolean(String name) {
    return (Boolean) getObject(name);
  }

  public String getString(String name) {
    return (String) getObject(name);
  }

  public boolean hasValue(String name) {
    return values.containsKey(name);
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /** After this, a change to the variable made by a control is read into the model. */
  public void addListener(String variable) {
    listened.add(variable);
  }

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.setControl(this);
    if (name.equals(capturedWindow)) ((ControlWindow) element).capture();
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public ControlElement getConfigurableElement(String name) {
    return getElement(name);
  }

  /** Closes every window of this view for good. */
  public void closeWindows() {
    for (ControlElement element : elements.values()) {
      if (element instanceof ControlWindow) ((ControlWindow) element).close();
    }
  }

  public Component getComponent(String name) {
    return getElement(name).getComponent();
  }

  /** The model's values go to the view, and every element shows them. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void reset() {
  }

  /** Runs after each user action: the fixed relations, then the view. */
  public void updateAfterModelAction() {
    if (updateSimulation) simulation.update();
  }

  /** A control changed a variable: the view's value changes and, if listened to, the model's. */
  public void variableChanged(String variable, Object value) {
    setValue(variable, value);
    if (listened.contains(variable)) read(variable);
  }

  /**
   * The value of "name", "%name%" or "%target.method()%"; a method with no target is this
   * view's.
   */
  public Object evaluate(String expression) {
    if (isExpression(expression)) {
      expression = expression.substring(1, expression.length() - 1);
    }
    if (!expression.endsWith("()")) return hasValue(expression) ? getObject(expression) : null;
    int dot = expression.lastIndexOf('.');
    Object target = dot < 0 ? this : targets.get(expression.substring(0, dot));
    try {
      return target.getClass().getMethod(expression.substring(dot + 1, expression.length() - 2)).invoke(target);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException("Cannot call " + expression, exc);
    }
  }

  /** A "%...%" text is an expression, evaluated at every update. */
  static boolean isExpression(String text) {
    return text.length() > 1 && text.startsWith("%") && text.endsWith("%");
  }

  public static class Value {
    private final Object object;

    public Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }
}
