// Stand-in for the myTracker SDK's personalisation request (no registry serves it).
package com.my.tracker.personalize;

public interface PersonalizeRequest {
}
