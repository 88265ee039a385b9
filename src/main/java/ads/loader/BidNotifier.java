/*
 * Reports an auction's outcome, win or lose; either call may throw JSONException.
 */
package ads.loader;

import org.json.JSONException;

public interface BidNotifier {

    /**
     * 通知竞价胜利
     */
    public void sendBidWin() throws JSONException;


    /**
     * 通知竞价失败
     */
    public void sendBidLose() throws JSONException;

}
