package adevent;

/** The ad event listener under the name the reward listener extends. */
public interface AdEventListener extends ads.listener.AdEventListener {
}
