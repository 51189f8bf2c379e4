package unnamed;

/** A chart's touch lookup: the highlighted entry at a touch point, or null (pie charts). */
public interface TouchHighlighter {
    ChartHighlight getHighlightAt(float x, float y);
}
