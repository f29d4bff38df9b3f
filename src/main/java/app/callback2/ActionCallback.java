package app.callback2;

/** A deferred action with no argument (UpgradeManager's context source, discovery's finish). */
public interface ActionCallback {
    Object invoke();
}
