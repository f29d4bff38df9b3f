// Stands in for BooheeRuler (yanzhikai/BooheeRuler) RulerCallback: hears the scale change.
package yanzhikai.ruler;

public interface RulerCallback {
    void onScaleChanging(float scale);
}
