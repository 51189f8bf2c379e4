/*
 * One row of a linear equation system, read as pivot = constant + sum of coefficient * variable,
 * with the terms held in RowTerms. The builders fill a row with fixed coefficient patterns.
 * pickPivot chooses a variable to solve for, and setPivot rewrites the row around it. The two
 * substitute methods fold a resolved variable's value or another row's definition into this row,
 * and mark the row and its EquationSystem when no terms remain.
 */
package unnamed;

import java.util.ArrayList;

public class LinearRow {
    /**
     * Null until setPivot runs; while null, the left side reads as 0.
     */
    public RowVariable pivot = null;
    public float constant = 0;
    public final RowTerms variables;
    public final ArrayList savedVariables = new ArrayList<>();
    /**
     * Set by the substitute methods when the row loses its last term; the EquationSystem's
     * hasEmptyRow is set at the same time.
     */
    public boolean empty = false;

    public LinearRow(NoteEditDialog cache) {
        this.variables = new RowTerms(this, cache);
    }

    /**
     * Adds two fresh variables from the system, with coefficients +1 and -1.
     */
    public final void addSingleError(EquationSystem system, int constantSign) {
        RowVariable slack = system.newVariable(constantSign);
        this.variables.put(slack, 1);
        this.variables.put(system.newVariable(constantSign), -1);
    }

