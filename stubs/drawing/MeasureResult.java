// Stands in for viewpagerindicator (zhpan/viewpagerindicator) BaseDrawer.MeasureResult: what the
// tree's copy of its drawer interface (drawing.ViewDelegate) returns from onMeasure.
package drawing;

public final class MeasureResult {
}
