/*
 * ClickableView whose getSubscriptions hands out its own backing list, so callers' changes alter
 * this object.
 */
package subscription2;

import java.util.ArrayList;
import java.util.List;

import subscription.ClickableView;

public final class SubscriptionList implements ClickableView
{
    public final ArrayList subscriptions = new ArrayList();

    @Override
    public final List getSubscriptions()
    {
        return subscriptions;
    }
}
