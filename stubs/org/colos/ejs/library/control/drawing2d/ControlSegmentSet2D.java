// Replacement for the simulation runtime library: a set of segments in a drawing panel. A
// property given an array sets each segment from its own entry; any other value sets all.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.Set;

public class ControlSegmentSet2D extends ControlElement2D {
  private final Set set = new Set();

  public Object getObject() {
    return set;
  }

  protected void apply(String property, Object value) {
    if (property.equals("numberOfElements")) {
      int count = (int) toDouble(value);
      if (count == set.elements.length) return;
      set.elements = new Element[count];
      for (int i = 0; i < count; i++) {
        ElementArrow segment = new ElementArrow();
        segment.setArrowType(ElementArrow.SEGMENT);
        set.elements[i] = segment;
      }
    } else if (property.equals("parent")) {
      super.apply(property, value);
    } else {
      for (int i = 0; i < set.elements.length; i++) {
        applyTo(set.elements[i], property, value instanceof double[] ? ((double[]) value)[i] : value);
      }
    }
  }
}
