/*
 * Guideline2 is a zero-thickness guide line inside a parent layout, with one anchor that the
 * solver positions. The constructor and setOrientation point the anchor list and every slot of
 * listAnchors at that single anchor, topAnchor in orientation 0 and leftAnchor in orientation 1.
 * addToSolver ties the anchor to the parent's near or far edge, or to a fraction of the far edge,
 * and updateFromSolver turns the solved value into this widget's position and size. setAnchorValue
 * marks the guide dirty, so the next addToSolver pins it to that value instead.
 */
package unnamed;

public final class Guideline2 extends LayoutWidget {
  /**
   * A value of -1 means unset; addToSolver checks guideBegin, then guideEnd, then guidePercent,
   * and uses the first one that is set.
   */
  public float guidePercent = -1;
  public int guideBegin = -1;
  public int guideEnd = -1;
  public WidgetAnchor anchor = this.topAnchor;
  public int orientation;
  public boolean dirty;

  /**
   * The field initializer has already set anchor to topAnchor, which matches orientation 0.
   */
  public Guideline2() {
    this.orientation = 0;
    this.anchors.clear();
    this.anchors.add(this.anchor);
    int len = this.listAnchors.length;
    for (int j = 0; j < len; j++) {
      this.listAnchors[j] = this.anchor;
    }
  }

  @Override
  public final boolean isDirty() {
    return this.dirty;
  }

  @Override
  public final boolean isPending() {
    return this.dirty;
  }

  @Override
  public final void updateFromSolver(SolverSystem pool, boolean optimize) {
    if (this.parent == null) {
      return;
    }
    WidgetAnchor value = anchor;
    int x = SolverSystem.getObjectVariableValue(value);
    if (orientation == 1) {
      this.x = x;
      this.y = 0;
      setHeight(parent.getHeight());
      setWidth(0);
      return;
    }
    this.x = 0;
    this.y = x;
    setWidth(parent.getWidth());
    setHeight(0);
  }

  public final void setAnchorValue(int value) {
    this.anchor.setFinalValue(value);
    this.dirty = true;
  }

  /**
   * Calling it with the current orientation returns early, so the anchor lists are not rebuilt.
   */
  public final void setOrientation(int orientation) {
    if (this.orientation == orientation) {
      return;
    }
    this.orientation = orientation;
    this.anchors.clear();
    if (this.orientation == 1) {
      this.anchor = this.leftAnchor;
    }
    else {
      this.anchor = this.topAnchor;
    }
    this.anchors.add(this.anchor);
    int len = this.listAnchors.length;
    for (int j = 0; j < len; j++) {
      this.listAnchors[j] = this.anchor;
    }
  }

  /**
   * Orientation 1 uses parent anchors 2 and 4 and dimension behavior 0; orientation 0 switches to
   * anchors 3 and 5 and behavior 1. When that behavior is 2, extra inequalities keep the guide on
   * the parent's side of the relevant edges.
   */
  @Override
  public final void addToSolver(SolverSystem system, boolean optimize) {
    LayoutWidget par = (LayoutContainer) parent;
    if (par == null) {
      return;
    }
    WidgetAnchor left = par.getAnchor(2);
    WidgetAnchor right = par.getAnchor(4);
    boolean parentWrap = parent != null && parent.dimensionBehaviors[0] == 2;
    if (orientation == 0) {
      left = par.getAnchor(3);
      right = par.getAnchor(5);
      parentWrap = parent != null && parent.dimensionBehaviors[1] == 2;
    }
    // This path needs both the dirty flag and a final value on the anchor. Only here is dirty
    // cleared, so a dirty guide whose anchor has no final value stays dirty.
    if (this.dirty && this.anchor.hasFinalValue) {
      LinearVariable guideLeft = system.createObjectVariable(this.anchor);
      system.addFixedEquality(guideLeft, this.anchor.getFinalValue());
      if (guideBegin != -1) {
        if (parentWrap) {
          system.addGreaterThan(system.createObjectVariable(right), guideLeft, 0, 5);
        }
      }
      else if (guideEnd != -1) {
        if (parentWrap) {
          LinearVariable parentRight = system.createObjectVariable(right);
          system.addGreaterThan(guideLeft, system.createObjectVariable(left), 0, 5);
          system.addGreaterThan(parentRight, guideLeft, 0, 5);
        }
      }
      this.dirty = false;
      return;
    }
    if (guideBegin != -1) {
      LinearVariable guide = system.createObjectVariable(this.anchor);
      LinearVariable begin = system.createObjectVariable(left);
      system.addEquality(guide, begin, this.guideBegin, 8);
      if (parentWrap) {
        system.addGreaterThan(system.createObjectVariable(right), guide, 0, 5);
      }
    }
    else if (guideEnd != -1) {
      LinearVariable guide = system.createObjectVariable(this.anchor);
      LinearVariable end = system.createObjectVariable(right);
      // The offset is negated, so guideEnd 20 places the guide 20 units before the far edge.
      system.addEquality(guide, end, -this.guideEnd, 8);
      if (parentWrap) {
        system.addGreaterThan(guide, system.createObjectVariable(left), 0, 5);
        system.addGreaterThan(end, guide, 0, 5);
      }
    }
    else if (guidePercent != -1) {
      LinearVariable guideLeft = system.createObjectVariable(this.anchor);
      LinearVariable parentRight = system.createObjectVariable(right);
      // The row gets coefficient -1 on the guide and guidePercent on the far edge; with no
      // near-edge term, the fraction is taken of the far edge's value.
      LinearRow row = system.createRow();
      row.variables.put(guideLeft, -1.0F);
      row.variables.put(parentRight, this.guidePercent);
      system.addConstraint(row);
    }
  }

  @Override
  public final boolean canResolve() {
    return true;
  }

  @Override
  public final WidgetAnchor getAnchor(int anchorType) {
    switch (StringUtils2.ordinalOf(anchorType)) {
      case 1:
      case 3:
        if (orientation == 1) {
          return this.anchor;
        }
        return null;
      case 2:
      case 4:
        if (orientation == 0) {
          return this.anchor;
        }
        return null;
      default:
        return null;
    }
  }
}