    /**
     * Trace: margin 5 gives constant 5 with min -1, max +1, error +1. Margin -5 gives constant 5
     * with every sign flipped. Margin 0 leaves the constant unchanged.
     */
    public final void createRowGreaterThan(RowVariable min, RowVariable max, RowVariable error, int margin) {
        boolean negative = false;
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                negative = true;
            }
            this.constant = (float) margin;
        }
        if (negative) {
            this.variables.put(min, 1);
            this.variables.put(max, -1);
            this.variables.put(error, -1);
        } else {
            this.variables.put(min, -1);
            this.variables.put(max, 1);
            this.variables.put(error, 1);
        }
    }

    /**
     * Same as createRowGreaterThan, but the error term takes the opposite sign to max: margin 5
     * gives constant 5 with max -1, min +1, error -1.
     */
    public final void createRowLowerThan(RowVariable max, RowVariable min, RowVariable error, int margin) {
        boolean negative = false;
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                negative = true;
            }
            this.constant = (float) margin;
        }
        if (negative) {
            this.variables.put(max, 1);
            this.variables.put(min, -1);
            this.variables.put(error, 1);
        } else {
            this.variables.put(max, -1);
            this.variables.put(min, 1);
            this.variables.put(error, -1);
        }
    }

    public RowVariable pickPivot(boolean[] exclude) {
        return pickPivotExcluding(exclude, null);
    }

    public boolean isEmptyRow() {
        return this.pivot == null && this.constant == 0.0f && this.variables.size() == 0;
    }

    /**
     * Considers only negative coefficients on variables of type 3 or 4 that are not excluded by id
     * and are not skipVariable. Of these it keeps the most negative, with the first winning a tie,
     * and returns null when none qualify. Example: {a: -1 (type 3), b: -3 (type 4), c: -5 (type
     * 1)} gives b.
     */
    public final RowVariable pickPivotExcluding(boolean[] exclude, RowVariable skipVariable) {
        RowTerms var = this.variables;
        float strength = 0.0f;
        RowVariable prefiseVariable = null;
        int size = var.size();
        for (int i = 0; i < size; i++) {
            float value = var.valueAt(i);
            if (value < 0.0f) {
                RowVariable v = var.variableAt(i);
                if (exclude != null && exclude[v.id]) {
                    continue;
                }
                if (v != skipVariable) {
                    int type = v.type;
                    if (type == 3 || type == 4) {
                        if (value < strength) {
                            strength = value;
                            prefiseVariable = v;
                        }
                    }
                }
            }
        }
        return prefiseVariable;
    }

    /**
     * Solves the row for v. Any old pivot first goes back into the terms with coefficient -1, then
     * everything is divided by minus v's coefficient. Example: 0 = 6 - 2x + 4y with setPivot(x)
     * gives x = 3 + 2y.
     */
    public final void setPivot(RowVariable v) {
        if (this.pivot != null) {
            this.variables.put(this.pivot, -1);
            this.pivot.definitionId = -1;
            this.pivot = null;
        }
        float amount = this.variables.remove(v, true) * -1;
        this.pivot = v;
        if (amount == 1.0f) {
            return;
        }
        this.constant /= amount;
        RowTerms terms = this.variables;
        int i = terms.head;
        int count = 0;
        // Walks RowTerms' linked slots from head along next, capped at count entries.
        while (i != -1 && count < terms.count) {
            terms.values[i] /= amount;
            i = terms.next[i];
            count++;
        }
    }

    /**
     * Acts only on a resolved variable, whose coefficient times its value moves into the constant.
     * Example: coefficient 2, value 10 adds 20. The flag also unlinks this row from the variable.
     */
    public final void substituteVariable(EquationSystem system, RowVariable variable, boolean flag) {
        if (variable.resolved) {
            float value = this.variables.get(variable);
            this.constant += variable.value * value;
            this.variables.remove(variable, flag);
            if (flag) {
                variable.removeFromRow(this);
            }
            if (this.variables.size() == 0) {
                this.empty = true;
                system.hasEmptyRow = true;
            }
        }
    }

    /**
     * Replaces the other row's pivot with that row's definition. Example: here 0 = 1 + 3x, there x
     * = 2 + y, which gives 7 + 3y. Unlike substituteVariable, the row is flagged empty only when
     * it has a pivot.
     */
    public void substituteRow(EquationSystem system, LinearRow linearRelation2, boolean removeFromDefinition) {
        RowTerms terms = this.variables;
        RowVariable substituteVariable = linearRelation2.pivot;
        terms.getClass();
        float amount = terms.get(substituteVariable);
        terms.remove(substituteVariable, removeFromDefinition);
        RowTerms variables2 = linearRelation2.variables;
        int size = variables2.size();
        for (int i = 0; i < size; i++) {
            RowVariable v = variables2.variableAt(i);
            terms.add(v, variables2.get(v) * amount, removeFromDefinition);
        }
        this.constant += (linearRelation2.constant * amount);
        if (removeFromDefinition) {
            linearRelation2.pivot.removeFromRow(this);
        }
        if (this.pivot != null && variables.size() == 0) {
            this.empty = true;
            system.hasEmptyRow = true;
        }
    }


    @Override
    public String toString() {
        // Example: pivot x, constant 3, terms {y: 2, z: -1} prints "x = 3.0 + 2.0 y - z". A row
        // with no pivot, constant or terms prints "0 = 0.0".
        String s = (this.pivot == null ? "0" : "" + this.pivot) + " = ";
        boolean addedSomething;
        if (this.constant != 0) {
            s = DateUtils.newBuilder(s).append(this.constant).toString();
            addedSomething = true;
        } else {
            addedSomething = false;
        }
        RowTerms var = this.variables;
        int size = var.size();
        for (int i = 0; i < size; i++) {
            RowVariable variable = var.variableAt(i);
            if (variable == null) {
                continue;
            }
            float value = var.valueAt(i);
            if (value != 0) {
                String v = variable.toString();
                if (addedSomething) {
                    if (value > 0) {
                        s = s.concat(" + ");
                    } else {
                        s = s.concat(" - ");
                        value *= -1;
                    }
                } else {
                    if (value < 0) {
                        s = s.concat("- ");
                        value *= -1;
                    }
                }
                if (value == 1) {
                    s = s.concat(v);
                } else {
                    s = s + value + " " + v;
                }

                addedSomething = true;
            }
        }
        if (!addedSomething) {
            s = s.concat("0.0");
        }
        return s;
    }
}
