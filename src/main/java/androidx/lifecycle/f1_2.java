package androidx.lifecycle;

/** The base of the app's view models. */
public abstract class f1_2 extends ViewModel {
}
