/*
 * Holds a header-bidding request: the slots to fill and the device they show on, both filled
 * through setters. Device.build writes the device fields as JSON under short keys, for example dpi
 * as "ppi", brand as "make" and apiLevel as "api". The slots are only stored here and read back
 * through getSlots.
 */
package ads.bidding;

import java.util.List;

import org.json.JSONObject;

/** A header-bidding request: the slots to fill and the device they show on. */
public final class BidRequest {
    private List<Slot> slots;
    private Device device;

    public void setSlots(List<Slot> slots) { this.slots = slots; }

    public List<Slot> getSlots() { return slots; }

    public void setDevice(Device device) { this.device = device; }

    public static final class Slot {
        public String label;
        public long placementId;
        public String bidKey;
        public int width, height;

        public void setLabel(String label) { this.label = label; }
        public void setPlacementId(long placementId) { this.placementId = placementId; }
        public void setBidKey(String bidKey) { this.bidKey = bidKey; }
        public void setWidth(int width) { this.width = width; }
        public void setHeight(int height) { this.height = height; }
    }

    public static final class Device {
        /**
         * adTracking is written under "lmt", the limit-ad-tracking flag of the OpenRTB device
         * object. Its value is passed through as given.
         */
        public int adTracking, width, height, dpi, apiLevel;
        /**
         * connectionType is a plain string, written as-is under "connectiontype".
         */
        public String brand, model, osVersion, bundleId, carrier, language, connectionType;

        public void setAdTracking(int v) { adTracking = v; }
        public void setBrand(String v) { brand = v; }
        public void setModel(String v) { model = v; }
        public void setWidth(int v) { width = v; }
        public void setHeight(int v) { height = v; }
        public void setDpi(int v) { dpi = v; }
        public void setOsVersion(String v) { osVersion = v; }
        public void setApiLevel(int v) { apiLevel = v; }
        public void setBundleId(String v) { bundleId = v; }
        public void setCarrier(String v) { carrier = v; }
        public void setLanguage(String v) { language = v; }
        public void setConnectionType(String v) { connectionType = v; }

        /** The device part of the request body. */
        public JSONObject build() {
            try {
                // org.json's put removes the key for a null value, so a null string field such as
                // an unknown carrier is left out. Numeric fields are always written, 0 included.
                return new JSONObject().put("lmt", adTracking).put("make", brand).put("model", model).put("w", width)
                        .put("h", height).put("ppi", dpi).put("osv", osVersion).put("api", apiLevel).put("bundle", bundleId)
                        .put("carrier", carrier).put("language", language).put("connectiontype", connectionType);
            } catch (org.json.JSONException e) {
                // On a JSONException the whole device part becomes an empty object, so no
                // half-filled device is returned.
                return new JSONObject();
            }
        }
    }
}
