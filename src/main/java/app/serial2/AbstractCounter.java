/*
 * Abstract counter with a size accessor pair and a peek operation.
 */
package app.serial2;

public abstract class AbstractCounter {
    public abstract void setSize(int i);

    public abstract int getSize();

    /**
     * Raises the size by one through the subclass's getSize and setSize.
     */
    public static void increment(AbstractCounter abstractCounter) {
        abstractCounter.setSize(abstractCounter.getSize() + 1);
    }

    public abstract Object peek();
}
