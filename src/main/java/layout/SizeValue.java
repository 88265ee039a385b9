package layout;

/** A size kind: relative (app.ui.RelativeSize) or fixed. */
public abstract class SizeValue {
}
