/*
 * Supplies a current item and an item, both subscription.Item values.
 */
package subscription2;

public interface ItemProvider {
    subscription.Item getCurrentItem();

    subscription.Item getItem();
}
