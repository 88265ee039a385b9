package v5;

/** A size given in pixels (app.ui.FixedSize). */
public abstract class SharedPrefs {
}
