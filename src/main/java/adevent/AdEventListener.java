package adevent;

/** Events of a shown ad that the app listens to. */
public interface AdEventListener {
    void onAdClick();
}
