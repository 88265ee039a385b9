package util;

/** An event handed to one listener of a listener set. */
public interface EventInvoker {
    void invoke(Object listener);
}
