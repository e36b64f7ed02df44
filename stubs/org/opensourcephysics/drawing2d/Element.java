// Replacement for the simulation runtime library: the base of what a 2D drawing panel draws.
// (x, y) is the start and (x + sizeX, y + sizeY) the end, or (x, y) the middle when centred.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public abstract class Element {
  public double x;
  public double y;
  public double sizeX;
  public double sizeY;
  public boolean centered;
  public boolean visible = true;
  public Color lineColor = Color.BLACK;
  public Color fillColor = Color.BLACK;
  public float lineWidth = 1;
  public Font font;

  public double startX() {
    return centered ? x - sizeX / 2 : x;
  }

  public double startY() {
    return centered ? y - sizeY / 2 : y;
  }

  public abstract void draw(Graphics2D graphics, DrawingPanel2D panel);
}
